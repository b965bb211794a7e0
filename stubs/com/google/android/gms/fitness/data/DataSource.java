package com.google.android.gms.fitness.data;

import android.content.Context;

/** Google Fit stand-in (not served): the source of data points. */
public final class DataSource {

    public static final int TYPE_RAW = 0;

    DataType dataType;

    public static final class Builder {

        private final DataSource source = new DataSource();

        /**
         * Ignored here, while Google Fit records the package as the source's application.
         */
        public Builder setAppPackageName(Context context) {
            return this;
        }

        public Builder setDataType(DataType dataType) {
            source.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public DataSource build() {
            return source;
        }
    }
}
