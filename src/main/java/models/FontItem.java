package models;

/** A font file under assets/data/fonts. */
public class FontItem {
    public String fileName;
}
