package com.ixvera.harness.ui.mine.adapter;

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
import com.ixvera.harness.ui.mine.bean.UserInfoBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid for editing the album. The photos come first, then an add cell while there are
 * fewer than selectMax. The lists given to setList and setPicList are kept, not copied: the host
 * goes on appending to its own list, and a delete removes the photo from those same lists.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context mContext;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The album photos already stored; index i here and in list are the same photo.
     */
    private List<UserInfoBean.AlbumBean> picList = new ArrayList<>();
    private int selectMax = 9;
    /**
     * 0 shows the delete icon on every photo; any other value hides it.
     */
    private int isShowDelete = 0;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setIsShowDelete(int isShowDelete) {
        this.isShowDelete = isShowDelete;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself. A null list shows the add cell only.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<UserInfoBean.AlbumBean> getPicList() {
        return picList;
    }

    public void setPicList(List<UserInfoBean.AlbumBean> picList) {
        this.picList = picList == null ? new ArrayList<>() : picList;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imgPic.setImageResource(R.mipmap.ic_add_photo);
            holder.ivDelete.setVisibility(View.GONE);
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnAddPicClickListener) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        ImageUtils.getPic(getShowPath(media), holder.imgPic, mContext, R.mipmap.ic_default_wide);
        holder.imgPic.setOnClickListener(null);
        holder.ivDelete.setVisibility(isShowDelete == 0 ? View.VISIBLE : View.GONE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // Stored photos sit at the front, so an index below picList's size is one of them.
                if (index < picList.size()) {
                    picList.remove(index);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The cropped file when there is one, then the compressed one, else the original path or url.
     */
    private String getShowPath(LocalMedia media) {
        if (media.isCut() && media.getCutPath() != null) {
            return media.getCutPath();
        }
        if (media.isCompressed() && media.getCompressPath() != null) {
            return media.getCompressPath();
        }
        return media.getPath();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
