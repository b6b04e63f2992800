/*
 * Parses a content-type string with regular expressions. It expects a type/subtype token pair at
 * the start, then zero or more semicolon-led parameters. Only the charset value is kept, and when
 * charset appears more than once the last one wins.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaTypes {
    private static final String TOKEN = "[a-zA-Z0-9-!#$%&'*+.^_`{|}~]+";
    private static final Pattern TYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    /**
     * A parameter is ';' and optional spaces, then an optional name=value whose value is a token
     * or a quoted string, so a bare "; " also matches.
     */
    private static final Pattern PARAMETER = Pattern.compile(";\\s*(?:(" + TOKEN + ")=(" + TOKEN + "|\"[^\"]*\"))?");

    /** Parses "type/subtype; name=value; ...", or gives null when the text is no media type. */
    public static MediaType parse(String text) {
        Matcher type = TYPE.matcher(text);
        if (!type.lookingAt()) {
            return null;
        }
        String charset = null;
        Matcher parameter = PARAMETER.matcher(text);
        // Each pass matches one parameter where the previous one ended, and any leftover text that
        // is not a parameter fails the whole parse. Example: text/plain; charset="utf-8" gives
        // charset utf-8 with the quotes stripped.
        for (int at = type.end(); at < text.length(); at = parameter.end()) {
            parameter.region(at, text.length());
            if (!parameter.lookingAt()) {
                return null;
            }
            String name = parameter.group(1);
            // The parameter name is matched case-insensitively, so CHARSET=x counts too.
            if (name != null && name.equalsIgnoreCase("charset")) {
                String value = parameter.group(2);
                charset = value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return new MediaType(text, charset);
    }
}
