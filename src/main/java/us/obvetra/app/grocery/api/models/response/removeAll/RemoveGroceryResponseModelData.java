package us.obvetra.app.grocery.api.models.response.removeAll;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to emptying the grocery list.
 */
public class RemoveGroceryResponseModelData extends BaseDataModel {
}
