package app.core;

import java.util.concurrent.Executor;

/** Where launched coroutines run unless a launch names another executor. */
public interface CoroutineScope extends Executor {
}
