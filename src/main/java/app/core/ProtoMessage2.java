package app.core;

public final class ProtoMessage2 extends LiteMessage {
    private static final ProtoMessage2 zzb;
    private int zzd;
    private int zze;
    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        zzb = protoMessage2;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object invokeMethod(int i) {
        return switch (i - 1) {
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
