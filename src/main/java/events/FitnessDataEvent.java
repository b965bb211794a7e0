/*
 * Immutable event object carrying one FitnessDataPostModel, set at construction and read back
 * through getFitnessData.
 */
package events;

import us.obvetra.app.profile.api.models.postModels.FitnessDataPostModel;

public class FitnessDataEvent {

    private final FitnessDataPostModel fitnessData;

    public FitnessDataEvent(FitnessDataPostModel fitnessData) {
        this.fitnessData = fitnessData;
    }

    public FitnessDataPostModel getFitnessData() {
        return fitnessData;
    }
}
