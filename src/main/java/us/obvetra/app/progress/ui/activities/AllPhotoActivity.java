/*
 * Shows AllPhotoFragment in its container and lets it hand RESULT_OK back to whoever launched the
 * screen. onCreate sets the inflated layout as content first, since the fragment goes into a
 * container view from that layout.
 */
package us.obvetra.app.progress.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.leanondigital.ibxrunning.R;

import photos.AllPhotoFragment;

import bindings.ActivityAllPhotoBinding;

import utils.BindingUtils;

import base.AppState;

public class AllPhotoActivity extends AppState
{
	/** CONTROLS */
	private ActivityAllPhotoBinding binding;

	/** STANDARD LIFECYCLE CONTROL */

	private void showPhotoFragment()
	{
		getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.progress_container_fl, new AllPhotoFragment())
			.commit();
	}

	/** USER LOGIC CONTROL */

	public void finishWithResult()
	{
		// Sets the result with the launching Intent but leaves the screen open.
		setResult(Activity.RESULT_OK, getIntent());
	}

	/** STANDARD LIFECYCLE OVERRIDES */

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ActivityAllPhotoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		showPhotoFragment();
	}

	@Override
	public void bindView()
	{
		BindingUtils.bindRoot(binding.getRoot());
	}

}
