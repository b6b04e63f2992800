package app.core;

/** Reads the payload of one transport-stream table section. */
public interface SectionReader {
    void init(TimeOffsetAdjuster adjuster, ExtractorSink output, TrackIdSource idSource);

    void parseTransportPackets(ParsableBytes sectionData);
}
