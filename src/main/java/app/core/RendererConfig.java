/*
 * A class with no members; RegistryHolder extends it without adding any.
 */
package app.core;

public class RendererConfig {
}
