/*
 * Inflates the photo questionnaire layout, caches its texts, buttons, image and progress view, and
 * adds two helpers that switch which of those views are shown. setHasPhoto chooses between the add
 * button and the image with its delete button. setIsUploading touches only the progress view, so
 * the two can be called in any order without undoing each other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnairePhotoBinding {

    private final View root;

    public final TextView questionText;

    public final TextView hintText;

    public final TextView addPhotoText;

    public final View addPhotoButton;

    public final View deletePhotoButton;

    public final ImageView photoImage;

    public final View uploadProgress;

    /**
     * Each view is looked up once. Ids missing from the layout leave null fields, and the
     * visibility helpers would then throw on use.
     */
    private FragmentQuestionnairePhotoBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        hintText = root.findViewById(R.id.hint_text);
        addPhotoText = root.findViewById(R.id.add_photo_text);
        addPhotoButton = root.findViewById(R.id.add_photo_button);
        deletePhotoButton = root.findViewById(R.id.delete_photo_button);
        photoImage = root.findViewById(R.id.photo_image);
        uploadProgress = root.findViewById(R.id.upload_progress);
    }

    /**
     * When attachToParent is true, LayoutInflater hands back the parent, so root and the lookups
     * start from it.
     */
    public static FragmentQuestionnairePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnairePhotoBinding(inflater.inflate(R.layout.fragment_questionnaire_photo, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Exactly one of the two states is visible at a time. For example, true hides the add button
     * and shows the image and delete button, while false does the reverse.
     */
    public void setHasPhoto(boolean hasPhoto) {
        addPhotoButton.setVisibility(hasPhoto ? View.GONE : View.VISIBLE);
        photoImage.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        deletePhotoButton.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
    }

    /**
     * The photo views are untouched, so an upload spinner can show over either the add state or
     * the photo state.
     */
    public void setIsUploading(boolean isUploading) {
        uploadProgress.setVisibility(isUploading ? View.VISIBLE : View.GONE);
    }
}
