package filters;

/**
 * What the last filter run used: its RenderScript context, allocations and output bitmap
 * (MainActivity.applyFilter destroys the context and replaces them on each run).
 */
public class FilterRenderState {
    public Object renderScript;
    public Object inputAllocation;
    public Object outputAllocation;
    public Object outputBitmap;

    public FilterRenderState(int kind) {
    }
}
