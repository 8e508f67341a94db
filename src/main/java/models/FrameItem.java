package models;

/** A frame from the frames data: its image path, lock state, type (1 = a link to open) and link. */
public class FrameItem {
    public String path;
    public String date_str;
    public boolean locked;
    public int type;
    public String url;
}
