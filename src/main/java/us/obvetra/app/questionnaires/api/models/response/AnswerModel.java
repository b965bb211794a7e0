/*
 * Wraps one answer text, read by Gson from the JSON key text and passed between components as a
 * Parcelable that carries just that string.
 */
package us.obvetra.app.questionnaires.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnswerModel implements Parcelable
{
	@SerializedName("text")
	private String text;

	public AnswerModel(String text)
	{
		this.text = text;
	}

	/**
	 * Reads back the single string that writeToParcel writes; a null text stays null.
	 */
	protected AnswerModel(Parcel in)
	{
		text = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(text);
	}

	public static final Creator<AnswerModel> CREATOR = new Creator<AnswerModel>()
	{
		@Override
		public AnswerModel createFromParcel(Parcel in)
		{
			return new AnswerModel(in);
		}

		@Override
		public AnswerModel[] newArray(int size)
		{
			return new AnswerModel[size];
		}
	};

	public String getText()
	{
		return text;
	}

	public void setText(final String text)
	{
		this.text = text;
	}
}
