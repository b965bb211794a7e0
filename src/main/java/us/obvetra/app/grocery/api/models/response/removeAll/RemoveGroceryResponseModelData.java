/*
 * Response type for removing all groceries, with no payload beyond BaseDataModel.
 */
package us.obvetra.app.grocery.api.models.response.removeAll;

import us.obvetra.app.core.api.models.base.BaseDataModel;

public class RemoveGroceryResponseModelData extends BaseDataModel {
}
