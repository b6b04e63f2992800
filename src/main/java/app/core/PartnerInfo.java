package app.core;

/** The measurement partner's name and version. */
public final class PartnerInfo {
    public final String name;
    public final String version;

    public PartnerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
