/*
 * Declares two callbacks that each get a confetti view, a particle system and a particle count to
 * emit.
 */
package unnamed;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;

import org.jetbrains.annotations.NotNull;

public interface KonfettiListener {
   void emitParticles(@NotNull KonfettiView konfettiView, @NotNull ParticleSystem party, int amount);

   void emitParticlesAt(@NotNull KonfettiView konfettiView, @NotNull ParticleSystem party, int amount);
}
