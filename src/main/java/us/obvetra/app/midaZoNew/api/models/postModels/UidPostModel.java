package us.obvetra.app.midaZoNew.api.models.postModels;

import com.google.gson.annotations.SerializedName;

/**
 * Names a workout in progress: the activated program or workout id and, for a program, the week
 * item's uid.
 */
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
