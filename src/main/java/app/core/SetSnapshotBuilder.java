package app.core;

/** ListBuilder under the name AppComponentBuilder uses. */
public class SetSnapshotBuilder extends ListBuilder {
    public SetSnapshotBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public SetSnapshot build() {
        return new SetSnapshot(super.build());
    }
}
