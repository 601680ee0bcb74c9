package unnamed;

/**
 * The service FieldBinder.bindPrimary puts into a MarketNavigationTarget; nothing reads a member
 * of it.
 */
public class InjectedService {
}
