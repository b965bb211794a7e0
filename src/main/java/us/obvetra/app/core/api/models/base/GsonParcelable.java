/*
 * A subclass declares a CREATOR built by creator with its own class. writeToParcel stores the
 * object's Gson JSON as a single string, and createFromParcel parses that string back into the
 * given class. CREATOR itself is left out of the JSON because Gson skips static fields by default.
 */
package us.obvetra.app.core.api.models.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A model that travels in a Parcel as its JSON, so that a Bundle can hold it.
 */
public abstract class GsonParcelable implements Parcelable {

    @SuppressWarnings("unchecked")
    protected static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), type);
            }

            @Override
            public T[] newArray(int size) {
                // Generic arrays can't be created directly, so reflection builds an array of the
                // given type.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
