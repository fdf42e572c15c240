/*
 * Shows the device's Google account name, and on Send emails that address a random six-digit code
 * for resetting the password, then opens CheckingpinActivity. onCreate reads the account into
 * accountsData. The click handler first checks connectivity through isDataEnabled. sendEmail then
 * gets a code from generatePIN, which also stores it in preferences, and hands the message to
 * SendMail. With no connection, DialogBoxClass_Back offers to close the screen or to open the
 * data-usage settings.
 */
package com.dalladex.applicationlockertest;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.security.SecureRandom;

public class RegisteredEmailAccounts extends Activity {


    TextView accountsData;
    Button send;
    Context context;
    private String sub;
    private String message;

    String Pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registered_email_account);

        accountsData = (TextView) findViewById(R.id.accounts);
        send = (Button) findViewById(R.id.sendbutton);
        TextView tv1=(TextView) findViewById(R.id.header2);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        accountsData.setTypeface(custom_font);
        tv1.setTypeface(custom_font);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked on every tap, so a connection lost after the screen
                // opened still leads to the dialog.
                if (isDataEnabled()){
                sendEmail();
                    Intent in = new Intent(RegisteredEmailAccounts.this, CheckingpinActivity.class);
                    startActivity(in);
                    finish();
                }
                else {
                    DialogBoxClass_Back();
                }
            }
        });


        String possibleEmail = "";
        try {
            // Without GET_ACCOUNTS, onCreate returns here, so the account text is never set and
            // the log line below is skipped.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
            // Each pass writes the first account's name. The field therefore ends as that name, or
            // stays "" when there are no Google accounts.
            for (Account account : accounts) {
                possibleEmail = "" + accounts[0].name;
            }
        } catch (Exception e) {
            // A failure while reading accounts is only logged, and the shown address then stays
            // "".
            Log.i("Exception", "Exception:" + e);
        }

        accountsData.setText(possibleEmail);
        Log.i("Exception", "mails:" + possibleEmail);


    }

    //Dialog shown when there is no data connection
    public void DialogBoxClass_Back() {
        // Yes closes this screen. No opens the system data-usage settings in a new task and leaves
        // the dialog showing.
        final Dialog dialog = new Dialog(RegisteredEmailAccounts.this, R.style.Theme_IAPTheme);
        dialog.setContentView(R.layout.dialogbox_back);
        Button Yes = (Button) dialog.findViewById(R.id.dialogButtonyes);
        Button No = (Button) dialog.findViewById(R.id.dialogButton_no);
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                // The two flags are distinct bits, so adding them gives the same value as
                // combining them with OR.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * True only when an active network exists and reports itself connected. No active network
     * gives null info and therefore false.
     */
    public Boolean isDataEnabled(){
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isConnected()){
            return true;
        }
        else{

            return false;
        }}

    //for Sending mail
    private void sendEmail() {
        // The emailed code is the same value that generatePIN has just written to preferences.
        int pin=generatePIN();
        //Getting content for email
        String email = accountsData.getText().toString().trim();
        sub = "Response from Server";
        message = "Hi, Please Enter the Code " + pin +" in the box and reset the password Thanks for using Application Locker";

        //Creating SendMail object
        SendMail sm = new SendMail(this, email, sub, message);

        //Executing sendmail to send email
        sm.execute();
    }

    //For Generating Pin
    public int generatePIN() {
        // nextInt(900000) yields 0 to 899999, and adding 100000 gives 100000 to 999999, always six
        // digits. For example, a draw of 0 becomes 100000.
        int randomPIN = new SecureRandom().nextInt(900000) + 100000;
        String pinno = String.valueOf(randomPIN);
        Sharedpreferencesvalues.setDefaults(Pin, pinno, RegisteredEmailAccounts.this);
        return randomPIN;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
