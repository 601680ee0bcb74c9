package unnamed

/**
 * The type of MediaFragment's injected `mediaDependency` field. The fragment reads no member of
 * it and the graph sets no value, so it declares none.
 */
interface MediaDependency
