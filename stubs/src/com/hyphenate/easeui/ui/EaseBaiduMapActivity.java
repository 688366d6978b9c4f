// Stand-in for EaseUI's EaseBaiduMapActivity (its Baidu map is a renderer that cannot run here): a
// plain screen where the user enters a place (address, longitude, latitude). "发送" posts it the way
// the app expects, EventBus MessageEvent type 8 carrying a MyLocationBean, and closes the screen.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.config.MyLocationBean;
import com.hyphenate.easeui.utils.EventBusUtils;

public class EaseBaiduMapActivity extends Activity {
    private EditText etAddress;
    private EditText etLongitude;
    private EditText etLatitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("位置");
        etAddress = new EditText(this);
        etAddress.setHint("地址");
        etLongitude = new EditText(this);
        etLongitude.setHint("经度");
        etLatitude = new EditText(this);
        etLatitude.setHint("纬度");
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        etLongitude.setInputType(number);
        etLatitude.setInputType(number);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendLocation());
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(title, lp);
        root.addView(etAddress, lp);
        root.addView(etLongitude, lp);
        root.addView(etLatitude, lp);
        root.addView(send, lp);
        setContentView(root);
    }

    /**
     * Unlike EaseUI's map screen, which takes its coordinates from the Baidu map, this one parses
     * typed text and only range-checks it. For example, 116.4 and 39.9 pass, while 200 for
     * longitude, or a blank field that Double.parseDouble rejects, shows a toast and keeps the
     * screen open.
     */
    private void sendLocation() {
        String address = etAddress.getText().toString().trim();
        double longitude;
        double latitude;
        try {
            longitude = Double.parseDouble(etLongitude.getText().toString().trim());
            latitude = Double.parseDouble(etLatitude.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的经纬度", Toast.LENGTH_SHORT).show();
            return;
        }
        if (address.isEmpty() || Math.abs(longitude) > 180 || Math.abs(latitude) > 90) {
            Toast.makeText(this, "请输入正确的位置", Toast.LENGTH_SHORT).show();
            return;
        }
        EventBusUtils.post(new MessageEvent<>(8, new MyLocationBean(address, longitude, latitude)));
        finish();
    }
}
