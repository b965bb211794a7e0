/*
 * Shows the user's grocery items as paged checkboxes and removes either the checked items or all
 * of them. onCreate builds a GroceryRequestSender and registers this activity as its GroceryView.
 * bindView then looks up the views and fetches page 1, and results return through showMealItems,
 * the two success callbacks and showError. items holds the shown models in row order and selected
 * holds the checked ids; both are reset whenever page 1 is shown. Each successful removal reloads
 * from page 1.
 */
package us.obvetra.app.grocery.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.grocery.GroceryRequestSender;
import app.listener.PositionClickListener;
import base.AppState;
import grocery.RemoveAllDialogFragment;
import groceryui.GroceryView;
import us.obvetra.app.grocery.api.models.postModel.removeSelected.RemoveSelectedGroceryPostModel;
import us.obvetra.app.grocery.api.models.response.mealItem.MealItemModel;

public class GroceryListActivity extends AppState implements GroceryView, RemoveAllDialogFragment.RemoveAllListener,
        PositionClickListener.ItemClickListener {

    private GroceryRequestSender request;

    /**
     * Models in the same order as the rows; the position from PositionClickListener indexes into
     * this list.
     */
    private final List<MealItemModel> items = new ArrayList<>();

    /**
     * Ids of checked rows; the LinkedHashSet drops duplicates and keeps the order of checking,
     * which is the order sent for removal.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    /**
     * Page most recently requested; showMealItems checks it to choose between replacing the rows
     * and appending to them.
     */
    private int page;

    private LinearLayout list;
    private TextView error;
    private View more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_list);
        NetworkModule network = new NetworkModule();
        request = new GroceryRequestSender(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(this)).get());
        // Registers this activity to receive the request results.
        request.setView(this);
    }

    /**
     * Looks up the views, so it must run before any show callback touches list, error or more.
     */
    @Override
    public void bindView() {
        list = findViewById(R.id.grocery_items);
        error = findViewById(R.id.grocery_error);
        more = findViewById(R.id.grocery_more);
        more.setOnClickListener(v -> fetch(page + 1));
        // Sends a copy of the selected ids, so later checkbox changes do not alter the request.
        findViewById(R.id.grocery_remove_selected).setOnClickListener(v ->
                request.removeSelectedGroceries(new RemoveSelectedGroceryPostModel(new ArrayList<>(selected))));
        // Remove-all asks for confirmation first; the dialog's confirmation arrives in
        // onRemoveAllConfirmed.
        findViewById(R.id.grocery_remove_all).setOnClickListener(v ->
                new RemoveAllDialogFragment().show(getSupportFragmentManager(), null));
        fetch(1);
    }

    /**
     * Sets the page before requesting, so the reply is handled as that page.
     */
    private void fetch(int page) {
        this.page = page;
        request.fetchMealItems(page);
    }

    @Override
    public void showMealItems(List<MealItemModel> page, boolean hasNext) {
        runOnUiThread(() -> {
            error.setText("");
            // Page 1 is a fresh list: rows, models and selections are cleared, so positions start
            // again at 0.
            if (this.page == 1) {
                items.clear();
                selected.clear();
                list.removeAllViews();
            }
            for (MealItemModel item : page) {
                CheckBox row = (CheckBox) getLayoutInflater().inflate(R.layout.item_grocery, list, false);
                row.setText(String.format("%s (%s)", item.getTitle(), item.getMealName()));
                // The position is taken before add, so it equals the item's index in items; with 3
                // items shown, the next row gets position 3.
                row.setOnClickListener(new PositionClickListener(this, items.size()));
                items.add(item);
                list.addView(row);
            }
            // More stays visible only while the server reports a next page.
            more.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onPositionClick(int position, View view) {
        // The CheckBox has already toggled when its click listener runs, so isChecked is the new
        // state.
        if (((CheckBox) view).isChecked()) {
            selected.add(items.get(position).getId());
        } else {
            // Removing an id that is not in the set does nothing.
            selected.remove(items.get(position).getId());
        }
    }

    @Override
    public void onRemoveAllConfirmed() {
        request.removeAllGroceries();
    }

    @Override
    public void showRemoveAllSuccess() {
        // Reloading page 1 clears the removed rows and the old selection.
        runOnUiThread(() -> fetch(1));
    }

    @Override
    public void showRemoveSelectedSuccess() {
        runOnUiThread(() -> fetch(1));
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> error.setText(message));
    }
}
