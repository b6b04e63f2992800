/*
 * Implements OwnerInfo and KeyStore with no members, so EventHub can store one loader as both
 * owner and store.
 */
package app.core;

public class FileLoader implements OwnerInfo, KeyStore {
}
