/*
 * Stateless singleton: build creates a new entry on each call, serializing the texts with the Gson
 * the caller passes and stamping the entry with the current time.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.TranslationEntry;

import java.util.Map;

/**
 * Makes the stored form of a downloaded translations file: the texts as one JSON object, with the
 * language they are for, their version and the time they were stored.
 */
public final class TranslationEntryBuilder {

    private static final TranslationEntryBuilder INSTANCE = new TranslationEntryBuilder();

    private TranslationEntryBuilder() {
    }

    public static TranslationEntryBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * The language is the lookup key, language and country, for example "en-US".
     */
    public TranslationEntry build(Double version, Map<String, String> translations, String language, Gson gson) {
        TranslationEntry entry = new TranslationEntry();
        entry.setVersion(version);
        entry.setLanguage(language);
        // The whole map becomes one JSON object string mapping each key to its text.
        entry.setTranslations(gson.toJson(translations));
        // Epoch milliseconds when the entry is built, so it marks storing, not the download.
        entry.setTimestamp(System.currentTimeMillis());
        return entry;
    }
}
