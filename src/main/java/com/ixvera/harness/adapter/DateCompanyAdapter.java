/*
 * Shows company logos and names in item_join_company rows. addList stores the caller's list and
 * redraws every row. onBindViewHolder loads each logo with the default header as placeholder and
 * chooses the name to display. ButterKnife fills the holder's two views through
 * DateCompanyAdapter$MyHolder_ViewBinding.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.SuiyuanQianShiBean;

import java.util.List;

/**
 * The companies taking part in an activity, as logo and short name. Rows take no clicks.
 */
public class DateCompanyAdapter extends RecyclerView.Adapter<DateCompanyAdapter.MyHolder> {

    private Context mContext;
    /**
     * Null until addList is called, and getItemCount then gives 0, so binding never reads a null
     * list.
     */
    private List<SuiyuanQianShiBean> mList;

    public DateCompanyAdapter(Context context) {
        this.mContext = context;
    }

    public void addList(List<SuiyuanQianShiBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_join_company, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // When a row has neither an abbreviation nor a work_unit, the name line ends up empty,
        // because the fallback itself turns null into "".
        SuiyuanQianShiBean bean = mList.get(position);
        // An empty thumb shows the default header. Loading is skipped when the context is a
        // finishing or destroyed activity.
        ImageUtils.getPic(bean.getThumb(), holder.imgCompany, mContext, R.mipmap.ic_default_header);
        // The short name, or the full unit name when there is none.
        holder.tvName.setText(StringUtils.getStringDefault(bean.getAbbreviation(), StringUtils.getString(bean.getWork_unit())));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_company)
        ImageView imgCompany;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
