package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/** When the form was asked to show, in epoch milliseconds. */
public final class FormMetrics {
    public final AtomicReference<ConcurrentLinkedQueue<Long>> showTimestamps = new AtomicReference<>(new ConcurrentLinkedQueue<>());
}
