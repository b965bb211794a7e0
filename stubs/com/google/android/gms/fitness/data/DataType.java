package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

/** Google Fit stand-in (not served): a data type, its fields and its scope. */
public final class DataType {

    /**
     * Apart from nutrition, each type gets one fresh unnamed Field, not Google Fit's named fields
     * such as the step count's steps.
     */
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", "activity", new Field());
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "activity", new Field());
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", "activity", new Field());
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", "body", new Field());
    public static final DataType TYPE_HEIGHT = new DataType("com.google.height", "body", new Field());
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", "heart_rate", new Field());
    public static final DataType TYPE_NUTRITION = new DataType("com.google.nutrition", "nutrition",
            Field.FIELD_NUTRIENTS, Field.FIELD_MEAL_TYPE, Field.FIELD_FOOD_ITEM);

    private final String name;
    private final String scope;
    private final List<Field> fields;

    private DataType(String name, String scope, Field... fields) {
        this.name = name;
        this.scope = scope;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    public String getScope() {
        return scope;
    }
}
