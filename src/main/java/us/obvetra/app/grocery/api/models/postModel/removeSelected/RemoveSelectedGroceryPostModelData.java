/*
 * Response type for removing selected groceries, with no payload beyond BaseDataModel.
 */
package us.obvetra.app.grocery.api.models.postModel.removeSelected;

import us.obvetra.app.core.api.models.base.BaseDataModel;

public class RemoveSelectedGroceryPostModelData extends BaseDataModel {
}
