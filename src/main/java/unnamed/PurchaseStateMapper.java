/*
 * Maps an integer purchase state code to a PurchaseState: 1 gives PURCHASED, 2 gives PENDING, and
 * 0 or any other value gives UNSPECIFIED_STATE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PurchaseStateMapper {
    @NotNull
    public static final PurchaseState toPurchaseState(int state) {
        PurchaseState purchaseState;
        switch(state) {
            case 0:
            // default shares the branch for 0, so the result is never null.
            default:
                purchaseState = PurchaseState.UNSPECIFIED_STATE;
                break;
            case 1:
                purchaseState = PurchaseState.PURCHASED;
                break;
            case 2:
                purchaseState = PurchaseState.PENDING;
        }

        return purchaseState;
    }
}
