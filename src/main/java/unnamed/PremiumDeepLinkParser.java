/*
 * Turns premium deep links into a PREMIUM KeyValueCollection holding the optional id and alert
 * query parameters. Both link forms read the same two parameters but name the id differently. Any
 * exception while parsing yields null instead of propagating, and the segment form always returns
 * null.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumDeepLinkParser implements DeepLinkParser {
    /**
     * True when the link carries an id query parameter at all.
     */
    private final boolean hasIdParam(Uri deepLink) {
        return !(deepLink.getQueryParameter("id") == null);
    }

    private final boolean hasAlertParam(Uri deepLink) {
        return !(deepLink.getQueryParameter("alert") == null);
    }

    @Override
    @Nullable
    public KeyValueCollection parseHttps(@Nullable Uri packUri) {
        try {
            if (packUri != null && packUri.getPathSegments() != null) {
                if (packUri.getPathSegments().size() != 0 || !(!Intrinsics.areEqual(packUri.getPathSegments().get(0), "premium"))) {
                    List<DeepLinkParam> linkParameters = new ArrayList<>();
                    // Here "id" is stored as "team_id", while parseUri keeps the name "id".
                    // Missing parameters are left out, so the list may be empty.
                    if (packUri.getQueryParameter("id") != null) {
                        linkParameters.add(new DeepLinkParam("team_id", packUri.getQueryParameter("id")));
                    }

                    if (packUri.getQueryParameter("alert") != null) {
                        linkParameters.add(new DeepLinkParam("alert", packUri.getQueryParameter("alert")));
                    }

                    return new KeyValueCollection(DeepLinkType.PREMIUM, linkParameters);
                }

                return null;
            }

            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    @Nullable
    public KeyValueCollection parseUri(@Nullable Uri data) {
        try {
            if (data == null)
                return null;
            ArrayList<DeepLinkParam> linkParams = new ArrayList<>();
            if (this.hasIdParam(data)) {
                DeepLinkParam param = new DeepLinkParam("id", data.getQueryParameter("id"));
                linkParams.add(param);
            }

            if (this.hasAlertParam(data)) {
                DeepLinkParam param = new DeepLinkParam("alert", data.getQueryParameter("alert"));
                linkParams.add(param);
            }

            return new KeyValueCollection(DeepLinkType.PREMIUM, linkParams);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    @Nullable
    public KeyValueCollection parseSegments(@NotNull String[] parameters) {
        // A null array throws here before the method returns null.
        Intrinsics.checkNotNullParameter(parameters, "parameters");

        return null;
    }
}
