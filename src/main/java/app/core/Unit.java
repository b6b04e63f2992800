package app.core;

/** The single "no value" result of a finished coroutine or callback. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit VALUE = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
