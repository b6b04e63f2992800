package app.core;

/** WorkManager's database: where the work specs are kept. */
public final class WorkStore {
    private final WorkSpecDao workSpecDao = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
