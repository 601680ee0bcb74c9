/*
 * Stand-in for OneSignal's language provider interface (OneSignal SDK internal, not served), under
 * the name its copy in this package uses.
 */
package unnamed;

public interface LanguageProvider {
    String getLanguage();
}
