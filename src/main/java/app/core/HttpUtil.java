package app.core;

import java.util.TimeZone;

public final class HttpUtil {
    /** HTTP dates are in GMT. */
    public static final TimeZone utc = TimeZone.getTimeZone("GMT");
}
