package unnamed;

/**
 * Built by DataApiModule.provideApiHelper for the API layer; nothing reads a member of it.
 */
public class ApiHelper {
}
