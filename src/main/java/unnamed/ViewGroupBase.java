package unnamed;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

/**
 * Layout suppression for systems without ViewGroup.suppressLayout. While a group is suppressed it
 * carries a LayoutTransition with no animators and its hidden mLayoutSuppressed flag is set; on
 * release its own transition comes back and a layout skipped meanwhile is requested again.
 */
final class ViewGroupBase {
    private static final WeakHashMap<ViewGroup, LayoutTransition> savedTransitions = new WeakHashMap<>();
    private static Field layoutSuppressedField;
    private static boolean layoutSuppressedFieldFetched;

    private ViewGroupBase() {
    }

    static void suppressLayoutLegacy(ViewGroup group, boolean suppress) {
        if (suppress) {
            if (!savedTransitions.containsKey(group)) {
                savedTransitions.put(group, group.getLayoutTransition());
                group.setLayoutTransition(createEmptyTransition());
            }
            setLayoutSuppressed(group, true);
        } else {
            if (savedTransitions.containsKey(group)) {
                group.setLayoutTransition(savedTransitions.remove(group));
            }
            if (setLayoutSuppressed(group, false)) {
                group.requestLayout();
            }
        }
    }

    private static LayoutTransition createEmptyTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, null);
        transition.setAnimator(LayoutTransition.DISAPPEARING, null);
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
        return transition;
    }

    /**
     * Sets the hidden flag and returns its previous value; false when the field is not there.
     */
    private static boolean setLayoutSuppressed(ViewGroup group, boolean suppressed) {
        if (!layoutSuppressedFieldFetched) {
            try {
                layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                layoutSuppressedField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                layoutSuppressedField = null;
            }
            layoutSuppressedFieldFetched = true;
        }
        if (layoutSuppressedField == null) {
            return false;
        }
        try {
            boolean previous = layoutSuppressedField.getBoolean(group);
            layoutSuppressedField.setBoolean(group, suppressed);
            return previous;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
