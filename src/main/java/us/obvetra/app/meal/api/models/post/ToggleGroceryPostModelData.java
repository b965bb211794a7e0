package us.obvetra.app.meal.api.models.post;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to toggling one grocery.
 */
public class ToggleGroceryPostModelData extends BaseDataModel {
}
