/*
 * Abstract supplier of StageBuilders, which are Subscriptions that attach an Action0 and return a
 * Subscription.
 */
package unnamed;

import rx.Subscription;
import rx.functions.Action0;

public abstract class Pipeline {
    abstract public StageBuilder getStage();

    public abstract static class StageBuilder implements Subscription {
        public abstract Subscription attach(Action0 action);
    }
}
