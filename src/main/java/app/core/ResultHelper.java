/*
 * Exposes MapSizes.newLinkedHashMap as createMap, passing the expected size through and returning
 * its map.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ResultHelper extends MapSizes {
    public static LinkedHashMap createMap(int expectedSize) {
        return newLinkedHashMap(expectedSize);
    }
}
