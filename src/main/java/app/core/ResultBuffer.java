/*
 * A class with no members that implements ModelVariant, DocSource and RequestExtras, so one
 * instance fits all three types.
 */
package app.core;

public class ResultBuffer implements ModelVariant, DocSource, RequestExtras {
}
