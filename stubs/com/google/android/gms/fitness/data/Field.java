package com.google.android.gms.fitness.data;

/** Google Fit stand-in (not served): one field of a data type. */
public final class Field {

    public static final Field FIELD_NUTRIENTS = new Field();
    public static final Field FIELD_MEAL_TYPE = new Field();
    public static final Field FIELD_FOOD_ITEM = new Field();

    public static final int MEAL_TYPE_UNKNOWN = 0;
    public static final int MEAL_TYPE_BREAKFAST = 1;
    public static final int MEAL_TYPE_LUNCH = 2;
    public static final int MEAL_TYPE_DINNER = 3;
    public static final int MEAL_TYPE_SNACK = 4;
}
