/*
 * Hosts one program-details fragment, chosen from the launching Intent's extras during creation,
 * and lets that fragment report RESULT_OK back to the caller. onCreate sets the inflated layout as
 * content before adding the fragment, because the fragment is placed into a container view from
 * that layout.
 */
package us.obvetra.app.program.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.leanondigital.ibxrunning.R;

import bindings.ActivityProgramDetailsBinding;

import utils.BindingUtils;

import base.AppState;

import programs.QuestionnaireScreen;
import programs.WelcomeScreen;

public class ProgramDetailsActivity extends AppState
{
	private ActivityProgramDetailsBinding binding;

	/*************************
	 * STANDARD LOGIC CONTROL
	 *************************/

	private void addDetailsFragment()
	{
		Bundle bundle = getIntent().getExtras();

		// With no extras there is nothing to show, so the screen backs out instead of adding a
		// fragment.
		if (bundle == null)
		{
			onBackPressed();
		}

		else
		{
			Fragment detailsFragment;

			// A missing flag reads as false, so such an Intent gets the welcome screen. An
			// activated program gets a fresh bundle that holds only programDetailsId under a new
			// key, and a missing programDetailsId arrives as 0.
			if (bundle.getBoolean("programIsActivated"))
			{
				detailsFragment = new QuestionnaireScreen(this);

				Bundle questionnaireBundle = new Bundle();
				questionnaireBundle.putInt("activatedProgramDetailsId", bundle.getInt("programDetailsId"));
				detailsFragment.setArguments(questionnaireBundle);
			}
			else
			{
				detailsFragment = new WelcomeScreen(this);
				detailsFragment.setArguments(bundle);
			}

			getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.program_details_container_fl, detailsFragment)
				.commit();
		}
	}

	/*************************
	 * USER LOGIC CONTROL
	 *************************/

	public void finishWithResult()
	{
		// Only records RESULT_OK with the original Intent for the caller. It does not finish the
		// activity, and returnResultOk below does the same.
		setResult(Activity.RESULT_OK, getIntent());
	}

	public void returnResultOk()
	{
		setResult(RESULT_OK, this.getIntent());
	}

	/*************************
	 * STANDARD OVERRIDE
	 *************************/

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ActivityProgramDetailsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		addDetailsFragment();
	}

	@Override
	public void bindView()
	{
		BindingUtils.bindRoot(binding.getRoot());
	}
}
