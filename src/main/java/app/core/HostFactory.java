package app.core;

/** ServiceLookup under the name SessionComponent2 uses. */
public class HostFactory extends ServiceLookup {
    public HostFactory(Object... args) {
        super(args);
    }
}
