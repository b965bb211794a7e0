/*
 * Holds one training program as mapped from JSON by Gson through its SerializedName keys, and lets
 * it travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the same fields in the same order, because a Parcel carries no field names.
 * CREATOR rebuilds objects through that constructor. Apart from setActivated, nothing changes a
 * field after creation.
 */
package us.obvetra.app.program.api.models.response.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.core.api.models.response.ScheduleModel;
import us.obvetra.app.program.api.models.response.programDetails.ProgramDetailsDetailsModel;

public class ProgramModel implements Parcelable
{
	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("workout_days_per_week")
	private int workoutDaysPerWeek;

	@SerializedName("level")
	private String level;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("program_length_in_weeks")
	private int programLengthInWeek;

	@SerializedName("is_free")
	private boolean isFree;

	@SerializedName("is_activated")
	private boolean isActivated;

	@SerializedName("details")
	private ProgramDetailsDetailsModel details;

	@SerializedName("description")
	private String description;

	@SerializedName("video_url")
	private String videoUrl;

	@SerializedName("expected_results")
	private List<String> expectedResults;

	@SerializedName("plan_schedule")
	private List<ScheduleModel> planScheduleModels;

	@SerializedName("can_activate")
	private String canActivate;

	/**
	 * Boxed rather than int so it can hold null when the JSON value is absent or null.
	 */
	@SerializedName("activated_program_id")
	private Integer activatedProgramId;

	@SerializedName("is_coming_soon")
	private boolean isComingSoon;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A new field must go in at the
	 * same position in both methods, or every later field is read from the wrong bytes.
	 */
	protected ProgramModel(Parcel in)
	{
		id = in.readInt();
		name = in.readString();
		workoutDaysPerWeek = in.readInt();
		level = in.readString();
		imageUrl = in.readString();
		programLengthInWeek = in.readInt();
		// Booleans travel as one byte each. Any nonzero byte reads as true, which matches the 1 or
		// 0 that writeToParcel writes.
		isFree = in.readByte() != 0;
		isActivated = in.readByte() != 0;
		// ProgramDetailsDetailsModel's class loader lets the nested Parcelable be resolved. A null
		// details written by writeParcelable comes back as null.
		details = in.readParcelable(ProgramDetailsDetailsModel.class.getClassLoader());
		description = in.readString();
		videoUrl = in.readString();
		// createStringArrayList and createTypedArrayList return null when a null list was written,
		// so null lists survive the round trip.
		expectedResults = in.createStringArrayList();
		planScheduleModels = in.createTypedArrayList(ScheduleModel.CREATOR);
		canActivate = in.readString();
		// A flag byte says whether an int follows. 0 means null and no int is read; anything else
		// reads the id. For example, the bytes 1 then 42 give 42.
		activatedProgramId = in.readByte() == 0? null : in.readInt();
		isComingSoon = in.readByte() != 0;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeInt(workoutDaysPerWeek);
		dest.writeString(level);
		dest.writeString(imageUrl);
		dest.writeInt(programLengthInWeek);
		dest.writeByte((byte) (isFree? 1 : 0));
		dest.writeByte((byte) (isActivated? 1 : 0));
		dest.writeParcelable(details, flags);
		dest.writeString(description);
		dest.writeString(videoUrl);
		dest.writeStringList(expectedResults);
		dest.writeTypedList(planScheduleModels);
		dest.writeString(canActivate);

		// Writes flag 0 alone for null, or flag 1 followed by the value, so the reader knows
		// whether to consume an int. Passing the null Integer straight to writeInt would throw
		// while unboxing.
		if (activatedProgramId == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(activatedProgramId);
		}

		dest.writeByte((byte) (isComingSoon? 1 : 0));
	}

	public static final Parcelable.Creator<ProgramModel> CREATOR = new Parcelable.Creator<ProgramModel>()
	{
		@Override
		public ProgramModel createFromParcel(Parcel in)
		{
			return new ProgramModel(in);
		}

		@Override
		public ProgramModel[] newArray(int size)
		{
			return new ProgramModel[size];
		}
	};

	public Integer getActivatedProgramId()
	{
		return activatedProgramId;
	}

	public String getCanActivate()
	{
		return canActivate;
	}

	public String getDescription()
	{
		return description;
	}

	public ProgramDetailsDetailsModel getDetails()
	{
		return details;
	}

	public List<String> getExpectedResults()
	{
		return expectedResults;
	}

	public int getId()
	{
		return id;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public String getLevel()
	{
		return level;
	}

	public String getName()
	{
		return name;
	}

	public List<ScheduleModel> getPlanScheduleModels()
	{
		return planScheduleModels;
	}

	public int getProgramLengthInWeek()
	{
		return programLengthInWeek;
	}

	public boolean isActivated()
	{
		return isActivated;
	}

	public boolean isComingSoon()
	{
		return isComingSoon;
	}

	/**
	 * True only for a non-null list with at least one entry, so callers need no null check of
	 * their own.
	 */
	public boolean isExistExpectedResults()
	{
		return expectedResults != null && !expectedResults.isEmpty();
	}

	public boolean isFree()
	{
		return isFree;
	}

	/**
	 * The only setter. It changes just this in-memory flag, and a later writeToParcel carries the
	 * new value.
	 */
	public void setActivated(boolean activated)
	{
		this.isActivated = activated;
	}

	public String getVideoUrl()
	{
		return videoUrl;
	}

	/**
	 * Both a missing URL and an empty one count as no video.
	 */
	public boolean hasVideo()
	{
		return videoUrl != null && !videoUrl.isEmpty();
	}

	public int getWorkoutDaysPerWeek()
	{
		return workoutDaysPerWeek;
	}

	/**
	 * Same null-or-empty test as isExistExpectedResults, applied to the schedule list.
	 */
	public boolean isExistPlanScheduleModels()
	{
		return planScheduleModels != null && !planScheduleModels.isEmpty();
	}
}
