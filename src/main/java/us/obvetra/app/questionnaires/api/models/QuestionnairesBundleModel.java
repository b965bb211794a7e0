/*
 * Packs a questionnaire item for passing between screens as a Parcelable. It holds either a plain
 * name, description and type, or a question paired with its response, both as QuestionModel.
 * Fields the chosen constructor leaves unset stay null and travel through the Parcel as null.
 */
package us.obvetra.app.questionnaires.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import us.obvetra.app.questionnaires.api.models.response.QuestionModel;

public class QuestionnairesBundleModel implements Parcelable
{
	private String name;
	private String description;
	private QuestionModel questionModel;
	private QuestionModel responseModel;
	private String questionType;

	/**
	 * Text-only form: questionModel and responseModel stay null.
	 */
	public QuestionnairesBundleModel(String name, String description, String questionType)
	{
		this.name = name;
		this.description = description;
		this.questionType = questionType;
	}

	/**
	 * questionType is copied from the question, so questionModel must not be null here or getType
	 * throws.
	 */
	public QuestionnairesBundleModel(QuestionModel questionModel, QuestionModel responseModel)
	{
		this.questionModel = questionModel;
		this.responseModel = responseModel;
		this.questionType = questionModel.getType();
	}

	/**
	 * Reads fields in writeToParcel's order. Both nested models are resolved with QuestionModel's
	 * class loader.
	 */
	protected QuestionnairesBundleModel(Parcel in)
	{
		name = in.readString();
		description = in.readString();
		questionModel = in.readParcelable(QuestionModel.class.getClassLoader());
		responseModel = in.readParcelable(QuestionModel.class.getClassLoader());
		questionType = in.readString();
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(name);
		dest.writeString(description);
		dest.writeParcelable(questionModel, flags);
		dest.writeParcelable(responseModel, flags);
		dest.writeString(questionType);
	}
	public static final Creator<QuestionnairesBundleModel> CREATOR = new Creator<QuestionnairesBundleModel>()
	{
		@Override
		public QuestionnairesBundleModel createFromParcel(Parcel in)
		{
			return new QuestionnairesBundleModel(in);
		}

		@Override
		public QuestionnairesBundleModel[] newArray(int size)
		{
			return new QuestionnairesBundleModel[size];
		}
	};

	public String getDescription()
	{
		return description;
	}

	public String getName()
	{
		return name;
	}

	public QuestionModel getQuestionModel()
	{
		return questionModel;
	}

	public String getQuestionType()
	{
		return questionType;
	}

	public QuestionModel getResponseModel()
	{
		return responseModel;
	}
}
