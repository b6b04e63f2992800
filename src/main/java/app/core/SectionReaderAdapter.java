package app.core;

/** Feeds one PID's table sections to its reader. */
public final class SectionReaderAdapter {
    public final ProgramMapReader reader;

    public SectionReaderAdapter(ProgramMapReader reader) {
        this.reader = reader;
    }
}
