/*
 * Settings screen whose single button opens the background picker and then finishes itself. After
 * a pick, the picker starts a fresh SettingActivity, so only one copy stays on the stack.
 */
package com.dalladex.applicationlockertest;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Button background = (Button) findViewById(R.id.background);
        background.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arial.ttf"));
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, GridActivity.class));
                finish();
            }
        });
    }
}
