package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

/**
 * A Custom Tabs Session that can be used to interact with the browser.
 */
public final class CustomTabsSession {
    /**
     * Binder proxy to the browser's service; every call crosses processes.
     */
    private final ICustomTabsService service;
    private final ICustomTabsCallback callback;
    private final ComponentName componentName;

    CustomTabsSession(ICustomTabsService service, ICustomTabsCallback callback,
                      ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    IBinder getBinder() {
        // The callback binder identifies this session to the browser.
        return callback.asBinder();
    }

    ComponentName getComponentName() {
        return componentName;
    }

    /**
     * Tells the browser to prefetch the given URL.
     *
     * @param url The URL to prefetch.
     * @return false if the remote call fails.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras,
                                List<Bundle> otherLikelyBundles) {
        try {
            return service.mayLaunchUrl(callback, url, extras, otherLikelyBundles);
        } catch (RemoteException e) {
            return false;
        }
    }
}
