/*
 * A BaseStyle subclass that adds nothing, with a package-private constructor.
 */
package unnamed;

class DefaultStyle extends BaseStyle {
    DefaultStyle() {
    }
}
