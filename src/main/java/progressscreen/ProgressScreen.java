/*
 * Shows progress photos in a two-column grid and opens photo screens from it. onCreateView wires
 * the grid and adapter, creates a ProgressPhotoClient with this fragment as listener, and fetches
 * the first and last photos. The client answers through showPhotos or showError, both of which
 * post to the grid's UI thread. The all-photos screen and the single-photo screen both start
 * through one result launcher. A RESULT_OK from either one triggers a fresh fetch.
 */
package progressscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.progress.network.ProgressPhotoClient;
import base.BaseFragment;
import progress.ProgressPhotoAdapter;
import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;
import us.obvetra.app.progress.ui.activities.AllPhotoActivity;
import us.obvetra.app.progress.ui.activities.ViewPhotoActivity;

/** The first and last progress photos. */
public class ProgressScreen extends BaseFragment implements ProgressPhotoAdapter.ProgressPhotoListener, ProgressPhotoClient.Listener {

    private ProgressPhotoClient client;

    /**
     * Registered at construction, since the Activity Result API requires registration before the
     * fragment is created. client is assigned in onCreateView, before any launch is possible.
     */
    private final ActivityResultLauncher<Intent> photoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    client.fetchFirstAndLastPhotos();
                }
            });

    private ProgressPhotoAdapter adapter;

    private RecyclerView photos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        photos = view.findViewById(R.id.progress_photos);
        // The grid uses two columns.
        photos.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new ProgressPhotoAdapter(this);
        photos.setAdapter(adapter);
        view.findViewById(R.id.progress_all_photos).setOnClickListener(v ->
                photoLauncher.launch(new Intent(requireContext(), AllPhotoActivity.class)));
        client = ProgressPhotoClient.create(requireContext(), this);
        client.fetchFirstAndLastPhotos();
        return view;
    }

    @Override
    public void onPhotoSelected(FirstAndLastProgressPhotoModel photo) {
        // The selected photo is serialised to JSON with Gson and passed under the "activityData"
        // extra. The receiving activity must read that same key.
        photoLauncher.launch(new Intent(requireContext(), ViewPhotoActivity.class)
                .putExtra("activityData", new Gson().toJson(photo)));
    }

    @Override
    public void showPhotos(List<FirstAndLastProgressPhotoModel> firstAndLast) {
        // replacePhotos runs on the UI thread through post.
        photos.post(() -> adapter.replacePhotos(firstAndLast));
    }

    @Override
    public void showError(String message) {
        photos.post(() -> showMessage(message));
    }
}
