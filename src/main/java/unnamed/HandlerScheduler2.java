/*
 * RxJava 1 Scheduler whose workers post actions as Messages to a Handler bound to the given
 * Looper, so the actions run on that Looper's thread. Each worker tags its messages with itself as
 * the token, so unsubscribing the worker drops all of its pending actions at once. Each
 * ScheduledRunnable can also cancel only itself. Before posting, a worker passes every action to
 * trampoline.onSchedule. A failing action is reported to the RxJavaPlugins error handler and then
 * to the thread's uncaught exception handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.Subscriptions;

/**
 * Schedules actions to run on a {@link Handler} created for the given {@link Looper}.
 */
class HandlerScheduler2 extends Scheduler {

    private final Handler handler;

    HandlerScheduler2(Looper looper) {
        // One Handler is shared by every worker this scheduler creates.
        handler = new Handler(looper);
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    static class HandlerWorker extends Scheduler.Worker {

        private final Handler handler;
        /**
         * Read once per worker, at construction, from SharedHolder.
         */
        private final AppState trampoline = SharedHolder.getInstance().getValue();
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Subscription schedule(Action0 action) {
            // A zero delay still goes through the message queue, so the action runs on a later
            // loop turn and never inline.
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
            // Nothing is posted once the worker is unsubscribed; the caller gets an
            // already-unsubscribed Subscription.
            if (unsubscribed) {
                return Subscriptions.unsubscribed();
            }

            trampoline.onSchedule(action);

            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(action, handler);
            
            Message message = Message.obtain(handler, scheduledRunnable);
            message.obj = this; // Used as token for unsubscription operation.
            
            // TimeUnit.toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms.
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            
            // This covers an unsubscribe that ran between the first check and sendMessageDelayed:
            // its token-based removal happened before the message was queued, so the runnable is
            // removed here.
            if (unsubscribed) {
                handler.removeCallbacks(scheduledRunnable);
                return Subscriptions.unsubscribed();
            }
            
            return scheduledRunnable;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            // Removes every pending message whose obj is this worker; messages from other workers
            // on the same Handler stay queued.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Subscription {

        private final Action0 action;

        private final Handler handler;

        private volatile boolean unsubscribed;

        ScheduledRunnable(Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                // Runs on the Looper's thread.
                action.call();
            } catch (final Throwable e) {
                // Report to the error handler, then pass to the thread's uncaught exception handler
                final IllegalStateException ie;
                if (e instanceof OnErrorNotImplementedException) {
                    // user onError not implemented
                    ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ie = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                RxJavaPlugins.getInstance().getErrorHandler().handleError(ie);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ie);
            }
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            // run() never reads the flag, so cancelling works only by removing the runnable from
            // the queue before it is dispatched.
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }
}
