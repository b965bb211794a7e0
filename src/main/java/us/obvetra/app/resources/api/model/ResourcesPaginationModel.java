/*
 * Holds one page of resources: the current and last page numbers plus the items of that page under
 * the JSON key data.
 */
package us.obvetra.app.resources.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourcesPaginationModel {

    /**
     * Page numbers are primitives, so both read 0 when their key is missing from the JSON.
     */
    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("last_page")
    private int lastPage;

    @SerializedName("data")
    private List<ResourcesModel> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<ResourcesModel> getData() {
        return data;
    }
}
