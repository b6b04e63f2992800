package app.core;

/** DependencyFactory under the name SessionComponent2 uses. */
public class AssemblyFactory extends DependencyFactory {
    public AssemblyFactory(Object... args) {
        super(args);
    }
}
