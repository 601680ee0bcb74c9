package unnamed;

/**
 * Gathers integer style resource ids for dialogs, alerts and the drawer arrow toggle.
 */
public final class StyleIds {
    public static final int DIALOG_THEME = 2131951878;
    public static final int ALERT_THEME = 2131951879;
    public static final int arrowDefaultStyle =
            com.tordavio.fantasy.R.style.Base_Widget_AppCompat_DrawerArrowToggle;
}
