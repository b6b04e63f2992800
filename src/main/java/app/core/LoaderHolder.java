/*
 * Mutable holder for one ConfigLoader, which starts as null.
 */
package app.core;

public class LoaderHolder {
    public ConfigLoader loaderConfig;
}
