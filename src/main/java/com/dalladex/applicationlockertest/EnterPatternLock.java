/*
 * Lock screen. It reads the stored pattern string from the app's private file "pattern" and sends
 * the user to pattern setup when there is none. Otherwise it compares each completed drawing
 * against that string. A match opens the application list and closes the lock; a mismatch shows a
 * toast and clears the grid. The background picked in settings is read from default shared
 * preferences under imageId, and the forgot button hands over to the screen that mails a recovery
 * PIN.
 */
package com.dalladex.applicationlockertest;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.amnix.materiallockview.MaterialLockView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class EnterPatternLock extends AppCompatActivity {
    MaterialLockView materialLockView;
    Button forgot_pattern;
    /**
     * Read once in onCreate, so a pattern saved later is only seen after the activity is created
     * again.
     */
    String saved_pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saved_pattern = getPattern();
        // The early return means no layout is built for a screen that is already finishing, and it
        // guarantees that saved_pattern is non-null in the listener below.
        if (saved_pattern == null) {
            startActivity(new Intent(EnterPatternLock.this, SavePatternActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_enter_pattern_lock);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // imageId holds a drawable name. getIdentifier maps it back to an id and gives 0 for an
        // unknown name, and setBackgroundResource(0) leaves the view with no background.
        String image = Sharedpreferencesvalues.getDefaults("imageId", EnterPatternLock.this);
        if (image != null) {
            findViewById(R.id.lockbackground).setBackgroundResource(getResources().getIdentifier(image, "drawable", getPackageName()));
        }
        materialLockView = (MaterialLockView) findViewById(R.id.patternLockView);
        forgot_pattern = (Button) findViewById(R.id.forgotpattern);
        forgot_pattern.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arial.ttf"));

        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                super.onPatternDetected(pattern, SimplePattern);
                // Comparison is on the digit string, e.g. dots 1, 2, 3, 6 give "1236"; any other
                // order or dot set differs.
                if (SimplePattern.equals(saved_pattern)) {
                    startActivity(new Intent(EnterPatternLock.this, ApplicationListActivity.class));
                    finish();
                } else {
                    Toast.makeText(EnterPatternLock.this, "Wrong Pattern", Toast.LENGTH_SHORT).show();
                    // Clearing gives the next attempt an empty grid; the lock stays open and
                    // starts nothing.
                    materialLockView.clearPattern();
                }
            }
        });

        forgot_pattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EnterPatternLock.this, RegisteredEmailAccounts.class));
                // Finishing takes the lock off the back stack, so Back from recovery does not
                // return to it.
                finish();
            }
        });
    }

    //the pattern saved in the file "pattern", or null when there is none
    public String getPattern() {
        // Only the first line counts. An empty file makes readLine return null, and a missing file
        // throws FileNotFoundException, which is an IOException; both end as null, which onCreate
        // treats as no pattern.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("pattern")))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
