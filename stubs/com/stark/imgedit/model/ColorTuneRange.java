// Stand-in for the maker's SDK (not served).
package com.stark.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f), SATURATION(0f, 2f), CONTRAST(-1f, 2f);
    private final float min, range;
    ColorTuneRange(float min, float range) { this.min = min; this.range = range; }
    public float getMin() { return min; }
    public float getRange() { return range; }
}
