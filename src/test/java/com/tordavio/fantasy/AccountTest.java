/*
 * Robolectric tests that sign in and drive the account screens through their views: the profile
 * and account form, deleting the account, and a country change that must pass phone validation.
 * The backend is static and started once for the class, so whatever one test saves on it stays
 * there for the tests that run after it. Saves are checked by building a fresh AccountActivity,
 * which loads the form again from the server. The helpers pick, tap and text find a list row by
 * its shown text, press it with real touch events and read a view's text.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.ui.account.AccountActivity;
import com.tordavio.fantasy.ui.account.AccountSelectableListActivity;
import com.tordavio.fantasy.ui.phone_validation.PhoneValidationActivity;
import com.tordavio.fantasy.ui.profile.ProfileActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendStandIn;
import unnamed.AlertDialogs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class AccountTest {

    /**
     * Shared by every test of the class, so data a test changes on it stays changed for the later
     * tests in the class.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theProfileAndTheAccountFormShowTheSignedInUserAndKeepTheEditedProfile() throws Exception {
        // Signs in and waits for sign-in's next screen; the returned intent is not used, because
        // the screens under test are built directly.
        AppHost.signedIn("rival@example.test");

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Gives the profile's load from the server about a second to answer before its name is
        // read.
        AppHost.idle();
        assertEquals("Rival Manager", text(profile.findViewById(R.id.nameTextView)));

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();
        assertEquals("rival@example.test", text(account.findViewById(R.id.account_form_email_edittext)));
        assertEquals("rival_manager", text(account.findViewById(R.id.account_form_username_edittext)));

        ((EditText) account.findViewById(R.id.account_form_username_edittext)).setText("harbour_pat");
        ((EditText) account.findViewById(R.id.account_form_name_edittext)).setText("Pat Harbour");
        // The birth-date row is driven by a touch-up event at (1, 1), and the date picker it shows
        // is then the latest dialog.
        account.findViewById(R.id.birthDateElementLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the saved date reads back as
        // 1985-05-20 below.
        picker.updateDate(1985, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        account.findViewById(R.id.clubElementLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The club row starts its list for a result; the recorded intent and request code are kept
        // so the final answer can be delivered under that code.
        ShadowActivity.IntentForResult clubList = shadowOf(account).getNextStartedActivityForResult();
        // The first list is the country list: tapping Portugal starts a second list of that
        // country's clubs, which is opened and has its club tapped; clubs is that second list.
        AccountSelectableListActivity clubs = pick(AppHost.nextStartedActivity(pick(clubList.intent, "Portugal")), "Eastport Rovers");
        // The club list answers in place of the list it replaced (FLAG_ACTIVITY_FORWARD_RESULT).
        shadowOf(account).callOnActivityResult(clubList.requestCode, shadowOf(clubs).getResultCode(), shadowOf(clubs).getResultIntent());
        // Saves the edited form, then lets the request finish before the form is read back.
        account.findViewById(R.id.account_action_button).performClick();
        AppHost.idle();
        // A new AccountActivity loads the form from the server, so its fields show what was saved,
        // not what was typed.
        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();
        assertEquals("harbour_pat", text(reopened.findViewById(R.id.account_form_username_edittext)));
        assertEquals("Pat Harbour", text(reopened.findViewById(R.id.account_form_name_edittext)));
        assertEquals("1985-05-20", text(reopened.findViewById(R.id.birthDateElementLayout).findViewById(R.id.form_generic_value)));
        assertEquals("Eastport Rovers", text(reopened.findViewById(R.id.clubElementLayout).findViewById(R.id.form_generic_value)));
    }

    @Test
    public void deletingTheAccountAfterConfirmReturnsToSignInAndTheAccountIsGone() throws Exception {
        AppHost.signedIn("player@example.test");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();

        // The delete button asks for confirmation in a dialog before anything is sent.
        account.findViewById(R.id.delete_action_button).performClick();
        AppHost.idle();
        // The dialog puts the deletion on its negative button and "cancel" on the positive one.
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the deletion, the account screen starts SignInChooserActivity.
        Intent next = AppHost.nextStartedActivity(account);
        assertEquals(SignInChooserActivity.class.getName(), next.getComponent().getClassName());

        // Signing in again with the deleted account's credentials must start no screen;
        // nextStartedActivity only returns null after its full wait, so this step takes about
        // thirty seconds.
        SignInActivity again = AppHost.signIn("player@example.test", "secret");
        assertNull(AppHost.nextStartedActivity(again));
    }

    @Test
    public void aNewCountryIsSavedOnceThePhoneIsValidatedBySmsCode() throws Exception {
        AppHost.signedIn("rival@example.test");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();

        // The country row, like the date row, reacts to a touch-up event and starts its selectable
        // list.
        View countryRow = account.findViewById(R.id.countryElementLayout);
        countryRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent listIntent = AppHost.nextStartedActivity(account);
        AccountSelectableListActivity list = pick(listIntent, "Spain");
        // receiveResult hands the list's result to the account screen as the answer to listIntent;
        // the row then shows the chosen country before anything is saved.
        shadowOf(account).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Spain", text(account.findViewById(R.id.countryElementLayout).findViewById(R.id.form_generic_value)));

        ((EditText) account.findViewById(R.id.contactEditText)).setText("600111222");
        // With a new country and phone number, saving starts the phone validation screen instead
        // of completing the save.
        account.findViewById(R.id.account_action_button).performClick();
        Intent validationIntent = AppHost.nextStartedActivity(account);
        PhoneValidationActivity validation = (PhoneValidationActivity) AppHost.open(validationIntent);
        // The validation form is driven in view order: its first Button is tapped, then the code
        // is typed into its first EditText, then its second Button is tapped.
        List<View> form = AppHost.views(validation);
        form.stream().filter(v -> v instanceof Button).findFirst().get().performClick();
        AppHost.idle();
        ((EditText) form.stream().filter(v -> v instanceof EditText).findFirst().get()).setText("1234");
        form.stream().filter(v -> v instanceof Button).skip(1).findFirst().get().performClick();
        AppHost.idle();
        // The validation result is handed back the same way as the list's; the two idles give the
        // account screen about two seconds to save the country.
        shadowOf(account).receiveResult(validationIntent, shadowOf(validation).getResultCode(), shadowOf(validation).getResultIntent());
        AppHost.idle();
        AppHost.idle();

        // A fresh screen reloads the account, so the country shown here is the one the server
        // kept.
        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();
        assertEquals("Spain", text(reopened.findViewById(R.id.countryElementLayout).findViewById(R.id.form_generic_value)));
    }

    /** Opens the list screen the intent names and taps the row that shows the text. */
    private static AccountSelectableListActivity pick(Intent listIntent, String text) throws Exception {
        // The intent's component names the list class; AppHost.open builds the list with that
        // intent, so the list sees the intent's extras.
        AccountSelectableListActivity list = (AccountSelectableListActivity) AppHost.open(listIntent);
        AppHost.idle();
        RecyclerView rows = list.findViewById(R.id.account_selectable_recyclerView);
        // Only rows the RecyclerView has laid out are its children, so a row outside the visible
        // area is not found; with no match, nothing is tapped and the list is returned unchanged.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches when any TextView inside it shows exactly the given text.
            if (AppHost.views(row).stream().anyMatch(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) {
                tap(rows, row);
                break;
            }
        }
        return list;
    }

    /** A finger's tap on a list row: down, then up at its centre. */
    private static void tap(RecyclerView list, View row) throws InterruptedException {
        // Coordinates are in the RecyclerView's own frame because the events are sent to it: a row
        // with top 200 and height 100 is tapped at y 250.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, at the same point, so the pair forms a
        // tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /**
     * The shown text as a plain String, for equality checks.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }
}
