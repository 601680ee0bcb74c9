/*
 * Turns the object passed to a(...) into an Intent for DeepLinkDispatchActivity and starts that
 * activity. The "url", "deeplink" and "inapp" values and a title are read first from the object's
 * d() result. A "url" value produces a URI built with the scheme from ConfigProvider; otherwise a
 * "deeplink" value is used as the URI as given; otherwise the activity opens with no data. Every
 * branch starts the activity with the same flags.
 */
package com.tordavio.fantasy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.a2;
import com.onesignal.c3;
import com.onesignal.r1;
import com.tordavio.fantasy.ui.deeplink.DeepLinkDispatchActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkNotificationHandler implements c3.d0 {

    /**
     * Starts the activity; the NEW_TASK flag set below is what lets startActivity work from a
     * context that is not an Activity.
     */
    @NotNull
    private Context context;

    /**
     * Supplies the "deep.link.scheme" property for URIs built from a "url" value.
     */
    @NotNull
    private ConfigProvider propertiesLoader;

    @Override
    public void a(@Nullable a2 displayedResult) {
        String url = null;
        String deepLink = null;
        String url2 = null;

        // Each key is read on its own so a missing one does not hide the others
        if (displayedResult != null) {
            try {
                r1 notification = displayedResult.d();
                if (notification != null) {
                    JSONObject data = notification.d();
                    if (data != null) {
                        // getString throws JSONException when the key is absent, which leaves url
                        // null.
                        url = data.getString("url");
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if (displayedResult != null) {
            try {
                r1 notification = displayedResult.d();
                if (notification != null) {
                    JSONObject data = notification.d();
                    if (data != null) {
                        deepLink = data.getString("deeplink");
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if (displayedResult != null) {
            try {
                r1 notification = displayedResult.d();
                if (notification != null) {
                    JSONObject data = notification.d();
                    if (data != null) {
                        // "inapp" only matters together with "url"; without "url" it is read but
                        // has no effect.
                        url2 = data.getString("inapp");
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        String title = null;

        if (displayedResult != null) {
            r1 notification = displayedResult.d();
            if (notification != null) {
                // The title is optional and is only added to the built URI.
                title = notification.l();
            }
        }

        Intent intent;

        // "url" takes priority over "deeplink" when both are present.
        if (url != null) {

            // The URI gets the configured scheme, the authority open_url and the query parameter
            // url, then title and inapp when present; appendQueryParameter encodes each value.
            Uri.Builder builder = new Uri.Builder()
                    .scheme(propertiesLoader.getProperty("deep.link.scheme"))
                    .authority("open_url")
                    .appendQueryParameter("url", url);
            if (title != null) {
                builder.appendQueryParameter("title", title);
            }
            if (url2 != null) {
                builder.appendQueryParameter("inapp", url2);
            }
            Uri uri = builder.build();

            intent = new Intent(this.context, DeepLinkDispatchActivity.class);
            // NEW_TASK is required to start an activity from a context that is not an Activity;
            // REORDER_TO_FRONT brings an existing DeepLinkDispatchActivity forward instead of
            // stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setData(uri);
            this.context.startActivity(intent);
            return;
        }

        if (deepLink != null) {
            intent = new Intent(this.context, DeepLinkDispatchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The "deeplink" value is passed unchanged as the Intent data, so it must already be a
            // full URI.
            intent.setData(Uri.parse(deepLink));
            this.context.startActivity(intent);
            return;
        }

        // With neither key present, the activity still opens, but with no data.
        intent = new Intent(this.context, DeepLinkDispatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.context.startActivity(intent);
    }

    public DeepLinkNotificationHandler(@NotNull Context context,
            @NotNull ConfigProvider propertiesLoader) {
        // Both dependencies are required and are checked before being stored.
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(propertiesLoader, "propertiesLoader");
        this.context = context;
        this.propertiesLoader = propertiesLoader;
    }
}
