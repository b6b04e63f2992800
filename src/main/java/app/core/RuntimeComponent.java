/*
 * A RequestRunner over the same parts list; ServiceBase.getRuntimeComponent casts its request
 * runner to this type.
 */
package app.core;

import java.util.List;

public class RuntimeComponent extends RequestRunner {
    public RuntimeComponent(List parts) {
        super(parts);
    }
}
