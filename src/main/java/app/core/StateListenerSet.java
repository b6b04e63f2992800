package app.core;

import java.util.Collection;

public class StateListenerSet extends ImmutableListBuilder {
    public StateListenerSet(Collection items) {
        super(items);
    }
}
