/*
 * Reads step, burned-calorie, weight, height, heart-rate and nutrition history from Google Fit
 * since the last sync, and writes logged meals back as nutrition points. getFitnessData fixes the
 * sync moment and now. fetchFitnessData then picks a window and starts six asynchronous reads,
 * whose handlers append parsed items to the static fitnessData. Every read reports to
 * onReadCompleted on success, failure or thrown exception. After the sixth, onFetchFinished either
 * opens the next window or posts the data on the EventBus and empties it. The connection flag is
 * static, set by the permission check in the constructor and cleared by revokeGoogleFit.
 */
package fitness;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;

import events.FitnessDataEvent;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import base.AppState;

import us.obvetra.app.MainApplication;
import us.obvetra.app.meal.api.models.response.MealGroupModel;
import us.obvetra.app.meal.api.models.response.MealModel;
import us.obvetra.app.profile.api.models.postModels.FitnessDataPostModel;
import us.obvetra.app.profile.api.models.postModels.FitnessItemDataPostModel;

public class GoogleFitSync {
    /**
     * Shared by every instance and every pass of a sync; the handlers append to it, and
     * onFetchFinished posts this same object in a FitnessDataEvent before calling emptyList on it.
     */
    public static final FitnessDataPostModel fitnessData = new FitnessDataPostModel();

    private final Context context;
    private GoogleSignInAccount account;
    public final FitnessOptions fitnessOptions;

    /**
     * Static, so a permission check or revoke in one instance changes what all instances do;
     * fetching, posting and inserting each test it first.
     */
    public static boolean connectedGoogleFit = false;
    /**
     * When true, only the first window of the next sync changes: if the sync day has not ended,
     * that window starts at the day's local midnight. fetchFitnessData clears it after that
     * window.
     */
    public static boolean fetchTodayData = false;
    /**
     * Set true when a sync posts its data; nothing in this class sets it back to false.
     */
    public static boolean fetchDone = false;
    /**
     * True when the window just chosen ends before now, so onFetchFinished starts another pass
     * instead of posting.
     */
    private boolean isThereMoreData = false;

    /**
     * The sync moment from MainApplication, in epoch seconds, fixed by getFitnessData for the
     * whole multi-pass sync.
     */
    private long lastSyncEpochSecond;
    /**
     * Hours, minutes and seconds left from the sync moment to 23:59:59 local time. Their total in
     * seconds, added to lastSyncEpochSecond, gives the end of the sync day: 9 h 29 m 59 s is 34199
     * s.
     */
    private long differenceHours;
    private long differenceMinutes;
    private long differenceSeconds;
    /**
     * Counts the reads of the current pass that have reported back, by success, failure or thrown
     * exception. Each pass starts it from 0.
     */
    private int readRequests;
    /**
     * The window being read, in epoch seconds; fetchFitnessData sets both ends before starting the
     * reads, and buildReadRequest copies them into each request.
     */
    long startSyncEpochSecond = 0;
    long endSyncEpochSecond = 0;
    /**
     * Now, captured once by getFitnessData; every window of the sync ends at or before it, so data
     * recorded during the sync waits for the next one.
     */
    long currentEpochSecond = 0;


    /**
     * Builds the options, fetches the account for them and then checks permission, so the static
     * connection flag is updated each time an instance is made.
     */
    public GoogleFitSync(Context context) {
        this.context = context;
        // DataType.TYPE_NUTRITION is registered for both read and write because readCalorieIntake reads it and
        // insertNutritionData writes it.
        this.fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_NUTRITION, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_NUTRITION, FitnessOptions.ACCESS_WRITE)
                .build();

        // Must come before checkGoogleFitPermission, which tests this account against
        // fitnessOptions.
        account = GoogleSignIn.getAccountForExtension(context, fitnessOptions);
        checkGoogleFitPermission();
    }

    /**
     * Each success handler appends the parsed items to the matching list of fitnessData, then
     * counts the read. Each error handler only logs before counting, so one failed type still lets
     * the pass reach six and finish without its data.
     */
    private void onStepsRead(DataReadResponse dataReadResponse) {
        fitnessData.addSteps(parseFitnessItems(dataReadResponse));
        onReadCompleted();
    }

    private void onStepsReadError(Exception exception) {
        Timber.e("readStepCount.addOnFailureListener: %s", exception.getMessage());
        onReadCompleted();
    }

    private void onEnergyRead(DataReadResponse dataReadResponse) {
        fitnessData.addEnergy(parseFitnessItems(dataReadResponse));
        onReadCompleted();
    }

    private void onEnergyReadError(Exception exception) {
        Timber.e("readCaloriesBurned.addOnFailureListener: %s", exception.getMessage());
        onReadCompleted();
    }

    private void onWeightRead(DataReadResponse dataReadResponse) {
        fitnessData.addWeight(parseFitnessItems(dataReadResponse));
        onReadCompleted();
    }

    private void onWeightReadError(Exception exception) {
        Timber.e("readWeight.addOnFailureListener: %s", exception.getMessage());
        onReadCompleted();
    }

    private void onHeightRead(DataReadResponse dataReadResponse) {
        fitnessData.addHeight(parseFitnessItems(dataReadResponse));
        onReadCompleted();
    }

    private void onHeightReadError(Exception exception) {
        Timber.e("readHeight.addOnFailureListener: %s", exception.getMessage());
        onReadCompleted();
    }

    private void onHeartRateRead(DataReadResponse dataReadResponse) {
        fitnessData.addHeartRate(parseFitnessItems(dataReadResponse));
        onReadCompleted();
    }

    private void onHeartRateReadError(Exception exception) {
        Timber.e("readHeartRate.addOnFailureListener: %s", exception.getMessage());
        onReadCompleted();
    }

    private void onCalorieIntakeRead(DataReadResponse dataReadResponse) {
        fitnessData.addCaloriesIntake(parseFitnessItems(dataReadResponse));
        onReadCompleted();
    }

    private void onCalorieIntakeReadError(Exception exception) {
        Timber.e("readCalorieIntake.addOnFailureListener: %s", exception.getMessage());
        onReadCompleted();
    }


    /**
     * Flattens every data set, point and field of a response into items holding a float and the
     * point's start and end as ISO-8601 UTC strings. A field that fails to parse is logged and
     * skipped, so the list can be shorter than the field count; an empty response gives an empty
     * list.
     */
    private List<FitnessItemDataPostModel> parseFitnessItems(DataReadResponse dataReadResponse) {
        final List<FitnessItemDataPostModel> tempList = new ArrayList<>();

        List<DataSet> dataSets = dataReadResponse.getDataSets();
        for (DataSet dataSet : dataSets) {
            for (DataPoint dp : dataSet.getDataPoints()) {
                // One item per field, so a type with several fields gives several items with the
                // same times for one point.
                for (Field field : dp.getDataType().getFields()) {
                    try {
                        String dataType = dp.getDataType().getName();
                        String startTimeString = new Date(dp.getStartTime(TimeUnit.MILLISECONDS)).toInstant().toString();
                        String endTimeString = new Date(dp.getEndTime(TimeUnit.MILLISECONDS)).toInstant().toString();
                        Value value = dp.getValue(field);

                        Float fitnessInfoFloat;

                        if (dataType.equals(DataType.TYPE_NUTRITION.getName())) {
                            // If the value holds a calories entry, only that number is kept, so a
                            // meal's fat, protein and carbs are not sent. Any other value is
                            // parsed from its string form, and a failure is caught below.
                            fitnessInfoFloat = value.getKeyValue("calories") != null ? Float.parseFloat(String.valueOf(value.getKeyValue("calories"))) : Float.parseFloat(String.valueOf(value));
                        } else if (dataType.equals(DataType.TYPE_HEIGHT.getName())) {
                            // Google Fit stores height in meters; multiplying by 100 gives
                            // centimeters, so 1.75 becomes 175.0.
                            fitnessInfoFloat = Float.parseFloat(String.valueOf(dp.getValue(field))) * 100;
                        } else {
                            fitnessInfoFloat = Float.parseFloat(String.valueOf(value));
                        }

                        tempList.add(new FitnessItemDataPostModel(fitnessInfoFloat, startTimeString, endTimeString));
                    } catch (Exception e) {
                        Timber.e("Parse fitness item data -> Exception: %s", e.getMessage());
                    }
                }
            }
        }
        Timber.e("tempList: %s", tempList.toString());
        return tempList;
    }

    private void logSyncTimes() {
        Timber.e("\n\n");
        Timber.e("= = = = = = = = = = = Print data time = = = = = = = = = = = ");
        Timber.e("mLastSyncEpochSecond: %s", lastSyncEpochSecond);
        Timber.e("mStartSyncEpochSecond: %s", startSyncEpochSecond);
        Timber.e("mEndSyncEpochSecond: %s", endSyncEpochSecond);
        Timber.e("mCurrentEpochSecond: %s", currentEpochSecond);
        Timber.e("differenceHours: %s", differenceHours);
        Timber.e("differenceMinute: %s", differenceMinutes);
        Timber.e("differenceSecond: %s", differenceSeconds);
    }

    /**
     * Every read method builds its request from the current window and wires both listeners to its
     * handlers. An exception while starting the read is also counted as completed, so the count
     * still reaches six.
     */
    private void readSteps() {
        try {
            Fitness.getHistoryClient(context, account)
                    .readData(buildReadRequest(DataType.TYPE_STEP_COUNT_DELTA))
                    .addOnSuccessListener(this::onStepsRead)
                    .addOnFailureListener(this::onStepsReadError);
        } catch (Exception exception) {
            Timber.e("readStepCount.exception: %s", exception.getMessage());
            onReadCompleted();
        }
    }

    private void readCaloriesBurned() {
        try {
            Fitness.getHistoryClient(context, account)
                    .readData(buildReadRequest(DataType.TYPE_CALORIES_EXPENDED))
                    .addOnSuccessListener(this::onEnergyRead)
                    .addOnFailureListener(this::onEnergyReadError);
        } catch (Exception exception) {
            Timber.e("readCaloriesBurned.exception: %s", exception.getMessage());
            onReadCompleted();
        }
    }

    private void readWeight() {
        try {
            Fitness.getHistoryClient(context, account)
                    .readData(buildReadRequest(DataType.TYPE_WEIGHT))
                    .addOnSuccessListener(this::onWeightRead)
                    .addOnFailureListener(this::onWeightReadError);
        } catch (Exception exception) {
            Timber.e("readWeight.exception: %s", exception.getMessage());
            onReadCompleted();
        }
    }

    private void readHeight() {
        try {
            Fitness.getHistoryClient(context, account)
                    .readData(buildReadRequest(DataType.TYPE_HEIGHT))
                    .addOnSuccessListener(this::onHeightRead)
                    .addOnFailureListener(this::onHeightReadError);
        } catch (Exception exception) {
            Timber.e("readHeight.exception: %s", exception.getMessage());
            onReadCompleted();
        }
    }

    private void readHeartRate() {
        try {
            Fitness.getHistoryClient(context, account)
                    .readData(buildReadRequest(DataType.TYPE_HEART_RATE_BPM))
                    .addOnSuccessListener(this::onHeartRateRead)
                    .addOnFailureListener(this::onHeartRateReadError);
        } catch (Exception exception) {
            Timber.e("readHeartRate.exception: %s", exception.getMessage());
            onReadCompleted();
        }
    }

    private void readCalorieIntake() {
        try {
            Fitness.getHistoryClient(context, account)
                    .readData(buildReadRequest(DataType.TYPE_NUTRITION))
                    .addOnSuccessListener(this::onCalorieIntakeRead)
                    .addOnFailureListener(this::onCalorieIntakeReadError);
        } catch (Exception exception) {
            Timber.e("readCalorieIntake.exception: %s", exception.getMessage());
            onReadCompleted();
        }
    }

    /**
     * Resets the counter, then either starts the next day's window or, when connected and
     * fitnessData reports new data, posts it on the default EventBus, sets fetchDone and empties
     * it. If neither holds, the sync ends quietly and the collected items stay in fitnessData.
     */
    private void onFetchFinished() {
        readRequests = 0;
        if (isThereMoreData) {
            fetchFitnessData();
        } else if (connectedGoogleFit && fitnessData.isUpdateData()) {
            Timber.e("Fitness Data: END");
            EventBus.getDefault().post(new FitnessDataEvent(fitnessData));
            fetchDone = true;
            fitnessData.emptyList();
        }
    }

    /**
     * Adds the device zone's offset at that instant, daylight saving included, so formatting in
     * UTC shows local wall time: at UTC+2, 10:00 UTC becomes 12:00 UTC.
     */
    public static Date utcToLocalDate(Date date) {
        final String currentTimezone = Calendar.getInstance().getTimeZone().getID();
        Timber.e("utcToLocalDate: %s", date);
        Timber.e("timeZone: %s", currentTimezone);

        final TimeZone timeZone = TimeZone.getTimeZone(currentTimezone);
        final int offset = timeZone.getOffset(date.getTime());

        return new Date(date.getTime() + offset);
    }

    // Each fetch pass starts six reads; the pass ends once all of them have reported back.
    private void onReadCompleted() {
        readRequests += 1;
        // fetchFitnessData resets the count before the reads, so six is reached once per pass. If
        // the app is not ready or user data is unset at that point, the sync stops there and
        // nothing is posted.
        if (readRequests == 6 && AppState.isReady() && MainApplication.getUserData().isSetData()) {
            if (!MainApplication.getUserData().isValidToken()) {
                // With an invalid token the finish waits 2000 ms; new Handler() binds to the
                // calling thread's looper, so this callback must run on a looper thread such as
                // the main one.
                new Handler().postDelayed(this::onFetchFinished, 2000);
            } else {
                onFetchFinished();
            }
        }
    }

    // Reads at most one day per pass; further days are fetched after the current pass finishes.
    private void fetchFitnessData() {
        Timber.e("\n\n");
        Timber.e("= = = = = = = = = = = = = = = = = = = = = = = = ");
        Timber.e("= = = fetchFitnessData: FETCH !!! !!! !!! = = = ");
        Timber.e("= = = = = = = = = = = = = = = = = = = = = = = = ");
        Timber.e("isThereMoreData: %s", isThereMoreData);
        Timber.e("isFetchTodayFitnessData: %s", fetchTodayData);
        if (isConnectedGoogleFit()) {
            // Later pass: the window starts one second after the previous end. It covers a full
            // day if that still ends before now; otherwise it ends at now and is the last. With
            // end 1000 and now 200000 it runs from 1001 to 87400, and another pass follows.
            if (isThereMoreData) {
                if (endSyncEpochSecond + 86400 < currentEpochSecond) {
                    startSyncEpochSecond = endSyncEpochSecond + 1;
                    endSyncEpochSecond = endSyncEpochSecond + 86400;
                    isThereMoreData = true;
                } else {
                    startSyncEpochSecond = endSyncEpochSecond + 1;
                    endSyncEpochSecond = currentEpochSecond;
                    isThereMoreData = false;
                }
            } else {
                if (fetchTodayData) {
                    // If the sync day ended before now, the first window runs from the sync moment
                    // to 23:59:59 of that day and later passes follow.
                    if (lastSyncEpochSecond + (differenceHours * 3600) + (differenceMinutes * 60) + differenceSeconds < currentEpochSecond) {
                        startSyncEpochSecond = lastSyncEpochSecond;
                        endSyncEpochSecond = lastSyncEpochSecond + (differenceHours * 3600) + (differenceMinutes * 60) + differenceSeconds;
                        isThereMoreData = true;
                    } else {
                        // Otherwise the sync day is today: subtracting the elapsed time moves the
                        // start back to local midnight. At 14:30:00, 23 - 9, 59 - 29 and 59 - 59
                        // give 14 h 30 m 0 s, which is 52200 s back.
                        startSyncEpochSecond = lastSyncEpochSecond - (((23 - differenceHours) * 3600) + ((59 - differenceMinutes) * 60) + (59 - differenceSeconds));
                        endSyncEpochSecond = currentEpochSecond;
                        isThereMoreData = false;
                    }
                    // Cleared so only the first window of a sync uses the midnight rule.
                    fetchTodayData = false;
                } else {
                    // Normal first pass: from the sync moment to whichever comes first, the end of
                    // the sync day or now.
                    startSyncEpochSecond = lastSyncEpochSecond;
                    if (lastSyncEpochSecond + (differenceHours * 3600) + (differenceMinutes * 60) + differenceSeconds < currentEpochSecond) {
                        endSyncEpochSecond = lastSyncEpochSecond + (differenceHours * 3600) + (differenceMinutes * 60) + differenceSeconds;
                        isThereMoreData = true;
                    } else {
                        endSyncEpochSecond = currentEpochSecond;
                        isThereMoreData = false;
                    }
                }
            }
            // An empty window, for example when the sync moment equals now, has its start moved
            // one second earlier.
            if (startSyncEpochSecond == endSyncEpochSecond) {
                startSyncEpochSecond = startSyncEpochSecond - 1;
            }
            logSyncTimes();
            // Reset before any read starts, because a read that throws at once calls
            // onReadCompleted before this method returns.
            readRequests = 0;
            readSteps();
            readCaloriesBurned();
            readWeight();
            readHeight();
            readHeartRate();
            readCalorieIntake();
        }
    }

    /**
     * Reads the window fields at call time; fetchFitnessData builds all six requests in one
     * synchronous run, so they share one window.
     */
    private DataReadRequest buildReadRequest(DataType dataType) {
        Timber.e("\n\n");
        Timber.e("= = = = = = = Get data read request = = = = = = = ");
        Timber.e("dataType: %s", dataType.getName());
        logSyncTimes();
        return new DataReadRequest.Builder()
                .read(dataType)
                .setTimeRange(startSyncEpochSecond, endSyncEpochSecond, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns Google Fit's meal type of Breakfast, Lunch, Dinner and Snack. It returns the unknown
     * type when no group has the given id or the name is anything else. Only the first group with
     * a matching id counts.
     */
    private int getMealType(MealModel foodModel, int mealGroup) {
        if (foodModel.getMealGroups().size() > 0) {
            for (MealGroupModel mealGroupModel : foodModel.getMealGroups()) {
                if (mealGroupModel.getId() == mealGroup) {
                    // String matching is exact and case-sensitive, so "breakfast" gives the
                    // unknown type.
                    switch (mealGroupModel.getName()) {
                        case "Breakfast":
                            return Field.MEAL_TYPE_BREAKFAST;
                        case "Lunch":
                            return Field.MEAL_TYPE_LUNCH;
                        case "Dinner":
                            return Field.MEAL_TYPE_DINNER;
                        case "Snack":
                            return Field.MEAL_TYPE_SNACK;
                        default:
                            return Field.MEAL_TYPE_UNKNOWN;
                    }
                }
            }
        }
        return Field.MEAL_TYPE_UNKNOWN;
    }

    private static void logInsertNutritionSuccess(Void aVoid) {
        Timber.e("insertNutritionData.addOnSuccessListener");
    }

    private static void logInsertNutritionError(Exception e) {
        Timber.e("insertNutritionData.addOnFailureListener: %s", e.getMessage());
    }

    /**
     * Revokes access for these fitness options and clears the static flag at once, without waiting
     * for the revoke task's result.
     */
    public void revokeGoogleFit() {
        Timber.e("revokeGoogleFit");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                .addExtension(fitnessOptions)
                .build();
        GoogleSignIn.getClient(context, gso).revokeAccess();
        setConnectedGoogleFit(false);
    }

    public void setConnectedGoogleFit(boolean isConnected) {
        Timber.e("setConnectedGoogleFit: %s", isConnected);
        connectedGoogleFit = isConnected;

    }

    /**
     * The account must hold every data type and access level in fitnessOptions; missing any one
     * revokes access and marks Google Fit disconnected.
     */
    public void checkGoogleFitPermission() {
        Timber.e("checkIfHasGoogleFitPermission");
        if (GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            setConnectedGoogleFit(true);
        } else {
            revokeGoogleFit();
        }
    }

    /**
     * Starts a sync: fixes the sync moment and now once, then fetchFitnessData walks from one to
     * the other a day at a time. Does nothing when disconnected.
     */
    public void getFitnessData() {
        Timber.e("getFitnessData");
        Timber.e("Fitness Data: START");
        if (isConnectedGoogleFit()) {
            // The sync date is taken in the device's zone, then split into hour, minute and
            // second. At 14:30:00 the differences are 9, 29 and 59.
            ZonedDateTime today = getSyncZonedDateTime();
            lastSyncEpochSecond = today.toEpochSecond();
            differenceHours = 23 - (today).getHour();
            differenceMinutes = 59 - (today).getMinute();
            differenceSeconds = 59 - (today).getSecond();
            currentEpochSecond = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond();
            fetchFitnessData();
        }
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }

    /**
     * Only the zone changes: the stored instant is kept, and its hour, minute and second are read
     * in the device's zone.
     */
    public ZonedDateTime getSyncZonedDateTime() {
        Date utcSyncDate = MainApplication.getLastSyncDate();
        Timber.e("getSyncZonedDateTime syncDate: %s", utcSyncDate);
        return ZonedDateTime.ofInstant(utcSyncDate.toInstant(), ZoneId.systemDefault());
    }

    /**
     * Writes one nutrition point for the meal at the current time, scaling the nutrients by the
     * servings: two servings of a 250-calorie meal record 500. Does nothing when disconnected, and
     * the insert's result is only logged.
     */
    public void insertNutritionData(MealModel meal, int mealGroup, int numberOfServings) {
        if (connectedGoogleFit) {
            long today = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond();

            DataSource ds = new DataSource.Builder()
                    .setAppPackageName(MainApplication.getAppContext())
                    .setDataType(DataType.TYPE_NUTRITION)
                    .setType(DataSource.TYPE_RAW)
                    .build();

            // These keys are Google Fit nutrient names; parseFitnessItems later reads back only
            // the calories entry.
            Map<String, Float> nutrients = new HashMap<>();
            // The 1.0f factor makes each product a float, whatever numeric type the getters
            // return.
            nutrients.put("fat.total", meal.getFat() * numberOfServings * 1.0f);
            nutrients.put("protein", meal.getProteins() * numberOfServings * 1.0f);
            nutrients.put("carbs.total", meal.getCarbohydrates() * numberOfServings * 1.0f);
            nutrients.put("calories", numberOfServings * meal.getNumberOfCalories() * 1.0f);

            DataPoint nutritionDataPoint = DataPoint
                    .builder(ds)
                    .setTimestamp(today, TimeUnit.SECONDS)
                    .setField(Field.FIELD_FOOD_ITEM, meal.getName())
                    .setField(Field.FIELD_MEAL_TYPE, getMealType(meal, mealGroup))
                    .setField(Field.FIELD_NUTRIENTS, nutrients)
                    .build();
            DataSet nutritionDataSet = DataSet
                    .builder(ds)
                    .add(nutritionDataPoint)
                    .build();

            Fitness.getHistoryClient(context, account)
                    .insertData(nutritionDataSet)
                    .addOnSuccessListener(GoogleFitSync::logInsertNutritionSuccess)
                    .addOnFailureListener(GoogleFitSync::logInsertNutritionError);
        }
    }

    public boolean isConnectedGoogleFit() {
        Timber.e("isConnectedGoogleFit: %s", connectedGoogleFit);
        return connectedGoogleFit;
    }
}
