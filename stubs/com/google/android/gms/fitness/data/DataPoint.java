package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Google Fit stand-in (not served): the values of one data type at one time. */
public final class DataPoint {

    private final DataType dataType;
    private final Map<Field, Object> values = new HashMap<>();
    private long timeMillis;

    private DataPoint(DataType dataType) {
        this.dataType = dataType;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(new DataPoint(dataSource.dataType));
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        return new Value(values.get(field));
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(timeMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Only an instant is kept, so the end always equals the start, while Google Fit's builder also
     * has setTimeInterval for a separate end.
     */
    public long getEndTime(TimeUnit unit) {
        return getStartTime(unit);
    }

    public static final class Builder {

        private final DataPoint point;

        private Builder(DataPoint point) {
            this.point = point;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            point.timeMillis = unit.toMillis(timestamp);
            return this;
        }

        public Builder setField(Field field, String value) {
            point.values.put(field, value);
            return this;
        }

        public Builder setField(Field field, int value) {
            point.values.put(field, value);
            return this;
        }

        public Builder setField(Field field, Map<String, Float> value) {
            point.values.put(field, new HashMap<>(value));
            return this;
        }

        public DataPoint build() {
            return point;
        }
    }
}
