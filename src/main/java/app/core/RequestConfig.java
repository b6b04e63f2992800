package app.core;

public class RequestConfig implements FooterInfo, DocBody, RequestOptions {
}
