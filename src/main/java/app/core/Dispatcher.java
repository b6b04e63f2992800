package app.core;

/** The inputs a BaseHandler combines. */
public interface Dispatcher {
}
