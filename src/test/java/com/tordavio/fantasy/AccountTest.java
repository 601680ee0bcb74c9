package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavio.fantasy.ui.account.AccountActivity;
import com.tordavio.fantasy.ui.profile.ProfileActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import unnamed.AlertDialogs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class AccountTest {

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
    public void theProfileAndTheAccountFormShowTheSignedInUser() throws Exception {
        AppHost.installProviders();
        AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppHost.nextStartedActivity(AppHost.signIn("rival@example.test", "secret"));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHost.idle();
        assertEquals("Rival Manager", text(profile.findViewById(R.id.nameTextView)));

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();
        assertEquals("rival@example.test", text(account.findViewById(R.id.account_form_email_edittext)));
        assertEquals("rival_manager", text(account.findViewById(R.id.account_form_username_edittext)));

        ((EditText) account.findViewById(R.id.account_form_username_edittext)).setText("coast_captain");
        account.findViewById(R.id.account_action_button).performClick();
        AppHost.idle();
        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();
        assertEquals("coast_captain", text(reopened.findViewById(R.id.account_form_username_edittext)));
    }

    @Test
    public void deletingTheAccountAfterConfirmReturnsToSignInAndTheAccountIsGone() throws Exception {
        AppHost.installProviders();
        AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppHost.nextStartedActivity(AppHost.signIn("player@example.test", "secret"));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppHost.idle();

        account.findViewById(R.id.delete_action_button).performClick();
        AppHost.idle();
        // The dialog puts the deletion on its negative button and "cancel" on the positive one.
        ((AlertDialogs) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent next = AppHost.nextStartedActivity(account);
        assertEquals(SignInChooserActivity.class.getName(), next.getComponent().getClassName());

        SignInActivity again = AppHost.signIn("player@example.test", "secret");
        assertNull(AppHost.nextStartedActivity(again));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
