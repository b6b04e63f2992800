/*
 * Groups five final values for a request: its options, name, module state, extras and a tag
 * string. The constructor stores each one exactly as passed, without checks. RequestConfig can
 * serve as the options and ResultBuffer as the extras.
 */
package app.core;

public final class RequestDescriptor {
    public final RequestOptions requestOptions;
    public final String requestName;
    public final ModuleState moduleState;
    public final RequestExtras extras;
    public final String tag;

    public RequestDescriptor(RequestOptions requestOptions, String requestName, ModuleState moduleState, RequestExtras extras, String tag) {
        this.requestOptions = requestOptions;
        this.requestName = requestName;
        this.moduleState = moduleState;
        this.extras = extras;
        this.tag = tag;
    }
}
