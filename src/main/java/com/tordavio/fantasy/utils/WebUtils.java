/*
 * Builds request headers for URLs on the configured web host, and opens WebViewActivity with the
 * extras it reads. buildHeaders takes the token from AppPreferences and hands off to
 * buildAuthHeaders. That method adds a bearer Authorization header when a token exists and
 * otherwise clears all WebView cookies.
 */
package com.tordavio.fantasy.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.tordavio.fantasy.ui.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.ConfigProvider;
import unnamed.StringProvider;

public class WebUtils {

    public static Map<String, String> buildHeaders(String url,
            AppPreferences preferences,
            ConfigProvider configProvider) {
        // Uses getAccessToken2 from the preferences as the token.
        return buildAuthHeaders(url, preferences.getAccessToken2(), configProvider);
    }

    public static Map<String, String> buildAuthHeaders(String url,
            String accessToken,
            ConfigProvider configProvider) {

        Map<String, String> headers = new HashMap<>();

        // A null URL, or one that does not start with the "web.host" value, gets an empty map and
        // no side effects.
        if (url != null && url.startsWith(configProvider.getProperty("web.host"))) {

            if (accessToken != null) {
                // The header value is "Bearer " followed by the token.
                headers.put("Authorization", "Bearer " + accessToken);
            } else {

                // With no token, every WebView cookie is removed, not only those for this host,
                // and the map stays empty.
                CookieManager cookieManager = CookieManager.getInstance();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 and later, removal runs asynchronously and the callback only logs
                    // whether any cookies were removed.
                    cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean aBoolean) {
                            Log.d("WEBVIEW", "Cookie removed: " + aBoolean);
                        }
                    });
                } else {
                    // Older releases use the synchronous call.
                    cookieManager.removeAllCookie();
                }

            }

        }

        return headers;

    }

    public static void openWebView(String url,
            boolean isVideo,
            Context context,
            StringProvider stringProvider) {

        // The analytics event string depends on isVideo: video or news.
        String event = isVideo? stringProvider.getString("analytics_screen_video"): stringProvider.getString("analytics_screen_news");

        Intent intent = new Intent(context, WebViewActivity.class);

        // The title is always the related-news label, whatever the value of isVideo.
        intent.putExtra("extra_webview_title_key", stringProvider.getString("related_news_webview_title_label"));
        intent.putExtra("extra_webview_url_key", url);
        intent.putExtra("extra_webview_event_key", event);
        // Always asks the web view to show an ad on exit.
        intent.putExtra(WebViewActivity.SHOW_AD_ON_EXIT_EXTRA, true);
        intent.putExtra("extra_video_key", isVideo);

        context.startActivity(intent);

    }

}
