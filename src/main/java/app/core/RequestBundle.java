/*
 * Carries eleven final references that a request needs, each set once by the constructor. The
 * constructor stores every argument exactly as passed, without null checks or copies, so a caller
 * must supply the arguments in the declared order. The referenced objects can still change,
 * because only the references are final. ResponseConfig is one ModelMeta that can fill the meta
 * slot, and RequestConfig is one FooterInfo that can fill the footer slot.
 */
package app.core;

public final class RequestBundle {
    public final ModelMeta meta;
    public final FooterInfo footer;
    public final EngineHandle engine;
    public final RegistryHandle registry;
    public final OwnerInfo owner;
    public final ParsedEntry parsedEntry;
    public final LoaderRecord loaderRecord;
    public final TimedOutput timedOutput;
    public final LoaderFactory loaderFactory;
    public final LoaderTrack loaderTrack;
    public final DeviceInfo deviceInfo;

    public RequestBundle(ModelMeta meta, FooterInfo footer, EngineHandle engine, RegistryHandle registry, OwnerInfo owner, ParsedEntry parsedEntry, LoaderRecord loaderRecord, TimedOutput timedOutput, LoaderFactory loaderFactory, LoaderTrack loaderTrack, DeviceInfo deviceInfo) {
        this.meta = meta;
        this.footer = footer;
        this.engine = engine;
        this.registry = registry;
        this.owner = owner;
        this.parsedEntry = parsedEntry;
        this.loaderRecord = loaderRecord;
        this.timedOutput = timedOutput;
        this.loaderFactory = loaderFactory;
        this.loaderTrack = loaderTrack;
        this.deviceInfo = deviceInfo;
    }
}
