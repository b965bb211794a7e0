/*
 * Fills a carousel page with a workout program's name and its length line. A tap opens the
 * program's details with its id under "programDetailsId" and its activation flag under
 * "programIsActivated".
 */
package pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import us.obvetra.app.program.api.models.response.program.ProgramModel;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;

public class ProgramFragment extends PageFragment<ProgramModel> {

    public ProgramFragment() {
        super("programModel");
    }

    @Override
    void show(ProgramModel program, TextView name, TextView text, View page) {
        name.setText(program.getName());
        // The translated format gets two arguments in this order: weeks first, then workout days
        // per week, so its placeholders must match that order.
        text.setText(String.format(translations.getmProgramDetailsLength(), program.getProgramLengthInWeek(), program.getWorkoutDaysPerWeek()));
        page.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProgramDetailsActivity.class)
                .putExtra("programDetailsId", program.getId()).putExtra("programIsActivated", program.isActivated())));
    }
}
