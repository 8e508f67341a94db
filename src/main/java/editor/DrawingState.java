package editor;

/**
 * Brush-drawing state of the editor: whether drawing is on and whether the last stroke is
 * finished. Adding a text or a sticker ends drawing.
 */
public class DrawingState {

    public boolean active;
    public boolean finished = true;
}
