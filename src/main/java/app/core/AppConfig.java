/*
 * Adds nothing to ClientConfig; AndroidContext stores one instance in both its config fields.
 */
package app.core;

public class AppConfig extends ClientConfig {
}
