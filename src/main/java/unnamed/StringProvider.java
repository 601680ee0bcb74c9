/*
 * Resolves text keys for the UI. On construction it loads a JSON map of translations from the
 * repository for the device's language-country tag, such as "de-DE". translate checks that map
 * first, then an Android string resource named by the key, and finally returns the key itself.
 * TextBuilder chains literal substring replacements over a resolved string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordavio.fantasy.domain.models.TranslationEntry;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StringProvider implements ResourcesProvider {
  public static class TextBuilder {
    private String text;

    public TextBuilder(String text) {
      super();
      this.text = text;
    }

    public String getText() {
      return this.text;
    }

    public TextBuilder replace(String target, String replacement) {
      // String.replace substitutes every occurrence of target, not just the first.
      this.text = this.text.replace(target, replacement);
      return this;
    }
  }

  private Map<String, String> translations;
  private final Context context;
  private final Gson gson;
  private final AppConfig translationRepository;

  public StringProvider(Context context, Gson gson, AppConfig translationRepository) {
    super();
    this.context = context;
    this.gson = gson;
    this.translationRepository = translationRepository;
    this.loadTranslations();
  }

  private int getResourceId(String key) {
    return this.context.getResources().getIdentifier(key, "string", this.context.getPackageName());
  }

  // Downloaded translations first, then the bundled string resource, else the key itself
  public String translate(String key) {
    // translations is never null after loadTranslations, so this lookup cannot fail on a missing
    // map.
    String resolved = this.translations.get(key);
    if(resolved != null) {
      return resolved;
    }

    try {
      return this.context.getString(this.getResourceId(key));
    }
    catch(Resources.NotFoundException ignored) {
    }
    catch(NullPointerException unused) {
      // A NullPointerException makes translate return an empty string instead of the key.
      key = "";
    }

    return key;
  }

  public String getString(String key) {
    return this.translate(key);
  }

  public String get(String key) {
    return this.translate(key);
  }

  public void loadTranslations() {
    try {
      // If the repository returns null, the call to getTranslations throws a NullPointerException.
      // The catch below then leaves an empty map, so lookups fall through to resources.
      TranslationEntry entry = this.translationRepository.getTranslationEntry(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
      this.translations = (Map<String, String>)this.gson.fromJson(entry.getTranslations(), new TypeToken<Map<String, String>>() {
      }.getType());
      // Gson returns null for null or empty JSON input, so this falls back to an empty map.
      if(this.translations == null) {
        this.translations = new HashMap<>();
      }
    }
    catch(NullPointerException | SQLException ignored) {
      this.translations = new HashMap<>();
    }
  }
}
