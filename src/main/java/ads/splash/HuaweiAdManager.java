package ads.splash;

/**
 * Settings shared by the Huawei ad providers, held in one instance.
 */
public class HuaweiAdManager {

    /** When set, requests use Huawei's test ad units instead of the ones passed in. */
    public boolean testMode;

    private HuaweiAdManager() {
    }

    public static class InstanceHolder {
        public static final HuaweiAdManager INSTANCE = new HuaweiAdManager();
    }
}
