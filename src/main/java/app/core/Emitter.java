package app.core;

public interface Emitter {
}
