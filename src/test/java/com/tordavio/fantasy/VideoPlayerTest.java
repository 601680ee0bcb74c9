package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordavio.fantasy.ui.premium.VideoPlayerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class VideoPlayerTest {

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
    public void aPromoVideoWatchedToItsEndAnswersTheCallerWithTheWatchedCode() throws Exception {
        VideoPlayerActivity video = promoVideo();
        List<String> texts = new ArrayList<>();
        for (View view : AppHost.views(video)) {
            if (view instanceof TextView && !(view instanceof Button)) texts.add(((TextView) view).getText().toString());
        }
        assertTrue(texts.toString(), texts.contains("Premium in a minute"));

        for (int i = 0; i < 5 && !video.isFinishing(); i++) AppHost.idle();
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertEquals(VideoPlayerActivity.ACTION_VIDEO_WATCHED,
                shadowOf(video).getResultIntent().getIntExtra(VideoPlayerActivity.EXTRA_VIDEO_PLAYER_ACTION, -1));
    }

    @Test
    public void itsPremiumButtonAnswersTheCallerWithTheOpenPremiumCode() throws Exception {
        VideoPlayerActivity video = promoVideo();
        assertFalse(video.isFinishing());
        for (View view : AppHost.views(video)) {
            if (view instanceof Button) view.performClick();
        }
        assertTrue(video.isFinishing());
        assertEquals(VideoPlayerActivity.ACTION_OPEN_PREMIUM,
                shadowOf(video).getResultIntent().getIntExtra(VideoPlayerActivity.EXTRA_VIDEO_PLAYER_ACTION, -1));
    }

    private static VideoPlayerActivity promoVideo() throws Exception {
        AppHost.installProviders();
        String url = "http://127.0.0.1:" + backend.port() + "/web/videos/promo.mp4";
        return Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Premium in a minute")).setup().get();
    }
}
