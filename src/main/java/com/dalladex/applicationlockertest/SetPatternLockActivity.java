/*
 * Second step of creating a lock pattern: the user redraws the pattern, and Save compares it with
 * the "PatternTest" extra sent by SavePatternActivity. A match writes the pattern to the private
 * "pattern" file and opens ApplicationListActivity. A mismatch, or no drawing at all, shows a
 * toast and sends the user back to SavePatternActivity to start over. The listener keeps the
 * latest drawing in new_pattern for the click handler.
 */
package com.dalladex.applicationlockertest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amnix.materiallockview.MaterialLockView;

import java.io.FileOutputStream;
import java.util.List;

public class SetPatternLockActivity extends AppCompatActivity {
    MaterialLockView materialLockView;
    Button save_pattern;
    String new_pattern;
    String patterntest1;
    Context context;
    TextView confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pattern_lock);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("Confirm", " pattern");
        context = SetPatternLockActivity.this;

        save_pattern = (Button) findViewById(R.id.save_pattern_cont);
        materialLockView = (MaterialLockView) findViewById(R.id.patternLockView);

        // This screen expects the "PatternTest" extra. If it is started with no extras, getExtras
        // returns null and the next line throws.
        Bundle extras = getIntent().getExtras();
        patterntest1 = extras.getString("PatternTest");

        confirm=(TextView)findViewById(R.id.textView2);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        confirm.setTypeface(custom_font);
        save_pattern.setTypeface(custom_font);

        //Setting Pattern
        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                super.onPatternStart();
            }

            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                super.onPatternDetected(pattern, SimplePattern);
                new_pattern = SimplePattern;


            }
        });


//editing or creating new pattern
        save_pattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The null check makes an undrawn pattern count as a mismatch. equals compares the
                // exact strings, so the confirmation must match the first drawing exactly.
                if (new_pattern != null && new_pattern.equals(patterntest1)) {

                    // Rewrites the file with the same value SavePatternActivity saved. If the
                    // write fails, the screen stays open.
                    if (!setPattern(new_pattern)) return;
                    Intent intent = new Intent(context, ApplicationListActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // On a mismatch the user restarts from the first step instead of retrying
                    // here.
                    Toast.makeText(context, "Worng Pattern", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, SavePatternActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        });

    }

    /**
     * Uses the same write-and-report logic as SavePatternActivity.setPattern: true on success, and
     * a toast with false on any exception, including a null pattern.
     */
    public boolean setPattern(String pattern) {

        try (FileOutputStream fileOutputStream = context.openFileOutput("pattern", Context.MODE_PRIVATE)) {
            fileOutputStream.write(pattern.getBytes());
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            Toast.makeText(context, "Pattern not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

}
