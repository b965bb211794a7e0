/*
 * Plain holder for every user-facing text: Gson fills each field from the key of the same name,
 * and the getters return the stored value with no default. A key absent from the asset leaves its
 * field null, so renaming any field changes the key it loads from. Some texts are format strings;
 * the schedule screen passes its repeat count, recurrence and event texts through String.format
 * with numbers or strings, so those keys must be present and carry matching placeholders. All the
 * others are shown as plain text.
 */
package us.obvetra.app.welcome.api.models;

/** Texts shown to the user, read from the translations asset (JSON key = field name). */
public class TranslateModel {

    /**
     * Button labels for dialogs: cancel, ok, confirm and save.
     */
    private String dialogCancel;
    private String dialogOk;
    private String dialogConfirm;
    private String dialogSave;

    /**
     * Unit labels for height and weight, one field per unit.
     */
    private String feetText;
    private String inchText;
    private String centimeterText;
    private String kilogramText;
    private String poundText;

    /**
     * Message for a missing network connection.
     */
    private String mNoInternetConnection;

    /**
     * Texts the upgrade screen writes to its message view after a verified payment and after
     * restored subscriptions; both are shown as they are, without formatting.
     */
    private String mUpgradePaymentVerified;
    private String mUpgradeSubscriptionsRestored;

    /**
     * Validation messages for the email and password fields; names are kept exactly as written,
     * since each is also its key.
     */
    private String mValidationEmailRequired;
    private String mValidationEmailWrongFormat;
    private String mValidationPasswordRequired;
    private String mValidationPasswordWrongLenght;
    private String mValidationPasswordDontMatch;

    /**
     * These two fields have no m prefix, so their keys and getters have none either.
     */
    private String profileActivityRequestPhotoWrongExtension;
    private String profileActivityRequestPhotoWrongSize;

    /**
     * Title, description and submit texts for the change, deactivate, force-deactivate,
     * reset-progress and select-program dialogs; workout and nutrition have separate descriptions
     * where both exist.
     */
    private String mChangePlanDialogTitle;
    private String mChangePlanDialogDescriptionWorkout;
    private String mChangePlanDialogDescriptionNutrition;
    private String mChangePlanDialogSubmit;
    private String mDeactivatePlanDialogTitle;
    private String mDeactivatePlanDialogDescriptionWorkout;
    private String mDeactivatePlanDialogDescriptionNutrition;
    private String mDeactivatePlanDialogSubmit;
    private String mForceDeactivatePlanDialogTitle;
    private String mForceDeactivatePlanDialogDescription;
    private String mForceDeactivatePlanDialogSubmit;
    private String mResetProgressDialogTitle;
    private String mResetProgressDialogDescriptionWorkout;
    private String mResetProgressDialogDescriptionNutrition;
    private String mResetProgressDialogSubmit;
    private String mSelectActiveProgramDialogTitle;

    /**
     * Texts for the dialog shown when a plan is completed: title, subtitle, description and
     * submit.
     */
    private String mCompletedPlanNotificationDialogTitle;
    private String mCompletedPlanNotificationDialogSubtitle;
    private String mCompletedPlanNotificationDialogDescription;
    private String mCompletedPlanNotificationDialogSubmit;

    /**
     * The empty-list text, then a title and message pair for each event notification: accepted,
     * declined, cancelled, new time and updated.
     */
    private String mNotificationsEmpty;
    private String mNotificationEventAcceptedTitle;
    private String mNotificationEventAcceptedMessage;
    private String mNotificationEventDeclinedTitle;
    private String mNotificationEventDeclinedMessage;
    private String mNotificationEventCancelledTitle;
    private String mNotificationEventCancelledMessage;
    private String mNotificationEventNewTimeTitle;
    private String mNotificationEventNewTimeMessage;
    private String mNotificationEventUpdatedTitle;
    private String mNotificationEventUpdatedMessage;

    /**
     * Confirm, follow-schedule and grocery dialog texts.
     */
    private String mCreateConfirmDialogTitle;
    private String mCreateConfirmDialogDescription;
    private String mFollowScheduleDialogTitle;
    private String mGroceryDialogTitle;
    private String mGroceryDialogRemoveAllDescription;
    private String mGroceryDialogRemoveAllConfirmation;

    /**
     * Labels for task items: duration and calories.
     */
    private String mTaskItemFragmentDuration;
    private String mTaskItemFragmentCalories;

    /**
     * Program length text and status messages for saved answers, reset progress and a missing
     * photo file.
     */
    private String mProgramDetailsLength;
    private String mQuestionnaireAnswersSaved;
    private String mResetProgressDone;
    private String mPhotoSourceFileMissing;

    /**
     * Shared questionnaire texts, then hints and messages for the date and time, dropdown, height,
     * photo and select questions.
     */
    private String mQuestionnairesCommonAnswerBelow;
    private String mQuestionnairesCommonSelectOne;
    private String mQuestionnairesCommonOther;
    private String mQuestionnaireDateTimeFragmentSelectDate;
    private String mQuestionnaireDateTimeFragmentSelectTime;
    private String mQuestionnaireDropdownFragmentHint;
    private String mQuestionnaireHeightFragmentFeetInches;
    private String mQuestionnaireHeightFragmentCentimeters;
    private String mQuestionnairePhotoFragmentHint;
    private String mQuestionnairePhotoFragmentAddPhoto;
    private String mQuestionnairePhotoFragmentUploadSuccess;
    private String mQuestionnairePhotoFragmentDeleteSuccess;
    private String mQuestionnaireSelectFragmentHint;

    /**
     * Exercise player, exercise history, workout progress and home texts.
     */
    private String mExercisePlayerPosition;
    private String mExercisePlayerSets;
    private String mExercisePlayerWorkoutFinished;
    private String mExercisePlayerSaved;
    private String mExerciseHistoryItem;
    private String mWorkoutProgressDone;
    private String mHomeNoActiveProgram;

    /**
     * Comment reporting and user block and unblock messages.
     */
    private String mCommentReportTitle;
    private String mCommentReported;
    private String mCommentUserBlocked;
    private String mCommentUserUnblocked;

    /**
     * Live event, insight, schedule and activity texts.
     */
    private String mLiveEventViewers;
    private String mLiveEventLikes;
    private String mLiveEventEnded;
    private String mLiveEventsEmpty;
    private String mInsightWeek;
    /**
     * Filled through String.format with one week count, so it needs a placeholder that takes an
     * int.
     */
    private String mScheduleRepeatCount;
    /**
     * Filled through String.format with the recurrence index plus one, so 0 is shown as 1.
     */
    private String mScheduleRecurrence;
    /**
     * Filled through String.format with four strings in order: event type, date, start time and
     * status with underscores as spaces.
     */
    private String mScheduleEvent;
    /**
     * Shown as it is, with no formatting, when there is no event.
     */
    private String mScheduleNoEvent;
    private String mActivityDone;
    private String mActivityOpen;

    /**
     * Nutrition texts for the empty state, progress, week and day labels, unavailable tasks,
     * program weeks and summaries.
     */
    private String mNutritionEmpty;
    private String mNutritionProgress;
    private String mNutritionWeek;
    private String mNutritionDay;
    private String mNutritionWeekDay;
    private String mNutritionTaskNotAvailable;
    private String mNutritionProgramWeeks;
    private String mNutritionSummaryCalories;
    private String mNutritionSummaryMacros;

    /**
     * Profile sync and active program texts, and tailor-made request texts.
     */
    private String mProfileLastSync;
    private String mProfileActiveProgram;
    private String mTailorMadeRequestedAt;
    private String mTailorMadeSaveSuccess;

    /**
     * Each getter returns its field as Gson set it, or null when its key was missing.
     */
    public String getDialogCancel() {
        return dialogCancel;
    }

    public String getDialogOk() {
        return dialogOk;
    }

    public String getDialogConfirm() {
        return dialogConfirm;
    }

    public String getDialogSave() {
        return dialogSave;
    }

    public String getFeetText() {
        return feetText;
    }

    public String getInchText() {
        return inchText;
    }

    public String getCentimeterText() {
        return centimeterText;
    }

    public String getKilogramText() {
        return kilogramText;
    }

    public String getPoundText() {
        return poundText;
    }

    /**
     * These getter names keep the field's leading m right after get, so each matches its field
     * name.
     */
    public String getmNoInternetConnection() {
        return mNoInternetConnection;
    }

    /**
     * The upgrade screen posts this text to its message view once a payment is verified.
     */
    public String getmUpgradePaymentVerified() {
        return mUpgradePaymentVerified;
    }

    /**
     * The upgrade screen posts this text to its message view once subscriptions are restored.
     */
    public String getmUpgradeSubscriptionsRestored() {
        return mUpgradeSubscriptionsRestored;
    }

    public String getmValidationEmailRequired() {
        return mValidationEmailRequired;
    }

    public String getmValidationEmailWrongFormat() {
        return mValidationEmailWrongFormat;
    }

    public String getmValidationPasswordRequired() {
        return mValidationPasswordRequired;
    }

    public String getmValidationPasswordWrongLenght() {
        return mValidationPasswordWrongLenght;
    }

    public String getmValidationPasswordDontMatch() {
        return mValidationPasswordDontMatch;
    }

    public String getProfileActivityRequestPhotoWrongExtension() {
        return profileActivityRequestPhotoWrongExtension;
    }

    public String getProfileActivityRequestPhotoWrongSize() {
        return profileActivityRequestPhotoWrongSize;
    }

    public String getmChangePlanDialogTitle() {
        return mChangePlanDialogTitle;
    }

    public String getmChangePlanDialogDescriptionWorkout() {
        return mChangePlanDialogDescriptionWorkout;
    }

    public String getmChangePlanDialogDescriptionNutrition() {
        return mChangePlanDialogDescriptionNutrition;
    }

    public String getmChangePlanDialogSubmit() {
        return mChangePlanDialogSubmit;
    }

    public String getmDeactivatePlanDialogTitle() {
        return mDeactivatePlanDialogTitle;
    }

    public String getmDeactivatePlanDialogDescriptionWorkout() {
        return mDeactivatePlanDialogDescriptionWorkout;
    }

    public String getmDeactivatePlanDialogDescriptionNutrition() {
        return mDeactivatePlanDialogDescriptionNutrition;
    }

    public String getmDeactivatePlanDialogSubmit() {
        return mDeactivatePlanDialogSubmit;
    }

    public String getmForceDeactivatePlanDialogTitle() {
        return mForceDeactivatePlanDialogTitle;
    }

    public String getmForceDeactivatePlanDialogDescription() {
        return mForceDeactivatePlanDialogDescription;
    }

    public String getmForceDeactivatePlanDialogSubmit() {
        return mForceDeactivatePlanDialogSubmit;
    }

    public String getmResetProgressDialogTitle() {
        return mResetProgressDialogTitle;
    }

    public String getmResetProgressDialogDescriptionWorkout() {
        return mResetProgressDialogDescriptionWorkout;
    }

    public String getmResetProgressDialogDescriptionNutrition() {
        return mResetProgressDialogDescriptionNutrition;
    }

    public String getmResetProgressDialogSubmit() {
        return mResetProgressDialogSubmit;
    }

    public String getmSelectActiveProgramDialogTitle() {
        return mSelectActiveProgramDialogTitle;
    }

    public String getmCompletedPlanNotificationDialogTitle() {
        return mCompletedPlanNotificationDialogTitle;
    }

    public String getmCompletedPlanNotificationDialogSubtitle() {
        return mCompletedPlanNotificationDialogSubtitle;
    }

    public String getmCompletedPlanNotificationDialogDescription() {
        return mCompletedPlanNotificationDialogDescription;
    }

    public String getmCompletedPlanNotificationDialogSubmit() {
        return mCompletedPlanNotificationDialogSubmit;
    }

    public String getmNotificationsEmpty() {
        return mNotificationsEmpty;
    }

    public String getmNotificationEventAcceptedTitle() {
        return mNotificationEventAcceptedTitle;
    }

    public String getmNotificationEventAcceptedMessage() {
        return mNotificationEventAcceptedMessage;
    }

    public String getmNotificationEventDeclinedTitle() {
        return mNotificationEventDeclinedTitle;
    }

    public String getmNotificationEventDeclinedMessage() {
        return mNotificationEventDeclinedMessage;
    }

    public String getmNotificationEventCancelledTitle() {
        return mNotificationEventCancelledTitle;
    }

    public String getmNotificationEventCancelledMessage() {
        return mNotificationEventCancelledMessage;
    }

    public String getmNotificationEventNewTimeTitle() {
        return mNotificationEventNewTimeTitle;
    }

    public String getmNotificationEventNewTimeMessage() {
        return mNotificationEventNewTimeMessage;
    }

    public String getmNotificationEventUpdatedTitle() {
        return mNotificationEventUpdatedTitle;
    }

    public String getmNotificationEventUpdatedMessage() {
        return mNotificationEventUpdatedMessage;
    }

    public String getmCreateConfirmDialogTitle() {
        return mCreateConfirmDialogTitle;
    }

    public String getmCreateConfirmDialogDescription() {
        return mCreateConfirmDialogDescription;
    }

    public String getmFollowScheduleDialogTitle() {
        return mFollowScheduleDialogTitle;
    }

    public String getmGroceryDialogTitle() {
        return mGroceryDialogTitle;
    }

    public String getmGroceryDialogRemoveAllDescription() {
        return mGroceryDialogRemoveAllDescription;
    }

    public String getmGroceryDialogRemoveAllConfirmation() {
        return mGroceryDialogRemoveAllConfirmation;
    }

    public String getmTaskItemFragmentDuration() {
        return mTaskItemFragmentDuration;
    }

    public String getmTaskItemFragmentCalories() {
        return mTaskItemFragmentCalories;
    }

    public String getmProgramDetailsLength() {
        return mProgramDetailsLength;
    }

    public String getmQuestionnaireAnswersSaved() {
        return mQuestionnaireAnswersSaved;
    }

    public String getmResetProgressDone() {
        return mResetProgressDone;
    }

    public String getmPhotoSourceFileMissing() {
        return mPhotoSourceFileMissing;
    }

    public String getmQuestionnairesCommonAnswerBelow() {
        return mQuestionnairesCommonAnswerBelow;
    }

    public String getmQuestionnairesCommonSelectOne() {
        return mQuestionnairesCommonSelectOne;
    }

    public String getmQuestionnairesCommonOther() {
        return mQuestionnairesCommonOther;
    }

    public String getmQuestionnaireDateTimeFragmentSelectDate() {
        return mQuestionnaireDateTimeFragmentSelectDate;
    }

    public String getmQuestionnaireDateTimeFragmentSelectTime() {
        return mQuestionnaireDateTimeFragmentSelectTime;
    }

    public String getmQuestionnaireDropdownFragmentHint() {
        return mQuestionnaireDropdownFragmentHint;
    }

    public String getmQuestionnaireHeightFragmentFeetInches() {
        return mQuestionnaireHeightFragmentFeetInches;
    }

    public String getmQuestionnaireHeightFragmentCentimeters() {
        return mQuestionnaireHeightFragmentCentimeters;
    }

    public String getmQuestionnairePhotoFragmentHint() {
        return mQuestionnairePhotoFragmentHint;
    }

    public String getmQuestionnairePhotoFragmentAddPhoto() {
        return mQuestionnairePhotoFragmentAddPhoto;
    }

    public String getmQuestionnairePhotoFragmentUploadSuccess() {
        return mQuestionnairePhotoFragmentUploadSuccess;
    }

    public String getmQuestionnairePhotoFragmentDeleteSuccess() {
        return mQuestionnairePhotoFragmentDeleteSuccess;
    }

    public String getmQuestionnaireSelectFragmentHint() {
        return mQuestionnaireSelectFragmentHint;
    }

    public String getmExercisePlayerPosition() {
        return mExercisePlayerPosition;
    }

    public String getmExercisePlayerSets() {
        return mExercisePlayerSets;
    }

    public String getmExercisePlayerWorkoutFinished() {
        return mExercisePlayerWorkoutFinished;
    }

    public String getmExercisePlayerSaved() {
        return mExercisePlayerSaved;
    }

    public String getmExerciseHistoryItem() {
        return mExerciseHistoryItem;
    }

    public String getmWorkoutProgressDone() {
        return mWorkoutProgressDone;
    }

    public String getmHomeNoActiveProgram() {
        return mHomeNoActiveProgram;
    }

    public String getmCommentReportTitle() {
        return mCommentReportTitle;
    }

    public String getmCommentReported() {
        return mCommentReported;
    }

    public String getmCommentUserBlocked() {
        return mCommentUserBlocked;
    }

    public String getmCommentUserUnblocked() {
        return mCommentUserUnblocked;
    }

    public String getmLiveEventViewers() {
        return mLiveEventViewers;
    }

    public String getmLiveEventLikes() {
        return mLiveEventLikes;
    }

    public String getmLiveEventEnded() {
        return mLiveEventEnded;
    }

    public String getmLiveEventsEmpty() {
        return mLiveEventsEmpty;
    }

    public String getmInsightWeek() {
        return mInsightWeek;
    }

    /**
     * Used as a format string; if it is null, String.format throws NullPointerException and the
     * repeat count is not shown.
     */
    public String getmScheduleRepeatCount() {
        return mScheduleRepeatCount;
    }

    /**
     * Used as a format string with one number, the recurrence index plus one.
     */
    public String getmScheduleRecurrence() {
        return mScheduleRecurrence;
    }

    /**
     * Used as a format string with four strings, so its placeholders must take four values in that
     * order.
     */
    public String getmScheduleEvent() {
        return mScheduleEvent;
    }

    /**
     * Shown as it is when showEvent receives a null event.
     */
    public String getmScheduleNoEvent() {
        return mScheduleNoEvent;
    }

    public String getmActivityDone() {
        return mActivityDone;
    }

    public String getmActivityOpen() {
        return mActivityOpen;
    }

    public String getmNutritionEmpty() {
        return mNutritionEmpty;
    }

    public String getmNutritionProgress() {
        return mNutritionProgress;
    }

    public String getmNutritionWeek() {
        return mNutritionWeek;
    }

    public String getmNutritionDay() {
        return mNutritionDay;
    }

    public String getmNutritionWeekDay() {
        return mNutritionWeekDay;
    }

    public String getmNutritionTaskNotAvailable() {
        return mNutritionTaskNotAvailable;
    }

    public String getmNutritionProgramWeeks() {
        return mNutritionProgramWeeks;
    }

    public String getmNutritionSummaryCalories() {
        return mNutritionSummaryCalories;
    }

    public String getmNutritionSummaryMacros() {
        return mNutritionSummaryMacros;
    }

    public String getmProfileLastSync() {
        return mProfileLastSync;
    }

    public String getmProfileActiveProgram() {
        return mProfileActiveProgram;
    }

    public String getmTailorMadeRequestedAt() {
        return mTailorMadeRequestedAt;
    }

    public String getmTailorMadeSaveSuccess() {
        return mTailorMadeSaveSuccess;
    }
}
