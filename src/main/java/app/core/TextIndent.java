/*
 * Removes the shared left margin from a block of text: it splits the text into lines, measures the
 * smallest leading-whitespace run, cuts that much from each line and rejoins the lines with
 * newlines.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TextIndent {
    /**
     * Drops a blank first and last line, then the indent all non-blank lines share; blank lines
     * become empty.
     */
    public static String trimIndent(String text) {
        // The limit -1 keeps trailing empty strings, so text ending in a newline yields a blank
        // last line, which the next step drops.
        List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
        if (!lines.isEmpty() && lines.get(0).isBlank()) lines.remove(0);
        if (!lines.isEmpty() && lines.get(lines.size() - 1).isBlank()) lines.remove(lines.size() - 1);
        int indent = Integer.MAX_VALUE;
        for (String line : lines) {
            if (line.isBlank()) continue;
            int i = 0;
            while (i < line.length() && Character.isWhitespace(line.charAt(i))) i++;
            // Example: the lines "  a" and "    b" give an indent of 2, producing "a" and "  b".
            indent = Math.min(indent, i);
        }
        StringBuilder out = new StringBuilder();
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (n > 0) out.append('\n');
            // Blank lines append nothing, so the indent is never applied when it is still
            // MAX_VALUE, for example when every line is blank.
            if (!line.isBlank()) out.append(line.substring(indent));
        }
        return out.toString();
    }
}
