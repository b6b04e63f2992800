/*
 * Hands items to ImmutableListBuilder; withExpectedSize starts a SetSnapshotBuilder whose build
 * wraps its result back in a SetSnapshot.
 */
package app.core;

import java.util.Collection;

/** ImmutableListBuilder under the name AppComponentBuilder uses. */
public class SetSnapshot extends ImmutableListBuilder {
    public SetSnapshot(Collection items) {
        super(items);
    }

    public static SetSnapshotBuilder withExpectedSize(int size) {
        return new SetSnapshotBuilder(size);
    }
}
