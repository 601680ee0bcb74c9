package unnamed;

/**
 * Base of the SequencesKt facade; the sequence types it builds on are the stdlib's own, so this
 * level declares nothing.
 */
abstract class SequencesBase {
}
