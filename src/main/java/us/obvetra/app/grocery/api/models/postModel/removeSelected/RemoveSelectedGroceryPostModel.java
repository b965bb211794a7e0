/*
 * Request body that lists the grocery item ids to remove, serialized under the key ids. The list
 * is stored as passed.
 */
package us.obvetra.app.grocery.api.models.postModel.removeSelected;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveSelectedGroceryPostModel {

    @SerializedName("ids")
    private final List<Integer> ids;

    public RemoveSelectedGroceryPostModel(List<Integer> ids) {
        this.ids = ids;
    }
}
