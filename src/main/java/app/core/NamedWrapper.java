package app.core;

/** Pair under the name AppComponentBuilder uses. */
public final class NamedWrapper extends Pair {
    public NamedWrapper(Object value, DispatchExecutor executor) {
        super(value, executor);
    }
}
