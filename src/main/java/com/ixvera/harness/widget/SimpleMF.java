/*
 * Builds the views for a marquee from detail entries, one plain TextView per entry. The marquee
 * library calls generateMarqueeItemView for each data item.
 */
package com.ixvera.harness.widget;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.harness.bean.reponse.DateDetialOnLineBean;
import com.gongwen.marqueen.MarqueeFactory;

public class SimpleMF extends MarqueeFactory<TextView, DateDetialOnLineBean.DatDesc> {
    public SimpleMF(Context mContext) {
        super(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(DateDetialOnLineBean.DatDesc data) {
        // A fresh, unstyled TextView is created for every item, showing only the entry's content
        // text.
        TextView mView = new TextView(mContext);
        mView.setText(data.getContent());
        return mView;
    }
}
