/*
 * Inflates three view-binding classes under AppTheme and checks that each one binds the custom
 * views of its layout. A layout that fails to inflate, or a view a binding no longer finds, makes
 * this test fail.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tordavio.fantasy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void bindingsInflateTheirLayoutsWithTheCustomViewsTheyBind() {
        // Inflation goes through an AppTheme wrapper, so the theme attributes the layouts use
        // resolve as they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        PlayerItemBinding player = PlayerItemBinding.inflate(inflater, parent, false);
        assertNotNull(player.layoutPlayerStatus);
        assertNotNull(player.statsScrollView);

        // Inflated with attach set to true, so its root must become a child of parent, which the
        // assertSame checks. The other two bindings are inflated detached.
        PlayersStatusPremiumAlertBinding alert = PlayersStatusPremiumAlertBinding.inflate(inflater, parent, true);
        assertNotNull(alert.subscribeButton);
        assertSame(parent, alert.getRootView().getParent());

        FilterSimpleItemBinding filter = FilterSimpleItemBinding.inflate(inflater, parent, false);
        assertNotNull(filter.trapezoidView);
        assertNotNull(filter.labelTextView);
    }
}
