/*
 * Drives two binder proxies against an in-process Binder that enforces the interface token,
 * records each transaction code and writes a fixed reply per code. The native-ad test also checks
 * how an icon binder comes back. A null binder stays null, and a local object attached under the
 * icon descriptor is returned as itself. Any other binder is wrapped in a NativeAdImageProxy
 * around that same binder.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxiesTest {
    static final String ICON = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    /** The remote side: checks the token, records each call, answers as the remote writes its replies. */
    static final class Remote extends Binder {
        final String descriptor;
        final List<Object> calls = new ArrayList<>();
        IBinder icon;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the proxy wrote a different descriptor, so each passing
            // call also shows the token matched the one given to the proxy.
            data.enforceInterface(descriptor);
            calls.add(code);
            reply.writeNoException();
            // Codes without a case still record the code and reply with no exception.
            switch (code) {
                case 1 -> calls.add(data.readString());
                case 2 -> reply.writeString("Hi");
                case 5 -> reply.writeStrongBinder(icon);
                case 8 -> reply.writeDouble(4.5);
                case 34 -> reply.writeLong(77L);
                case 35 -> calls.add(data.readLong());
                default -> { }
            }
            return true;
        }
    }

    static final class LocalImage extends Binder implements NativeAdImage {
        LocalImage() {
            // Attaching under the icon descriptor lets queryLocalInterface answer with this
            // object; the test expects the proxy to return it unwrapped.
            attachInterface(this, ICON);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void nativeAdProxySendsEachCodeAndReadsTheReply() {
        Remote remote = new Remote("ad");
        NativeAdProxy ad = new NativeAdProxy(remote, "ad");

        assertEquals("Hi", ad.getHeadline());
        assertNull(ad.getIcon());
        LocalImage local = new LocalImage();
        remote.icon = local;
        assertSame(local, ad.getIcon());
        Binder far = new Binder();
        remote.icon = far;
        NativeAdImage proxy = ad.getIcon();
        assertTrue(proxy instanceof NativeAdImageProxy);
        assertSame(far, proxy.asBinder());
        assertEquals(4.5, ad.getStarRating(), 0.0);
        assertEquals(77L, ad.getTimestamp());
        ad.setTimestamp(5L);

        // Expected order: headline 2, three icon reads 5, star rating 8, timestamp read 34, then
        // setTimestamp records 35 and the long 5 it sent.
        assertEquals(List.of(2, 5, 5, 5, 8, 34, 35, 5L), remote.calls);
    }

    @Test
    public void parcelServiceProxySendsCodesOneAndTwo() {
        Remote remote = new Remote("svc");
        ParcelServiceProxy service = new ParcelServiceProxy(remote, "svc");

        service.sendString("text");
        service.sendPing();

        // Code 1 also records the string read from the parcel, so the payload sits between the two
        // codes.
        assertEquals(List.of(1, "text", 2), remote.calls);
    }
}
