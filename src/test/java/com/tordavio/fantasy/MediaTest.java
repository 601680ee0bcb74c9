/*
 * Checks the media tab of the root screen. The feed first lists articles and not videos. Selecting
 * tab 1 of the TabLayout inside the feed swaps them. Tapping an article's row starts the in-app
 * web view, which must load the article URL with a bearer Authorization header. mediaTab opens the
 * root on tab 1 and asserts that its content fragment is a MediaFragment. titles gathers the text
 * of every title label that AppHost.views finds under the feed.
 */
package com.tordavio.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tordavio.fantasy.ui.signin.SignInActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import unnamed.MediaFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.PlayServicesPresent.class)
public class MediaTest {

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
    public void theMediaTabListsTheLeaguesArticlesAndItsVideoTab() throws Exception {
        SoccerRootActivity root = mediaTab();
        RecyclerView feed = root.findViewById(R.id.recyclerView);
        List<String> titles = titles(feed);
        // Passing the list as the message shows which titles were present when the assertion
        // fails.
        assertTrue(titles.toString(), titles.contains("Northbridge keep their unbeaten run"));
        // The video title must be absent on the first tab, so its later presence can only come
        // from the tab switch.
        assertTrue(titles.toString(), !titles.contains("Goals of the week"));

        // The TabLayout lives inside the feed, so it is found by walking the feed's views. If none
        // is found, nothing is selected and the assertions below fail.
        for (View view : AppHost.views(feed)) {
            if (view instanceof TabLayout) ((TabLayout) view).getTabAt(1).select();
        }
        AppHost.idle();
        titles = titles(feed);
        assertTrue(titles.toString(), titles.contains("Goals of the week"));
        assertTrue(titles.toString(), !titles.contains("Northbridge keep their unbeaten run"));
    }

    @Test
    public void anArticleOfTheFeedOpensInTheInAppBrowser() throws Exception {
        SoccerRootActivity root = mediaTab();
        RecyclerView feed = root.findViewById(R.id.recyclerView);
        for (View view : AppHost.views(feed)) {
            if (view.getId() == R.id.layout_news_title_label
                    && ((TextView) view).getText().toString().equals("Northbridge keep their unbeaten run")) {
                // Clicks the whole item view that contains the label, since the row is what
                // carries the click, not the text view.
                feed.findContainingItemView(view).performClick();
            }
        }
        Intent article = AppHost.nextStartedActivity(root);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        WebViewActivity page = (WebViewActivity) AppHost.open(article);
        WebView webView = page.findViewById(R.id.webView);
        // Only the path suffix is checked, so the host of the backend address does not affect the
        // test; the message is the loaded URL.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().endsWith("/web/news/1"));
        // If the header is missing, get returns null and the test fails with a
        // NullPointerException rather than an assertion message.
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization").startsWith("Bearer "));
    }

    private static SoccerRootActivity mediaTab() throws Exception {
        SoccerRootActivity root = AppHost.rootOnTab("rival@example.test", 1);
        // container_body holds the content fragment of the selected tab; the message names
        // whatever fragment was found there.
        Fragment content = root.getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(String.valueOf(content), content instanceof MediaFragment);
        return root;
    }

    private static List<String> titles(RecyclerView feed) {
        List<String> titles = new ArrayList<>();
        for (View view : AppHost.views(feed)) {
            if (view.getId() == R.id.layout_news_title_label) titles.add(((TextView) view).getText().toString());
        }
        return titles;
    }
}
