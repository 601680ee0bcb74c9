/*
 * Turns incoming links into parsed deep-link entries, keeps them in a first-in queue and picks the
 * screen to open. A handler is looked up in the registry by action name. That name is the host for
 * the scheme read from config key deep.link.scheme, the first path segment for https, or the first
 * token of a decoded URL string, and the last handler found stays in currentHandler. handleUri and
 * handleUrl queue the parsed entry unless an equal one is already queued, while resolveDeepLink
 * only returns it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tordavio.fantasy.utils.AppInitializer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DeepLinkHandler2 {
    private Context context;
    private ConfigProvider config;
    private AuthService session;
    private ConfigStore navigator;
    private DeepLinkHandlerRegistry handlerRegistry;
    private List<KeyValueCollection> pendingLinks = new ArrayList<>();
    private DeepLinkParser currentHandler;

    public DeepLinkHandler2(Context context, ConfigProvider config, AuthService session, ConfigStore navigator, DeepLinkHandlerRegistry handlerRegistry) {
        this.context = context;
        this.config = config;
        this.session = session;
        this.navigator = navigator;
        this.handlerRegistry = handlerRegistry;
    }

    private void handleSegments(String[] tokens) {
        if ((tokens == null) || (tokens.length == 0)) {
            return;
        }

        // tokens[0] names the action; only tokens[1] is parsed for parameters and any later tokens
        // are ignored. For example, "league?id=5&tab=2" splits into "league" and "id=5&tab=2",
        // giving segments "id=5" and "tab=2".
        currentHandler = handlerRegistry.resolveAction(tokens[0]);
        if (currentHandler == null) {
            return;
        }

        // A link with no parameters, such as "iap", is parsed with none.
        String[] pathSegments = TextUtils.split(tokens.length > 1 ? tokens[1] : "", "&");
        KeyValueCollection pending = currentHandler.parseSegments(pathSegments);

        if ((pending != null) && (!containsPending(pending.getMetadata(), pending.getEntries()))) {
            pendingLinks.add(pending);
        }
    }
    
    /**
     * Two entries count as equal when their metadata is the same reference and their entry lists
     * are equal, so a link opened twice is queued once.
     */
    private boolean containsPending(DeepLinkType target, List<DeepLinkParam> params) {
        if (pendingLinks == null) {
            return false;
        }

        for (KeyValueCollection other : pendingLinks) {
            if ((other.getMetadata() == target) && (other.getEntries().equals(params))) {
                return true;
            }
        }
        return false;
    }

    public void addPending(KeyValueCollection p) {
        pendingLinks.add(p);
    }

    public KeyValueCollection pollPending() {
        if (pendingLinks.isEmpty()) {
            return null;
        }

        // Returns null for an empty queue and for a null head; only a non-null head is removed.
        KeyValueCollection pending = pendingLinks.get(0);
        if (pending == null) {
            return null;
        }

        pendingLinks.remove(0);
        return pending;
    }

    public KeyValueCollection peekPending() {
        return pendingLinks.isEmpty() ? null : pendingLinks.get(0);
    }

    /**
     * Uses the same handler lookup as handleUri but leaves the queue alone; for an https URI with
     * path /league/5 the segments are league and 5, so the league handler parses it.
     */
    public KeyValueCollection resolveDeepLink(Uri uri) {
        if ((uri == null) || (!uri.isHierarchical())) {
            return null;
        }

        if (config.getString("deep.link.scheme").equals(uri.getScheme())) {
            String host = uri.getHost();
            currentHandler = handlerRegistry.resolveAction(host);
            if (currentHandler == null) {
                return null;
            }

            return currentHandler.parseUri(uri);
        } else if ("https".equals(uri.getScheme())) {
            List<String> pathSegments = uri.getPathSegments();
            if ((pathSegments == null) || (pathSegments.isEmpty())) {
                return null;
            }

            currentHandler = handlerRegistry.resolveAction(pathSegments.get(0));
            if (currentHandler == null) {
                return null;
            }

            return currentHandler.parseHttps(uri);
        }
        return null;
    }

    public boolean hasPending() {
        return (pendingLinks != null) && (pendingLinks.size() > 0);
    }

    public void handlePendingNavigation() {
        // A failed auth state, an app that is not ready or a user not onboarded sends the user to
        // splash. Otherwise a premium entry at the head opens premium and anything else opens
        // main, and peekPending leaves that entry queued.
        if (session.getAuthState().getStatus() != ApiResult.SUCCESS
                || !AppInitializer.getInstance().isReady()
                || !AppInitializer.getInstance().isOnboarded()) {
            navigator.openSplash(context);
        } else {
            if (AppInitializer.getInstance().isReady() && (peekPending() != null) && (peekPending().getMetadata() == DeepLinkType.PREMIUM)) {
                navigator.openPremium(peekPending(), context);
            } else {
                navigator.openMain(context);
            }
        }
    }

    public void navigatePending() {
        if (hasPending()) {
            navigator.openMain(context);
        }
    }

    public void handleUrl(String url) {
        if ((url == null) || (url.isEmpty())) {
            return;
        }

        // Decoding first turns %3F into ?, so an encoded query is still split on it; malformed
        // escapes or an unsupported charset drop the URL with no effect.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return;
        }

        // TextUtils.split takes a regular expression, hence the escaped ?; with no ? present the
        // URL splits on /, so "iap/x" resolves the action iap with parameter segment "x".
        if (url.contains("?")) {
            handleSegments(TextUtils.split(url, "\\?"));
        } else {
            handleSegments(TextUtils.split(url, "/"));
        }
    }

    public boolean handleUri(Uri data) {
        if ((data == null) || (!data.isHierarchical())) {
            return false;
        }

        KeyValueCollection pending;
        if (config.getString("deep.link.scheme").equals(data.getScheme())) {
            String host = data.getHost();
            currentHandler = handlerRegistry.resolveAction(host);
            if (currentHandler == null) {
                return false;
            }
            pending = currentHandler.parseUri(data);
        } else if ("https".equals(data.getScheme())) {
            List<String> pathSegments = data.getPathSegments();
            if ((pathSegments == null) || (pathSegments.isEmpty())) {
                return false;
            }

            currentHandler = handlerRegistry.resolveAction(pathSegments.get(0));
            if (currentHandler == null) {
                return false;
            }

            pending = currentHandler.parseHttps(data);
        } else {
            return false;
        }

        // Returns true only when a new, non-duplicate entry was queued.
        if ((pending != null) && (!containsPending(pending.getMetadata(), pending.getEntries()))) {
            pendingLinks.add(pending);
            return true;
        }
        return false;
    }
}
