package filter;

/**
 * A filter choice: display name, tint colour for its thumbnail ("#RRGGBB" or "#AARRGGBB") and
 * whether it is chosen.
 */
public class FilterItem {

    public String name;
    public String color;
    public boolean selected;

    public FilterItem(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }
}
