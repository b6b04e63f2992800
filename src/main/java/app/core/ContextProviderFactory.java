package app.core;

/** One value of the activity holder, by tag: 0 view, 1 view config, 2 emitter, 3 composition payload. */
public class ContextProviderFactory extends ProviderFactory {
    public ContextProviderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        ActivityHolder holder = (ActivityHolder) this.inputs[0];
        switch (this.mode) {
            case 0:
                return holder.view;
            case 1:
                return holder.viewConfig;
            case 2:
                return holder.emitter;
            default:
                return holder.compositionPayload;
        }
    }
}
