/*
 * Builds the ordered list of navigation drawer entries for a user, choosing which entries appear
 * from stored preferences. buildDrawerItems creates an empty list and hands it to addDrawerItems,
 * which appends entries in a fixed order: premium, blog, FAQ, feedback, notification settings,
 * about, QA settings and logout. Premium depends on feature flags, the three link entries on
 * stored app links, and QA settings on the stored user's roles; feedback, about and logout are
 * always added. Each entry is followed by a second ProfileItem built with only the value 1 in its
 * fourth position.
 */
package unnamed;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.Flags;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.domain.models.enums.DrawerTag;
import com.tordavio.fantasy.domain.models.enums.Role;
import com.tordavio.fantasy.ui.common.viewmodel.ItemAction;
import com.tordavio.fantasy.ui.common.viewmodel.Link;
import com.tordavio.fantasy.ui.common.viewmodel.ProfileItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerItemsBuilder {

    /**
     * Source of every label and of the analytics names passed into Link objects.
     */
    private final StringProvider manager;
    /**
     * Read on each build, so the stored user's flags and roles and the app links are those current
     * at call time, not at construction.
     */
    private final AppPreferences preferencesService;

    public DrawerItemsBuilder(@NotNull StringProvider manager, @NotNull AppPreferences preferencesService) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(preferencesService, "preferencesService");
        this.manager = manager;
        this.preferencesService = preferencesService;
    }

    /**
     * Appends entries in pairs, so with no flags, no app links and no admin role the list holds
     * six items (feedback, about and logout plus their followers), and with every condition met it
     * holds sixteen. The user parameter decides only the premium tag; flags and roles come from
     * the user stored in preferences.
     */
    private final void addDrawerItems(List<ProfileItem> items, User user) {
        String text;
        Object value;
        if (this.preferencesService.getUser().getFlags() != null) {
            value = this.preferencesService.getUser().getFlags();
            Intrinsics.checkNotNull(value);
            // Premium is shown only when the stored flags exist and report premium as available.
            if (((Flags) value).getPremiumAvailable()) {
                text = this.manager.translate("drawer_item_premium_label");
                // A null user and a user without a premium value both lead to the lounge tag; any
                // non-null premium value selects the subscribed tag.
                if ((user != null ? user.getPremium() : null) != null) {
                    value = DrawerTag.PREMIUM_SUBSCRIBED;
                } else {
                    value = DrawerTag.PREMIUM_LOUNGE;
                }

                items.add(new ProfileItem(R.drawable.nav_premium, text, null, 0, (DrawerTag) value, ItemAction.FRAGMENT, null, false, null, 452, null));
                items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
            }
        }

        // The blog entry uses the BROWSER action, while FAQ and notification settings use LINK;
        // all three take their URL from the same app links object and are skipped when it is null.
        if (this.preferencesService.getAppLinks() != null) {
            value = this.manager.translate("drawer_item_blog_label");
            DrawerTag tag = DrawerTag.BLOG;
            ItemAction linkAction = ItemAction.BROWSER;
            String url = this.preferencesService.getAppLinks().getBlog();
            ScreenAnalytics analytics = ScreenAnalytics.INSTANCE;
            StringProvider provider = this.manager;
            text = tag.name();
            // The analytics name comes from the tag's enum name, such as "BLOG", mapped through
            // ScreenAnalytics with the string provider.
            text = analytics.analyticsNameForTag(provider, text);
            Link link = new Link(url, true, text, false);
            items.add(new ProfileItem(R.drawable.nav_blog, (String) value, null, 0, tag, linkAction, link, false, null, 388, null));
            items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
        }

        if (this.preferencesService.getAppLinks() != null) {
            value = this.manager.translate("drawer_item_faq_label");
            DrawerTag tag = DrawerTag.FAQ;
            ItemAction linkAction = ItemAction.LINK;
            String url = this.preferencesService.getAppLinks().getFaqs();
            ScreenAnalytics analytics = ScreenAnalytics.INSTANCE;
            StringProvider provider = this.manager;
            text = tag.name();
            text = analytics.analyticsNameForTag(provider, text);
            Link link = new Link(url, true, text, false);
            items.add(new ProfileItem(R.drawable.nav_faqs, (String) value, null, 0, tag, linkAction, link, false, null, 388, null));
            items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
        }

        // Feedback is added unconditionally, with the EMAIL action and no Link.
        value = this.manager.translate("drawer_item_feedback_label");
        DrawerTag feedbackTag = DrawerTag.FEEDBACK;
        ItemAction action = ItemAction.EMAIL;
        items.add(new ProfileItem(R.drawable.nav_feedback, (String) value, null, 0, feedbackTag, action, null, false, null, 452, null));
        items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
        String title;
        if (this.preferencesService.getAppLinks() != null) {
            title = this.manager.translate("drawer_item_notifications_settings_label");
            DrawerTag notificationsTag = DrawerTag.NOTIFICATIONS_SETTINGS;
            action = ItemAction.LINK;
            Object settingsUrl = this.preferencesService.getAppLinks().getNotificationsSettings();
            ScreenAnalytics analytics = ScreenAnalytics.INSTANCE;
            StringProvider provider = this.manager;
            text = notificationsTag.name();
            text = analytics.analyticsNameForTag(provider, text);
            Link link = new Link((String) settingsUrl, true, text, false);
            items.add(new ProfileItem(R.drawable.nav_notification_settings, title, null, 0, notificationsTag, action, link, false, null, 388, null));
            items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
        }

        title = this.manager.translate("drawer_item_about_label");
        DrawerTag aboutTag = DrawerTag.ABOUT;
        // Resets action to FRAGMENT; the QA settings entry below reuses this value, so it opens as
        // a fragment even when the notification block set action to LINK.
        value = action = ItemAction.FRAGMENT;
        items.add(new ProfileItem(R.drawable.nav_about, title, null, 0, aboutTag, (ItemAction) value, null, false, null, 452, null));
        items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
        // QA settings appear only when the stored user's role list exists and contains
        // MOBILE_ADMIN.
        if (this.preferencesService.getUser().getRoles() != null) {
            value = this.preferencesService.getUser().getRoles();
            Intrinsics.checkNotNull(value);
            if (((List) value).contains(Role.MOBILE_ADMIN)) {
                title = this.manager.translate("settings_title_label");
                DrawerTag qaTag = DrawerTag.QA_PREFS;
                ItemAction qaAction = action;
                items.add(new ProfileItem(R.drawable.nav_qa_settings, title, null, 0, qaTag, qaAction, null, false, null, 452, null));
                items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
            }
        }

        // Logout is always the last entry, after its follower the list ends.
        title = this.manager.translate("drawer_item_logout_label");
        DrawerTag logoutTag = DrawerTag.LOGOUT;
        ItemAction logoutAction = ItemAction.LOGOUT;
        items.add(new ProfileItem(R.drawable.nav_logout, title, null, 0, logoutTag, logoutAction, null, false, null, 452, null));
        items.add(new ProfileItem(0, null, null, 1, null, null, null, false, null, 503, null));
    }

    @NotNull
    public final ArrayList<ProfileItem> buildDrawerItems(@NotNull User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        ArrayList<ProfileItem> items = new ArrayList<>();
        this.addDrawerItems(items, user);
        return items;
    }
}
