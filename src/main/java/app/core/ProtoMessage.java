/*
 * A lite-runtime message with one int field. dispatch() answers the base class by method index: it
 * returns the shared default instance, a new message or builder, a lazily created parser, schema
 * information, or a byte value. The default instance is created and registered when the class
 * loads.
 */
package app.core;

public final class ProtoMessage
        extends MessageLite {
    private int value_;
    public final void setValue(final int value) {
        this.value_ = value;
    }

    public final int getValue() {
        return this.value_;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder)ProtoMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    private static volatile MessageParser parser;
    private static final ProtoMessage DEFAULT_INSTANCE;

    @Override
    public final Object dispatch(final int method, final MessageLite argument) {
        switch (Helpers.methodIndex(method)) {
            case 6: {
                MessageParser parser;
                // Double-checked locking on the volatile field creates the parser at most once and
                // makes it visible to every thread.
                if ((parser = ProtoMessage.parser) == null) {
                    synchronized (ProtoMessage.class) {
                        if ((parser = ProtoMessage.parser) == null) {
                            parser = (ProtoMessage.parser = new DefaultParser(ProtoMessage.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 2: {
                return new MessageSchemaInfo(ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 0: {
                return (byte)1;
            }
            // Any index without a case, including 1, throws a NullPointerException.
            default: {
                throw null;
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call's argument, so it is already set when
        // registration runs.
        MessageLite.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }
}
