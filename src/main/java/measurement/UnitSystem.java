/*
 * Names the two measurement unit systems: metric and imperial.
 */
package measurement;

public enum UnitSystem {
    METRIC,
    IMPERIAL
}
