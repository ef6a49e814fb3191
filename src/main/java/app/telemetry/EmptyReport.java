/*
 * Empty type with no fields or methods; CrashReporter instantiates it while assembling a report.
 */
package app.telemetry;

public class EmptyReport {
}
