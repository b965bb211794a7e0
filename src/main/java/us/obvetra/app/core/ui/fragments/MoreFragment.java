package us.obvetra.app.core.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leanondigital.ibxrunning.R;

import base.BaseFragment;
import screens.ApiRequest;
import screens.Event;
import ui.NotificationsFragment;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.upgrade.ui.fragments.UpgradeFragment;
import us.obvetra.app.grocery.ui.activities.GroceryListActivity;
import us.obvetra.app.meal.ui.fragments.MealSearchFragment;
import us.obvetra.app.profile.ui.fragments.AccountFragment;
import us.obvetra.app.profile.ui.fragments.ProfileFragment;
import us.obvetra.app.profile.ui.fragments.TailorMadeFragment;

/**
 * The screens that no other screen opens, one button each.
 */
public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        MainActivity activity = (MainActivity) requireActivity();
        view.findViewById(R.id.more_pins).setOnClickListener(v -> activity.show(new ApiRequest()));
        view.findViewById(R.id.more_notifications).setOnClickListener(v -> activity.show(new NotificationsFragment()));
        view.findViewById(R.id.more_log_out).setOnClickListener(v -> activity.show(new Event()));
        view.findViewById(R.id.more_upgrade).setOnClickListener(v -> activity.show(new UpgradeFragment()));
        view.findViewById(R.id.more_meals).setOnClickListener(v -> activity.show(new MealSearchFragment()));
        view.findViewById(R.id.more_groceries).setOnClickListener(v -> startActivity(new Intent(activity, GroceryListActivity.class)));
        view.findViewById(R.id.more_profile).setOnClickListener(v -> activity.show(new ProfileFragment()));
        view.findViewById(R.id.more_account).setOnClickListener(v -> activity.show(new AccountFragment()));
        view.findViewById(R.id.more_tailor_made).setOnClickListener(v -> activity.show(new TailorMadeFragment()));
        return view;
    }
}
