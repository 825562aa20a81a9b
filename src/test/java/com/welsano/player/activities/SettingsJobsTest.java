/*
 * Drives the settings screen from a cold start. Each test activates an account on the splash form,
 * opens settings from the home menu's settings entry and then exercises one page. The checks read
 * the "user_info" shared preferences directly: the parental password ("user_password"),
 * "runOnStartUp", and the stored username and password that reset must remove. Pages are switched
 * through the NavigationView menu. Database rows, the boot broadcast receiver and the update
 * download are checked through Robolectric's shadows.
 */
package com.welsano.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.amir.tv.apmego.R;
import com.google.android.material.navigation.NavigationView;
import com.welsano.player.AppRun;
import com.welsano.player.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.StringJoiner;

/** The settings screen's jobs, from the app's start: activate, then the home menu's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /** Activates the account on the splash form, and opens settings from the home menu. */
    private static Activity openSettings(String username, String password) {
        // Launches the splash screen and lets it finish starting before the form is filled in.
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        AppRun.run(100);
        splash.usernameEditBox.setText(username);
        splash.passwordEditBox.setText(password);
        splash.activateButton.performClick();
        // Activation is asynchronous, so this polls until the splash screen has queued the next
        // activity, which AppRun.next then builds.
        AppRun.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity main = AppRun.next().get();
        click(main.findViewById(R.id.lil_settings));
        return AppRun.next().get();
    }

    /** This machine's own MAC address, read apart from the app: the first interface with a hardware address, "AA:BB:..". */
    private static String machineMacAddress() throws Exception {
        // Returns "" when no interface has a hardware address.
        for (NetworkInterface device : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = device.getHardwareAddress();
            if (address == null || address.length == 0) continue;
            StringJoiner pairs = new StringJoiner(":");
            // Masking with 0xff keeps negative bytes from sign-extending, so byte -1 prints as
            // "FF".
            for (byte value : address) pairs.add(String.format("%02X", value & 0xff));
            return pairs.toString();
        }
        return "";
    }

    private static void showPage(Activity settings, int item) {
        ((NavigationView) settings.findViewById(R.id.settings_navigation)).getMenu().performIdentifierAction(item, 0);
        AppRun.run(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        AppRun.run(50);
    }

    /** Fills the three password fields, presses Save and returns the message shown. */
    private static String savePassword(Activity settings, String old, String password, String confirm) {
        ((EditText) settings.findViewById(R.id.old_password)).setText(old);
        ((EditText) settings.findViewById(R.id.password)).setText(password);
        ((EditText) settings.findViewById(R.id.confirm_password)).setText(confirm);
        click(settings.findViewById(R.id.save_password));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountInfoShowsWhatActivationStoredAndTheMenuSwitchesPages() throws Exception {
        // A different stub account from "viewer", whose stored details the info page shows.
        Activity settings = openSettings("renter", "month5678");
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");

        assertTrue(settings.findViewById(R.id.tv_userCode).isShown());
        assertEquals("renter", text(settings, R.id.tv_userCode));
        // Dates are formatted with the default time zone and the "yyyy/MM/dd" pattern, so the test
        // matches the device's own formatting.
        assertEquals(day.format(new Date(4102444800000L)), text(settings, R.id.tv_expireDate));
        assertEquals(day.format(new Date(1717200000000L)), text(settings, R.id.tv_createDate));
        assertEquals("yes", text(settings, R.id.tv_isTrial));
        assertEquals("3.1", text(settings, R.id.tv_version));
        assertEquals(machineMacAddress(), text(settings, R.id.tv_macAddress));

        showPage(settings, R.id.menu_user_settings);
        // Pages replace each other, so the info page's views are gone while user settings shows.
        assertNull(settings.findViewById(R.id.tv_userCode));
        assertTrue(settings.findViewById(R.id.save_password).isShown());
        // The navigation leaves the page room on the default phone-size screen.
        assertTrue(settings.findViewById(R.id.password).getWidth() > settings.getWindow().getDecorView().getWidth() / 3);
        showPage(settings, R.id.menu_user_info);
        assertNull(settings.findViewById(R.id.save_password));
        assertEquals("renter", text(settings, R.id.tv_userCode));
    }

    @Test
    public void parentalPasswordChecksEachRuleThenSavesAndClears() {
        Activity settings = openSettings("viewer", "open1234");
        showPage(settings, R.id.menu_user_settings);

        // With no password saved yet, any non-empty old password is wrong. An empty old password
        // then lets the other rules be checked.
        assertEquals(settings.getString(R.string.wrong_old_password), savePassword(settings, "1", "12345", "12345"));
        assertEquals(settings.getString(R.string.pass_not_empty), savePassword(settings, "", "12345", ""));
        assertEquals(settings.getString(R.string.pass_only_5_digits), savePassword(settings, "", "1234", "1234"));
        assertEquals(settings.getString(R.string.pass_must_be_same), savePassword(settings, "", "12345", "12346"));
        // Failed attempts store nothing.
        assertFalse(prefs().contains("user_password"));

        assertEquals(settings.getString(R.string.password_saved), savePassword(settings, "", "12345", "12345"));
        assertEquals("12345", prefs().getString("user_password", ""));
        // A successful save clears all three fields.
        assertEquals("", text(settings, R.id.old_password) + text(settings, R.id.password) + text(settings, R.id.confirm_password));

        // Once a password exists, the old one is required, even when left empty.
        assertEquals(settings.getString(R.string.wrong_old_password), savePassword(settings, "", "54321", "54321"));
        assertEquals(settings.getString(R.string.password_saved), savePassword(settings, "12345", "54321", "54321"));
        assertEquals("54321", prefs().getString("user_password", ""));
    }

    /** Sends the boot broadcast and returns the activity it started, if any. */
    private static Intent boot() {
        // Clears earlier starts, so the return value is only what the boot broadcast started, or
        // null.
        shadowOf(app()).clearNextStartedActivities();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRun.run(50);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void runOnStartUpIsSavedAndDecidesWhetherTheBootStartsTheApp() {
        Activity settings = openSettings("viewer", "open1234");
        showPage(settings, R.id.menu_user_settings);
        CheckBox runOnStart = settings.findViewById(R.id.runOnStart);
        // The option is on by default.
        assertTrue(runOnStart.isShown() && runOnStart.isChecked());

        click(runOnStart);
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the check too.
        assertFalse(prefs().getBoolean("runOnStartUp", true));
        assertNull(boot());

        click(runOnStart);
        assertTrue(prefs().getBoolean("runOnStartUp", false));
        Intent started = boot();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // An activity started from a broadcast receiver needs a new task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void checkForUpdateOffersTheNewVersionAndHandsItsUrlToTheDownload() {
        Activity settings = openSettings("viewer", "open1234");
        showPage(settings, R.id.menu_user_settings);
        click(settings.findViewById(R.id.update_btn));
        // The version check is asynchronous, so the test waits for its dialog.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.update_message_title), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        click(dialog.findViewById(R.id.yes_button));
        assertFalse(dialog.isShowing());
        // The loading view shows while the download runs.
        assertTrue(settings.findViewById(R.id.loading).isShown());
        AppRun.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().endsWith("/update.apk"));
    }

    /** The rows in all the app's tables. */
    private static long rows(Context context) {
        long rows = 0;
        // Sums COUNT(*) over every listed table; 0 means all are empty.
        for (String table : new String[]{"live_table", "liveCat_table", "vod_table", "vodCat_table", "series_table",
                "seriesCat_table", "item_settings_table"}) {
            try (Cursor cursor = AppDatabase.getInstance(context).query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                rows += cursor.getLong(0);
            }
        }
        return rows;
    }

    /** Enters a password into the reset's password prompt. */
    private static void enterPassword(Activity settings, String password) {
        // Each call presses reset again, so every attempt gets a fresh prompt; the prompt closes
        // whether or not the password is right.
        click(settings.findViewById(R.id.reset_btn));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText(password);
        click(prompt.findViewById(R.id.enter_password));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void resetAsksForTheParentalPasswordThenClearsEverythingAndReturnsToActivation() {
        Activity settings = openSettings("viewer", "open1234");
        showPage(settings, R.id.menu_user_settings);
        savePassword(settings, "", "12345", "12345");
        // Activation filled the tables, so the reset has rows to clear.
        assertTrue(rows(settings) > 0);

        enterPassword(settings, "11111");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        enterPassword(settings, "12345");
        // Only the right password leads on to the confirmation dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.reset_app), ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        click(confirm.findViewById(R.id.yes_button));

        // Reset removes the stored account and the parental password.
        assertFalse(prefs().contains("username") || prefs().contains("password") || prefs().contains("user_password"));
        assertEquals(0, rows(settings));
        // Reset starts the splash screen, which shows the activation form again with its
        // activation message.
        ActivityController<? extends Activity> controller = AppRun.next();
        SplashScreen splash = (SplashScreen) controller.get();
        AppRun.run(100);
        assertTrue(splash.activationLayout.isShown());
        assertEquals(splash.getString(R.string.activation_type), splash.messageTxtView.getText().toString());
    }
}
