// Stand-in for the maker's multi-provider adapter (not served on Maven Central): written from its callers
// in this app, only what they use. Built on BRVAH 3's BaseProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * A BRVAH provider adapter whose providers may be written for any item type. Rows take the view
 * type of the first provider added unless a subclass overrides getDefItemViewType.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private Integer mFirstItemViewType;

    public StkProviderMultiAdapter() {
    }

    /** spanCount: columns of the grid the list is shown in; the callers give it to their layout manager. */
    public StkProviderMultiAdapter(int spanCount) {
    }

    /** Takes a provider of any item type (the app's providers are written for Object items). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void addItemProvider(@NonNull BaseItemProvider provider) {
        if (mFirstItemViewType == null) {
            mFirstItemViewType = provider.getItemViewType();
        }
        super.addItemProvider(provider);
    }

    /** The items shown. */
    public List<T> getValidData() {
        return getData();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mFirstItemViewType;
    }
}
