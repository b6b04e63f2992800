package app.core;

/** A piece of text content; toString gives the text. */
public class TextValue {
}
