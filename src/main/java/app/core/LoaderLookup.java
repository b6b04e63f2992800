package app.core;

/** ServiceLookup under the name AdRuntimeComponent uses. */
public class LoaderLookup extends ServiceLookup {
    public LoaderLookup(Object... inputs) {
        super(inputs);
    }
}
