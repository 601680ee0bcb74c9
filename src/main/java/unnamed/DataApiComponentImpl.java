/*
 * Empty implementation of DataApiComponent that declares no members of its own.
 */
package unnamed;

class DataApiComponentImpl implements DataApiComponent {
}
