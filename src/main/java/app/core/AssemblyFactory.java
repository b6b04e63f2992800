package app.core;

/** DependencyFactory under the name BrowsingSessionComponent uses. */
public class AssemblyFactory extends DependencyFactory {
    public AssemblyFactory(Object... args) {
        super(args);
    }
}
