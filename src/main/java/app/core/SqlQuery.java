/*
 * acquire reuses a pooled query with a large enough argument array, or allocates one; bindTo
 * copies the first argCount slots into an SQLiteProgram, and release returns the query to the
 * pool.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;

import java.util.ArrayDeque;
import java.util.Arrays;

/** A query with bind arguments (1-based). Released queries are pooled and reused by acquire. */
public final class SqlQuery {
    private static final ArrayDeque<SqlQuery> POOL = new ArrayDeque<>();
    public String sql;
    public int argCount;
    private Object[] args;

    public static SqlQuery acquire(int argCount, String sql) {
        SqlQuery query = null;
        synchronized (POOL) {
            for (SqlQuery pooled : POOL) {
                // First fit, not best fit: a pooled array of length 5 serves argCount 3, and
                // bindTo then reads only slots 0 to 2.
                if (pooled.args.length >= argCount) {
                    query = pooled;
                    POOL.remove(pooled);
                    break;
                }
            }
        }
        if (query == null) {
            query = new SqlQuery();
            query.args = new Object[argCount];
        }
        query.sql = sql;
        query.argCount = argCount;
        return query;
    }

    public void bindNull(int index) {
        // Index 1 maps to args[0]; index 0 throws ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < argCount; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    public void release() {
        // Clears stale bindings so a later acquire starts with nulls; with 15 already pooled, this
        // query is not kept.
        Arrays.fill(args, null);
        synchronized (POOL) {
            if (POOL.size() < 15) {
                POOL.add(this);
            }
        }
    }
}
