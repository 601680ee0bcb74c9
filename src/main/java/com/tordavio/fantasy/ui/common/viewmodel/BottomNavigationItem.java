/*
 * Holds the data for one bottom navigation entry: icon resource, label, a type code, what tapping
 * does through an ItemAction and optional Link, a BottomNavTag, two flags and an id. Every field
 * has a getter and a setter and none is checked, so the int constants are conventions for callers:
 * ids run 0 to 4 for the ITEM_SC group and 5 to 10 for ITEM_DRAFT, and type takes one of the three
 * TYPE values. The eleven-argument constructor fills in defaults by bit mask before delegating to
 * the full one.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.tordavio.fantasy.domain.models.enums.BottomNavTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomNavigationItem {
    /**
     * Entry ids; the ITEM_SC and ITEM_DRAFT ranges do not overlap, so one id names one entry
     * across both groups.
     */
    public static final int ITEM_DRAFT_CALENDAR = 9;
    public static final int ITEM_DRAFT_HOME = 5;
    public static final int ITEM_DRAFT_MARKET = 8;
    public static final int ITEM_DRAFT_MEDIA = 6;
    public static final int ITEM_DRAFT_OPTIONS = 10;
    public static final int ITEM_DRAFT_TEAM = 7;
    public static final int ITEM_SC_HOME = 0;
    public static final int ITEM_SC_LEADERBOARDS = 4;
    public static final int ITEM_SC_NEWS = 1;
    public static final int ITEM_SC_TEAM = 2;
    public static final int ITEM_SC_TRANSFERS = 3;
    /**
     * Values for type; they reuse 0 to 2, which the ITEM ids also use, so a bare number does not
     * tell which field it belongs to.
     */
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_PARENT = 1;
    public static final int TYPE_PERMANENT = 0;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private int iconResId;
    @Nullable
    private String label;
    private int type;
    @Nullable
    private ItemAction action;
    @Nullable
    private Link link;
    @Nullable
    private BottomNavTag tag;
    private boolean showOnBottom;
    private boolean enable;
    private int id;

    public final int getIconResId() {
        return this.iconResId;
    }

    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final ItemAction getAction() {
        return this.action;
    }

    public final void setAction(@Nullable ItemAction action) {
        this.action = action;
    }

    @Nullable
    public final Link getLink() {
        return this.link;
    }

    public final void setLink(@Nullable Link link) {
        this.link = link;
    }

    @Nullable
    public final BottomNavTag getTag() {
        return this.tag;
    }

    public final void setTag(@Nullable BottomNavTag tag) {
        this.tag = tag;
    }

    public final boolean getShowOnBottom() {
        return this.showOnBottom;
    }

    public final void setShowOnBottom(boolean showOnBottom) {
        this.showOnBottom = showOnBottom;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the same field as getShowOnBottom, just as isEnable reads the same field as getEnable.
     */
    public final boolean showOnBottom() {
        return this.showOnBottom;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public BottomNavigationItem(
            int iconResId,
            @Nullable String label,
            int type,
            @Nullable ItemAction action,
            @Nullable Link link,
            @Nullable BottomNavTag tag,
            boolean showOnBottom,
            boolean enable,
            int id
    ) {
        this.iconResId = iconResId;
        this.label = label;
        this.type = type;
        this.action = action;
        this.link = link;
        this.tag = tag;
        this.showOnBottom = showOnBottom;
        this.enable = enable;
        this.id = id;
    }

    // Defaults constructor: each set bit in the mask selects the default value of the matching parameter
    public BottomNavigationItem(
            int iconResId, String label, int type, ItemAction action, Link link, BottomNavTag tag,
            boolean showOnBottom, boolean enable, int id, int mask, DefaultConstructorMarker marker
    ) {
        // Bit 1 sets iconResId to -1, 16 and 32 null the link and tag, 64 forces showOnBottom
        // false, 128 forces enable true and 256 sets id to -1; bits 2, 4 and 8 are not read, so
        // label, type and action always pass through. For example mask 449 (1+64+128+256) gives
        // icon -1, showOnBottom false, enable true and id -1.
        this(
                (mask & 1) != 0 ? -1 : iconResId,
                label,
                type,
                action,
                (mask & 16) != 0 ? null : link,
                (mask & 32) != 0 ? null : tag,
                (mask & 64) != 0 ? false : showOnBottom,
                (mask & 128) != 0 || enable, (mask & 256) != 0 ? -1 : id
        );
    }

    /**
     * Has no members; the marker argument of the public constructor only sets it apart from the
     * private no-argument constructor it calls.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
