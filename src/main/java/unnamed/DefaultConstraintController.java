/*
 * Adds nothing to BaseConstraintController and inherits all of its behavior unchanged.
 */
package unnamed;

class DefaultConstraintController extends BaseConstraintController {
}
