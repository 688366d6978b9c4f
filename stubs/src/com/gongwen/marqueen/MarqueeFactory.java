// Stand-in for marqueen (com.gongwen.marqueen, not served by any registry): the factory that turns
// each data item into the marquee's item view through generateMarqueeItemView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);
}
