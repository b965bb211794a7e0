package us.obvetra.app.meal.api.models.post;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to adding a meal's ingredients to the grocery list.
 */
public class AddAllGroceryPostModelData extends BaseDataModel {
}
