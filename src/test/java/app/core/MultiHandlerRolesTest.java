/*
 * Exercises the roles one MultiHandler class takes, each chosen by the constructor's arguments: a
 * holder-record store, a cached availability check, a program-table parser, several ad-load
 * callbacks, a URI-tracking stream wrapper, posted result delivery, a remote-call bridge, module
 * and primitive construction, a validator message, a web session supplier, trailer reading and
 * plain value holders. Each test builds one MultiHandler around hand-written fakes or lambdas that
 * record what they receive. It then calls the role's method and asserts on the recorded calls or
 * on the returned object, mostly by identity. The tests share the Robolectric application field,
 * and the HolderRecord pool reached through the static HolderRecord.obtain.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MultiHandler's other roles. */
@RunWith(RobolectricTestRunner.class)
public class MultiHandlerRolesTest {
    /**
     * Robolectric's application, used as the context for views, factories and modules below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordStoreKeepsPreAndPostAndPoolsEmptyRecords() {
        // Built with 6, the handler stores one HolderRecord per holder, and its first field is
        // read as a SimpleMap from holder to record.
        MultiHandler store = new MultiHandler(6);
        ViewHolderBase holder = new ViewHolderBase(new View(app)) { };
        HolderInfo pre = new HolderInfo();
        HolderInfo post = new HolderInfo();
        // addPostInfo creates the holder's record in first; the test then sets the pre info and
        // flag 4 straight on that record, because no pre-info adder is exercised here.
        store.addPostInfo(holder, post);
        HolderRecord record = (HolderRecord) ((SimpleMap) store.first).get(holder);
        record.preInfo = pre;
        record.flags |= 4;
        // popInfo with 4 hands back the pre info but keeps the record mapped, since post info is
        // still held.
        assertSame(pre, store.popInfo(holder, 4));
        assertSame(record, ((SimpleMap) store.first).get(holder));
        assertSame(post, store.popInfo(holder, 8));
        // After the post info is taken with 8, a second pop of 8 finds no record.
        assertNull(store.popInfo(holder, 8));
        // Neither PRE nor POST left: the record went back to the pool, emptied.
        assertSame(record, HolderRecord.obtain());
        // The record taken back from the pool has its post info cleared, so reuse carries no old
        // state.
        assertNull(record.postInfo);

        // Second round: a fresh record with flag 2 set; asking popInfo for 2 throws
        // IllegalArgumentException instead of returning a value.
        store.addPostInfo(holder, post);
        ((HolderRecord) ((SimpleMap) store.first).get(holder)).flags |= 2;
        assertThrows(IllegalArgumentException.class, () -> store.popInfo(holder, 2));
        // removeHolder drops the record outright, so the later pop of 8 returns null although post
        // info was added.
        store.removeHolder(holder);
        assertNull(store.popInfo(holder, 8));
    }

    @Test
    public void availabilityIsCachedPerMinimumVersion() {
        // Every minimum version that reaches the checker lambda, in call order.
        List<Integer> asked = new ArrayList<>();
        // The checker answers 2 for version 30 and 0 for anything else.
        MultiHandler checker = new MultiHandler((context, version) -> {
            asked.add(version);
            return version == 30 ? 2 : 0;
        });
        assertEquals(0, checker.resolveApkVersion(app, client(false, 20)));
        assertEquals(0, checker.resolveApkVersion(app, client(true, 20)));
        assertEquals(0, checker.resolveApkVersion(app, client(true, 10)));
        // 30 is above the cached 20, so the checker is asked once and its 2 is cached; the repeat
        // call returns 2 without asking.
        assertEquals(2, checker.resolveApkVersion(app, client(true, 30)));
        assertEquals(2, checker.resolveApkVersion(app, client(true, 30)));
        // 10 was answered from the cached 20 → 0; only 20 and 30 reached the checker, once each.
        assertEquals(Arrays.asList(20, 30), asked);
    }

    /**
     * Builds an ApiClient whose two answers are fixed by the arguments.
     */
    private static ApiClient client(boolean requires, int minVersion) {
        return new ApiClient() {
            @Override
            public boolean requiresGooglePlayServices() { return requires; }
            @Override
            public int getMinApkVersion() { return minVersion; }
        };
    }

    @Test
    public void programTableAddsReadersForNewPids() {
        // The reader map starts with one ProgramMapReader adapter under both 0 and 257, so the
        // test can see which entries parsing adds, keeps or removes.
        TsReader ts = new TsReader();
        SectionReaderAdapter existing = new SectionReaderAdapter(new ProgramMapReader(ts, 257));
        ts.readers.put(0, existing);
        ts.readers.put(257, existing);
        // parseTransportPackets reads a program table from the bytes and updates ts.readers in
        // place.
        MultiHandler pat = new MultiHandler(ts);
        pat.parseTransportPackets(bytes(0x00, 0x80, 0, 0, 0, 0, 0, 0, 0x00, 0x01, 0xE1, 0x00, 0x00, 0x00, 0xE0, 0x10, 0x00, 0x02, 0xE1, 0x01));
        // Parsing registers a new reader under 256 whose own pid is 256, leaves the same adapter
        // under 257, adds nothing under 16 and removes the entry under 0.
        assertEquals(256, ts.readers.get(256).reader.pid);
        assertSame(existing, ts.readers.get(257));
        assertNull(ts.readers.get(16));
        assertNull(ts.readers.get(0));

        // A fresh map receives two more tables, each parsed by a new MultiHandler; neither adds a
        // reader.
        TsReader other = new TsReader();
        new MultiHandler(other).parseTransportPackets(bytes(0x02, 0x80, 0, 0, 0, 0, 0, 0, 0x00, 0x01, 0xE1, 0x00));
        new MultiHandler(other).parseTransportPackets(bytes(0x00, 0x00, 0, 0, 0, 0, 0, 0, 0x00, 0x01, 0xE1, 0x00));
        assertEquals(0, other.readers.size());
    }

    /**
     * Narrows each int to a byte, so values above 127 such as 0xE1 can be written unsigned.
     */
    private static ParsableBytes bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ParsableBytes(data);
    }

    /** Records the listener and callback calls in order; fails the first call when asked. */
    private static final class Remote implements MediationListener, MediationCallback {
        /**
         * Each call as a list of its name and arguments, so whole call sequences compare with
         * assertEquals.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * Read inside onAdLoaded, so it must be set before a load reports success.
         */
        MediationAdapterWrapper wrapper;
        /**
         * When true, every call throws a RemoteException after being logged.
         */
        boolean fail;

        /**
         * Logs before throwing, so a failed call still shows in calls.
         */
        private void record(Object... call) throws RemoteException {
            calls.add(Arrays.asList(call));
            if (fail) {
                throw new RemoteException("gone");
            }
        }
        @Override
        public void onAdFailedToLoadWithError(AdError error) throws RemoteException { record("withError", error.getCode()); }
        @Override
        public void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException { record("withMessage", code, message); }
        @Override
        public void onAdFailedToLoad(int code) throws RemoteException { record("code", code); }
        @Override
        public void onAdLoaded() throws RemoteException { record("loaded", wrapper.unifiedMapper); }
        @Override
        public void onLoadError(AdError error) throws RemoteException { record("loadError", error.getDomain()); }
        @Override
        public void onLoadFailure(String message) throws RemoteException { record("failure", message); }
        @Override
        public void onMapperReady(NativeMapperWrapper mapper) throws RemoteException { record("mapper", mapper.mapper); }
    }

    @Test
    public void mediationLoadReportsFailuresInOrderAndStoresTheMapper() {
        Remote remote = new Remote();
        remote.wrapper = new MediationAdapterWrapper(new Object());
        // Built with 11, the handler reports to remote as listener and keeps the mapper on
        // remote.wrapper.
        MultiHandler callback = new MultiHandler(11, remote, remote.wrapper);
        // One AdError fans out to three listener calls in order: the error itself, its code with
        // message, then the code alone.
        callback.onFailure(new AdError(3, "x", "d"));
        assertEquals(Arrays.asList(Arrays.asList("withError", 3), Arrays.asList("withMessage", 3, "x"), Arrays.asList("code", 3)), remote.calls);

        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        // onSuccess stores the mapper on the wrapper before calling onAdLoaded, which is why the
        // fourth recorded call holds the mapper; the returned result is bound to the same
        // listener.
        UnifiedAdResult result = (UnifiedAdResult) callback.onSuccess(mapper);
        assertSame(remote, result.listener);
        assertEquals(Arrays.asList("loaded", mapper), remote.calls.get(3));

        Remote failing = new Remote();
        failing.fail = true;
        // With a listener that throws, onFailure stops after the first call and the
        // RemoteException does not reach the test.
        new MultiHandler(11, failing, new MediationAdapterWrapper(new Object())).onFailure(new AdError(1, "m", "d"));
        assertEquals(1, failing.calls.size());
    }

    @Test
    public void biddingLoadReportsNullMapperAndWrapsTheMapper() {
        Remote callback = new Remote();
        Remote listener = new Remote();
        // Null first argument; callback receives the reports and listener is carried by the
        // result.
        MultiHandler loader = new MultiHandler(null, callback, listener);
        // A null mapper yields null and sends the fixed message Adapter returned null. to the
        // callback as a load failure.
        assertNull(loader.onSuccess(null));
        assertEquals(Arrays.asList("failure", "Adapter returned null."), callback.calls.get(0));

        NativeAdMapper mapper = new NativeAdMapper();
        // A real mapper reaches the callback through onMapperReady, wrapped in a
        // NativeMapperWrapper, and the result carries the listener.
        NativeAdResult result = (NativeAdResult) loader.onSuccess(mapper);
        assertSame(listener, result.listener);
        assertEquals(Arrays.asList("mapper", mapper), callback.calls.get(1));

        // A failure goes to the callback as onLoadError with the AdError's domain; the listener
        // receives no call at any point.
        loader.onFailure(new AdError(0, "m", "dom"));
        assertEquals(Arrays.asList("loadError", "dom"), callback.calls.get(2));
        assertTrue(listener.calls.isEmpty());
    }

    @Test
    public void nativeAdLoadedGoesToTheHandlerWithItsTag() {
        Object[] got = new Object[2];
        NativeAd ad = new NativeAd() { };
        // Built with 15, the handler passes each loaded ad to the NativeAdLoadHandler along with
        // the tag given at construction.
        new MultiHandler(15, (NativeAdLoadHandler) (loaded, tag) -> {
            got[0] = loaded;
            got[1] = tag;
        }, "banner").onNativeAdLoaded(ad);
        assertArrayEquals(new Object[] {ad, "banner"}, got);
    }

    /** A source that answers with a fixed URI and can fail to open. */
    private static final class Source implements StreamSource {
        /**
         * Returned by getUri; changing it between opens acts as a redirect.
         */
        Uri uri;
        /**
         * When true, openStream throws before returning a length.
         */
        boolean fail;

        @Override
        public long openStream(StreamSpec spec) throws IOException {
            if (fail) {
                throw new IOException("refused");
            }
            // A fixed length the wrapper must return unchanged.
            return 5;
        }
        @Override
        public int read(byte[] buffer, int offset, int length) { return -1; }
        @Override
        public Uri getUri() { return uri; }
        @Override
        public void close() { }
        @Override
        public Map getResponseHeaders() { return Collections.emptyMap(); }
        @Override
        public void addTransferListener(TransferObserver observer) { }
    }

    @Test
    public void wrappingSourceKeepsTheLastUri() throws IOException {
        Uri asked = Uri.parse("http://localhost/a");
        Uri redirected = Uri.parse("http://localhost/b");
        Source source = new Source();
        // The wrapper delegates to source and keeps a URI in its second field.
        MultiHandler wrapper = new MultiHandler(source);
        assertEquals(5, wrapper.openStream(new StreamSpec(asked)));
        // After a successful open, with the source reporting no URI, second holds the requested
        // URI.
        assertSame(asked, wrapper.second);
        source.uri = redirected;
        source.fail = true;
        assertThrows(IOException.class, () -> wrapper.openStream(new StreamSpec(asked)));
        // Although the open failed, second now holds the source's own URI, so the wrapper reads
        // getUri on the failure path too.
        assertSame(redirected, wrapper.second);
        // addTransferListener throws NullPointerException on null, although the source's own
        // method ignores its argument.
        assertThrows(NullPointerException.class, () -> wrapper.addTransferListener(null));
    }

    @Test
    public void resultsAndErrorsArePostedToTheClient() {
        List<Object> outcomes = new ArrayList<>();
        // The client runs on the main looper, whose queue holds the posted outcomes until it is
        // idled.
        RequestState state = new RequestState(new ServiceHost(new ServiceClient(Looper.getMainLooper())));
        // Built with 16, the handler delivers outcomes to the sink; a null error is logged as ok.
        MultiHandler listener = new MultiHandler(16, (ResultSink) error -> outcomes.add(error == null ? "ok" : error), state);
        IOException failure = new IOException("lost");
        // The result value is not passed on: the sink only sees a null error for it.
        listener.onResult("ignored");
        listener.onError(failure);
        // Nothing has arrived before the looper runs, so both outcomes are posted, not delivered
        // inline.
        assertTrue(outcomes.isEmpty());
        // Idling the main looper delivers them in call order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ok", failure), outcomes);
    }

    @Test
    public void remoteCallRegistersABridgeWithTheClient() {
        ListenerRegistry registry = new ListenerRegistry();
        ServiceClient client = new ServiceClient(Looper.getMainLooper());
        TaskSource source = new TaskSource() { };
        Object[] got = new Object[2];
        // Built with 17, execute gives the service the client and a ListenerBridge made from the
        // task source and the registry's listeners.
        new MultiHandler(17, registry, client).execute((RemoteService) (c, bridge) -> {
            got[0] = c;
            got[1] = bridge;
        }, source);
        assertSame(client, got[0]);
        assertSame(source, ((ListenerBridge) got[1]).taskSource);
        // The bridge holds the registry's listener list itself, not a copy.
        assertSame(registry.listeners, ((ListenerBridge) got[1]).listeners);
    }

    @Test
    public void binderRequestSendsTheParcelAsCallOne() {
        Object[] got = new Object[2];
        // The fake binder checks the interface token, then records the transaction code and, when
        // the parcel marks a bundle present with 1, the bundle's q value.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.ServiceApi");
                got[0] = code;
                got[1] = data.readInt() == 1 ? data.readBundle().getString("q") : null;
                reply.writeNoException();
                return true;
            }
        };
        Bundle extras = new Bundle();
        extras.putString("q", "v");
        BinderRequest request = new BinderRequest(new ServiceApiProxy(binder, "test.ServiceApi"));
        // perform writes the RequestParcel's extras through the proxy as transaction 1.
        new MultiHandler(18, request, new RequestParcel(extras)).perform();
        assertArrayEquals(new Object[] {1, "v"}, got);
    }

    @Test
    public void moduleFactoriesBuildFromTheirInputs() {
        ModuleDependency dependency = new ModuleDependency() { };
        // Built with 19, provideInstance makes a ContextModule from the application factory and
        // the dependency provider.
        ContextModule contextModule = (ContextModule) new MultiHandler(19, InstanceFactory.of(app), (DependencyProvider) () -> dependency).provideInstance();
        assertSame(app, contextModule.context);
        assertSame(dependency, contextModule.dependency);

        ModuleSettings settings = new ModuleSettings() { };
        // Built with 20, create makes an ApplicationModule the same way from the application and
        // the settings.
        ApplicationModule appModule = (ApplicationModule) new MultiHandler(20, InstanceFactory.of(app), (ModuleProvider) () -> settings).create();
        assertSame(app, appModule.application);
        assertSame(settings, appModule.settings);
    }

    @Test
    public void primitiveIsBuiltFromTheKeyAndParameters() throws GeneralSecurityException {
        byte[] secret = {1, 2};
        // Echoes the key and parameters back as a list, and throws when no parameters are given.
        PrimitiveBuilder builder = (key, parameters) -> {
            if (parameters == null) {
                throw new GeneralSecurityException("no parameters");
            }
            return Arrays.asList(key, parameters);
        };
        // construct hands the builder the KeyMaterial's own byte array and the parameters; List
        // equality compares the array by reference, so this passes only if the array is not
        // copied.
        Object primitive = new MultiHandler(21, builder, (KeyParameters) () -> "AES").construct(new KeyMaterial(secret));
        assertEquals(Arrays.asList(secret, "AES"), primitive);
        // A null parameters answer lets the builder's GeneralSecurityException propagate out of
        // construct.
        assertThrows(GeneralSecurityException.class, () -> new MultiHandler(21, builder, (KeyParameters) () -> null).construct(new KeyMaterial(secret)));
    }

    @Test
    public void validatorMessageCarriesOnlyTheId() {
        List<Map> sent = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("id", "7");
        params.put("other", "x");
        // onHtmlLoaded sends exactly one message, typed validatorHtmlLoaded and carrying only the
        // id from params; the other parameter and the load arguments are left out.
        new MultiHandler(23, new ValidatorBridge(sent::add), params).onHtmlLoaded(false, 404, "m", "d");
        Map<String, String> expected = new HashMap<>();
        expected.put("messageType", "validatorHtmlLoaded");
        expected.put("id", "7");
        assertEquals(Collections.singletonList(expected), sent);
    }

    @Test
    public void partnerSessionNamesGoogleWithTheVersion() {
        WebView webView = new WebView(app);
        // Built with 25, supply names Google as partner with the parcel's two numbers joined by a
        // dot, e.g. 12 and 34 give 12.34, and keeps the web view.
        WebSessionContext session = (WebSessionContext) new MultiHandler(25, new VersionInfoParcel(12, 34), webView).supply();
        assertEquals("Google", session.partner.name);
        assertEquals("12.34", session.partner.version);
        assertSame(webView, session.webView);
    }

    @Test
    public void trailersAreReadAfterTheUnreadBody() throws IOException {
        // The first 12 bytes, hello world!, are the body; after them comes one trailer line and a
        // blank line ending the trailers.
        ByteArrayInputStream in = new ByteArrayInputStream("hello world!x: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        // get drains the unread body through the BodyReader, then has the codec read trailers from
        // the rest of the same stream.
        MultiHandler trailers = new MultiHandler(26, new HttpExchange(new HttpCodec(in)), new BodyReader(new BodySource(in, 12)));
        // Trailers come back as one flat list alternating names and values.
        assertEquals(Arrays.asList("x", "1"), trailers.get().namesAndValues);

        ByteArrayInputStream none = new ByteArrayInputStream("body".getBytes(StandardCharsets.US_ASCII));
        // Here the stream ends with its 4-byte body, so there are no trailers to read.
        MultiHandler missing = new MultiHandler(26, new HttpExchange(new HttpCodec(none)), new BodyReader(new BodySource(none, 4)));
        IllegalStateException e = assertThrows(IllegalStateException.class, missing::get);
        assertEquals("null trailers after exhausting response body?!", e.getMessage());
    }

    @Test
    public void valueHoldersCopyTheirInputs() {
        // Built with 13 the handler leaves both fields null; built with 5, first starts as an
        // empty HashMap.
        MultiHandler empty = new MultiHandler(13);
        assertNull(empty.first);
        assertNull(empty.second);
        assertEquals(new HashMap<>(), new MultiHandler(5).first);

        ((long[]) Defaults.TEMPLATE.second)[2] = 7;
        // Built with 22, the handler copies Defaults.TEMPLATE: the value just written into the
        // template's array shows in padded.second, while the FlagSet flags are a separate object.
        MultiHandler padded = new MultiHandler(22);
        assertArrayEquals(new long[] {0, 0, 7, 0, 0, 0, 0, 0, 0, 0}, (long[]) padded.second);
        assertNotSame(((FlagSet) Defaults.TEMPLATE.first).flags, ((FlagSet) padded.first).flags);

        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        int[] values = {1};
        // Given an iterable and an array, first takes a snapshot of the items while second keeps
        // the array itself, so adding c later leaves first as a and b.
        MultiHandler sequence = new MultiHandler(items::iterator, values);
        items.add("c");
        assertEquals(Arrays.asList("a", "b"), sequence.first);
        assertSame(values, sequence.second);
    }
}
