package app.core;

public final class WorkerConstants {
    public static int FLAG;
}
