/*
 * Table used by switch statements on LogType: indexed by ordinal, it gives each of the twelve
 * listed constants a case number from 1 to 12, and any constant not listed keeps 0, which matches
 * no case.
 */
package unnamed;

// Maps LogType ordinals to switch case indices.
public final class LogTypeSwitchMap {
    /**
     * Sized from LogType.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$LogType = new int[LogType.values().length];

    static {
        $SwitchMap$unnamed$LogType[LogType.DEBUG.ordinal()] = 1;
        $SwitchMap$unnamed$LogType[LogType.GOOGLE_ERROR.ordinal()] = 2;
        $SwitchMap$unnamed$LogType[LogType.GOOGLE_WARNING.ordinal()] = 3;
        $SwitchMap$unnamed$LogType[LogType.INFO.ordinal()] = 4;
        $SwitchMap$unnamed$LogType[LogType.PURCHASE.ordinal()] = 5;
        $SwitchMap$unnamed$LogType[LogType.RC_ERROR.ordinal()] = 6;
        $SwitchMap$unnamed$LogType[LogType.RC_PURCHASE_SUCCESS.ordinal()] = 7;
        $SwitchMap$unnamed$LogType[LogType.RC_SUCCESS.ordinal()] = 8;
        $SwitchMap$unnamed$LogType[LogType.USER.ordinal()] = 9;
        $SwitchMap$unnamed$LogType[LogType.WARNING.ordinal()] = 10;
        $SwitchMap$unnamed$LogType[LogType.AMAZON_WARNING.ordinal()] = 11;
        $SwitchMap$unnamed$LogType[LogType.AMAZON_ERROR.ordinal()] = 12;
    }
}
