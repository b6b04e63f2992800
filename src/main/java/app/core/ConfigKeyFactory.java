/*
 * Declares nothing; ConfigKey implements it and so gains this type at no cost.
 */
package app.core;

public interface ConfigKeyFactory {
}
