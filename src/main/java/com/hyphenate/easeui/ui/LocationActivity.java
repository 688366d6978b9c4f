package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.R;

/**
 * Title: 位置消息详情
 * Shows the place a location message carries: its text and its coordinates (extras "address",
 * "latitude", "longitude"). No map SDK runs here, so no map is drawn.
 */
public class LocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_location);
        String address = getIntent().getStringExtra("address");
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        ((TextView) findViewById(R.id.tv_location_address)).setText(address == null ? "" : address);
        ((TextView) findViewById(R.id.tv_location_coordinate)).setText("经度" + longitude + " 纬度" + latitude);
    }
}
