/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. Unparcelling through CREATOR therefore always yields a new, empty instance.
 */
package us.obvetra.app.core.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleModel implements Parcelable
{
	protected ScheduleModel(Parcel in)
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
	}

	public static final Creator<ScheduleModel> CREATOR = new Creator<ScheduleModel>()
	{
		@Override
		public ScheduleModel createFromParcel(Parcel in)
		{
			return new ScheduleModel(in);
		}

		@Override
		public ScheduleModel[] newArray(int size)
		{
			return new ScheduleModel[size];
		}
	};
}
