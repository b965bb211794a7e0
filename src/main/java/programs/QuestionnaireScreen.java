/*
 * Walks the user through the active plan's questionnaire one page at a time in a pager that cannot
 * be swiped, and sends the answers from the last page. It also offers deactivating or resetting
 * the plan through dialogs. Server work goes through the injected SessionHandler, and replies come
 * back through callbacks that post onto the root view. Each tap disables next; it is re-enabled by
 * a page reporting a valid answer, by a freshly loaded questionnaire, or by an error while
 * sending. Saved answers and a reset call the activity's finishWithResult, and a deactivation
 * calls that and then finish.
 */
package programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.injection.QuestionnaireComponent;
import app.questionnaire.contract.QuestionnairePresenter;
import app.questionnaire.ui.QuestionnairePagerAdapter;
import app.ui.dialog.DeactivatePlanDialogFragment;
import app.ui.dialog.ForceDeactivatePlanDialogFragment;
import app.ui.dialog.ResetProgressDialogFragment;
import base.BaseFragment;
import modules.AppModule;
import session.SessionHandler;
import session.SessionRepository;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;
import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;

/** The user's active plan: its questionnaire page by page, and deactivating or resetting it. */
public class QuestionnaireScreen extends BaseFragment implements SessionRepository, QuestionnairePresenter {

    /**
     * Filled by the component's inject call in onCreateView, which runs before loadQuestionnaire
     * uses it.
     */
    SessionHandler presenter;

    /**
     * Given at construction; used for the injection module and for finishWithResult and finish.
     */
    private final ProgramDetailsActivity activity;

    private int programId;

    /**
     * The model last loaded into the pager; the whole model is passed to sendAnswers from the last
     * page.
     */
    private QuestionnaireModel questionnaire;

    private QuestionnairePagerAdapter adapter;

    /**
     * True from sending the answers until they are saved or an error arrives. showError uses it to
     * re-enable next only for a failed send.
     */
    private boolean sending;

    private View root;

    private ViewPager2 pager;

    private Button next;

    private TextView status;

    public QuestionnaireScreen(ProgramDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_questionnaire_screen, container, false);
        pager = root.findViewById(R.id.questionnaire_pager);
        next = root.findViewById(R.id.questionnaire_next);
        status = root.findViewById(R.id.questionnaire_status);
        // Injection runs here, not in onCreate, so the presenter is set just before
        // loadQuestionnaire below.
        QuestionnaireComponent.builder()
                .setAppModule(new AppModule(this))
                .setUtilModule(new ActivityModule(activity))
                .build()
                .inject(this);
        // getInt returns 0 when the key is missing, so the caller must put the id under
        // "activatedProgramDetailsId".
        programId = requireArguments().getInt("activatedProgramDetailsId");
        // With swiping off, pages only advance through next, which needs a valid answer first.
        pager.setUserInputEnabled(false);
        next.setOnClickListener(v -> onNextClick());
        root.findViewById(R.id.plan_deactivate).setOnClickListener(v -> new DeactivatePlanDialogFragment(this)
                .show(getParentFragmentManager(), DeactivatePlanDialogFragment.class.getSimpleName()));
        root.findViewById(R.id.plan_reset).setOnClickListener(v -> {
            ResetProgressDialogFragment dialog = new ResetProgressDialogFragment();
            dialog.setTargetFragment(this);
            dialog.show(getParentFragmentManager(), ResetProgressDialogFragment.class.getSimpleName());
        });
        // The result arrives later through showQuestionnaire or showError.
        presenter.loadQuestionnaire(programId);
        return root;
    }

    /** The page shown next enables next once its answer is valid. */
    private void onNextClick() {
        // Disabled first so a double tap cannot skip a page or send twice. The newly shown page
        // must report a valid answer to turn it back on.
        next.setEnabled(false);
        int page = pager.getCurrentItem();
        // Needs adapter, which only showQuestionnaire sets. With 3 pages: a tap on page 0 moves to
        // page 1 and keeps the label next (0+2 is not 3). A tap on page 1 moves to page 2 and
        // changes the label to send (1+2 is 3). A tap on page 2, the last, sends the answers.
        if (page == adapter.getItemCount() - 1) {
            sending = true;
            presenter.sendAnswers(programId, questionnaire);
        } else {
            pager.setCurrentItem(page + 1, false);
            next.setText(page + 2 == adapter.getItemCount() ? R.string.questionnaire_send : R.string.questionnaire_next);
        }
    }

    @Override
    public void onAnswerValidityChanged(boolean isValid) {
        // Pages report their answer's validity here, which toggles next for the page currently
        // shown.
        next.setEnabled(isValid);
    }

    public void deactivateWorkoutPlan() {
        // Success comes back through onPlanDeactivated.
        presenter.deactivatePlan(programId);
    }

    public void resetWorkoutProgress() {
        // Success comes back through onProgressReset.
        presenter.resetProgress(programId);
    }

    @Override
    public void showQuestionnaire(QuestionnaireModel model) {
        root.post(() -> {
            // A plan that must be deactivated gets the forced dialog instead. Nothing is stored
            // and no adapter is set, so next keeps its layout state.
            if (model.isMustDeactivate()) {
                new ForceDeactivatePlanDialogFragment(this)
                        .show(getParentFragmentManager(), ForceDeactivatePlanDialogFragment.class.getSimpleName());
                return;
            }
            questionnaire = model;
            // A new adapter for each load replaces any earlier pages.
            adapter = new QuestionnairePagerAdapter(requireActivity());
            adapter.populate(model, this);
            pager.setAdapter(adapter);
            // A one-page questionnaire shows send at once. next is enabled right away, before any
            // page reports validity.
            next.setText(adapter.getItemCount() == 1 ? R.string.questionnaire_send : R.string.questionnaire_next);
            next.setEnabled(true);
            next.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onAnswersSaved() {
        root.post(() -> {
            // Cleared so a later error does not re-enable the now hidden next button.
            sending = false;
            pager.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            showStatus(translations.getmQuestionnaireAnswersSaved());
        });
    }

    @Override
    public void onPlanDeactivated() {
        root.post(() -> {
            // Calls finishWithResult before finish, so the activity closes after it.
            activity.finishWithResult();
            activity.finish();
        });
    }

    @Override
    public void onProgressReset() {
        root.post(() -> showStatus(translations.getmResetProgressDone()));
    }

    private void showStatus(String text) {
        status.setText(text);
        status.setVisibility(View.VISIBLE);
        // Runs for both saved answers and a progress reset, after the status text is shown.
        activity.finishWithResult();
    }

    @Override
    public void showError(String message) {
        root.post(() -> {
            // Only a failed send re-enables next. Errors from loading, deactivating or resetting
            // just show the message.
            if (sending) {
                sending = false;
                next.setEnabled(true);
            }
            showMessage(message);
        });
    }
}
