package app.core;

/** ServiceLookup under the name BrowsingSessionComponent uses. */
public class HostFactory extends ServiceLookup {
    public HostFactory(Object... args) {
        super(args);
    }
}
