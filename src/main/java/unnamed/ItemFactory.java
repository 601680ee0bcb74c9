package unnamed;

/**
 * Built by DataApiModule.provideItemFactory for the API layer; nothing reads a member of it.
 */
public class ItemFactory {
}
