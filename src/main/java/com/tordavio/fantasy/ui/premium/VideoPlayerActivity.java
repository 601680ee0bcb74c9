/*
 * Plays one video and reports how it ended. createIntent packs the URL and title, onCreate builds
 * the views and wires the premium button, and the player exists only between onStart and onStop.
 * startPlayer reads the video through the app's cache, falling back to the upstream source on a
 * cache miss. A listener turns the end of playback into the watched result and any playback error
 * into a plain finish. Both results go through finishWithAction.
 */
package com.tordavio.fantasy.ui.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;

/**
 * Plays a promotional video full screen, from the app's video cache where it was preloaded. The
 * caller learns how it ended through "extra_video_player_action": 50 when the video was watched to
 * its end, 51 when the user chose premium from it. Leaving early gives no result. The res tree has
 * no layout of its own for this screen, so its views are built here.
 */
public class VideoPlayerActivity extends BaseActivity {

    public static final String EXTRA_VIDEO_URL = "extra_video_url_key";
    public static final String EXTRA_VIDEO_TITLE = "extra_video_title_key";
    public static final String EXTRA_VIDEO_PLAYER_ACTION = "extra_video_player_action";
    public static final int ACTION_VIDEO_WATCHED = 50;
    public static final int ACTION_OPEN_PREMIUM = 51;

    private SimpleExoPlayer player;
    private SurfaceView surfaceView;
    private TextView titleView;
    private Button premiumButton;
    /**
     * Set on the first end of playback, so the watched result is sent only once even if the ended
     * state is reported again.
     */
    private boolean watched;

    public static Intent createIntent(Context context, String videoUrl, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_VIDEO_TITLE, title);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sample;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        titleView.setText(getIntent().getStringExtra(EXTRA_VIDEO_TITLE));
        // Pressing the button closes the screen at once with the premium result, whether or not
        // the video has finished.
        premiumButton.setOnClickListener(v -> finishWithAction(ACTION_OPEN_PREMIUM));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new player is built each time the screen becomes visible again, so playback starts
        // over from the beginning instead of resuming.
        startPlayer();
    }

    @Override
    protected void onStop() {
        // Releases the player's resources once the screen is no longer visible; the field is
        // nulled so the next onStart builds a fresh player.
        releasePlayer();
        super.onStop();
    }

    private void startPlayer() {
        String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // With no URL nothing plays and the screen stays open until the user leaves. An existing
        // player means onStart ran without a matching onStop, so no second player is built.
        if (url == null || player != null) {
            return;
        }
        DefaultDataSourceFactory upstream = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getString(R.string.app_name)));
        // Reads go to the cache first; on a miss the upstream factory fetches the URL, sending the
        // app name in the user agent.
        CacheDataSource.Factory dataSourceFactory = new CacheDataSource.Factory()
                .setCache(((TordaVioApplication) getApplication()).getOrCreateCache())
                .setUpstreamDataSourceFactory(upstream);
        player = new SimpleExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        player.setVideoSurfaceView(surfaceView);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    onVideoEnded();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error closes the screen with no result set, which the caller sees
                // the same way as an early exit.
                finish();
            }
        });
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        // Playback begins as soon as the player is prepared, without a tap.
        player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The video counts as watched: the screen closes with that result unless the user picks
     * premium from the button that stays.
     */
    private void onVideoEnded() {
        if (watched) {
            return;
        }
        watched = true;
        finishWithAction(ACTION_VIDEO_WATCHED);
    }

    private void finishWithAction(int action) {
        Intent data = new Intent();
        data.putExtra(EXTRA_VIDEO_PLAYER_ACTION, action);
        // RESULT_OK is used for both outcomes; the caller tells them apart only by the action
        // extra, 50 or 51.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * A label by key: the string resource of that name when there is one, else the key itself (the
     * graph gives this screen no string provider).
     */
    private String text(String key) {
        int id = getResources().getIdentifier(key, "string", getPackageName());
        // getIdentifier returns 0 when no string resource has that name, so a missing
        // "promo_video_premium_button_label" shows that key itself as the button text.
        return id != 0 ? getString(id) : key;
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView);
        premiumButton = new Button(this);
        premiumButton.setText(text("promo_video_premium_button_label"));
        bar.addView(premiumButton);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }
}
