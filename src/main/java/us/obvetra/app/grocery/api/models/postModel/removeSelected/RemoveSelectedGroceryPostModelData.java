package us.obvetra.app.grocery.api.models.postModel.removeSelected;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to removing the selected grocery items.
 */
public class RemoveSelectedGroceryPostModelData extends BaseDataModel {
}
