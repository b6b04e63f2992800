package app.core;

/** The page a PDF viewer shows. */
public final class PageIndex extends IntBox {
}
