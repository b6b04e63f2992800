package app.core;

/** Configuration of a request: a sub-message of RequestMessage and the ad request's settings. */
public final class RequestConfig implements FooterInfo, DocBody, RequestOptions {
}
