/*
 * Package-private BuildSpec.Builder whose build throws a NullPointerException rather than
 * returning a BuildSpec.Result.
 */
package unnamed;

final class DefaultBuilder extends BuildSpec.Builder {
    BuildSpec.Result build() {
        throw null;
    }
}
