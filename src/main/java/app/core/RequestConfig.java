package app.core;

public class RequestConfig {
}
