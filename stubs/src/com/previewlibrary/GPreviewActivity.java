// Stand-in for previewlibrary (ZoomPreviewPicture, not served by any registry): the preview screen,
// built in code: a ViewPager of BasePhotoFragment pages, one per image, starting at the given index,
// with a "page/count" text for IndicatorType.Number. Images load through ZoomMediaLoader's loader.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends AppCompatActivity {

    private List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (list != null) {
            imgUrls = list;
        }
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        // The drag extra and each image's bounds are never read here. So unlike the previewlibrary
        // screen, there is no zoom transition from the thumbnail and no drag to close.
        Object type = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        // For IndicatorType.Dot, or when no type was set, no indicator shows at all. The
        // previewlibrary screen draws dots for Dot.
        indexText.setVisibility(type == GPreviewBuilder.IndicatorType.Number ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indexText, lp);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return BasePhotoFragment.getInstance(imgUrls.get(i), singleFling);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        if (position >= 0 && position < imgUrls.size()) {
            viewPager.setCurrentItem(position, false);
        }
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int index) {
        indexText.setText((index + 1) + "/" + imgUrls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }
}
