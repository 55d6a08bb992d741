// Stand-in for the maker's object helper (not served on Maven Central): only the members this app calls.
package stark.common.basic.utils;

public class ObjectUtil {

    /** A new instance of the fragment class through its public no-argument constructor. */
    public static <T> T createFragment(Class<T> clz) {
        try {
            return clz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + clz.getName(), e);
        }
    }
}
