// Stand-in for the yzq zxing library's CaptureActivity (not served by any registry): a camera
// scanner is a device, absent here. This plain screen, built in code, shows an empty scan frame in
// the configured frame colour and a note; "返回" or back closes it without a result
// (RESULT_CANCELED), so the caller's onActivityResult sees no scan.
package com.yzq.zxinglibrary.android;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        int frameColor = Color.GREEN;
        if (config != null && config.getFrameLineColor() != 0) {
            frameColor = getResources().getColor(config.getFrameLineColor());
        }
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);

        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * density), frameColor);
        frame.setBackground(border);
        int size = (int) (220 * density);
        root.addView(frame, new LinearLayout.LayoutParams(size, size));

        TextView note = new TextView(this);
        note.setText("此设备没有可用的摄像头，无法扫码");
        note.setTextColor(Color.WHITE);
        note.setGravity(Gravity.CENTER);
        note.setPadding(0, (int) (16 * density), 0, (int) (16 * density));
        root.addView(note);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(frameColor);
        back.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }
}
