package app.core;

import java.util.Collection;

public class InterceptorSet extends ImmutableListBuilder {
    public InterceptorSet(Collection items) {
        super(items);
    }
}
