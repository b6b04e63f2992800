/*
 * Extends FetchFactory and adds no fields or methods of its own.
 */
package app.core;

public class FileSource extends FetchFactory {
}
