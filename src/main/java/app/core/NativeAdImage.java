/*
 * Native ad image interface that adds nothing beyond ServiceInterface itself.
 */
package app.core;

public interface NativeAdImage extends ServiceInterface {
}
