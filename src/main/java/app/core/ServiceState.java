/*
 * Holds eleven final references to a service's parts, each stored by the constructor exactly as
 * passed, without null checks or copies. Nothing checks the arguments, so a caller must pass them
 * in the declared order. Only the references are final, so the objects they point to can still
 * change. ResponseConfig can fill the docMeta slot and RequestConfig the docBody slot, since each
 * implements that interface.
 */
package app.core;

public final class ServiceState {
    public final DocMeta docMeta;
    public final DocBody docBody;
    public final EngineHandle engine;
    public final RuntimeInfo runtimeInfo;
    public final KeyStore keyStore;
    public final SessionInfo sessionInfo;
    public final LoggerHandle logger;
    public final SchemaHandle schema;
    public final ConfigHandle config;
    public final ReportHandle report;
    public final CacheHandle cache;

    public ServiceState(DocMeta docMeta, DocBody docBody, EngineHandle engine, RuntimeInfo runtimeInfo, KeyStore keyStore, SessionInfo sessionInfo, LoggerHandle logger, SchemaHandle schema, ConfigHandle config, ReportHandle report, CacheHandle cache) {
        this.docMeta = docMeta;
        this.docBody = docBody;
        this.engine = engine;
        this.runtimeInfo = runtimeInfo;
        this.keyStore = keyStore;
        this.sessionInfo = sessionInfo;
        this.logger = logger;
        this.schema = schema;
        this.config = config;
        this.report = report;
        this.cache = cache;
    }
}
