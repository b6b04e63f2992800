/*
 * A RendererConfig subclass that adds no fields or methods of its own.
 */
package app.core;

public class RegistryHolder extends RendererConfig {
}
