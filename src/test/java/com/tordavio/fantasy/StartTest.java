package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tordavio.fantasy.domain.models.TranslationEntry;
import com.tordavio.fantasy.ui.signin.SignInChooserActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;

import backend.BackendStandIn;
import unnamed.AppConfig;
import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class StartTest {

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
    public void theStartEndsOnTheSignInChooser() throws Exception {
        AppHost.installProviders();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.nextStartedActivity(splash.get());
        assertNotNull(next);
        assertEquals(SignInChooserActivity.class.getName(), next.getComponent().getClassName());
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        TranslationEntry translations = new AppConfig(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .getTranslationEntry(language);
        assertTrue(translations.getTranslations().contains("The service is unavailable. Try again later."));
    }
}
