/*
 * Message type with one shared default instance, registered with MessageBase when the class loads.
 * dynamicMethod answers the runtime's numbered requests.
 */
package app.core;

public final class RequestMessage extends MessageBase {
    private static final RequestMessage defaultInstance = new RequestMessage();
    private int bitField0;
    private RequestConfig config;
    private RequestMetadata metadata;
    private String name = "";

    static {
        MessageBase.registerDefaultInstance(RequestMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Request numbers are shifted down by one. So 1 gives byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default. Any other number, 2 included, reaches the
        // default branch.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new RequestMessage();
            case 4:
                return new DefaultInstanceBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
