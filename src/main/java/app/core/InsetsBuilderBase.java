package app.core;

/** Builds a WindowInsetsWrapper, optionally starting from another one's insets. */
public abstract class InsetsBuilderBase {
    public final WindowInsetsWrapper source;

    public InsetsBuilderBase() {
        this(null);
    }

    public InsetsBuilderBase(WindowInsetsWrapper source) {
        this.source = source;
    }

    /** Insets are set per kind through the setters; no per-type insets are kept to apply on top. */
    protected void applyInsetTypes() {
    }

    public abstract WindowInsetsWrapper build();

    public abstract void setPrimaryInsets(InsetsValue insets);

    public abstract void setSecondaryInsets(InsetsValue insets);
}
