/*
 * Holds five final values, each set once by the constructor exactly as passed.
 * RepositoryProviderFactory builds one from its five inputs in this same order: request config,
 * label, query parameters, result buffer and user agent.
 */
package app.core;

/** What a request's result is filed under. */
public final class ResultInfo {
    public final RequestConfig requestConfig;
    public final String label;
    public final QueryParameters queryParameters;
    public final ResultBuffer resultBuffer;
    public final String userAgent;

    public ResultInfo(RequestConfig requestConfig, String label, QueryParameters queryParameters, ResultBuffer resultBuffer, String userAgent) {
        this.requestConfig = requestConfig;
        this.label = label;
        this.queryParameters = queryParameters;
        this.resultBuffer = resultBuffer;
        this.userAgent = userAgent;
    }
}
