package app.core;

/** Reads the program map table carried on pid. */
public final class ProgramMapReader {
    public final TsReader tsReader;
    public final int pid;

    public ProgramMapReader(TsReader tsReader, int pid) {
        this.tsReader = tsReader;
        this.pid = pid;
    }
}
