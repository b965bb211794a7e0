/*
 * Wraps one progress photo item whose layout root is itself a CardView, exposing the card, the
 * photo, its date text and a delete control.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.leanondigital.ibxrunning.R;

public class ProgressPhotoItemBinding {

    public final CardView photoCard;

    public final ImageView photoImage;

    public final TextView dateText;

    public final View deleteButton;

    private ProgressPhotoItemBinding(View root) {
        // The cast holds only while the root element of progress_photo_item is a CardView;
        // otherwise it throws ClassCastException.
        photoCard = (CardView) root;
        photoImage = root.findViewById(R.id.photo_image);
        dateText = root.findViewById(R.id.date_text);
        deleteButton = root.findViewById(R.id.photo_delete);
    }

    public static ProgressPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps root as the card.
        // Passing true would return the parent and break the cast in the constructor.
        View root = inflater.inflate(R.layout.progress_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProgressPhotoItemBinding(root);
    }

    public View getRoot() {
        return photoCard;
    }
}
