package app.core;

import java.util.Collection;

/** Builds the listed set of its ListProviderPair; modes 3, 19 and 21 give the typed sets. */
public class ListedProviderFactory extends ProviderFactory {
    public ListedProviderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        Collection set = (Collection) value(0);
        switch (this.mode) {
            case 3:
                return new InterceptorSet(set);
            case 19:
                return new StateListenerSet(set);
            case 21:
                return new ResponseListenerSet(set);
            default:
                return new ImmutableListBuilder(set);
        }
    }
}
