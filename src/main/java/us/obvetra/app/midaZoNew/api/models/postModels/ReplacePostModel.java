/*
 * Request body naming an item by id and week_item_uid, an exercise and its replacement, sent as
 * id, week_item_uid, exercise_id and replacement_id. Only id has a getter.
 */
package us.obvetra.app.midaZoNew.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class ReplacePostModel {

    @SerializedName("id")
    private int id;

    @SerializedName("week_item_uid")
    private String weekItemUid;

    @SerializedName("exercise_id")
    private int exerciseId;

    @SerializedName("replacement_id")
    private int replacementId;

    public ReplacePostModel(int id, String weekItemUid, int exerciseId, int replacementId) {
        this.id = id;
        this.weekItemUid = weekItemUid;
        this.exerciseId = exerciseId;
        this.replacementId = replacementId;
    }

    public int getId() {
        return id;
    }
}
