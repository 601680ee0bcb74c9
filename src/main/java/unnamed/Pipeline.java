package unnamed;

/**
 * Stage builders are themselves a Subscription2, and attach returns a separate Subscription2 for
 * the given action.
 */
public abstract class Pipeline {
    abstract public StageBuilder getStage();

    public abstract static class StageBuilder implements Subscription2 {
        public abstract Subscription2 attach(ScheduledAction action);
    }
}
