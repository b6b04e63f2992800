package app.core;

/** StreamReaderHelper.DEFAULT under the name SessionComponent uses. */
public final class SharedConstants {
    public static final ConstantFactory FACTORY = StreamReaderHelper.DEFAULT;
}
