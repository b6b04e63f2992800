/*
 * An interface with no methods; ServiceState holds one as its report.
 */
package app.core;

public interface ReportHandle {
}
