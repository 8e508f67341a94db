package rewards;

/** The screen that shows frames: told when a frame was unlocked, or a photo is to be picked. */
public interface FrameUnlockListener {
    void onUnlockRequested();

    void onPickImage();
}
