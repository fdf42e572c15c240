/*
 * Robolectric tests that walk the app's screens end to end: first-run pattern setup and
 * confirmation, the lock screen, the background picker, PIN recovery mailed through a local
 * GreenMail SMTP server, and the offline dialog. Each step asks next for the activity just started
 * and builds it from that intent, so extras flow on as on a device. draw turns a digit string into
 * touch events, so patterns are written as strings like "1236". The pattern file and preferences
 * written by one screen are what later screens in the same test read.
 */
package com.dalladex.applicationlockertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLockerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // the activity that `from` started last, created as Android would
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be claimed once;
        // if nothing was started it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, e.g. PatternTest reaching
        // SetPatternLockActivity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // draws the dots numbered in `pattern` (1-9, row by row) with one finger
    private static void draw(Activity activity, int viewId, String pattern) {
        View view = activity.findViewById(viewId);
        float x = 0, y = 0;
        for (int i = 0; i < pattern.length(); i++) {
            // Digits are 1-based, so dot 6 is index 5: column 5 % 3 = 2 and row 5 / 3 = 1. On a
            // 300x300 view the touch lands at (250, 150), the centre of that cell.
            int dot = pattern.charAt(i) - '1';
            x = (dot % 3 + 0.5f) * view.getWidth() / 3;
            y = (dot / 3 + 0.5f) * view.getHeight() / 3;
            // The first dot is a DOWN and the rest are MOVEs jumping straight between centres; the
            // UP at the last point completes the pattern.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private EnterPatternLock launch() {
        // Asserts that the manifest's launcher entry is EnterPatternLock, so every launch takes
        // the path a user's tap would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(EnterPatternLock.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(EnterPatternLock.class, launcher).setup().get();
    }

    @Test
    public void firstStartDrawsConfirmsAndSavesThePattern() {
        assertTrue(app instanceof MyApplicationClass);
        SavePatternActivity save = next(launch(), SavePatternActivity.class);
        save.findViewById(R.id.save_pattern_cont1).performClick();
        // With nothing drawn, continue starts nothing and only shows a toast.
        assertNull(shadowOf(save).getNextStartedActivity());
        assertEquals("Pattern not saved", ShadowToast.getTextOfLatestToast());
        draw(save, R.id.patternLockView1, "1236");
        save.findViewById(R.id.save_pattern_cont1).performClick();

        SetPatternLockActivity confirm = next(save, SetPatternLockActivity.class);
        // The first drawing travels to the confirmation screen as the PatternTest extra.
        assertEquals("1236", confirm.getIntent().getStringExtra("PatternTest"));
        draw(confirm, R.id.patternLockView, "1236");
        confirm.findViewById(R.id.save_pattern_cont).performClick();

        ListView apps = next(confirm, ApplicationListActivity.class).findViewById(R.id.applist);
        // The launcher query sees this app itself, so its label is expected as the first row.
        assertEquals("Application Locker", apps.getAdapter().getItem(0));
        // A fresh launch reading "1236" proves the confirmed pattern reached the pattern file.
        assertEquals("1236", launch().getPattern());
    }

    @Test
    public void anotherConfirmationStartsOver() {
        // Starts confirmation directly with a first pattern of "1236" and then draws a different
        // one; the toast text must match the app's exactly.
        Intent intent = new Intent(app, SetPatternLockActivity.class).putExtra("PatternTest", "1236");
        SetPatternLockActivity confirm = Robolectric.buildActivity(SetPatternLockActivity.class, intent).setup().get();
        draw(confirm, R.id.patternLockView, "789");
        confirm.findViewById(R.id.save_pattern_cont).performClick();

        assertEquals("Worng Pattern", ShadowToast.getTextOfLatestToast());
        next(confirm, SavePatternActivity.class);
    }

    @Test
    public void lockScreenOpensTheListForTheSavedPatternOnly() {
        // setPattern writes the file the lock reads, skipping the setup screens.
        Robolectric.buildActivity(SavePatternActivity.class).setup().get().setPattern("1236");
        EnterPatternLock lock = launch();
        draw(lock, R.id.patternLockView, "789");
        assertEquals("Wrong Pattern", ShadowToast.getTextOfLatestToast());
        // A wrong pattern neither finishes the lock nor starts anything.
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());

        draw(lock, R.id.patternLockView, "1236");
        next(lock, ApplicationListActivity.class);

        // A new launch is needed because the previous lock finished on success.
        lock = launch();
        lock.findViewById(R.id.forgotpattern).performClick();
        next(lock, RegisteredEmailAccounts.class);
    }

    @Test
    public void chosenBackgroundShowsOnTheLockScreen() {
        ApplicationListActivity list = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        list.findViewById(R.id.settings).performClick();
        SettingActivity settings = next(list, SettingActivity.class);
        settings.findViewById(R.id.background).performClick();

        GridActivity grid = next(settings, GridActivity.class);
        // The AdView used here turns visible on loadAd, so this checks that the grid requested its
        // banner.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.admobbannerad).getVisibility());
        GridView images = grid.findViewById(R.id.effectsscroll);
        assertEquals(12, images.getAdapter().getCount());
        // Clicking position 2 picks the third image; the final assertion expects R.drawable.three
        // behind the lock.
        images.performItemClick(null, 2, 2);
        assertEquals("Image set in lock sceen", ShadowToast.getTextOfLatestToast());
        next(grid, SettingActivity.class);

        Robolectric.buildActivity(RegisteredEmailAccounts.class).setup().get().generatePIN();
        // A saved pattern makes launch show the lock rather than redirect to setup, so
        // lockbackground exists.
        Robolectric.buildActivity(SavePatternActivity.class).setup().get().setPattern("1236");
        View background = launch().findViewById(R.id.lockbackground);
        assertEquals(R.drawable.three, shadowOf(background.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pinIsMailedAndChecked() throws Exception {
        shadowOf(AccountManager.get(app)).addAccount(new Account("owner@mail.example", "com.google"));
        shadowOf(app).grantPermissions(android.Manifest.permission.GET_ACCOUNTS);
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
        // Registers the Config account and password so the login SendMail makes is accepted.
        smtp.setUser(Config.EMAIL, Config.EMAIL, Config.PASSWORD);
        smtp.start();
        try {
            RegisteredEmailAccounts accounts = Robolectric.buildActivity(RegisteredEmailAccounts.class).setup().get();
            assertEquals("owner@mail.example", accounts.accountsData.getText().toString());
            accounts.send.performClick();
            // Reads the PIN from default preferences under a null key, where the test expects a
            // six-digit value once send is clicked.
            String pin = Sharedpreferencesvalues.getDefaults(null, app);
            assertTrue(pin.matches("\\d{6}"));
            // Waits up to 10000 ms for one message, since the mail goes out on a background
            // thread.
            assertTrue(smtp.waitForIncomingEmail(10000, 1));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals(Config.EMAIL, mail.getFrom()[0].toString());
            assertEquals("owner@mail.example", mail.getAllRecipients()[0].toString());
            assertTrue(GreenMailUtil.getBody(mail).contains(pin));

            CheckingpinActivity check = next(accounts, CheckingpinActivity.class);
            EditText typed = check.findViewById(R.id.checktext);
            typed.setText("000000");
            check.checking.performClick();
            // A wrong PIN only toasts; the matching PIN then moves on to choosing a new pattern.
            assertEquals("Incorrect pin please check again", ShadowToast.getTextOfLatestToast());
            typed.setText(pin);
            check.checking.performClick();
            next(check, SavePatternActivity.class);
        } finally {
            // Stopping in finally frees the SMTP port even when an assertion fails.
            smtp.stop();
        }
    }

    @Test
    public void withoutNetworkSendAsksToOpenDataSettings() {
        // A null active network makes send show a dialog instead of mailing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RegisteredEmailAccounts accounts = Robolectric.buildActivity(RegisteredEmailAccounts.class).setup().get();
        accounts.send.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The no button opens the system data usage settings while the dialog stays reachable; yes
        // then finishes the accounts screen.
        dialog.findViewById(R.id.dialogButton_no).performClick();
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity",
                shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.dialogButtonyes).performClick();
        assertTrue(accounts.isFinishing());
    }
}
