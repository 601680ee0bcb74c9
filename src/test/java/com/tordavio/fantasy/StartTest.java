/*
 * Runs the app's start in Robolectric against a local backend that is started once for the whole
 * class. The first test checks that the splash leads to the sign-in chooser and that the backend's
 * translations end up readable through AppConfig. The second test walks three version states in
 * order on the same backend and restarts the app between them. Each state must put exactly one
 * more AlertDialog on screen, so the later steps count the dialogs that were shown before them.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import unnamed.AppConfig;
import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class StartTest {

    /**
     * Shared by every test in the class and never reset between them, so a version status set by
     * one test is still set for any test that runs after it.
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
    public void theStartEndsOnTheSignInChooser() throws Exception {
        AppHost.installProviders();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.nextStartedActivity(splash.get());
        assertNotNull(next);
        assertEquals(SignInChooserActivity.class.getName(), next.getComponent().getClassName());
        // The key has the form language-country, e.g. en-US. StringProviderTest saves its entries
        // under a key of the same form.
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        TranslationEntry translations = new AppConfig(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .getTranslationEntry(language);
        // This text is the error_service_unavailable value that the backend's translations route
        // answers. Finding it shows that the stored entry came from the backend.
        assertTrue(translations.getTranslations().contains("The service is unavailable. Try again later."));
    }

    @Test
    public void theRootOffersForcesOrRefusesTheUpdateTheServerAsksForWithOneDialog() throws Exception {
        // With status ACTIVE and a minimum of 21, the first root's only dialog must be cancelable,
        // so the user may dismiss it.
        backend.setVersionForTest("ACTIVE", 21);
        AppHost.open(AppHost.signedIn("rival@example.test"));
        assertTrue(shadowOf(versionDialog(1)).isCancelable());

        // With status INACTIVE, the second root's dialog cannot be cancelled. Its positive button
        // starts the store link, which the backend builds from the Host it was called on, so the
        // link ends with the backend's port and /web/store.
        backend.setVersionForTest("INACTIVE", 21);
        Activity root = restart();
        AlertDialog forced = versionDialog(2);
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.nextStartedActivity(root).getDataString().endsWith(":" + backend.port() + "/web/store"));

        // With status CURRENT but a minimum one API level above the running SDK, the positive
        // button of the third dialog must leave the root finishing once AppHost.idle() has run.
        backend.setVersionForTest("CURRENT", Build.VERSION.SDK_INT + 1);
        root = restart();
        versionDialog(3).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(root.isFinishing());
    }

    /** The app started again with its session: the splash, then the sign-in chooser goes on to the root. */
    private static Activity restart() throws Exception {
        // Builds a fresh splash and opens the activity it starts, then opens the activity that one
        // starts and returns it as the new root. This relies on the session from the earlier
        // AppHost.signedIn still being in place.
        Activity chooser = AppHost.open(AppHost.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        return AppHost.open(AppHost.nextStartedActivity(chooser));
    }

    /** The latest version dialog, when each root so far has shown exactly one. */
    private static AlertDialog versionDialog(int roots) {
        // Counts only AlertDialogs among all dialogs shown so far in the test, so the argument is
        // a running total. For example, versionDialog(2) checks that two were shown and returns
        // the second, at index 1.
        List<Dialog> shown = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog)
                .collect(Collectors.toList());
        assertEquals(roots, shown.size());
        return (AlertDialog) shown.get(roots - 1);
    }
}
