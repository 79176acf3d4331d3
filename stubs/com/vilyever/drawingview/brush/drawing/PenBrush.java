// Stand-in for the drawingview library (not served).
package com.vilyever.drawingview.brush.drawing;

public class PenBrush {
    private int color = 0xFF000000;
    private float size = 10f;
    private boolean eraser;

    public static PenBrush defaultBrush() { return new PenBrush(); }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setSize(float size) { this.size = size; }
    public float getSize() { return size; }
    public void setIsEraser(boolean eraser) { this.eraser = eraser; }
    public boolean isEraser() { return eraser; }
}
