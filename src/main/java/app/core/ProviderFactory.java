package app.core;

import java.util.Arrays;

/**
 * Base of the merged factory classes. A factory holds its inputs and its mode, the trailing int of
 * the constructor call (-1 without one). get() builds the product for that mode from the inputs'
 * values; without a typed product it is the list of those values.
 */
public class ProviderFactory implements Provider {
    public final Object[] inputs;
    public final int mode;

    public ProviderFactory(Object... args) {
        int n = args.length;
        boolean moded = n > 0 && args[n - 1] instanceof Integer;
        this.mode = moded ? (Integer) args[n - 1] : -1;
        this.inputs = moded ? Arrays.copyOf(args, n - 1) : args;
    }

    /**
     * A provider's value; any other input is its own value. A LifecycleHolder closes a cycle, so
     * it is handed on lazily: its value is built when first asked for, not here.
     */
    public static Object valueOf(Object input) {
        if (input instanceof LifecycleHolder) {
            return Provider.lazy((LifecycleHolder) input);
        }
        return input instanceof Provider ? ((Provider) input).get() : input;
    }

    public final Object value(int index) {
        return valueOf(this.inputs[index]);
    }

    public final ImmutableListBuilder values() {
        Object[] values = new Object[this.inputs.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = value(i);
        }
        return new ImmutableListBuilder(values);
    }

    public Object get() {
        return values();
    }
}
