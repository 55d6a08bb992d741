// Stand-in for Huawei Ads Kit's AdParam (not served on Maven Central): only the members this app calls.
package com.huawei.hms.ads;

/**
 * The parameters of one ad request. The app sets none, so the builder only makes the object.
 */
public class AdParam {

    public static class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
