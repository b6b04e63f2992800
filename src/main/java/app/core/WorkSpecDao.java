package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The stored work specs by id. */
public final class WorkSpecDao {
    public final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
