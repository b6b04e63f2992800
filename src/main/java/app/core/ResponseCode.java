/*
 * Each constant carries its numeric code, and a static block fills BY_CODE so that a number leads
 * back to its constant.
 */
package app.core;

/** The billing response codes, by number. */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final CodeMap BY_CODE = new CodeMap();

    static {
        // Static initializers run in source order after the constants are built, so BY_CODE
        // already exists here. For example, it maps 12 to NETWORK_ERROR and -999 to
        // RESPONSE_CODE_UNSPECIFIED.
        for (ResponseCode code : values()) {
            BY_CODE.put(code.code, code);
        }
    }

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
