package app.core;

/** Parser of one lite proto message type. */
public interface MessageParser {
}
