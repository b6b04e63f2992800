/*
 * An empty interface; FallbackBindings.BINDING holds one, taken from SharedConstants.FACTORY.
 */
package app.core;

public interface ConstantBinding {
}
