/*
 * A binder IInterface that declares no methods beyond IInterface's.
 */
package app.core;

import android.os.IInterface;

public interface ServiceApi extends IInterface {
}
