/*
 * Home page card for the active workout program. When empty, it shows the no-active-program text
 * and sets no click handler. Otherwise one line formats the name, finished workouts and workout
 * count, and a tap starts ExercisePlayerActivity with the program id and week item uid as extras.
 */
package pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;

public class ActivatedProgramFragment extends PageFragment<HomeActivatedProgramModel> {

    public ActivatedProgramFragment() {
        super("activatedProgramModel");
    }

    @Override
    void show(HomeActivatedProgramModel program, TextView name, TextView text, View page) {
        if (program.isEmpty()) {
            name.setText(translations.getmHomeNoActiveProgram());
            return;
        }
        name.setText(String.format(translations.getmWorkoutProgressDone(), program.getName(),
                program.getFinishedWorkouts(), program.getWorkoutCount()));
        page.setOnClickListener(v -> startActivity(new Intent(requireContext(), ExercisePlayerActivity.class)
                .putExtra("programId", program.getId()).putExtra("weekItemUid", program.getWeekItemUid())));
    }
}
