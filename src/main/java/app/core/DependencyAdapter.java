package app.core;

import androidx.work.impl.WorkDatabase_Impl;

/** Mode 0: the insert adapter for Dependency rows (a spec and its prerequisite) of this database. */
public final class DependencyAdapter {
    public final WorkDatabase_Impl database;
    public final int mode;

    public DependencyAdapter(WorkDatabase_Impl database, int mode) {
        this.database = database;
        this.mode = mode;
    }
}
