// Stand-in for EasyAdapter's (com.lxj.easyadapter) MultiItemTypeAdapter (not served on Maven Central): only
// the members this app calls. Item delegates and header/footer views are not part of this stand-in:
// subclasses create and bind the rows, and there are no header rows.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private List<T> data;
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    public final int getHeadersCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + data.size();
    }

    /** The library keeps this listener protected (a Kotlin protected property). */
    protected final OnItemClickListener getMOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
