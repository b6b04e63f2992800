/*
 * Widens AbstractFuture's protected set and setException to public so producers can complete it.
 * Each call returns false if the future is already done.
 */
package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that its producer completes. */
public class BaseFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
