package unnamed;

/**
 * Singleton; getInstance() always returns the same HookBase.
 */
final class DefaultSupplier extends HookBase {

  private static final DefaultSupplier INSTANCE = new DefaultSupplier();

  private DefaultSupplier() {
  }

  public static HookBase getInstance() {
    return INSTANCE;
  }
}
