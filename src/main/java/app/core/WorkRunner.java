package app.core;

/** Runs one worker; resultFuture is what the caller sees and may cancel. */
public final class WorkRunner {
    public final SettableWorkFuture resultFuture = new SettableWorkFuture();
}
