package app.core;

/** The same checks as IntrinsicChecks, under the name the HTTP body helpers call. */
public final class Intrinsics extends IntrinsicChecks {
}
