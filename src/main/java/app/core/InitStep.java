/*
 * A Guava Function step that hands a built JsEngine to its JsExecutor and returns that executor as
 * the step's result.
 */
package app.core;

import com.google.common.base.Function;

public final class InitStep implements Function {
    public final int mode;
    public final JsExecutor executor;

    public InitStep(JsExecutor executor, int mode) {
        this.executor = executor;
        this.mode = mode;
    }

    @Override
    public Object apply(Object input) {
        switch (this.mode) {
            default -> {
                // 1: the built engine goes to its executor
                synchronized (this.executor) {
                    this.executor.engine = (JsEngine) input;
                }
                return this.executor;
            }
        }
    }
}
