/*
 * Maps screen identifiers to navigation action ids and to translated analytics screen names. The
 * slugs "rules" and "prizes" are resolved by a switch on the string's hash code, confirmed with
 * equals. Tags are compared against the names of known drawer and bottom-navigation enum
 * constants. Unknown inputs give null for action ids and an empty string for names. The class is a
 * stateless singleton created in the static initializer, though only analyticsNameForTag needs the
 * instance.
 */
package unnamed;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.domain.models.enums.DrawerTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenAnalytics {
    @NotNull
    public static final ScreenAnalytics INSTANCE;

    private ScreenAnalytics() {
    }

    /**
     * Returns a boxed navigation id, so callers must handle null for any slug other than the two
     * known ones.
     */
    @Nullable
    public static final Integer actionIdForSlug(@NotNull String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        // Each case label is the hash code of the literal compared in its branch, and equals
        // guards against a different string that shares that hash.
        switch (slug.hashCode()) {
            case 108873975:
                if (slug.equals("rules")) {
                    return R.id.action_team_rules;
                }
                // Without this break, a hash match whose equals failed would fall through into the
                // next case's check.
                break;
            case -979972447:
                if (slug.equals("prizes")) {
                    return R.id.action_team_prizes;
                }
        }
        return null;
    }

    @NotNull
    public static final String analyticsNameForSlug(@NotNull StringProvider translationsManager, @NotNull String slug) {
        Intrinsics.checkNotNullParameter(translationsManager, "translationsManager");
        Intrinsics.checkNotNullParameter(slug, "slug");
        switch (slug.hashCode()) {
            case 108873975:
                if (slug.equals("rules")) {
                    String screenName = translationsManager.translate("analytics_screen_rules");
                    Intrinsics.checkNotNullExpressionValue(screenName, "translationsManager.getS…s.ANALYTICS_SCREEN_RULES)");
                    return screenName;
                }
                break;
            case -979972447:
                if (slug.equals("prizes")) {
                    String screenName = translationsManager.translate("analytics_screen_prizes");
                    Intrinsics.checkNotNullExpressionValue(screenName, "translationsManager.getS….ANALYTICS_SCREEN_PRIZES)");
                    return screenName;
                }
        }

        // An empty string rather than null keeps the @NotNull return contract for unmatched slugs.
        return "";
    }

    @NotNull
    public final String analyticsNameForTag(@NotNull StringProvider translationsManager, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(translationsManager, "translationsManager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        String screenName;
        if (Intrinsics.areEqual(tag, DrawerTag.NOTIFICATIONS_SETTINGS.name())) {
            screenName = translationsManager.translate("analytics_screen_notifications_settings");
            Intrinsics.checkNotNullExpressionValue(screenName, "translationsManager.getS…N_NOTIFICATIONS_SETTINGS)");
        } else if (Intrinsics.areEqual(tag, DrawerTag.FAQ.name())) {
            screenName = translationsManager.translate("analytics_screen_faq");
            Intrinsics.checkNotNullExpressionValue(screenName, "translationsManager.getS…nts.ANALYTICS_SCREEN_FAQ)");
        } else if (Intrinsics.areEqual(tag, BottomNavTag.D_LEAGUE_SUMMARY.name())) {
            screenName = translationsManager.translate("analytics_screen_draft_league_summary");
            Intrinsics.checkNotNullExpressionValue(screenName, "translationsManager.getS…EEN_DRAFT_LEAGUE_SUMMARY)");
        } else {
            // Any other tag, including the names of other enum constants, yields an empty name.
            screenName = "";
        }

        return screenName;
    }

    static {
        ScreenAnalytics instance = new ScreenAnalytics();
        INSTANCE = instance;
    }
}
