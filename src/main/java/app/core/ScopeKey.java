/*
 * of passes the value to Checks.checkNotNull before wrapping it. wrap and the constructor skip
 * that call, and EMPTY wraps null.
 */
package app.core;

/** InstanceFactory under the names AdServiceGraph uses. */
public class ScopeKey extends InstanceFactory {
    public static final ScopeKey EMPTY = new ScopeKey(null);

    public ScopeKey(Object value) {
        super(value);
    }

    public static ScopeKey of(Object value) {
        Checks.checkNotNull(value);
        return new ScopeKey(value);
    }

    public static ScopeKey wrap(Object value) {
        return new ScopeKey(value);
    }
}
