/*
 * Each getter casts a BaseComponent value to a narrower type. A value of any other type throws
 * ClassCastException, while null passes through the cast.
 */
package app.core;

/** BaseComponent under the names AdServiceGraph uses. */
public class ServiceBase extends BaseComponent {
    public RuntimeComponent getRuntimeComponent() {
        return (RuntimeComponent) getRequestRunner();
    }

    public AppConfig getConfig() {
        return (AppConfig) getClientConfig();
    }

    public StatsSink getStatsSink() {
        return (StatsSink) getEventRecords();
    }
}
