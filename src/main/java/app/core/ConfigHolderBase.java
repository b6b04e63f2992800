package app.core;

import java.util.Collections;
import java.util.Set;

/** The session and host values of a holder; wrap hands a key set on as the holder's own entry. */
public class ConfigHolderBase extends ListProviderBuilder {
    public Object cfgSession;
    public Object cfgHost;

    public ConfigHolderBase(int singles, int collections) {
        super(singles, collections);
    }

    public Set wrap(KeySet keySet) {
        return Collections.singleton(keySet);
    }
}
