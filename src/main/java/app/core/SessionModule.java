package app.core;

public interface SessionModule {
}
