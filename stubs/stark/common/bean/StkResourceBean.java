// Stand-in for the maker's SDK (not served): one resource of the tagged resource list.
package stark.common.bean;

public class StkResourceBean {
    private String thumbnail_url;

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
