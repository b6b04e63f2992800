package app.core;

/** MapFactory under the name AppComponentBuilder uses. */
public class EntryFactory extends MapFactory {
    public EntryFactory(Object... args) {
        super(args);
    }
}
