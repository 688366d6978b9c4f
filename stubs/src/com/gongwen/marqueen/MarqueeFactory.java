// Stand-in for marqueen (com.gongwen.marqueen, not served by any registry): the factory that turns
// each data item into the marquee's item view through generateMarqueeItemView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews;
    protected List<E> dataList;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> dataList) {
        this.dataList = dataList;
        mViews = new ArrayList<>();
        if (dataList != null) {
            for (E data : dataList) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
