package app.core;

/** Receives the values of a flow one at a time (the flow collector role). */
public interface Emitter {
    Object emit(Object value, Continuation continuation);
}
