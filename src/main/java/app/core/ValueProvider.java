package app.core;

/** The provider kind the graphs cast to; ValueSource and BindingSource are the same kind. */
public interface ValueProvider {
    Object get();
}
