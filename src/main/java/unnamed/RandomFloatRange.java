/*
 * Draws floats from two independently set ranges that share one Random; each range is a minimum
 * plus an optional maximum, both set by one setter. With a null maximum a draw returns the
 * minimum, so an unconfigured range always yields 0; otherwise nextFloat's [0, 1) is scaled into
 * [min, max).
 */
package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RandomFloatRange {
   private float primaryMin;
   @Nullable
   private Float primaryMax;
   private float secondaryMin;
   @Nullable
   private Float secondaryMax;
   private final Random random;

   public final void setPrimaryRange(float min, @Nullable Float max) {
      this.primaryMin = min;
      this.primaryMax = max;
   }

   public final void setSecondaryRange(float min, @Nullable Float max) {
      this.secondaryMin = min;
      this.secondaryMax = max;
   }

   public final float nextPrimary() {
      float value;
      if (this.primaryMax == null) {
         value = this.primaryMin;
      } else {
         // Example: min 2, max 5 and a draw of 0.5 give 0.5 × 3 + 2 = 3.5; a maximum below the
         // minimum gives values counting down from it.
         value = this.random.nextFloat() * (this.primaryMax.floatValue() - this.primaryMin) + this.primaryMin;
      }

      return value;
   }

   public final float nextSecondary() {
      float value;
      if (this.secondaryMax == null) {
         value = this.secondaryMin;
      } else {
         value = this.random.nextFloat() * (this.secondaryMax.floatValue() - this.secondaryMin) + this.secondaryMin;
      }

      return value;
   }

   public RandomFloatRange(@NotNull Random random) {
      this.random = random;
   }
}
