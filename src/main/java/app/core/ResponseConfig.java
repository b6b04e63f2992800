/*
 * A class with no members that implements ModelMeta, DocMeta and RequestInfo, so one instance fits
 * all three types.
 */
package app.core;

public class ResponseConfig implements ModelMeta, DocMeta, RequestInfo {
}
