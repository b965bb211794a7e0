/*
 * Gson fills these fields from an API answer, and there are no setters. The type argument fixes
 * what Gson parses the data field into, as the comment answers do with their List types.
 */
package us.obvetra.app.core.api.models.base;

import com.google.gson.annotations.SerializedName;

/** The envelope of every API answer: success, error_message and data. */
public class AbstractDataModel<T> {

    @SerializedName("success")
    private boolean success;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }

    /**
     * False both when the data key is missing and when it is JSON null.
     */
    public boolean isDataNotNull() {
        return data != null;
    }
}
