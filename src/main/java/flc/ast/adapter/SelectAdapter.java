/*
 * Shows a grid of pictures and videos to pick from and keeps the picks in order.
 * getDefItemViewType sends each entity to PictureProvider or VideoProvider by media type, and both
 * providers call bindMedia, which reads the shared selectedMedia and selectedOrder maps to mark a
 * cell and show its number. toggleSelect changes those maps and notifies the affected cells, and
 * getSelectedList hands the picks out in the order they were made. Both maps are keyed by adapter
 * position, so they refer to positions in the current list.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Picks keyed by adapter position; the LinkedHashMap keeps insertion order, which is the order
     * the picks were made in.
     */
    public final LinkedHashMap<Integer, SelectMediaEntity> selectedMedia;
    /**
     * The 1-based pick number, as text, for each picked position, rebuilt from scratch by
     * toggleSelect.
     */
    public final Map<Integer, String> selectedOrder;

    public SelectAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new PictureProvider());
        addItemProvider(new VideoProvider());

        selectedMedia = new LinkedHashMap<>();
        selectedOrder = new HashMap<>();
    }

    @Override
    public int getDefItemViewType(int position) {
        SelectMediaEntity entity = getItem(position);
        //Maps the media type to the view type of the matching provider
        if (entity.getType() == MediaType.Type.IMAGE) {
            // 10001 and 10002 must equal the getItemViewType values of PictureProvider and
            // VideoProvider, or the matching layout is not used.
            return 10001;
        } else if (entity.getType() == MediaType.Type.VIDEO) {
            return 10002;
        }
        return super.getDefItemViewType(position);
    }

    public ArrayList<SelectMediaEntity> getSelectedList() {
        // Copies the values into a new list in pick order, so callers can change the list without
        // touching selectedMedia.
        return new ArrayList<>(selectedMedia.values());
    }

    //Toggles the selection of the item at position and renumbers the selection order
    public void toggleSelect(int position) {
        // The order map is cleared and rebuilt below, since removing one pick shifts the number of
        // every later pick.
        selectedOrder.clear();
        SelectMediaEntity changed = selectedMedia.get(position);
        if (changed == null) {
            selectedMedia.put(position, getItem(position));
        } else {
            selectedMedia.remove(position);
            // A removed position is no longer visited by the loop below, so it is refreshed here
            // to clear its mark and number.
            notifyItemChanged(position);
        }
        for (Map.Entry<Integer, SelectMediaEntity> entry : selectedMedia.entrySet()) {
            int pos = entry.getKey();
            // Each number is one more than the count already assigned, walking in pick order.
            // Picking positions 5, 2 and 8 numbers them 1, 2 and 3; removing 2 then renumbers 5 as
            // 1 and 8 as 2.
            int seq = selectedOrder.size() + 1;
            selectedOrder.put(pos, String.valueOf(seq));
            notifyItemChanged(pos);
        }
    }

    public static void bindMedia(SelectAdapter adapter, BaseViewHolder holder, SelectMediaEntity entity) {
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding != null) {
            // The holder's current position is the key into both maps; an unpicked position has no
            // entry, so its order variable is bound to null.
            int position = holder.getBindingAdapterPosition();
            SelectMediaEntity selected = adapter.selectedMedia.get(position);
            // The selected state goes to the leaf views under the root, so selector drawables in
            // the layout show whether this position is picked.
            adapter.setGroupSelected((ViewGroup) binding.getRoot(), selected != null);
            // data binding variable ids: 2 is the selection order, 4 is the media entity
            binding.setVariable(2, adapter.selectedOrder.get(position));
            binding.setVariable(4, entity);
            binding.executePendingBindings();
        }
    }

    public class PictureProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 10001;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity entity = (SelectMediaEntity) item;
            bindMedia(SelectAdapter.this, helper, entity);
        }
    }

    public class VideoProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 10002;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity entity = (SelectMediaEntity) item;
            bindMedia(SelectAdapter.this, helper, entity);
        }
    }

    //Set the group of views to be selected
    //设置一组view选中
    public final void setGroupSelected(ViewGroup parent, boolean selected) {
        int childCount = parent.getChildCount();

        // Recurses into nested groups and sets the state only on non-group views, so the
        // containers themselves keep their own selected flag.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setGroupSelected((ViewGroup) child, selected);
            } else {
                child.setSelected(selected);
            }
        }
    }
}
