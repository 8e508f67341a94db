package models;

/** A saved picture: its file path, its content uri when known, and whether it is selected. */
public class SavedItem {
    public String path;
    public String uri;
    public boolean selected;
}
