/*
 * Binds each colour string of the palette to a row through one item provider with view type 1. The
 * swatch view takes the parsed colour, and the row's own background shows whether its position
 * equals selectedPosition.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The text colour palette. Each item is a colour string such as "#FF0000"; the row at
 * selectedPosition (-1: none) gets a dark ring.
 */
public class ColorAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Read only while a row binds, so a new value shows only once the old and new rows rebind.
     */
    public int selectedPosition = -1;

    public ColorAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_color;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                // Color.parseColor throws IllegalArgumentException for a string it can't parse,
                // such as "FF0000" without the '#'.
                helper.setBackgroundColor(R.id.vColor, Color.parseColor((String) item));
                // Uses the row's current adapter position, so the check still holds after rows
                // move.
                boolean selected = helper.getBindingAdapterPosition() == selectedPosition;
                helper.itemView.setBackgroundColor(selected ? Color.DKGRAY : Color.TRANSPARENT);
            }
        });
    }
}
