/*
 * Pairs a private int, exposed through getImg1, with a public stickerId field that callers can
 * change.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyStickerBean {

    @Keep
    private int img1;
    public int stickerId;

    public MyStickerBean(int img1, int stickerId, boolean checked) {
        this.img1 = img1;
        this.stickerId = stickerId;
    }

    public int getImg1() {
        return img1;
    }
}
