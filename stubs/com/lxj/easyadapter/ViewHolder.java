// Stand-in for EasyAdapter's (com.lxj.easyadapter) ViewHolder (not served on Maven Central): only the
// members this app calls.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
