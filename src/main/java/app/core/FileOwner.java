package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/** Owns a file whose text its registrations load, on the owner's executor. */
public final class FileOwner {
    public final CoroutineScope scope;
    public final Executor context;
    public final File file;
    public volatile String content;
    public volatile boolean paused;

    public FileOwner(CoroutineScope scope, Executor context, File file) {
        this.scope = scope;
        this.context = context;
        this.file = file;
    }

    /** Reads the file on the owner's executor, then resumes the caller; while paused nothing is read. */
    public static Object load(FileOwner owner, Continuation continuation) {
        if (owner.paused) {
            return Unit.INSTANCE;
        }
        owner.context.execute(() -> {
            Object result = Unit.INSTANCE;
            try {
                owner.content = new String(Files.readAllBytes(owner.file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                result = ResultKt.createFailure(e);
            }
            continuation.resumeWith(result);
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
