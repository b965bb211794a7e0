/*
 * Names a report's span as either yearly or monthly.
 */
package fitness;

public enum ReportPeriod {
    YEARLY,
    MONTHLY;
}
