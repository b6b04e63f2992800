package app.core;

/** A stateless provider held in a static field; its value is itself. */
public class StaticProvider extends DefaultFactory {
}
