package unnamed;

/**
 * Describes the state of a purchase.
 */
public enum PurchaseState {
  /**
   * Declaration order fixes ordinal(), so reordering changes any value stored by ordinal.
   */
  UNSPECIFIED_STATE,
  PURCHASED,
  PENDING,
}
