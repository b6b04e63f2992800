/*
 * Ties one listener to a request and forwards lifecycle events to its FileOwner as tasks launched
 * in the owner's scope. subscribe sets active, adds this registration to the request's lazily
 * created Listeners, and launches a start task. resume and pause launch their tasks only while
 * active. cancel launches its task only once per activation.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerRegistration {
    public final FileOwner owner;
    public final AtomicBoolean active = new AtomicBoolean(false);
    public final AtomicBoolean subscribed = new AtomicBoolean(false);

    public ListenerRegistration(FileOwner owner) {
        this.owner = owner;
    }

    public final void subscribe(Request request) {
        // Subscribing activates the registration before it joins the request's listeners.
        this.active.set(true);
        synchronized (request.lock) {
            // Creating the Listeners inside request.lock stops two concurrent subscribe calls from
            // each installing an instance and losing a registration.
            if (request.listeners == null) {
                request.listeners = new Listeners();
            }
            Listeners listeners = request.listeners;
            synchronized (listeners.lock) {
                listeners.registrations.add(this);
            }
        }
        FileOwner owner = this.owner;
        // 3 marks both optional launch arguments as defaulted
        Launcher.launch(owner.scope, null, new StartTask(owner, null), 3);
    }

    public final void resume() {
        if (this.active.get()) {
            FileOwner owner = this.owner;
            ContextLauncher.launch(owner.scope, owner.context, new ResumeTask(owner, null));
        }
    }

    public final void pause() {
        if (this.active.get()) {
            FileOwner owner = this.owner;
            ContextLauncher.launch(owner.scope, owner.context, new PauseTask(owner, null));
        }
    }

    public final void cancel() {
        // getAndSet lets exactly one of several concurrent cancels launch CancelTask; a repeat
        // cancel, or one before subscribe, does nothing.
        if (!this.active.getAndSet(false)) {
            return;
        }

        FileOwner owner = this.owner;
        ContextLauncher.launch(owner.scope, owner.context, new CancelTask(owner, null));
    }
}
