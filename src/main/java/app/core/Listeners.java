/*
 * A list of registrations and a separate lock object.
 */
package app.core;

import java.util.ArrayList;

public final class Listeners {
    public final Object lock = new Object();
    public final ArrayList registrations = new ArrayList();
}
