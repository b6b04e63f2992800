/*
 * A ServiceInterface that WrapperParcels.readWrapper returns, either locally or through
 * WrappedObjectProxy.
 */
package app.core;

public interface WrappedObject extends ServiceInterface {
}
