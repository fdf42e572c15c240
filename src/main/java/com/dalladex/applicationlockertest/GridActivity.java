/*
 * Shows a full-screen grid of images under a banner ad and lets the user pick one. Tapping a cell
 * makes backgroundChanger store a word for that position under the "imageId" preference key and
 * show a confirmation toast. Every exit, whether a pick or the back key, runs onBackPressed, which
 * starts SettingActivity and closes this screen.
 */
package com.dalladex.applicationlockertest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GridActivity extends AppCompatActivity {

    Context context;
    /**
     * The preference key that backgroundChanger always writes the chosen image word under.
     */
    String imageId = "imageId";
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GridView gridView = (GridView) findViewById(R.id.effectsscroll);
        TextView tv1=(TextView) findViewById(R.id.settingtag1);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        tv1.setTypeface(custom_font);

        // The reference is kept in a field so that onDestroy can release the banner.
        adView = (AdView)findViewById(R.id.admobbannerad);
        AdRequest adRequest1= new AdRequest.Builder().build();
        adView.loadAd(adRequest1);

        gridView.setAdapter(new ImageAdapter(this));
        // The tapped cell's position goes to backgroundChanger unchanged, so the adapter's order
        // decides which word is stored.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                backgroundChanger(position);
            }
        });
    }
    /**
     * Maps grid positions 0 to 11 to spelled-out words, "one" for 0 up to "twelve" for 11. For
     * example, position 3 stores "four". A position outside 0 to 11 matches no branch, so nothing
     * is stored, no toast appears and the screen stays open.
     */
    public void backgroundChanger(int pos){
        if (pos == 0) {
            String id = "one";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            // Leaving through onBackPressed instead of finish also reopens SettingActivity.
            onBackPressed();
        } else if (pos == 1) {
            String id = "two";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 2) {
            String id = "three";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 3) {
            String id = "four";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 4) {
            String id = "five";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 5) {
            String id = "six";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 6) {
            String id = "seven";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 7) {
            String id = "eight";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 8) {
            String id = "nine";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 9) {
            String id = "ten";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 10) {
            String id = "eleven";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        else if (pos == 11) {
            String id = "twelve";
            Sharedpreferencesvalues.setDefaults(imageId, id, GridActivity.this);
            Toast.makeText(GridActivity.this, "Image set in lock sceen", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    /**
     * After the default back handling, starts SettingActivity explicitly, so both a pick and the
     * back key land there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent in = new Intent(GridActivity.this, SettingActivity.class);
        startActivity(in);
        finish();
    }

    /**
     * Destroying the AdView releases the banner's resources once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //if admob ad banner not null
        if (adView != null) {
                adView.destroy();
                }
    }
    /**
     * When the screen is shown again after being stopped, it closes itself instead.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
    }

}
