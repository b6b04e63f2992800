package app.core;

/** HTTP/2 SETTINGS values by identifier; an unset value reads as its default. */
public final class Settings {
    public static final int INITIAL_WINDOW_SIZE = 4;
    public static final int MAX_FRAME_SIZE = 5;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    private int set;
    private final int[] values = new int[10];

    public Settings set(int id, int value) {
        if (id < 0 || id >= values.length) return this;
        set |= 1 << id;
        values[id] = value;
        return this;
    }

    public int get(int id, int defaultValue) {
        return (set & (1 << id)) != 0 ? values[id] : defaultValue;
    }

    public int initialWindowSize() {
        return get(INITIAL_WINDOW_SIZE, DEFAULT_INITIAL_WINDOW_SIZE);
    }

    /** Every value set in other overwrites this one's. */
    public void merge(Settings other) {
        for (int id = 0; id < values.length; id++) {
            if ((other.set & (1 << id)) != 0) set(id, other.values[id]);
        }
    }
}
