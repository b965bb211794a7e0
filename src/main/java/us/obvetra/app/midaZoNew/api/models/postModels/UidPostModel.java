/*
 * Request body that pairs a numeric id with a string uid, sent as id and uid, with both readable
 * through getters.
 */
package us.obvetra.app.midaZoNew.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class UidPostModel {

    @SerializedName("id")
    private int id;

    @SerializedName("uid")
    private String uid;

    public UidPostModel(int id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }
}
