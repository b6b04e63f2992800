/*
 * Resolves the client lazily: each getClient call fetches an AdServices object from the stored
 * provider and returns its util() result.
 */
package app.core;

import com.google.android.gms.ads.internal.util.zzj;

public final class ClientProvider implements ObjectKey {
    public final ObjectKeyTag provider;

    public ClientProvider(Provider provider) {
        this.provider = provider;
    }

    @Override // app.core.ObjectKey
    public final zzj getClient() {
        return ((AdServices) this.provider.obtain()).util();
    }
}
