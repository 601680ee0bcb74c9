package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tordavio.fantasy.ui.account.AccountActivity;
import com.tordavio.fantasy.ui.profile.ProfileActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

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
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
