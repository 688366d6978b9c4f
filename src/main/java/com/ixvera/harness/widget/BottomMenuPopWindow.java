package com.ixvera.harness.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.harness.R;
import com.ixvera.harness.adapter.BottomMenuAdapter;
import com.ixvera.harness.bean.FilterableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list menu. Each row shows an item's getFilterString(); a tap reports the item and its
 * index in the list given to showWindow. The shadow is the popup's own backdrop, so the host
 * window's alpha (which other popups use for dimming) is never touched.
 */
public class BottomMenuPopWindow<T extends FilterableBean> extends PopupWindow {
    /**
     * At most this many rows are visible at once; longer lists scroll.
     */
    private static final int MAX_VISIBLE_ROWS = 6;

    private Activity mContext;
    private View mShadowView;
    private RecyclerView mRecyclerView;
    private final List<T> mItems = new ArrayList<>();
    private BottomMenuAdapter.BottomMenuListener<T> mListener;

    public BottomMenuPopWindow(Activity context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bottom_menu, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mShadowView = view.findViewById(R.id.fl_shadow);
        mRecyclerView = view.findViewById(R.id.rv_menu);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new MenuAdapter());
        // A tap on the shadow above the menu closes it, like the cancel row.
        mShadowView.setOnClickListener(v -> dismiss());
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setOnItemClickListener(BottomMenuAdapter.BottomMenuListener<T> listener) {
        mListener = listener;
    }

    /**
     * true shows the menu without the dark backdrop.
     */
    public void setHideShadow(boolean hideShadow) {
        mShadowView.setBackgroundColor(hideShadow ? Color.TRANSPARENT : 0x80000000);
    }

    /**
     * Shows items at the bottom of anchor's window. The tag names the menu and does not change
     * what is shown.
     */
    public void showWindow(View anchor, String tag, List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
        float density = mContext.getResources().getDisplayMetrics().density;
        lp.height = mItems.size() > MAX_VISIBLE_ROWS
                ? (int) (MAX_VISIBLE_ROWS * 48 * density + 0.5f)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        mRecyclerView.setLayoutParams(lp);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    private class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_bottom_menu_item, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            holder.tvItem.setText(mItems.get(position).getFilterString());
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mListener != null) {
                    mListener.onItemClicked(mItems.get(index), index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class MenuHolder extends RecyclerView.ViewHolder {
            TextView tvItem;

            MenuHolder(View itemView) {
                super(itemView);
                tvItem = itemView.findViewById(R.id.tv_menu_item);
            }
        }
    }
}
