package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.BlindDetailBean;
import com.ixvera.harness.ui.mine.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of album thumbnails. It shows either the own album (setBeanList) or another user's
 * album (setAlbumBeans), whichever was set last. A tap reports the photo's id as text, its url
 * and its index.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyHolder> {

    private Context mContext;
    private List<UserInfoBean.AlbumBean> mBeanList = new ArrayList<>();
    private List<BlindDetailBean.AlbumBean> mAlbumBeans = new ArrayList<>();
    /**
     * True while the other user's album is the one shown.
     */
    private boolean isOthers;
    private onClickListener onClickListener;

    public ImageAdapter(Context context) {
        this.mContext = context;
    }

    public List<UserInfoBean.AlbumBean> getBeanList() {
        return mBeanList;
    }

    /**
     * Shows the own album. Null shows no thumbnails.
     */
    public void setBeanList(List<UserInfoBean.AlbumBean> beanList) {
        this.mBeanList = beanList == null ? new ArrayList<>() : beanList;
        isOthers = false;
        notifyDataSetChanged();
    }

    public List<BlindDetailBean.AlbumBean> getAlbumBeans() {
        return mAlbumBeans;
    }

    /**
     * Shows another user's album. Null shows no thumbnails.
     */
    public void setAlbumBeans(List<BlindDetailBean.AlbumBean> albumBeans) {
        this.mAlbumBeans = albumBeans == null ? new ArrayList<>() : albumBeans;
        isOthers = true;
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_album_pic, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        String id;
        String path;
        if (isOthers) {
            id = "" + mAlbumBeans.get(position).getId();
            path = mAlbumBeans.get(position).getPath();
        } else {
            id = "" + mBeanList.get(position).getId();
            path = mBeanList.get(position).getPath();
        }
        ImageUtils.getPic(path, holder.imgPic, mContext, R.mipmap.ic_default_wide);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    onClickListener.onClick(id, path, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return isOthers ? mAlbumBeans.size() : mBeanList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * data is the photo's id as text, url its path, position its index in the strip.
     */
    public interface onClickListener {
        void onClick(String data, String url, int position);
    }
}
