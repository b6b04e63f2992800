package app.core;

public class ResultBuffer {
}
