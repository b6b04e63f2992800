package app.core;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;

/** Tracks the constraints of a set of work specs and tells the worker when they are unmet. */
public final class RequestState {
    public final Trackers trackers;
    public final ConstraintTrackingWorker worker;
    private final List<WorkSpec> tracked = new ArrayList<>();

    public RequestState(Trackers trackers, ConstraintTrackingWorker worker) {
        this.trackers = trackers;
        this.worker = worker;
    }

    public void replace(List specs) {
        tracked.clear();
        tracked.addAll(specs);
    }

    /** True when the tracked spec with this id may run now; false also marks the worker's constraints unmet. */
    public boolean areAllConstraintsMet(String id) {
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
