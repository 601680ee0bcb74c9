/*
 * Static helpers that write an InjectedService and a StringProvider directly into the matching
 * fields of a MarketNavigationTarget, overwriting any earlier value.
 */
package unnamed;

public final class FieldBinder {
    public static void bindPrimary(MarketNavigationTarget marketNavigationTarget, InjectedService primary) {
        marketNavigationTarget.injectedService = primary;
    }

    public static void bindSecondary(MarketNavigationTarget marketNavigationTarget, StringProvider secondary) {
        marketNavigationTarget.stringProvider = secondary;
    }
}
