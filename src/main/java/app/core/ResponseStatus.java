/*
 * Holds a response code and a debug message. toString() looks the code up in a code table and
 * prints its name, falling back to the unspecified code when the number is unknown.
 */
package app.core;

public final class ResponseStatus {

    public int responseCode;

    public String debugMessage;

    public static ResponseBuilder createDefault() {
        // The default builder starts with code 0 and an empty debug message.
        ResponseBuilder builder = new ResponseBuilder(0, (short) 0);
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        CodeMap codes = ResponseCode.BY_CODE;

        // A code missing from the table, such as 999, prints as RESPONSE_CODE_UNSPECIFIED.
        ResponseCode code = codes.containsKey(Integer.valueOf(responseCode))
                ? codes.get(Integer.valueOf(responseCode))
                : ResponseCode.RESPONSE_CODE_UNSPECIFIED;

        return "Response Code: ".concat(code.toString()) + ", Debug Message: " + debugMessage;
    }
}
