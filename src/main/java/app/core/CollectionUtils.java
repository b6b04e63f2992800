/*
 * listOf wraps one element in an immutable single-element list from Collections.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
