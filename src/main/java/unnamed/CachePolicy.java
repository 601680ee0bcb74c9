/*
 * Three cache choices: always, adaptive or never; the enum adds no behaviour.
 */
package unnamed;

public enum CachePolicy {

  ALWAYS,

  ADAPTIVE,

  NEVER
}
