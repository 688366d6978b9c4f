// Stand-in for citypicker (com.lljjcoder citypickerview, not served by any registry): a dialog built
// in code with a province wheel and a city wheel over a small province/city list bundled here.
// "确定" hands {province, city} to the OnCityItemClickListener; "取消" or back calls onCancel.
// showNoLimit adds a "不限" entry at the top of both wheels. The bundled list has no districts, so
// only province and city are offered.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private static final String NO_LIMIT = "不限";
    /**
     * The list has fourteen provinces or municipalities, while the citypicker library ships data
     * for the whole country. A province() or city() value missing from this list gets -1 from
     * indexOf, which show() turns into index 0, the first wheel entry.
     */
    private static final String[][] CITIES = {
            {"北京市", "北京市"},
            {"天津市", "天津市"},
            {"上海市", "上海市"},
            {"重庆市", "重庆市"},
            {"河北省", "石家庄市", "唐山市", "保定市", "邯郸市"},
            {"河南省", "郑州市", "洛阳市", "开封市", "新乡市", "南阳市"},
            {"山东省", "济南市", "青岛市", "烟台市", "潍坊市"},
            {"江苏省", "南京市", "苏州市", "无锡市", "常州市"},
            {"浙江省", "杭州市", "宁波市", "温州市", "绍兴市"},
            {"广东省", "广州市", "深圳市", "珠海市", "东莞市", "佛山市"},
            {"湖北省", "武汉市", "宜昌市", "襄阳市"},
            {"湖南省", "长沙市", "株洲市", "岳阳市"},
            {"四川省", "成都市", "绵阳市", "宜宾市"},
            {"陕西省", "西安市", "宝鸡市", "咸阳市"},
    };

    public static class Builder {
        private final Context context;
        /**
         * This stub stores the flag but never reads it, and it has no district wheel at all. In
         * the citypicker library, this flag hides the district wheel.
         */
        private boolean onlyShowProvinceAndCity;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean showNoLimit;
        private String province;
        private String city;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder showNoLimit(boolean showNoLimit) {
            this.showNoLimit = showNoLimit;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder mBuilder;
    private final Map<String, String[]> mData = new LinkedHashMap<>();
    private final String[] mProvinces;
    private NumberPicker mProvincePicker;
    private NumberPicker mCityPicker;
    private Dialog mDialog;
    private OnCityItemClickListener mListener;

    private CityPicker(Builder builder) {
        mBuilder = builder;
        if (builder.showNoLimit) {
            mData.put(NO_LIMIT, new String[]{NO_LIMIT});
        }
        for (String[] row : CITIES) {
            List<String> cities = new ArrayList<>();
            if (builder.showNoLimit) {
                cities.add(NO_LIMIT);
            }
            for (int i = 1; i < row.length; i++) {
                cities.add(row[i]);
            }
            mData.put(row[0], cities.toArray(new String[0]));
        }
        mProvinces = mData.keySet().toArray(new String[0]);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mDialog == null) {
            createDialog();
        }
        int province = Math.max(0, indexOf(mProvinces, mBuilder.province));
        mProvincePicker.setValue(province);
        showCities(province);
        mCityPicker.setValue(Math.max(0, indexOf(mData.get(mProvinces[province]), mBuilder.city)));
        mDialog.show();
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private void showCities(int province) {
        String[] cities = mData.get(mProvinces[province]);
        mCityPicker.setDisplayedValues(null);
        mCityPicker.setValue(0);
        mCityPicker.setMaxValue(cities.length - 1);
        mCityPicker.setDisplayedValues(cities);
        mCityPicker.setWrapSelectorWheel(mBuilder.cityCyclic);
    }

    private void createDialog() {
        Context context = mBuilder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView submit = button(context, "确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        mProvincePicker = new NumberPicker(context);
        mProvincePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mProvincePicker.setMinValue(0);
        mProvincePicker.setMaxValue(mProvinces.length - 1);
        mProvincePicker.setDisplayedValues(mProvinces);
        mProvincePicker.setWrapSelectorWheel(mBuilder.provinceCyclic);
        mCityPicker = new NumberPicker(context);
        mCityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mCityPicker.setMinValue(0);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal);
            }
        });
        wheels.addView(mProvincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mCityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = mProvinces[mProvincePicker.getValue()];
                String city = mData.get(province)[mCityPicker.getValue()];
                mDialog.dismiss();
                if (mListener != null) {
                    // Only province and city are passed, so citySelected has two entries here. The
                    // citypicker library's callback also carries the district after them.
                    mListener.onSelected(province, city);
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        return view;
    }
}
