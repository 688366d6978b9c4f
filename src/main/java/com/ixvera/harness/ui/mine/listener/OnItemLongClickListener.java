package com.ixvera.harness.ui.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a long press on a RecyclerView item with its holder, position and view.
 */
public interface OnItemLongClickListener {

    /**
     * 长按监听
     * @param holder
     * @param position
     * @param view
     */
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
