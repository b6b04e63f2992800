package app.core;

public interface DependencyProvider {
    Object fetch();
}
