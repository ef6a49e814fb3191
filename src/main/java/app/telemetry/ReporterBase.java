package app.telemetry;

/**
 * Base type of the crash reporters in this package. CrashReporter uses no member of it.
 */
public abstract class ReporterBase {
}
