/*
 * Shows the label of every activity that a launcher would list, one text row each, and opens the
 * settings screen from a button. The rows hold only label strings, so a row carries no package or
 * intent that a click could use later.
 */
package com.dalladex.applicationlockertest;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ApplicationListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_list);

        PackageManager pm = getPackageManager();
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities a home screen shows, and this
        // app's own entry is among them.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> labels = new ArrayList<>();
        for (ResolveInfo app : pm.queryIntentActivities(launcher, 0)) {
            labels.add(app.loadLabel(pm).toString());
        }
        ListView list = (ListView) findViewById(R.id.applist);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));

        Button settings = (Button) findViewById(R.id.settings);
        // createFromAsset throws if the asset is missing, so fonts/arial.ttf must ship in assets
        // or the screen fails to open.
        settings.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arial.ttf"));
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so Back from settings returns to the list.
                startActivity(new Intent(ApplicationListActivity.this, SettingActivity.class));
            }
        });
    }
}
