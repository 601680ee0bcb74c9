/*
 * Each log method builds a Bundle in toBundle, layering user properties, then the process-wide
 * competition, then the call's own params, so a later key overrides an earlier one. send chooses
 * the destination at call time: the AppEventsLogger is created lazily the first time the SDK
 * reports itself initialized, so records sent before that reach only the device log. Purchases
 * with a known amount and currency take the logger's purchase path instead of a plain event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Marketing tracker: screens, events, purchases and user actions go to the Facebook app events
 * once the Facebook SDK is set up (an app id is configured), each with the user properties set so
 * far and the competition being followed. Without the SDK they are written to the device log.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    /**
     * Static and volatile: one value for the whole process, written by trackCompetition on any
     * thread and read by every tracker in toBundle.
     */
    private static volatile String competitionId;
    private static volatile CompetitionType competitionType;

    private final Context context;
    /**
     * Guarded by this object's lock; read only in toBundle.
     */
    private final Map<String, String> userProperties = new HashMap<>();
    /**
     * Created at most once, under the lock in logger(); stays null while the SDK is not
     * initialized.
     */
    private AppEventsLogger logger;

    public Tracker(Context context) {
        // Keeps the application context, so a long-lived tracker does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The competition every later record refers to, for all trackers of the process.
     */
    public static void trackCompetition(String competitionId, CompetitionType competitionType) {
        Tracker.competitionId = competitionId;
        Tracker.competitionType = competitionType;
    }

    public synchronized void setUserProperty(String key, String value) {
        // A null value removes the key, so it drops out of later records.
        if (value == null) {
            userProperties.remove(key);
        } else {
            userProperties.put(key, value);
        }
    }

    public void logScreen(String screenName, Map<String, String> params) {
        Bundle bundle = toBundle(params);
        // Put after the params, so it overrides any screen_name param.
        bundle.putString("screen_name", screenName);
        send("screen_view", bundle);
    }

    public void logEvent(String eventName, Map<String, String> params) {
        send(eventName, toBundle(params));
    }

    public void logTrackerEvent(String eventName, String eventValue) {
        // No params: the record carries only the user properties, the competition and this value.
        Bundle bundle = toBundle(null);
        bundle.putString("value", eventValue);
        send(eventName, bundle);
    }

    public void logUserAction(String category, String action) {
        Bundle bundle = toBundle(null);
        bundle.putString("category", category);
        bundle.putString("action", action);
        send("user_action", bundle);
    }

    /**
     * A purchase without an amount or with an unknown currency is recorded as an event only.
     */
    public void logPurchase(Purchase purchase, Double amount, String currency, String sku) {
        Bundle bundle = toBundle(null);
        bundle.putString("sku", sku);
        if (purchase != null) {
            bundle.putString("order_id", purchase.getOrderId());
        }
        Currency currencyUnit = null;
        try {
            // Currency.getInstance throws IllegalArgumentException for an unknown code such as
            // "EURO"; currencyUnit then stays null and the purchase goes the event path.
            currencyUnit = currency != null ? Currency.getInstance(currency) : null;
        } catch (IllegalArgumentException ignored) {
            // Not an ISO 4217 code.
        }
        AppEventsLogger current = logger();
        // The purchase path needs all three: an amount, a valid currency and an initialized SDK.
        if (amount != null && currencyUnit != null && current != null) {
            current.logPurchase(BigDecimal.valueOf(amount), currencyUnit, bundle);
        } else {
            // String.valueOf of a null amount gives the text "null".
            bundle.putString("amount", String.valueOf(amount));
            bundle.putString("currency", currency);
            send("purchase", bundle);
        }
    }

    private synchronized Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> property : userProperties.entrySet()) {
            bundle.putString(property.getKey(), property.getValue());
        }
        // Competition keys come after the user properties, so they override a property with the
        // same key; params come last and override both.
        if (competitionId != null) {
            bundle.putString("competition_id", competitionId);
        }
        if (competitionType != null) {
            bundle.putString("competition_type", competitionType.getMode());
        }
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                bundle.putString(param.getKey(), param.getValue());
            }
        }
        return bundle;
    }

    private void send(String eventName, Bundle bundle) {
        AppEventsLogger current = logger();
        if (current != null) {
            current.logEvent(eventName, bundle);
        } else {
            // Without the SDK the record only reaches the device log, through the Bundle's
            // toString.
            Log.i(TAG, eventName + " " + bundle);
        }
    }

    private synchronized AppEventsLogger logger() {
        // Checked on every call until it succeeds, so an SDK set up later is still picked up.
        if (logger == null && FacebookSdk.isInitialized()) {
            logger = AppEventsLogger.newLogger(context);
        }
        return logger;
    }
}
