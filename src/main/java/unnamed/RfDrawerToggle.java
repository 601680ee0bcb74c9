/*
 * The superclass is always set up with the drawer and the toolbar. Only when changeToolbar is true
 * and a toolbar exists does the constructor turn off the drawer indicator and place the tinted
 * icon both as the home-as-up indicator and as the toolbar's navigation icon. Its click listener
 * then takes the place of the toggle's own handling and acts on the start-edge drawer only.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.ui.component.DrawableUtils;

/**
 * The toolbar's drawer button. When it takes over the toolbar, the hamburger animation is
 * replaced by the given icon tinted in the partner's colour, and tapping it opens or closes the
 * drawer.
 */
public class RfDrawerToggle extends ActionBarDrawerToggle {

    public RfDrawerToggle(Activity activity, PartnerSettings partnerSettings, DrawerLayout drawerLayout,
                          Toolbar toolbar, int openDescription, int closeDescription,
                          boolean changeToolbar, int iconResId) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        if (changeToolbar && toolbar != null) {
            Drawable icon = ContextColors.getDrawable(activity, iconResId);
            DrawableUtils.applyPartnerTint(partnerSettings, icon);
            // The indicator is turned off first, so the custom icon is shown instead of the
            // animated one.
            setDrawerIndicatorEnabled(false);
            setHomeAsUpIndicator(icon);
            toolbar.setNavigationIcon(icon);
            // Toggles by the drawer's current state, so repeated taps alternate between open and
            // closed.
            toolbar.setNavigationOnClickListener((View view) -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            });
        }
    }
}
