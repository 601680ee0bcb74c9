package unnamed;

/**
 * The data API part of the graph, implemented by DataApiComponentImpl.
 */
interface DataApiComponent {
}
