package com.ixvera.harness.adapter;

/**
 * Holds the row-tap callback of the bottom list menu. widget.BottomMenuPopWindow draws the rows
 * itself and reports taps through this listener.
 */
public class BottomMenuAdapter {

    /**
     * item is the tapped entry; position is its index in the list given to the menu.
     */
    public interface BottomMenuListener<T> {
        void onItemClicked(T item, int position);
    }
}
