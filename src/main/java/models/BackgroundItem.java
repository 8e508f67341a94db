package models;

/** An image from the app's assets (backgrounds, picker images): its asset URI. */
public class BackgroundItem {
    public String path;

    public BackgroundItem(String path) {
        this.path = path;
    }
}
