// Stand-in for bigkoo pickerview 3.x (not served by any registry): the item source of a WheelView.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
