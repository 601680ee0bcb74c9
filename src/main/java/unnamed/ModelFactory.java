package unnamed;

/**
 * Built by DataApiModule.provideModelFactory for the API layer; nothing reads a member of it.
 */
public class ModelFactory {
}
