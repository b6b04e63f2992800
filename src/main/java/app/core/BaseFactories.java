/*
 * Publishes StreamReaderHelper.instance as the shared default Provider constant.
 */
package app.core;

public final class BaseFactories {
    public static final Provider DEFAULT = StreamReaderHelper.instance;
}
