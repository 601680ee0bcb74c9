/*
 * Resolves a codeless event binding against the live view tree and logs it. logEvent completes the
 * parameters on the calling thread, then hands the finished Bundle to the SDK executor, so the
 * task sent there only logs and never touches views. getParameters walks each parameter's path
 * with findViewsByPath, which recurses level by level through visible children and tests each
 * element with isSameView; updateParameters then adds the numeric sum value and the codeless
 * marker. Each entry point returns early once CrashShieldHandler reports the class as crashing,
 * and hands any Throwable to it instead of letting it reach the caller.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.codeless.internal.Constants;
import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ParameterComponent;
import com.facebook.appevents.codeless.internal.PathComponent;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the app event that a codeless event binding names. Its parameters are the binding's fixed
 * values and the text of the views its parameter paths point at; the event is sent from the SDK's
 * executor, not from the calling thread.
 */
final class ViewEventLogger {

    /**
     * The text value under this key is replaced by a number in updateParameters.
     */
    private static final String VALUE_TO_SUM = "_valueToSum";
    private static final String IS_CODELESS_EVENT = "_is_fb_codeless";
    /**
     * Path elements with these class names are steps, not classes: '..' restarts from the parent's
     * visible children, and '.' stops at the current view.
     */
    private static final String PARENT_CLASS_NAME = "..";
    private static final String CURRENT_CLASS_NAME = ".";

    private ViewEventLogger() {
    }

    static void logEvent(EventBinding mapping, View rootView, View hostView) {
        if (CrashShieldHandler.isObjectCrashing(ViewEventLogger.class)) {
            return;
        }
        try {
            final String eventName = mapping.getEventName();
            // The bundle is finished here, before the executor hop, so the task below works only
            // on a finished bundle.
            final Bundle parameters = getParameters(mapping, rootView, hostView);
            updateParameters(parameters);
            FacebookSdk.getExecutor().execute(() -> {
                // Checked again inside the task because the class may be flagged between
                // scheduling and running.
                if (CrashShieldHandler.isObjectCrashing(ViewEventLogger.class)) {
                    return;
                }
                try {
                    AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
                            .logEvent(eventName, parameters);
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, ViewEventLogger.class);
                }
            });
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ViewEventLogger.class);
        }
    }

    /**
     * A fixed value wins; otherwise the first matched view with text gives the value. Relative
     * paths start at the host view, absolute ones at the root view.
     */
    private static Bundle getParameters(EventBinding mapping, View rootView, View hostView) {
        Bundle params = new Bundle();
        List<ParameterComponent> components = mapping.getViewParameters();
        if (components == null) {
            return params;
        }
        for (ParameterComponent component : components) {
            // A non-empty fixed value is used as it is, and no path is walked for it.
            if (component.value != null && component.value.length() > 0) {
                params.putString(component.name, component.value);
            } else if (component.path.size() > 0) {
                View start = Constants.PATH_TYPE_RELATIVE.equals(component.pathType) ? hostView : rootView;
                // Matches arrive in tree order, so the first with non-empty text wins; if no match
                // has text, the parameter is left out of the bundle.
                for (View view : findViewsByPath(start, component.path, 0, -1)) {
                    String text = ViewHierarchy.getTextOfView(view);
                    if (text.length() > 0) {
                        params.putString(component.name, text);
                        break;
                    }
                }
            }
        }
        return params;
    }

    /**
     * The views reached by following path from view, where view stands at the given level and
     * index among its visible siblings (-1 when it has none).
     */
    private static List<View> findViewsByPath(View view, List<PathComponent> path, int level, int index) {
        List<View> result = new ArrayList<>();
        // A null start view yields no matches.
        if (view == null) {
            return result;
        }
        // Past the last element the view is a match, and the recursion below keeps going, so every
        // visible descendant is collected as well.
        if (level >= path.size()) {
            result.add(view);
        } else {
            PathComponent element = path.get(level);
            // '..' takes the place of this level: the search restarts at the next level from each
            // visible child of the parent, this view included, with that child's index.
            if (PARENT_CLASS_NAME.equals(element.className)) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    List<View> children = findVisibleChildren((ViewGroup) parent);
                    for (int i = 0; i < children.size(); i++) {
                        result.addAll(findViewsByPath(children.get(i), path, level + 1, i));
                    }
                }
                return result;
            } else if (CURRENT_CLASS_NAME.equals(element.className)) {
                // '.' ends the walk here and ignores any later elements.
                result.add(view);
                return result;
            }
            // A mismatch prunes this view's whole subtree.
            if (!isSameView(view, element, index)) {
                return result;
            }
            // Matching the final element adds the view; its children are still searched below at a
            // level past the path.
            if (level == path.size() - 1) {
                result.add(view);
            }
        }
        // Children go one level deeper, each with its index among its visible siblings.
        if (view instanceof ViewGroup) {
            List<View> children = findVisibleChildren((ViewGroup) view);
            for (int i = 0; i < children.size(); i++) {
                result.addAll(findViewsByPath(children.get(i), path, level + 1, i));
            }
        }
        return result;
    }

    private static List<View> findVisibleChildren(ViewGroup viewGroup) {
        List<View> visible = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // Only VISIBLE children count, so hidden ones shift later indexes down: with children
            // [A visible, B gone, C visible], C gets index 1.
            if (child.getVisibility() == View.VISIBLE) {
                visible.add(child);
            }
        }
        return visible;
    }

    /**
     * Compares the view with one path element: its position, class, and whichever of id, text,
     * description, hint and tag the element's bitmask asks for. Texts may also match by their
     * SHA-256 hash.
     */
    private static boolean isSameView(View view, PathComponent element, int index) {
        // An element index of -1 accepts any position.
        if (element.index != -1 && index != element.index) {
            return false;
        }
        if (!element.className.equals(view.getClass().getCanonicalName())) {
            // When the canonical name differs, an element naming a class anywhere under "android."
            // still matches on the last segment: "android.widget.Button" accepts any view class
            // whose simple name is Button.
            if (!element.className.matches(".*android\\..*")) {
                return false;
            }
            String[] names = element.className.split("\\.");
            if (names.length == 0 || !view.getClass().getSimpleName().equals(names[names.length - 1])) {
                return false;
            }
        }
        // Each attribute is tested only when its bit is set, so a bitmask of 0 matches on position
        // and class alone.
        int bitmask = element.matchBitmask;
        if ((bitmask & PathComponent.MatchBitmaskType.ID.getValue()) > 0 && element.id != view.getId()) {
            return false;
        }
        if ((bitmask & PathComponent.MatchBitmaskType.TEXT.getValue()) > 0
                && !matchesText(element.text, ViewHierarchy.getTextOfView(view))) {
            return false;
        }
        if ((bitmask & PathComponent.MatchBitmaskType.DESCRIPTION.getValue()) > 0) {
            CharSequence description = view.getContentDescription();
            // A null description, like a null tag below, compares as the empty string.
            if (!matchesText(element.description, description == null ? "" : description.toString())) {
                return false;
            }
        }
        if ((bitmask & PathComponent.MatchBitmaskType.HINT.getValue()) > 0
                && !matchesText(element.hint, ViewHierarchy.getHintOfView(view))) {
            return false;
        }
        if ((bitmask & PathComponent.MatchBitmaskType.TAG.getValue()) > 0) {
            Object tag = view.getTag();
            if (!matchesText(element.tag, tag == null ? "" : tag.toString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesText(String expected, String actual) {
        // equals is called on expected, so the element's string for any attribute whose bit is set
        // must not be null.
        return expected.equals(actual) || expected.equals(Utility.sha256hash(actual));
    }

    /**
     * A value to sum is turned from text into a number, and the event is marked as codeless.
     */
    private static void updateParameters(Bundle parameters) {
        String value = parameters.getString(VALUE_TO_SUM);
        if (value != null) {
            // The string under this key is replaced by the double that normalizePrice returns for
            // it, so the key changes type in the bundle.
            parameters.putDouble(VALUE_TO_SUM, AppEventUtility.normalizePrice(value));
        }
        // Added to every event sent from here, overwriting any binding parameter of the same name.
        parameters.putString(IS_CODELESS_EVENT, "1");
    }
}
