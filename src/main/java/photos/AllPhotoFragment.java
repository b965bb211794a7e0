/*
 * Lists every progress photo with its date and a delete button, and asks ProgressPhotoClient for
 * the photos as soon as the view is created. The client answers through showPhotos and showError.
 * Both post their work onto the list view, so the UI changes run on the main thread. Tapping
 * delete sets a flag and asks the client to delete the photo. The next list the client delivers
 * then calls the activity's finishWithResult.
 */
package photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.progress.network.ProgressPhotoClient;
import base.BaseFragment;
import databinding.ProgressPhotoItemBinding;
import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;
import us.obvetra.app.progress.ui.activities.AllPhotoActivity;

public class AllPhotoFragment extends BaseFragment implements ProgressPhotoClient.Listener {

    private ProgressPhotoClient client;

    private LinearLayout list;

    /**
     * Set by the first delete tap and never cleared. From then on, every showPhotos call invokes
     * finishWithResult.
     */
    private boolean deleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_photo, container, false);
        list = view.findViewById(R.id.all_photos_list);
        client = ProgressPhotoClient.create(requireContext(), this);
        client.fetchAllPhotos();
        return view;
    }

    @Override
    public void showPhotos(List<FirstAndLastProgressPhotoModel> photos) {
        // Posting to the list view runs the rebuild on the main thread, whatever thread the client
        // calls from.
        list.post(() -> {
            // After finishWithResult the code does not return, so the list below is still rebuilt
            // from the new photos.
            if (deleted) {
                ((AllPhotoActivity) requireActivity()).finishWithResult();
            }
            // Clears the old rows so each delivered list replaces the shown one instead of adding
            // to it.
            list.removeAllViews();
            for (FirstAndLastProgressPhotoModel photo : photos) {
                // Inflating with attach set to true adds each row to the list directly, in the
                // order the photos arrive.
                ProgressPhotoItemBinding item = ProgressPhotoItemBinding.inflate(getLayoutInflater(), list, true);
                Glide.with(item.getRoot()).load(photo.getImageUrl()).into(item.photoImage);
                item.dateText.setText(photo.getDisplayDate());
                item.deleteButton.setVisibility(View.VISIBLE);
                item.deleteButton.setOnClickListener(v -> {
                    deleted = true;
                    client.deletePhoto(photo.getId());
                });
            }
        });
    }

    @Override
    public void showError(String message) {
        list.post(() -> showMessage(message));
    }
}
