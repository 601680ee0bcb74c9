/*
 * Screen that shows a league's join token and lets the user copy the token, copy the invite
 * message, or send the invite message through the system share chooser. onCreate reads the league
 * name, token, invite message, team id and competition id from intent extras. When the name or the
 * token is non-empty, it builds the toolbar, partner bar, labels and buttons from the injected
 * string and theme providers. The same values are written to the saved instance state and read
 * back from it. Going back also opens SoccerRootActivity when the share mode read from the intent
 * is SHARE.
 */
package com.tordavio.fantasy.ui.leagues.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import javax.inject.Inject;

import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class ShareLeagueActivity extends BaseActivity {
    @Inject
    public StringProvider stringResolver;
    @Inject
    public ThemeProvider themeProvider;
    @BindView(R.id.toolbar)
    protected RfToolbar _rfToolbar;
    @BindView(R.id.partnerbar_view)
    protected PartnerBarView _partnerBarView;
    @BindView(R.id.league_share_header_label)
    protected TextView _headerLabel;
    @BindView(R.id.league_share_token_label)
    protected TextView _tokenLabel;
    @BindView(R.id.league_share_copy_token_button)
    protected RfButton _copyTokenRfButton;
    @BindView(R.id.league_share_copy_token_url_button)
    protected RfButton _copyTokenUrlRfButton;
    @BindView(R.id.league_share_body_label)
    protected TextView _bodyLabel;
    @BindView(R.id.league_share_invite_friends_button)
    protected RfButton _inviteFriendsRfButton;
    /**
     * Values taken from the launching intent; each one is saved in onSaveInstanceState and
     * restored in onRestoreInstanceState.
     */
    private String leagueName;
    private String tokenData;
    private String inviteMessage;
    /**
     * Set in populateButtons from the intent, or on restore; onBackPressed uses it to decide
     * whether to jump back to SoccerRootActivity.
     */
    private ShareSource shareMode;
    private String teamId;
    private String competitionId;

    /**
     * Puts the raw token on the clipboard as plain text with a null label, then confirms with a
     * short translated toast.
     */
    private void copyTokenToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, tokenData);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, stringResolver.translate("private_league_share_copy_token_toast_message"),
                       Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Copies the whole invite message rather than the token, so the two copy buttons hand out
     * different text.
     */
    private void copyTokenUrlToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, inviteMessage);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, stringResolver.translate("private_league_share_copy_token_url_toast_message"),
                       Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Stores teamId as the current team before starting SoccerRootActivity. CLEAR_TOP closes any
     * activities above an existing SoccerRootActivity in the task. This screen then finishes with
     * a slide-right transition.
     */
    private void returnToSoccerRoot() {
        userManager.setCurrentTeamId(teamId);
        Intent intent = new Intent(this, SoccerRootActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        ShareLeagueActivity.this.finish();
    }

    /**
     * Fills the token label and wires the three buttons. The two copy buttons take the current
     * partner theme, while the invite button gets fixed grey pressed, normal and disabled colours
     * plus white. shareMode is read only here and on restore, so it stays null when onCreate skips
     * setup because the name and the token are both empty.
     */
    private void populateButtons() {
        _tokenLabel.setText(tokenData);

        shareMode = (ShareSource) getIntent().getSerializableExtra("extra_private_league_mode_key");
        _copyTokenRfButton.setupButton(stringResolver.translate("private_league_share_copy_token_button_label"),
                                       themeProvider.getCurrentPartner(),
                                       this::copyTokenToClipboard);
        _copyTokenUrlRfButton.setupButton(stringResolver.translate("private_league_share_copy_token_url_button_label"),
                                          themeProvider.getCurrentPartner(),
                                          this::copyTokenUrlToClipboard);
        _inviteFriendsRfButton.configureButton(stringResolver.translate("private_league_share_action_button_label"),
                                               getResources().getColor(R.color.grey_button_pressed),
                                               getResources().getColor(R.color.grey_button),
                                               getResources().getColor(R.color.button_disable),
                                               getResources().getColor(R.color.full_white),
                                               this::shareInvite);
    }

    /**
     * Builds an ACTION_SEND plain-text intent with a translated subject and the invite message as
     * its body. It wraps the intent in a chooser titled with the invite button's label, so the
     * user picks the target app.
     */
    private void shareInvite() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, stringResolver.translate("private_league_share_subject_label"));
        sendIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);

        startActivity(Intent.createChooser(sendIntent,
                                           stringResolver.translate("private_league_share_action_button_label")));
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_share;
    }

    /**
     * The league name is set on the toolbar before the toolbar becomes the support action bar, and
     * the action bar's own title is then blanked. Home-as-up turns on the arrow that
     * onOptionsItemSelected handles.
     */
    protected void setupToolbar() {
        _rfToolbar.setTitle(leagueName);
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        _rfToolbar.applyPartnerColors(themeProvider.getCurrentPartner());

        setSupportActionBar(_rfToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setupLabels() {
        _headerLabel.setText(stringResolver.translate("private_league_share_header_label"));
        _bodyLabel.setText(stringResolver.translate("private_league_share_body_label"));
    }

    /**
     * Runs the normal back behaviour first. Only in SHARE mode does it also start
     * SoccerRootActivity with the stored team; SHARE_FROM_LEADERBOARDS and a null mode just go
     * back. A stay/slide-down transition is requested afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (shareMode != null && shareMode == ShareSource.SHARE) {
            returnToSoccerRoot();
        }
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the enter animation for this screen.
        overridePendingTransition(0, 0);

        leagueName = getIntent().getStringExtra("extra_league_key");
        tokenData = getIntent().getStringExtra("extra_token_key");
        inviteMessage = getIntent().getStringExtra("extra_invite_message_key");
        teamId = getIntent().getStringExtra("extra_team_id_key");
        competitionId = getIntent().getStringExtra("extra_competition_id_key");

        // Setup runs when at least one of the name and the token is non-empty. If both are empty,
        // the views keep their layout defaults and the buttons get no actions.
        if (!leagueName.isEmpty() || !tokenData.isEmpty()) {
            setupToolbar();
            PartnerBarBinder.bind(themeProvider.getCurrentPartner(), _partnerBarView);
            setupLabels();
            populateButtons();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stringResolver = null;
        themeProvider = null;
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it follows the same SHARE rule; the
     * superclass result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Restores the values written by onSaveInstanceState under the same keys. The platform calls
     * this after onCreate, so these values replace the fields onCreate read from the intent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        leagueName = savedInstanceState.getString("league_name_key");
        tokenData = savedInstanceState.getString("token_data_key");
        inviteMessage = savedInstanceState.getString("invite_message_key");
        shareMode = (ShareSource) savedInstanceState.get("mode");
        teamId = savedInstanceState.getString("extra_team_id_key");
        competitionId = savedInstanceState.getString("extra_competition_id_key");
    }

    /**
     * Every time the screen comes to the front, it records a screen view and requests an
     * interstitial, both under the same translated screen name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(stringResolver.translate("analytics_screen_share_league"));
        showInterstitial(stringResolver.translate("analytics_screen_share_league"));
    }

    /**
     * Some strings are stored with putSerializable and others with putString. Both read back
     * through getString, because a String is Serializable. The team and competition keys reuse the
     * intent extra names.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("league_name_key", leagueName);
        outState.putString("token_data_key", tokenData);
        outState.putSerializable("invite_message_key", inviteMessage);
        outState.putSerializable("mode", shareMode);
        outState.putSerializable("extra_team_id_key", teamId);
        outState.putSerializable("extra_competition_id_key", competitionId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Where the share screen was opened from; only SHARE sends the user back to SoccerRootActivity
     * on back.
     */
    public enum ShareSource {
        SHARE,
        SHARE_FROM_LEADERBOARDS
    }
}
