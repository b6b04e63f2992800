// Stand-in for WorkManager's androidx.work.impl.WorkDatabase (a Room database), with the short
// names b()/m(..) the code calls; queries run on a real SQLiteDatabase.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.SqlQuery;

public abstract class WorkDatabase {
    public final SQLiteDatabase db;

    protected WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Checks that no suspending transaction owns the database; this stand-in starts none. */
    public void b() {
    }

    /** Runs the query with its bound arguments. */
    public Cursor m(SqlQuery query) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
