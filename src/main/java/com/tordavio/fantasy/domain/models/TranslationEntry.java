/*
 * Stores one language's translations as a single string row, with a version number and a creation
 * timestamp. The database assigns the row id, and the convenience constructor fills the other
 * fields, stamping the current time.
 */
package com.tordavio.fantasy.domain.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class TranslationEntry implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable across class changes.
     */
    private static final long serialVersionUID = -1619442870392745844L;

    /**
     * ORMLite generates the id on insert; until then it is 0 in a new object.
     */
    @DatabaseField(generatedId = true, columnName = "id", index = true)
    private int id;

    @DatabaseField
    private String language;

    @DatabaseField
    private long timestamp;

    @DatabaseField
    private String translations;

    @DatabaseField
    private Double version;

    /**
     * Empty constructor ORMLite uses to create instances from query results.
     */
    public TranslationEntry() {
    }

    public String getLanguage() {
        return language;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTranslations() {
        return translations;
    }

    public Double getVersion() {
        return version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTranslations(String translations) {
        this.translations = translations;
    }

    public void setVersion(Double version) {
        this.version = version;
    }

    /**
     * Timestamp is taken from System.currentTimeMillis() when the object is built, not when it is
     * saved, so a delayed insert keeps the earlier time.
     */
    public TranslationEntry(Double version, String translations, String language){
        setVersion(version);
        setTranslations(translations);
        setTimestamp(System.currentTimeMillis());
        setLanguage(language);
    }
}
