/*
 * A class with no members; ResultInfo holds one as its query parameters.
 */
package app.core;

public class QueryParameters {
}
