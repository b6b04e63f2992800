package app.core;

import java.util.Collections;

/** A module's default profile settings and the entries it adds first to a session's list. */
public class ModuleDefaults {
    public ProfileSettings profileSettings;
    public Iterable entries = Collections.EMPTY_LIST;
}
