/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so both sides agree on an empty layout. CREATOR lets Android rebuild single instances
 * and arrays from a Parcel.
 */
package us.obvetra.app.program.api.models.response.programDetails;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramDetailsDetailsModel implements Parcelable
{
	protected ProgramDetailsDetailsModel(Parcel in)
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

	public static final Creator<ProgramDetailsDetailsModel> CREATOR = new Creator<ProgramDetailsDetailsModel>()
	{
		@Override
		public ProgramDetailsDetailsModel createFromParcel(Parcel in)
		{
			return new ProgramDetailsDetailsModel(in);
		}

		@Override
		public ProgramDetailsDetailsModel[] newArray(int size)
		{
			return new ProgramDetailsDetailsModel[size];
		}
	};
}
