/*
 * AttributionInfo adds no members beyond those of ServiceInterface.
 */
package app.core;

public interface AttributionInfo extends ServiceInterface {
}
