package events;

import us.obvetra.app.profile.api.models.postModels.FitnessDataPostModel;

/** Posted when a Google Fit sync has gathered new readings to send. */
public class FitnessDataEvent {

    private final FitnessDataPostModel fitnessData;

    public FitnessDataEvent(FitnessDataPostModel fitnessData) {
        this.fitnessData = fitnessData;
    }

    public FitnessDataPostModel getFitnessData() {
        return fitnessData;
    }
}
