// Stand-in for the maker's resource bean (not served on Maven Central): only the members this app calls.
package stark.common.bean;

import java.util.List;

/**
 * A resource of the resource server: a topic (thumb, actor, tag names, and an extra holding its
 * text and picture lists) or an article (name, thumb and the url of its page). The extra is parsed
 * untyped; the app also wraps its own objects in it.
 */
public class StkResBean {
    private String name;
    private String thumbUrl;
    private String url;
    private String actor;
    private List<String> tagNameList;
    private Object extra;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getActor() {
        return actor;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
