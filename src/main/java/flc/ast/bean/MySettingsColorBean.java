/*
 * Carries one color option: a private position read through getPos, plus a public color, label
 * text and checked flag that callers can change directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MySettingsColorBean {

    @Keep
    private int pos;
    public int color;
    public String text;
    public boolean checked;

    public MySettingsColorBean(int pos, int color, String text, boolean checked) {
        this.pos = pos;
        this.color = color;
        this.text = text;
        this.checked = checked;
    }

    public int getPos() {
        return pos;
    }
}
