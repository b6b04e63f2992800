/*
 * Extends Marker and declares no methods of its own, so implementing it adds no obligations.
 */
package app.core;

public interface ProviderMarker extends Marker {
}
