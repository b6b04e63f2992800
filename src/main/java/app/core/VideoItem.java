package app.core;

/** A bundled video, played from assets/video/&lt;name&gt;; title and category may be null. */
public final class VideoItem {
    public final String name;
    public final String title;
    public final String category;

    public VideoItem(String name, String title, String category) {
        this.name = name;
        this.title = title;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }
}
