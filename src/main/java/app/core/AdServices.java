/*
 * Exposes a single accessor, util(), which returns a zzj instance.
 */
package app.core;

import com.google.android.gms.ads.internal.util.zzj;

public interface AdServices {
    zzj util();
}
