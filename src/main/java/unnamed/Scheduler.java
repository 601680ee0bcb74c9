/*
 * Subclasses decide where and when actions run. schedule hands back a Subscription of its own for
 * each action queued.
 */
package unnamed;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Hands out workers. Each worker runs the actions scheduled on it and is itself the Subscription
 * that stops them.
 */
public abstract class Scheduler {

    public abstract Worker createWorker();

    public abstract static class Worker implements Subscription {

        public abstract Subscription schedule(Action0 action);
    }
}
