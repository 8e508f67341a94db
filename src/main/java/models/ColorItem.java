package models;

/** A colour swatch of the text colour lists. */
public class ColorItem {
    public int color;
}
