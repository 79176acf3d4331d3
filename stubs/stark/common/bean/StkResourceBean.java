// Stand-in for the maker's SDK (not served): one resource of the tagged resource list.
package stark.common.bean;

public class StkResourceBean {
    private String thumbnail_url;
    private String url;

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
