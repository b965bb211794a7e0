/*
 * Shows one progress photo with its display date, reading the photo from the arguments under
 * "activityData". The close button is reported to the listener given at construction.
 */
package photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.leanondigital.ibxrunning.R;

import base.BaseFragment;
import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;

public class ViewPhotoFragment extends BaseFragment {

    public interface Listener {
        void onPhotoClosed();
    }

    private final Listener listener;

    public ViewPhotoFragment(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_photo, container, false);
        // requireArguments throws IllegalStateException when no bundle was set, so the creator
        // must supply the photo under "activityData".
        FirstAndLastProgressPhotoModel photo = requireArguments().getParcelable("activityData");
        Glide.with(view).load(photo.getImageUrl()).into((ImageView) view.findViewById(R.id.view_photo_image));
        ((TextView) view.findViewById(R.id.view_photo_date)).setText(photo.getDisplayDate());
        // Closing is left to the listener; this fragment does not remove itself.
        view.findViewById(R.id.view_photo_close).setOnClickListener(v -> listener.onPhotoClosed());
        return view;
    }
}
