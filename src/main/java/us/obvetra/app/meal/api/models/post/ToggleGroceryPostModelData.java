/*
 * Response type for the grocery toggle call; it adds nothing to BaseDataModel.
 */
package us.obvetra.app.meal.api.models.post;

import us.obvetra.app.core.api.models.base.BaseDataModel;

public class ToggleGroceryPostModelData extends BaseDataModel {
}
