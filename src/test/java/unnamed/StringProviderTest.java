/*
 * Checks the order in which StringProvider resolves a key. Translations saved through AppConfig
 * come first, for the default locale's language-country key. String resources come next, and the
 * key itself comes last. It also checks that among entries saved for the same language, the
 * highest version is the one used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.TranslationEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StringProviderTest {

    /**
     * Has the form language-country, e.g. en-US. Saved entries must carry this key to be picked
     * up.
     */
    private final String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    private AppConfig appConfig;
    private Context context;

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        appConfig = new AppConfig(new DatabaseHelper(context));
    }

    @Test
    public void translationsFromTheDatabaseComeFirstThenStringResourcesThenTheKey() throws Exception {
        // Version 3.0 holds a JSON object that maps keys to text. The provider is built after this
        // save, so it sees the entry.
        appConfig.saveTranslationEntry(new TranslationEntry(3.0, "{\"home_title\":\"Inicio\"}", language));

        StringProvider strings = new StringProvider(context, new Gson(), appConfig);

        assertEquals("Inicio", strings.getString("home_title"));
        // app_name has no saved translation, so the app's string resource is expected.
        assertEquals(context.getString(com.tordavio.fantasy.R.string.app_name), strings.get("app_name"));
        // A key found in neither place comes back unchanged.
        assertEquals("no_such_key", strings.translate("no_such_key"));
    }

    @Test
    public void theNewestTranslationVersionOfTheLanguageWins() throws Exception {
        appConfig.saveTranslationEntry(new TranslationEntry(1.0, "{\"home_title\":\"Old\"}", language));
        appConfig.saveTranslationEntry(new TranslationEntry(2.0, "{\"home_title\":\"New\"}", language));
        // Version 9.0 is saved under another language and must not win. Among the device
        // language's entries, 2.0 wins over 1.0.
        appConfig.saveTranslationEntry(new TranslationEntry(9.0, "{\"home_title\":\"Other\"}", "xx-XX"));

        assertEquals("New", new StringProvider(context, new Gson(), appConfig).getString("home_title"));
    }
}
