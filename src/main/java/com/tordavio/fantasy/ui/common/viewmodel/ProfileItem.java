/*
 * Holds one row of a profile or drawer list: icon, label, detail text, a type code, a DrawerTag,
 * what the row does through an ItemAction and optional Link, a selected flag and an optional User.
 * Every field can be changed through a setter with no checks, and getSelected and isSelected read
 * the same field. The eleven-argument constructor resolves defaults by bit mask before delegating
 * to the full constructor.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.domain.models.enums.DrawerTag;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileItem implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Row type codes 0 to 3, stored in type without a range check.
     */
    public static final int TYPE_PERMANENT = 0;
    public static final int TYPE_DIVIDER = 1;
    public static final int TYPE_CLOSE = 2;
    public static final int TYPE_USER = 3;

    private int iconResId;
    @Nullable
    private String label;
    @Nullable
    private String detail;
    private int type;
    @Nullable
    private DrawerTag tag;
    @Nullable
    private ItemAction action;
    @Nullable
    private Link link;
    private boolean selected;
    @Nullable
    private User user;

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

    @Nullable
    public final String getDetail() {
        return this.detail;
    }

    public final void setDetail(@Nullable String detail) {
        this.detail = detail;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final DrawerTag getTag() {
        return this.tag;
    }

    public final void setTag(@Nullable DrawerTag tag) {
        this.tag = tag;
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

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Nullable
    public final User getUser() {
        return this.user;
    }

    public final void setUser(@Nullable User user) {
        this.user = user;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Stores every argument as given, nulls included.
     */
    public ProfileItem(
            int iconResId, @Nullable String label, @Nullable String detail, int type, @Nullable DrawerTag tag,
            @Nullable ItemAction action, @Nullable Link link, boolean selected, @Nullable User user
    ) {
        this.iconResId = iconResId;
        this.label = label;
        this.detail = detail;
        this.type = type;
        this.tag = tag;
        this.action = action;
        this.link = link;
        this.selected = selected;
        this.user = user;
    }

    // Defaults constructor: each set bit in the mask selects the default value of the matching parameter
    public ProfileItem(
            int iconResId, String label, String detail, int type, DrawerTag tag, ItemAction action, Link link,
            boolean selected, User user, int mask, DefaultConstructorMarker marker
    ) {
        // Bit 8 is not read, so type always passes through; mask 503 sets every other bit and
        // gives icon -1, a null label, detail, tag, action, link and user, and selected false. Bit
        // 128 here forces the flag false, while in BottomNavigationItem it forces enable true.
        this(
                (mask & 1) != 0 ? -1 : iconResId,
                (mask & 2) != 0 ? null : label,
                (mask & 4) != 0 ? null : detail,
                type,
                (mask & 16) != 0 ? null : tag, (mask & 32) != 0 ? null : action,
                (mask & 64) != 0 ? null : link, (mask & 128) == 0 && selected, (mask & 256) != 0 ? null : user
        );
    }

    /**
     * Has no members; the marker argument of the public constructor only separates it from the
     * private constructor it calls.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
