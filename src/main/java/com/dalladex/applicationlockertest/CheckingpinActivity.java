/*
 * Guards entry to the pattern-saving screen with a PIN. Each tap of the check button compares the
 * trimmed text in the field with the value Sharedpreferencesvalues returns for the Pin key. A
 * match starts SavePatternActivity and finishes this screen, so Back does not return to it. A
 * mismatch only shows a toast.
 */
package com.dalladex.applicationlockertest;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

public class CheckingpinActivity extends AppCompatActivity implements View.OnClickListener {
    String Pin;
    Button checking;
    EditText pinnumber;
Sharedpreferencesvalues sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkingpin);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        checking=(Button)findViewById(R.id.check);
        pinnumber=(EditText)findViewById(R.id.checktext);
        TextView tv1=(TextView)findViewById(R.id.header1);
        // The header and the button share this one font, which is loaded from the app's assets
        // each time the activity is created.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/arial.ttf");

        tv1.setTypeface(custom_font);
        checking.setTypeface(custom_font);
        checking.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
       // Trimming ignores surrounding spaces, so " 1234 " compares as "1234".
       String enteredPin= pinnumber.getText().toString().trim();
        String savedPin=  Sharedpreferencesvalues.getDefaults(Pin,CheckingpinActivity.this);
        // Objects.equals needs API 19, so on older devices a tap neither opens the next screen nor
        // shows the warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Objects.equals(enteredPin, savedPin)) {
             Intent in2=new Intent(CheckingpinActivity.this, SavePatternActivity.class);
             startActivity(in2);

             finish();
         }


            else


            {
                Toast.makeText(CheckingpinActivity.this,"Incorrect pin please check again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
