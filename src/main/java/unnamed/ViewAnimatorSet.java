/*
 * Runs a group of view animators with a shared duration, interpolator and listener.
 * startAnimators() applies these and starts each animator. A shared adapter reports the first
 * start and, once every animator has ended, a single end, then clears the started flag. While
 * started, add() and the setters are ignored, and start() cancels everything.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimatorSet {
   private Interpolator interpolator;
   /**
    * -1 means each animator keeps its own duration; any value of zero or more overrides it.
    */
   private long duration = -1L;
   final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList();
   ViewPropertyAnimatorListener listener;
   private boolean started;
   private final ViewPropertyAnimatorListenerAdapter listenerAdapter = new ViewPropertyAnimatorListenerAdapter() {
      private boolean startNotified = false;
      private int endedCount = 0;

      @Override
      public void onAnimationEnd(View view) {
         ++this.endedCount;
         // With three animators, for example, the listener's end fires on the third end callback.
         if(this.endedCount == ViewAnimatorSet.this.animators.size()) {
            if(ViewAnimatorSet.this.listener != null) {
               ViewAnimatorSet.this.listener.onAnimationEnd(null);
            }

            this.resetState();
         }

      }

      @Override
      public void onAnimationStart(View view) {
         // Several animators start, but the outer listener hears only the first.
         if(!this.startNotified) {
            this.startNotified = true;
            if(ViewAnimatorSet.this.listener != null) {
               ViewAnimatorSet.this.listener.onAnimationStart(null);
            }
         }

      }

      // Resetting lets the same set run again and reopens it to add() and the setters.
      void resetState() {
         this.endedCount = 0;
         this.startNotified = false;
         ViewAnimatorSet.this.markEnded();
      }
   };

   public void start() {
      if(this.started) {
         Iterator<ViewPropertyAnimatorCompat> iterator = this.animators.iterator();

         while(iterator.hasNext()) {
            ViewPropertyAnimatorCompat animator = iterator.next();
            animator.cancel();
         }

         this.started = false;
      }

   }

   void markEnded() {
      this.started = false;
   }

   public ViewAnimatorSet add(ViewPropertyAnimatorCompat animator) {
      // Animators added while running are dropped, which keeps the end count matched to the list
      // size.
      if(!this.started) {
         this.animators.add(animator);
      }

      return this;
   }

   public ViewAnimatorSet then(ViewPropertyAnimatorCompat current, ViewPropertyAnimatorCompat next) {
      this.animators.add(current);
      // next's start delay is taken from current's duration at this moment, so a later
      // setDuration() changes both durations but not this delay.
      next.setStartDelay(current.getDuration());
      this.animators.add(next);
      return this;
   }

   public ViewAnimatorSet setDuration(long duration) {
      if(!this.started) {
         this.duration = duration;
      }

      return this;
   }

   public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
      if(!this.started) {
         this.interpolator = interpolator;
      }

      return this;
   }

   public ViewAnimatorSet setListener(ViewPropertyAnimatorListener listener) {
      if(!this.started) {
         this.listener = listener;
      }

      return this;
   }

   public void startAnimators() {
      if(!this.started) {
         Iterator<ViewPropertyAnimatorCompat> iterator = this.animators.iterator();

         while(iterator.hasNext()) {
            ViewPropertyAnimatorCompat animator = iterator.next();
            if(this.duration >= 0L) {
               animator.setDuration(this.duration);
            }

            if(this.interpolator != null) {
               animator.setInterpolator(this.interpolator);
            }

            // The adapter is attached only when a listener is set; without one, no end counting
            // happens and started stays true until start() cancels the animators.
            if(this.listener != null) {
               animator.setListener(this.listenerAdapter);
            }

            animator.start();
         }

         this.started = true;
      }

   }
}
