/*
 * Tests the grocery list screen and its request sender. openList builds GroceryListActivity and
 * waits for a given row count. It is public and static so that MealDetailsActivityTest can check
 * the groceries a meal added. A second test drives GroceryRequestSender directly with a slowed
 * OkHttp client, to check that two requests in flight each reach the view. A third test uses
 * errorPage to check that an error text is shown.
 */
package us.obvetra.app.grocery.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.grocery.GroceryRequestSender;
import config.ApiConfig;
import grocery.RemoveAllDialogFragment;
import groceryui.GroceryView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import us.obvetra.app.MainApplication;
import us.obvetra.app.grocery.api.models.postModel.removeSelected.RemoveSelectedGroceryPostModel;
import us.obvetra.app.grocery.api.models.response.mealItem.MealItemModel;

@RunWith(RobolectricTestRunner.class)
public class GroceryListActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * items is an exact count: a list that settles on more or fewer rows never meets the
     * condition.
     */
    public static GroceryListActivity openList(int items) {
        GroceryListActivity activity = Robolectric.buildActivity(GroceryListActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.grocery_items);
        waitUntil(() -> list.getChildCount() == items);
        return activity;
    }

    @Test
    public void theMoreListOpensTheGroceriesAndRemoveAllEmptiesThemOnceConfirmed() {
        // The More entry is expected to start GroceryListActivity. Robolectric only records the
        // started intent, so the list is built separately below.
        started(openFromMore(R.id.more_groceries), GroceryListActivity.class);

        GroceryListActivity activity = openList(2);
        LinearLayout list = activity.findViewById(R.id.grocery_items);
        assertEquals("140 g red lentils (Tomato lentil soup)", text(list.getChildAt(0)));

        click(activity, R.id.grocery_remove_all);
        // The dialog is taken as the first fragment of the activity's fragment manager, so no
        // other fragment may come before it.
        RemoveAllDialogFragment dialog = (RemoveAllDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.remove_all_confirm).performClick();
        waitUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void aRequestSentBeforeThePreviousOneAnswersGetsItsOwnAnswer() {
        // Answers can arrive on threads other than the test thread, so the list is a
        // CopyOnWriteArrayList that can be read while it is being added to.
        List<String> answers = new CopyOnWriteArrayList<>();
        // Copies the app's OkHttp client and adds an interceptor that parks each call for 300 ms
        // before sending it, so the first answer cannot come back before the second request is
        // issued.
        OkHttpClient slow = OkHttpModule.provideOkHttpClient(new NetworkModule()).get().newBuilder().addInterceptor(chain -> {
            LockSupport.parkNanos(300_000_000);
            return chain.proceed(chain.request());
        }).build();
        GroceryRequestSender sender = new GroceryRequestSender(new Gson(), slow, new Request.Builder(), new ApiConfig(MainApplication.getTranslateModel()));
        sender.setView(new GroceryView() {
            public void showError(String message) {
                answers.add(message);
            }

            public void showMealItems(List<MealItemModel> items, boolean hasNext) {
                answers.add("items");
            }

            public void showRemoveAllSuccess() {
                answers.add("removed all");
            }

            public void showRemoveSelectedSuccess() {
                answers.add("removed selected");
            }
        });

        sender.fetchMealItems(1);
        // An empty selection is expected to come back as the error "Select at least one item."
        // instead of "removed selected".
        sender.removeSelectedGroceries(new RemoveSelectedGroceryPostModel(new ArrayList<>()));

        waitUntil(() -> answers.size() == 2);
        // containsAll ignores order, since either answer may arrive first.
        assertTrue(answers.containsAll(List.of("items", "Select at least one item.")));
    }

    @Test
    public void anErrorPageInsteadOfTheListIsShownAsAnError() throws Exception {
        // try-with-resources closes the errorPage handle when the block ends, whether the wait
        // passes or throws.
        try (AutoCloseable page = errorPage()) {
            GroceryListActivity activity = Robolectric.buildActivity(GroceryListActivity.class).setup().get();
            waitUntil(() -> text(activity, R.id.grocery_error).length() > 0);
        }
    }
}
