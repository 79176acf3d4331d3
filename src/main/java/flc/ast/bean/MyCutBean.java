package flc.ast.bean;

/**
 * A crop ratio choice: name, icons for the two states, ratio (width / height, -1 for free) and
 * whether it is chosen.
 */
public class MyCutBean {

    private String name;
    public int normalImg;
    public int selectedImg;
    public float ratio;
    public boolean selected;

    public MyCutBean(String name, int normalImg, int selectedImg, float ratio, boolean selected) {
        this.name = name;
        this.normalImg = normalImg;
        this.selectedImg = selectedImg;
        this.ratio = ratio;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
