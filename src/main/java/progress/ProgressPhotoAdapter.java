/*
 * Lists progress photos in a RecyclerView, one card per photo. Each card loads its image with
 * Glide and shows the date text. A card click is sent to the listener along with that photo's
 * model. replacePhotos and addPhotos change the backing list and then refresh every row.
 */
package progress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import databinding.ProgressPhotoItemBinding;

import progressscreen.ProgressScreen;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;

public class ProgressPhotoAdapter extends RecyclerView.Adapter<ProgressPhotoAdapter.ProgressPhotoViewHolder> {

    private List<FirstAndLastProgressPhotoModel> photos = new ArrayList<>();
    /**
     * The constructor takes a ProgressScreen, so that type has to implement ProgressPhotoListener
     * for the assignment to compile.
     */
    private final ProgressPhotoListener listener;

    public ProgressPhotoAdapter(ProgressScreen listener) {
        this.listener = listener;
    }

    public interface ProgressPhotoListener {
        void onPhotoSelected(FirstAndLastProgressPhotoModel photo);
    }

    /**
     * Clearing first and then reusing addPhotos gives a single notifyDataSetChanged call for the
     * new list, and an empty list leaves the adapter empty.
     */
    public void replacePhotos(List<FirstAndLastProgressPhotoModel> photos) {
        this.photos.clear();
        addPhotos(photos);
    }

    public void addPhotos(List<FirstAndLastProgressPhotoModel> photos) {
        this.photos.addAll(photos);
        // Every visible row is rebound, even when only new photos were appended.
        notifyDataSetChanged();
    }

    @Override
    public ProgressPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ProgressPhotoItemBinding binding =
                ProgressPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressPhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProgressPhotoViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class ProgressPhotoViewHolder extends RecyclerView.ViewHolder {

        private final ProgressPhotoItemBinding binding;

        ProgressPhotoViewHolder(final ProgressPhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClicked(final FirstAndLastProgressPhotoModel photo, final View v) {
            listener.onPhotoSelected(photo);
        }

        void bind(FirstAndLastProgressPhotoModel photo) {
            com.bumptech.glide.Glide.with(binding.getRoot())
                    .load(photo.getImageUrl())
                    .into(binding.photoImage);

            binding.dateText.setText(photo.getDisplayDate());

            // getDimension returns pixels as a float, and the cast drops the fractional part
            // before the value is used as the card elevation.
            final int elevation = (int)binding.getRoot().getResources().getDimension(R.dimen.base_card_elevation);
            binding.photoCard.setCardElevation(elevation);

            // The listener is set again on every bind, so a recycled holder reports the photo it
            // currently shows and not one it held earlier.
            binding.getRoot().setOnClickListener(v -> onItemClicked(photo, v));
        }
    }
}
