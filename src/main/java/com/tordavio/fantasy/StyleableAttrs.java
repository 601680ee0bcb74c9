/*
 * Holds attribute resource ID arrays used when reading styled view attributes. The first four are
 * literal ID lists named after their first entry, and the rest alias generated R.styleable arrays.
 */
package com.tordavio.fantasy;

public final class StyleableAttrs {
    public static final int[] ATTRS_2130969128 = {2130969128, 2130969343};
    public static final int[] ATTRS_2130968703 = {2130968703, 2130968841, 2130969492};
    public static final int[] ATTRS_2130969134 = {2130969134};
    public static final int[] ATTRS_2130969550 = {2130969550};
    public static final int[] RfButton = R.styleable.RfButton;
    /**
     * Despite its name, this points at the BackgroundScTeamView styleable.
     */
    public static final int[] attrSetFirst = R.styleable.BackgroundScTeamView;
    public static final int[] SportsDividerView = R.styleable.SportsDividerView;
    public static final int[] TrapezoidView = R.styleable.TrapezoidView;
}
