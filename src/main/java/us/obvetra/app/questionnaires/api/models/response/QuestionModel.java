/*
 * Holds one question with its type, text and list of answers, mapped from JSON by Gson and passed
 * on as a Parcelable. The set and clear methods change the answers list in place, so anyone
 * holding that list sees the change.
 */
package us.obvetra.app.questionnaires.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionModel implements Parcelable
{
	@SerializedName("answers")
	private List<AnswerModel> answers;

	@SerializedName("text")
	private String text;

	@SerializedName("type")
	private String type;

	public QuestionModel(ArrayList<AnswerModel> answers, String type, String text)
	{
		this.answers = answers;
		this.type = type;
		this.text = text;
	}

	protected QuestionModel(Parcel in)
	{
		// answers is read before text and type, the same order in which writeToParcel writes them.
		answers = in.createTypedArrayList(AnswerModel.CREATOR);
		text = in.readString();
		type = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(answers);
		dest.writeString(text);
		dest.writeString(type);
	}

	public static final Creator<QuestionModel> CREATOR = new Creator<QuestionModel>()
	{
		@Override
		public QuestionModel createFromParcel(Parcel in)
		{
			return new QuestionModel(in);
		}

		@Override
		public QuestionModel[] newArray(int size)
		{
			return new QuestionModel[size];
		}
	};

	public List<AnswerModel> getAnswers() { return answers; }

	public String getText() { return text; }

	public String getType() { return type; }



	/**
	 * Replaces the contents but keeps the same list object. answers must be non-null and mutable,
	 * or clear throws.
	 */
	public void setMultipleAnswer(List<AnswerModel> answers)
	{
		this.answers.clear();
		this.answers.addAll(answers);
	}

	/**
	 * Leaves exactly one entry: for example, answers [a, b] given c becomes [c].
	 */
	public void setSingleAnswer(String answer)
	{
		this.answers.clear();
		this.answers.add(new AnswerModel(answer));
	}

	public void clearAnswers()
	{
		this.answers.clear();
	}
}
