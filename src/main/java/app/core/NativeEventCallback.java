/*
 * Event callback interface adding no methods to ServiceInterface.
 */
package app.core;

public interface NativeEventCallback extends ServiceInterface {
}
