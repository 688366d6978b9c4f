/*
 * A title bar built by inflating a layout into this RelativeLayout and styling it from XML
 * attributes. The constructor chain inflates first, then looks up the child views, then reads the
 * attributes, because styling writes into those children. The attributes set the background, title
 * colour, size, text and weight, the left icon and its visibility, and the right text and icon.
 * Public setters change the background, title, right text and left icon afterwards.
 */
package com.ixvera.harness.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.harness.R;
import com.ixvera.harness.utils.UIUtils;

public class TitleBar extends RelativeLayout {

    private RelativeLayout rlHeaderBar;
    /**
     * Public so callers can reach these views directly, for example to attach click handlers.
     */
    public ImageView ivHeaderLeft;
    private TextView tvHeaderTitle;
    public TextView tvHeaderRight;
    public ImageView ivHeaderRight;
    public TextView tvHeaderLeft;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children here, which findViewById in
        // initView relies on.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        initView();
        // Must run after initView, since every attribute is applied to a view it found.
        init(attrs);
    }

    private void initView() {
        rlHeaderBar = findViewById(R.id.rl_header_bar);
        ivHeaderLeft = findViewById(R.id.iv_header_left);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        tvHeaderRight = findViewById(R.id.tv_header_right);
        ivHeaderRight = findViewById(R.id.iv_header_right);
        tvHeaderLeft = findViewById(R.id.tv_header_left);
    }

    //add the attr to change style
    private void init(AttributeSet attrs) {

        // When built from code attrs is null, and each getter below returns its fallback value.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);

        // Falls back to white when no background colour is given.
        int titleBarColor = typedArray.getColor(R.styleable.TitleBar_tb_a_bg_color, Color.WHITE);
        rlHeaderBar.setBackgroundColor(titleBarColor);

        int tvHeaderTitleColor = typedArray.getColor(R.styleable.TitleBar_tb_k_title_color, UIUtils.getColor(R.color.color_333333));
        tvHeaderTitle.setTextColor(tvHeaderTitleColor);

        // getDimension gives pixels, so the size is set in pixels; it falls back to 18sp when the
        // attribute is absent.
        float tvHeaderTitleSize = typedArray.getDimension(R.styleable.TitleBar_tb_l_title_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeaderTitleSize);

        String titleString = typedArray.getString(R.styleable.TitleBar_tb_j_title);
        // A missing or empty title sets empty text explicitly, overriding any text in the layout.
        if (TextUtils.isEmpty(titleString)) {
            tvHeaderTitle.setText("");
        } else {
            tvHeaderTitle.setText(titleString);
        }

        boolean bold = typedArray.getBoolean(R.styleable.TitleBar_tb_b_title_bold, false);
        // Only switches to bold; false leaves the layout's typeface untouched.
        if (bold) {
            tvHeaderTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        Drawable headerLeftDrawable = typedArray.getDrawable(R.styleable.TitleBar_tb_e_left_icon);

        // Without a left icon attribute a default back-arrow image is used, so the left image is
        // never left empty by this step.
        if (headerLeftDrawable != null) {
            ivHeaderLeft.setImageDrawable(headerLeftDrawable);
        } else {//設定默認返回
            ivHeaderLeft.setImageDrawable(UIUtils.getDrawable(R.mipmap.ic_back_black));
        }

        // The left icon is shown unless the attribute sets it false.
        boolean leftVisible = typedArray.getBoolean(R.styleable.TitleBar_tb_g_left_visible, true);
        if (leftVisible) {
            ivHeaderLeft.setVisibility(VISIBLE);
        } else {
            ivHeaderLeft.setVisibility(GONE);
        }

        String rightString = typedArray.getString(R.styleable.TitleBar_tb_h_right_text);
        Drawable headerRightDrawable = typedArray.getDrawable(R.styleable.TitleBar_tb_f_right_icon);

        // The right text view is hidden when its text is null or empty.
        if (TextUtils.isEmpty(rightString)) {
            tvHeaderRight.setVisibility(GONE);
        } else {
            tvHeaderRight.setVisibility(VISIBLE);
            tvHeaderRight.setText(rightString);
        }

        // The colour is applied even when the right text is hidden.
        int tvHeaderRightColor = typedArray.getColor(R.styleable.TitleBar_tb_i_right_text_color, UIUtils.getColor(R.color.color_333333));
        tvHeaderRight.setTextColor(tvHeaderRightColor);

        // The right icon is shown only when a drawable is supplied.
        if (headerRightDrawable == null) {
            ivHeaderRight.setVisibility(GONE);
        } else {
            ivHeaderRight.setVisibility(VISIBLE);
            ivHeaderRight.setImageDrawable(headerRightDrawable);
        }

        boolean editable = typedArray.getBoolean(R.styleable.TitleBar_tb_d_editable, false);
        //　获取完TypedArray的值后，一般要调用recycle方法来避免重新创建的时候的错误
        typedArray.recycle();

    }

    /**
     * Sets a solid colour, replacing any background resource set by setTitleBg.
     */
    public void setBgColor(int color){
        rlHeaderBar.setBackgroundColor(color);
    }
    public void setTitleColor(int color){
        tvHeaderTitle.setTextColor(color);
    }
    public void setTitle(String title){
        tvHeaderTitle.setText(title);
    }
    /**
     * Only the text changes; visibility stays as init left it, so a bar inflated without right
     * text keeps this view GONE.
     */
    public void setRightTitle(String title){
        tvHeaderRight.setText(title);
    }
    /**
     * Replaces the background with a drawable resource, overriding any earlier setBgColor.
     */
    public void setTitleBg(int resId){
        rlHeaderBar.setBackgroundResource(resId);
    }

    /**
     * Loads the drawable through UIUtils and shows it, without changing the icon's visibility.
     */
    public void setLeftIcon(int resId){
        ivHeaderLeft.setImageDrawable(UIUtils.getDrawable(resId));
    }
}
