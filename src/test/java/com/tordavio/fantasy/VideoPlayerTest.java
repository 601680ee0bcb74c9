/*
 * Drives the transfers tab of the soccer root against a local backend. With a video ad set on
 * AdLoader, saving the team opens VideoPlayerActivity on the ad's URL. The player's result is then
 * handed back to the root by hand. One test lets the clip run to its end and expects the root to
 * go on to the transfers confirmation. The other clicks the player's buttons and expects the root
 * to open premium instead.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdLoader;
import com.tordavio.fantasy.ui.premium.PremiumActivity;
import com.tordavio.fantasy.ui.premium.VideoPlayerActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersConfirmActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

/**
 * The promo video the competition's ad slot delivers when transfers are confirmed (a video ad the
 * test asks the ads stand-in for), and its answer to the transfers tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class VideoPlayerTest {

    /**
     * Its port goes into the ad URL. The backend answers any /web/videos/ file with the same
     * one-second WAV.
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
    public void aPromoVideoWatchedToItsEndLetsTheTransfersBeConfirmed() throws Exception {
        SoccerRootActivity root = AppHost.rootOnTab("rival@example.test", 3);
        Intent videoIntent = promoVideo(root);
        VideoPlayerActivity video = (VideoPlayerActivity) AppHost.open(videoIntent);
        // Allows up to five idle passes for the clip to end, and stops early once the player
        // finishes. If five passes were not enough, the assert below fails.
        for (int i = 0; i < 5 && !video.isFinishing(); i++) AppHost.idle();
        assertTrue(video.isFinishing());
        assertEquals(VideoPlayerActivity.ACTION_VIDEO_WATCHED,
                shadowOf(video).getResultIntent().getIntExtra(VideoPlayerActivity.EXTRA_VIDEO_PLAYER_ACTION, -1));

        // The player's result reaches the root only through this call, matched to the intent that
        // started the player.
        shadowOf(root).receiveResult(videoIntent, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        AppHost.idle();
        // This is a second click on save: now that the video has been watched, the root must start
        // the confirm screen instead of the player.
        root.findViewById(R.id.saveTeamButton).performClick();
        assertEquals(ScTransfersConfirmActivity.class.getName(), AppHost.nextStartedActivity(root).getComponent().getClassName());
    }

    @Test
    public void itsPremiumButtonOpensPremium() throws Exception {
        SoccerRootActivity root = AppHost.rootOnTab("rival@example.test", 3);
        Intent videoIntent = promoVideo(root);
        Activity video = AppHost.open(videoIntent);
        assertFalse(video.isFinishing());
        // Clicks every Button in the player's views. The test expects that to finish the player
        // with a result that makes the root start PremiumActivity.
        for (View view : AppHost.views(video)) {
            if (view instanceof Button) view.performClick();
        }
        assertTrue(video.isFinishing());

        shadowOf(root).receiveResult(videoIntent, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        assertEquals(PremiumActivity.class.getName(), AppHost.nextStartedActivity(root).getComponent().getClassName());
    }

    /**
     * Confirms the transfers with a video ad in the ads stand-in; the player the tab opens for it.
     */
    private static Intent promoVideo(SoccerRootActivity root) throws Exception {
        String url = "http://127.0.0.1:" + backend.port() + "/web/videos/promo.mp4";
        AdLoader.setVideoAdForTest(url, "0:01");
        // With an ad set, saving starts the player. The two asserts that follow check the intent's
        // target and that it carries the ad's URL unchanged.
        root.findViewById(R.id.saveTeamButton).performClick();
        Intent videoIntent = AppHost.nextStartedActivity(root);
        assertEquals(VideoPlayerActivity.class.getName(), videoIntent.getComponent().getClassName());
        assertEquals(url, videoIntent.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL));
        return videoIntent;
    }
}
