package app.core;

/** Creates keys for one class of key parameters; KeyCreatorRegistry holds one per class. */
public interface KeyCreator {
}
