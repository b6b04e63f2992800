package app.core;

import java.util.HashMap;

/** Maps a response code number to its ResponseCode. */
public final class CodeMap extends HashMap<Integer, ResponseCode> {
}
