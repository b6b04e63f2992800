package app.core;

/** ServiceLookup under the name AppComponentBuilder uses. */
public class ContextLookupFactory extends ServiceLookup {
    public ContextLookupFactory(Object... args) {
        super(args);
    }
}
