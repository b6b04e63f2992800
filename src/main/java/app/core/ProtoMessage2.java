/*
 * Protobuf lite message with two private int fields. One shared default instance is created and
 * registered with LiteMessage when the class loads.
 */
package app.core;

public final class ProtoMessage2 extends LiteMessage {
    private static final ProtoMessage2 zzb;
    private int zzd;
    private int zze;
    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        zzb = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(int method) {
        // Maps method numbers to results: 1 gives byte 1, 3 gives message info, 4 a new instance,
        // 5 a builder, 6 the default instance, and 2 or any other number gives null.
        return switch (method - 1) {
            case 0 ->
                (byte) 1;
            case 2 ->
                new MessageInfo(zzb, "", new Object[]{"", ""});
            case 3 ->
                new ProtoMessage2();
            case 4 ->
                new MessageBuilder(zzb);
            case 5 ->
                zzb;
            default ->
                null;
        };
    }
}
