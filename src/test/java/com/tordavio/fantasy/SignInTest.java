package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tordavio.fantasy.ui.leagues.LeagueSelectionActivity;
import com.tordavio.fantasy.ui.signin.SignInActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class SignInTest {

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
    public void signingInWithTheAccountOpensTheNextScreen() throws Exception {
        AppHost.installProviders();
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), views);
        List<EditText> inputs = new ArrayList<>();
        Button signIn = null;
        for (View v : views) {
            if (v instanceof EditText) inputs.add((EditText) v);
            else if (v instanceof Button && signIn == null) signIn = (Button) v;
        }
        inputs.get(0).setText("player@example.test");
        inputs.get(1).setText("secret");
        signIn.performClick();
        Intent next = AppHost.nextStartedActivity(screen);
        assertNotNull(next);
        assertEquals(LeagueSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("player@example.test", screen.userManager.getUser().getEmail());
        assertNotNull(screen.userManager.getAccessToken2());
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
