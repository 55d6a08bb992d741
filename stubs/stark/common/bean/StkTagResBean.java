// Stand-in for the maker's tag bean (not served on Maven Central): only the members this app calls.
package stark.common.bean;

import java.io.Serializable;

/**
 * A tag of the resource server: its hash id (the key of its child tags and resources) and name.
 * Serializable so a screen can receive it as an intent extra.
 */
public class StkTagResBean implements Serializable {
    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
