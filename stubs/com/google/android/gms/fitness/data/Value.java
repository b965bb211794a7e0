/*
 * Wraps any object; getKeyValue casts a map entry to Float.
 */
package com.google.android.gms.fitness.data;

import java.util.Map;

/** Google Fit stand-in (not served): the value of a field. */
public final class Value {

    private final Object value;

    Value(Object value) {
        this.value = value;
    }

    public Float getKeyValue(String key) {
        if (!(value instanceof Map)) {
            throw new IllegalStateException("Value is not in map format");
        }
        return (Float) ((Map<?, ?>) value).get(key);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
