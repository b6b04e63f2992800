package app.core;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * A request in flight and the host that serves it. For a constraint-tracking worker (the host) it
 * tracks the constraints of its work specs and tells the worker when they are unmet.
 */
public class RequestState {
    // Keys of the request-state provider map.
    public static final String SIGNALS = "signals";
    public static final String RENDERER = "renderer";
    public final Object host;
    public final Trackers trackers;
    private final List<WorkSpec> tracked = new ArrayList<>();

    public RequestState(Object host) {
        this.host = host;
        this.trackers = null;
    }

    public RequestState(Trackers trackers, ConstraintTrackingWorker worker) {
        this.host = worker;
        this.trackers = trackers;
    }

    public void replace(List specs) {
        tracked.clear();
        tracked.addAll(specs);
    }

    /** True when the tracked spec with this id may run now; false also marks the worker's constraints unmet. */
    public boolean areAllConstraintsMet(String id) {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) host;
        for (WorkSpec spec : tracked) {
            if (spec.id.equals(id) && spec.requiresNetwork && !trackers.isNetworkConnected()) {
                synchronized (worker.lock) {
                    worker.areConstraintsUnmet = true;
                }
                return false;
            }
        }
        return true;
    }
}
