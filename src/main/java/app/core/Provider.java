package app.core;

public interface Provider extends ObjectKeyTag {
}
