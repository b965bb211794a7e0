package com.google.android.gms.fitness.data;

/** Google Fit stand-in (not served): one field of a data type. */
public final class Field {

    public static final Field FIELD_NUTRIENTS = new Field();
    public static final Field FIELD_MEAL_TYPE = new Field();
    public static final Field FIELD_FOOD_ITEM = new Field();
}
