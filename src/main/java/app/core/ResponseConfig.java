package app.core;

public class ResponseConfig {
}
