/*
 * First step of creating a lock pattern. The user draws a pattern, and Save writes it to the
 * private file "pattern" and passes the same string as the "PatternTest" extra to
 * SetPatternLockActivity for confirmation. The pattern listener only records the latest drawing in
 * new_pattern1, and the click handler reads it, so the user must draw before saving.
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

public class SavePatternActivity extends AppCompatActivity {
    MaterialLockView materialLockView1;
    Button save_pattern1;
    String new_pattern1;
    Context context1;
    TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_pattern);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("Set"," pattern");
        context1=SavePatternActivity.this;

        save_pattern1=(Button) findViewById(R.id.save_pattern_cont1);
        materialLockView1=(MaterialLockView) findViewById(R.id.patternLockView1);
        // Starts from an empty grid.
        materialLockView1.clearPattern();
        next=(TextView)findViewById(R.id.textView21);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        next.setTypeface(custom_font);
        save_pattern1.setTypeface(custom_font);

        materialLockView1.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                super.onPatternStart();
            }

            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern)
            {
                super.onPatternDetected(pattern, SimplePattern);
                // Each detected pattern replaces the previous one, so only the last drawing is
                // saved and forwarded.
                new_pattern1=SimplePattern;

            }
        });

        save_pattern1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If nothing was drawn, new_pattern1 is still null. setPattern then fails and
                // shows its toast, and the screen stays open for another try.
                if (!setPattern(new_pattern1)) return;
                Intent intent = new Intent(SavePatternActivity.this, SetPatternLockActivity.class);
                intent.putExtra("PatternTest", new_pattern1);

                startActivity(intent);
                finish();

            }
        });

    }

    /**
     * Overwrites the private "pattern" file with the pattern's bytes in the default charset and
     * returns true. Any exception, including one from a null pattern, is caught, shown as a toast
     * and returned as false. try-with-resources closes the stream on both paths.
     */
    public boolean setPattern(String pattern) {

        try (FileOutputStream fileOutputStream = context1.openFileOutput("pattern", Context.MODE_PRIVATE)) {
            fileOutputStream.write(pattern.getBytes());
            fileOutputStream.flush();
            return true;
        }catch (Exception e){
            Toast.makeText(context1, "Pattern not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
