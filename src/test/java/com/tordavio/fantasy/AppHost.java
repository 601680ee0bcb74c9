/*
 * Shared helpers that run the app under Robolectric the way a user would. They start the backend
 * and publish its port, create the manifest's content providers, sign in through the real screens,
 * and wait on the main looper for background work or for the next started activity. Callers call
 * startBackend first, then signedIn or rootOnTab, then open the intents they are handed. views
 * flattens a window so tests can find views by type or text. Waiting runs in 50 ms steps that both
 * advance the looper clock and sleep, because the app's work runs on real background threads.
 */
package com.tordavio.fantasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tordavio.fantasy.ui.component.RfBottomNavigationView;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * The host's part of a run under Robolectric: the backend stand-in on a free port that the app's
 * config points at, the content providers the manifest declares, and a device whose Play
 * Services are present (a stand-in: Robolectric has none).
 */
public final class AppHost {

    private AppHost() {
    }

    /** Call before the application is created, e.g. from @BeforeClass. */
    public static BackendStandIn startBackend() {
        BackendStandIn backend = BackendStandIn.start(0);
        // The port goes into a system property, which the app's config reads for the backend's
        // address; port() gives the port that was actually bound.
        System.setProperty("tordavio.backend.port", String.valueOf(backend.port()));
        return backend;
    }

    public static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // No advertising-id service answers here: the Facebook SDK would wait for it forever on the
        // shared AsyncTask pool, one thread per test, until the pool is full for later tests.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Reads the providers the manifest declares for this package and creates each one by class
        // name under its authority; a class that cannot be found makes Class.forName throw.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider.authority);
        }
    }

    /**
     * Runs the main looper for about a second while the app's background work answers; the
     * looper's clock moves on with it, so delayed posts run and debounced taps count.
     */
    public static void idle() throws InterruptedException {
        // 20 steps of 50 ms: each step moves the looper clock on by 50 ms and sleeps 50 ms of real
        // time, so background threads can post their answers.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper until the activity starts another one (the app's work runs on its
     * background executors meanwhile); null after about thirty seconds.
     */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        // Up to 600 steps of 50 ms. The check follows each idle step, so a start that is already
        // queued is returned after the first step, without any sleep.
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns, so a later call sees only a
            // later start.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        return next;
    }

    /**
     * Starts the app as the launcher does and signs in with the account (password "secret");
     * the screen the sign-in opens next.
     */
    public static Intent signedIn(String email) throws Exception {
        // The content providers are created before the splash screen starts the app's flow.
        installProviders();
        // The splash's next screen is waited for so that the splash finishes its work; its intent
        // is dropped, and sign-in is built directly.
        nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        return nextStartedActivity(signIn(email, "secret"));
    }

    /**
     * Signs in with the account and opens the root screen on the bottom bar's tab.
     */
    public static SoccerRootActivity rootOnTab(String email, int tab) throws Exception {
        // tab indexes the bottom bar's menu items from 0; an index past the last item makes
        // getItem throw.
        signedIn(email);
        SoccerRootActivity root = Robolectric.buildActivity(SoccerRootActivity.class).setup().get();
        idle();
        RfBottomNavigationView bar = root.findViewById(R.id.navigationView);
        bar.setSelectedItemId(bar.getMenu().getItem(tab).getItemId());
        idle();
        return root;
    }

    /**
     * Fills the sign-in screen's form with the account and taps its button.
     */
    public static SignInActivity signIn(String email, String password) {
        // setup() takes the screen through to resumed, so its form exists before its views are
        // searched.
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        List<EditText> inputs = new ArrayList<>();
        Button button = null;
        // EditTexts are collected in view order and only the first Button is kept. The screen
        // needs at least two EditTexts, the first for the email and the second for the password,
        // or get throws.
        for (View view : views(screen)) {
            if (view instanceof EditText) inputs.add((EditText) view);
            else if (view instanceof Button && button == null) button = (Button) view;
        }
        inputs.get(0).setText(email);
        inputs.get(1).setText(password);
        button.performClick();
        return screen;
    }

    /**
     * Every view of the screen, parents before their children.
     */
    public static List<View> views(Activity screen) {
        // The decor view is the window's root, so the list covers the whole window, not only the
        // content view.
        return views(screen.getWindow().getDecorView());
    }

    public static List<View> views(View root) {
        // Breadth-first: the list is its own queue, and the loop re-reads its size on each pass,
        // so children added meanwhile are visited too. A root with children A and B, where A has
        // child C, yields root, A, B, C.
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
            }
        }
        return views;
    }

    /**
     * Opens the screen the intent names, as the system would.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent is given to the screen, so getIntent() returns it with its extras; the intent
        // must name a component, since its class is loaded by that name.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
