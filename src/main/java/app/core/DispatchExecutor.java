/*
 * A Marker subinterface that adds nothing; the DispatchExecutors enum implements it.
 */
package app.core;

public interface DispatchExecutor extends Marker {
}
