package app.core;

/** Counts started and resumed activities; the process pauses and stops once the last one does. */
public final class LifecycleCounter {
    public final EventRegistry registry = new EventRegistry();
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
