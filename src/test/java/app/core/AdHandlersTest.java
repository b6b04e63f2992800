/*
 * Checks four ad-side helpers under Robolectric. A client provider asks its provider again on
 * every call. A runnable's mode chooses between an unconditional check and an update that runs
 * only when both a flag and a global state allow it. Two app-set-ID flags have fixed default
 * values, and an adapter builds a view from a layout spec without attaching it. The gating test
 * changes shared static state and puts it back at the end, so later tests start from the defaults.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {
    @Test
    public void clientProviderAsksTheProviderEachCall() {
        List<zzj> made = new ArrayList<>();
        // Each call of the inner lambda makes a fresh zzj and returns it, so made records every
        // object handed out, in order.
        Provider provider = () -> (AdServices) () -> {
            made.add(new zzj());
            return made.get(made.size() - 1);
        };
        ClientProvider clients = new ClientProvider(provider);

        // getClient() is evaluated before made.get(0), so the list already holds the object that
        // call produced; the second assert expects a second, distinct object from a second ask.
        assertSame(clients.getClient(), made.get(0));
        assertSame(clients.getClient(), made.get(1));
    }

    @Test
    public void conditionalRunnableChecksOrUpdatesWhenFlagAndStateAllow() {
        List<String> calls = new ArrayList<>();
        ActiveViewMonitor monitor = new ActiveViewMonitor() {
            @Override
            public void check() {
                calls.add("check");
            }

            @Override
            public void update() {
                calls.add("update");
            }
        };
        // Trace: mode 0 adds check at once. Mode 1 runs four times, and only the fourth run adds
        // update, the only one with both the flag and Checks.globalState.enabled true.
        new ConditionalRunnable(monitor, 0).run();
        Runnable update = new ConditionalRunnable(monitor, 1);
        update.run();
        Checks.globalState.enabled = true;
        update.run();
        zzba.zzc().set(AdsFlags.updateFlag, true);
        Checks.globalState.enabled = false;
        update.run();
        Checks.globalState.enabled = true;
        update.run();
        // Both switches are reset because they are static and shared, and would otherwise leak
        // into other tests.
        zzba.zzc().set(AdsFlags.updateFlag, false);
        Checks.globalState.enabled = false;

        assertEquals(List.of("check", "update"), calls);
    }

    @Test
    public void appSetIdFlagsReadTheirDefaults() {
        // Nothing in this test sets these flags, so false and 2000L are what they give before any
        // change.
        assertEquals(false, zzba.zzc().a(AppSetIdFlags.timeoutEnabledFlag));
        assertEquals(2000L, zzba.zzc().a(AppSetIdFlags.timeoutMillisFlag));
    }

    @Test
    public void viewHolderAdapterBuildsTheSpecsView() {
        AdapterHost host = new AdapterHost();
        host.state = new AdapterState();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View view = new ViewHolderAdapter(host).createView(new ViewSpec(parent, android.R.layout.simple_list_item_1));

        assertEquals(TextView.class, view.getClass());
        // A child count of zero means the view was built against the parent without being added to
        // it.
        assertEquals(0, parent.getChildCount());
    }
}
