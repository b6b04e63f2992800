/*
 * An AsyncFunction that ignores its input and asks the launcher's loader to load the request with
 * the config's details payload. It returns the loader's future.
 */
package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class LaunchFunction implements AsyncFunction {
    public final int mode;
    public final TaskLauncher launcher;
    public final TaskRequest request;
    public final TaskConfig config;

    public LaunchFunction(TaskLauncher launcher, TaskRequest request, TaskConfig config, int mode) {
        this.launcher = launcher;
        this.request = request;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public ListenableFuture apply(Object input) {
        // Only the default branch exists, so mode never changes the result.
        switch (this.mode) {
            default -> {
                // 4: the launcher's loader loads the task's payload
                return this.launcher.loader.load(this.request, this.config.details.payload);
            }
        }
    }
}
