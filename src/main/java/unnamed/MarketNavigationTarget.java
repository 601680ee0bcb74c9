/*
 * A plain holder whose two public fields are set by field injection; it has no behaviour of its
 * own.
 */
package unnamed;

import javax.inject.Inject;

/**
 * A non-screen injection target of the market: the graph fills its service and strings (through
 * FieldBinder), like a screen's fields.
 */
public class MarketNavigationTarget {

    @Inject
    public InjectedService injectedService;

    @Inject
    public StringProvider stringProvider;
}
