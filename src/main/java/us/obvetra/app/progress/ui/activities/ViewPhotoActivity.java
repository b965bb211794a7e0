/*
 * Shows one progress photo. It reads the photo as a JSON string extra, parses it with Gson, hands
 * it to ViewPhotoFragment as a Parcelable, and closes with RESULT_OK when the fragment reports
 * through its Listener that the photo was closed.
 */
package us.obvetra.app.progress.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import bindings.ActivityViewPhotoBinding;

import photos.ViewPhotoFragment;

import utils.BindingUtils;

import base.AppState;

import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;

public class ViewPhotoActivity extends AppState implements ViewPhotoFragment.Listener
{
	/** CONTROLS */
	private ActivityViewPhotoBinding binding;
	/**
	 * Filled by loadPhotoData before showPhotoFragment reads it. It is null if the activityData
	 * extra is absent, since Gson returns null for a null JSON string.
	 */
	private FirstAndLastProgressPhotoModel photoModel;

	/** STANDARD LIFECYCLE CONTROL */

	private void loadPhotoData()
	{
		// Without extras there is no photo to show, so the screen closes at once and no fragment
		// is added.
		if (getIntent().getExtras() != null)
		{
			photoModel = new Gson().fromJson(getIntent().getStringExtra("activityData"), FirstAndLastProgressPhotoModel.class);
			showPhotoFragment();
		}

		else finish();
	}

	private void showPhotoFragment()
	{
		Bundle bundle = new Bundle();
		bundle.putParcelable("activityData", photoModel);

		Fragment fragment = new ViewPhotoFragment(this);
		fragment.setArguments(bundle);

		getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.progress_container_fl, fragment)
			.commit();
	}

	/** USER LOGIC CONTROL */

	/** View photo fragment callback*/
	@Override
	public void onPhotoClosed()
	{
		// Returns the launching Intent with RESULT_OK and then closes, so the caller learns that
		// the viewer was dismissed.
		setResult(Activity.RESULT_OK, getIntent());
		finish();
	}

	/** STANDARD LIFECYCLE OVERRIDES */

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ActivityViewPhotoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		loadPhotoData();
	}

	@Override
	public void bindView()
	{
		BindingUtils.bindRoot(binding.getRoot());
	}

}
