// Stand-in for the maker's resource set bean (not served on Maven Central): only the members this app calls.
package stark.common.bean;

import java.util.List;

/**
 * One page of a keyword search over a tag's resources.
 */
public class StkResSetBean {
    public List<StkResBean> articleList;
}
