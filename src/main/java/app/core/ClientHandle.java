/*
 * A method-less interface; implementing it requires no code.
 */
package app.core;

public interface ClientHandle {
}
