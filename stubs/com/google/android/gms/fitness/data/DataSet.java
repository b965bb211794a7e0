package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

/** Google Fit stand-in (not served): data points of one source. */
public final class DataSet {

    private final List<DataPoint> dataPoints;

    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    /**
     * Ignores the source, so added points go unchecked, while Google Fit rejects points from
     * another source.
     */
    public static Builder builder(DataSource dataSource) {
        return new Builder();
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public static final class Builder {

        private final DataSet dataSet = new DataSet(new ArrayList<>());

        public Builder add(DataPoint dataPoint) {
            dataSet.dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return dataSet;
        }
    }
}
