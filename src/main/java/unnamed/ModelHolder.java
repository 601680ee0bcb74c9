/*
 * Wraps a single ContextActionHandler reference that getModel returns as stored.
 */
package unnamed;

public class ModelHolder {

    private ContextActionHandler model;

    public ModelHolder(DraftEventListener draftTransferController) {
    }

    public ContextActionHandler getModel() {
        return model;
    }

}
