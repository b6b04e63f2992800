package app.core;

import java.util.LinkedHashMap;

public class MapSizes {
    /** A LinkedHashMap that holds expectedSize entries without resizing. */
    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
