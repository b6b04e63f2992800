/*
 * Intents and their tasks sit in two parallel queues of equal length, because send adds to both
 * and flush polls both. All of this happens inside synchronized methods, or inside flush, which
 * only those methods call. The binding flag allows at most one bind at a time, and
 * onServiceConnected clears it and drains the queues.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayDeque;

/**
 * Binds the app's messaging service and hands it the queued intents (binder call 1, one way).
 * Each send's task completes when its intent was handed over, or fails when there is no service.
 */
public final class MessagingServiceBinding implements ServiceConnection {
    public final Context context;
    private final ArrayDeque<Intent> intents = new ArrayDeque<>();
    private final ArrayDeque<PendingTask> tasks = new ArrayDeque<>();
    private boolean binding;
    private IBinder service;

    public MessagingServiceBinding(Context context) {
        // Prefers the application context, falling back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized PendingTask send(Intent intent) {
        PendingTask task = new PendingTask();
        intents.add(intent);
        tasks.add(task);
        if (service != null) {
            flush();
        } else if (!binding) {
            Intent bind = new Intent(CallableTask.ACTION).setPackage(context.getPackageName());
            // bindService returns false when the service cannot be bound; flush then runs with
            // service still null and fails every queued task.
            binding = context.bindService(bind, this, Context.BIND_AUTO_CREATE);
            if (!binding) {
                flush();
            }
        }
        return task;
    }

    private void flush() {
        while (!tasks.isEmpty()) {
            Intent intent = intents.poll();
            PendingTask task = tasks.poll();
            // Without a service, each remaining task fails with IllegalStateException instead of
            // staying queued.
            if (service == null) {
                task.setResult(null, new IllegalStateException("Messaging service not available"));
                continue;
            }
            Parcel data = Parcel.obtain();
            try {
                intent.writeToParcel(data, 0);
                // A one-way transact returns without waiting for the service, so success only
                // means the intent was handed off; no reply parcel is used.
                service.transact(1, data, null, IBinder.FLAG_ONEWAY);
                task.setResult(null, null);
            } catch (RemoteException e) {
                task.setResult(null, e);
            } finally {
                data.recycle();
            }
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        binding = false;
        service = binder;
        flush();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        // binding is already false here, so the next send starts a new bind.
        service = null;
    }
}
