package app.core;

/** The module's binding key: a provider of its file loader. */
public class BindingKey extends InstanceFactory {
    public BindingKey(Object value) {
        super(value);
    }
}
