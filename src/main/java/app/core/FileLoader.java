package app.core;

public class FileLoader {
}
