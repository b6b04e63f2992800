package app.core;

import java.util.Arrays;

public final class SearchUtil {
    private SearchUtil() {
    }

    /**
     * Index of the last element below value (or the first equal to it when inclusive) in a sorted
     * array; 0 when there is none, so the index always stays in bounds.
     */
    public static int floorIndex(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index >= 0 && array[index] == value) {
                index--;
            }
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }
}
