package app.core;

import androidx.core.util.Pools;

/** Per-holder record: flags (1 disappeared, 4 PRE, 8 POST) and the two infos. Records are pooled. */
public final class HolderRecord {
    public static final Pools.SimplePool<HolderRecord> POOL = new Pools.SimplePool<>(20);
    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = POOL.acquire();
        return record == null ? new HolderRecord() : record;
    }
}
