package app.core;

/** A provider whose delegate is set after construction, to close a cycle in a graph. */
public final class LifecycleHolder implements Provider {
    private Provider delegate;

    public static void setDelegate(LifecycleHolder holder, Provider delegate) {
        Checks.checkNotNull(delegate);
        Checks.checkState(holder.delegate == null);
        holder.delegate = delegate;
    }

    public Object get() {
        Checks.checkState(this.delegate != null);
        return this.delegate.get();
    }
}
