/*
 * Bundles the eleven settings and collaborators a view controller is configured with into one
 * holder. The constructor copies each argument into the final field of the same name, so after
 * construction a caller reads every input from this one object. Because every field is final and
 * assigned exactly once, the holder's references never change, though the objects they point to
 * still may.
 */
package app.core;

/** Everything a ViewController is configured with. */
public final class ControllerParams {
    public final ResponseConfig responseConfig;
    public final RequestConfig requestConfig;
    public final InterceptorSet interceptors;
    public final ListenerSet listeners;
    public final FileLoader fileLoader;
    public final ResultInfo resultInfo;
    public final HandlerSet handlers;
    public final ServerHandler serverHandler;
    public final StateListenerSet stateListeners;
    public final RetentionSettings retentionSettings;
    public final HeaderSupplier headerSupplier;

    /**
     * The constructor checks none of its arguments, so a null is stored as given, and the caller
     * must pass the eleven values in this positional order.
     */
    public ControllerParams(ResponseConfig responseConfig, RequestConfig requestConfig, InterceptorSet interceptors, ListenerSet listeners, FileLoader fileLoader, ResultInfo resultInfo, HandlerSet handlers, ServerHandler serverHandler, StateListenerSet stateListeners, RetentionSettings retentionSettings, HeaderSupplier headerSupplier) {
        this.responseConfig = responseConfig;
        this.requestConfig = requestConfig;
        this.interceptors = interceptors;
        this.listeners = listeners;
        this.fileLoader = fileLoader;
        this.resultInfo = resultInfo;
        this.handlers = handlers;
        this.serverHandler = serverHandler;
        this.stateListeners = stateListeners;
        this.retentionSettings = retentionSettings;
        this.headerSupplier = headerSupplier;
    }
}
