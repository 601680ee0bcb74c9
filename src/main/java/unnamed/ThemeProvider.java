/*
 * Caches the current competition's partner settings, ad settings and official publisher, all read
 * from the preferences by loadTheme. Every competition switch writes the id (and the type, when
 * given) to the preferences and reloads at once. The getters call ensureLoaded first, which
 * reloads when nothing is cached or when the stored id differs from the cached one, so a switch
 * written straight into the preferences is still picked up. The many getters returning
 * PartnerSettings are aliases for one cached object, and the cache fields are read and written
 * under this object's lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.OfficialPublisher;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;

import java.util.HashMap;
import java.util.Map;

/**
 * The look of the competition the user is in: its partner colours, logos and field, its ad
 * settings and official publisher, as the initial configuration stored them per competition.
 * The current competition is kept in the preferences. Before one is chosen, or for a competition
 * without partner settings, the app theme's own colours apply.
 */
public class ThemeProvider {

    private final AppPreferences preferences;
    /**
     * Used only to resolve the app theme's colours when building default partner settings.
     */
    private final Context context;

    /**
     * The competition id the cached fields were loaded for, null when none is chosen; ensureLoaded
     * compares it with the stored id to detect a stale cache.
     */
    private String competitionId;
    /**
     * Null only before the first load, which ensureLoaded treats as not loaded; after any load it
     * holds either the stored settings or the theme defaults.
     */
    private PartnerSettings partnerSettings;
    /**
     * Null when no competition is chosen or nothing is stored for it; unlike the partner settings
     * it gets no default.
     */
    private DfpSettings dfpSettings;
    private OfficialPublisher officialPublisher;

    public ThemeProvider(AppPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Reads the current competition's settings again from the preferences.
     */
    public synchronized void loadTheme() {
        // The id is read once and every field below follows it, so the four fields always describe
        // the same competition.
        competitionId = preferences.getCurrentCompetitionId();
        PartnerSettings stored = competitionId != null ? preferences.getPartnerSettings(competitionId) : null;
        // A missing stored value falls back to settings built from the theme, so partnerSettings
        // is never null after this line.
        partnerSettings = stored != null ? stored : createDefaultPartner();
        dfpSettings = competitionId != null ? preferences.getDfpSettings(competitionId) : null;
        officialPublisher = competitionId != null ? preferences.getOfficialPublisher(competitionId) : null;
    }

    public void refresh() {
        loadTheme();
    }

    public void initialize() {
        loadTheme();
    }

    /**
     * Stores the choice before reloading, since loadTheme reads the id back from the preferences;
     * a null type leaves the previously stored type in place, and getCommonParams reports that
     * one.
     */
    public void setCompetition(String competitionId, CompetitionType competitionType) {
        preferences.setCurrentCompetitionId(competitionId);
        if (competitionType != null) {
            preferences.setCurrentCompetitionType(competitionType);
        }
        loadTheme();
    }

    public void setCurrentCompetition(String competitionId, CompetitionType competitionType) {
        setCompetition(competitionId, competitionType);
    }

    public void trackLeague(String competitionId, CompetitionType competitionType) {
        setCompetition(competitionId, competitionType);
    }

    /**
     * Changes only the id; the stored competition type is left as it was.
     */
    public void setCurrentCompetitionId(String competitionId) {
        preferences.setCurrentCompetitionId(competitionId);
        loadTheme();
    }

    private synchronized void ensureLoaded() {
        String current = preferences.getCurrentCompetitionId();
        // A null-aware inequality: a stored "B" against a cached "A" reloads, both null does not,
        // and a null partnerSettings always forces the first load.
        if (partnerSettings == null || (current == null ? competitionId != null : !current.equals(competitionId))) {
            loadTheme();
        }
    }

    public synchronized PartnerSettings getPartnerSettings() {
        ensureLoaded();
        return partnerSettings;
    }

    public PartnerSettings getPartner() {
        return getPartnerSettings();
    }

    public PartnerSettings getCurrentPartner() {
        return getPartnerSettings();
    }

    public PartnerSettings getPartnerTheme() {
        return getPartnerSettings();
    }

    public PartnerSettings getTheme() {
        return getPartnerSettings();
    }

    public PartnerSettings getCurrentTheme() {
        return getPartnerSettings();
    }

    public PartnerSettings getPartnerBar() {
        return getPartnerSettings();
    }

    public PartnerSettings getPartnerBarSettings() {
        return getPartnerSettings();
    }

    public PartnerSettings getButtonStyle() {
        return getPartnerSettings();
    }

    public PartnerSettings getPrimaryColor() {
        return getPartnerSettings();
    }

    public PartnerSettings getPartnerColors() {
        return getPartnerSettings();
    }

    /**
     * A null id means the current competition.
     */
    public PartnerSettings getPartnerColors(String competitionId) {
        return competitionId == null ? getPartnerSettings() : getCompetition(competitionId);
    }

    public PartnerSettings getPartnerSettingsFor(String competitionId) {
        return getPartnerColors(competitionId);
    }

    /**
     * The partner settings of any competition, not only the current one.
     */
    public PartnerSettings getCompetition(String competitionId) {
        // Reads the preferences directly and never touches the cache, so the current competition
        // is unaffected; a competition with nothing stored gets the theme defaults.
        PartnerSettings stored = preferences.getPartnerSettings(competitionId);
        return stored != null ? stored : createDefaultPartner();
    }

    /**
     * May return null: no competition is chosen, or none is stored for it.
     */
    public synchronized DfpSettings getDfpSettings() {
        ensureLoaded();
        return dfpSettings;
    }

    public synchronized OfficialPublisher getOfficialPublisher() {
        ensureLoaded();
        return officialPublisher;
    }

    /**
     * Values sent with every analytics screen and event: the current competition, its type and
     * its slug, each only when known.
     */
    public Map<String, String> getCommonParams() {
        // Id and type come straight from the preferences, while the slug comes through
        // getPartnerSettings, which reloads first if the stored id changed, so the slug follows
        // the stored id rather than a stale cache.
        Map<String, String> params = new HashMap<>();
        String currentId = preferences.getCurrentCompetitionId();
        if (currentId != null) {
            params.put("competition_id", currentId);
        }
        CompetitionType type = preferences.getCurrentCompetitionType();
        if (type != null) {
            // The type goes out as its getMode value, the same form Tracker sends.
            params.put("competition_type", type.getMode());
        }
        PartnerSettings partner = getPartnerSettings();
        if (partner != null && partner.getCompetitionSlug() != null) {
            params.put("competition_slug", partner.getCompetitionSlug());
        }
        return params;
    }

    /**
     * Partner settings made from the app theme's primary colour, with white text.
     */
    private PartnerSettings createDefaultPartner() {
        // Resolves colorPrimary and colorAccent against the context's theme; result indexes follow
        // the array order, 0 primary and 1 accent.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary, android.R.attr.colorAccent});
        int primary;
        int accent;
        try {
            // Dark grey when the theme has no primary, and a missing accent falls back to the
            // primary, so both colours are always set.
            primary = attributes.getColor(0, Color.DKGRAY);
            accent = attributes.getColor(1, primary);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading a colour throws.
            attributes.recycle();
        }
        String white = toHex(Color.WHITE);
        PartnerSettings defaults = new PartnerSettings();
        defaults.setPartnerColor(toHex(primary));
        defaults.setPartnerSecondaryColor(toHex(accent));
        defaults.setPartnerTextColor(white);
        defaults.setMobileButtonColor(toHex(accent));
        // The pressed button swaps to the primary colour, so the default button changes colour
        // when pressed.
        defaults.setMobileButtonColorPressed(toHex(primary));
        defaults.setMobileButtonTextColor(white);
        defaults.setPartnerbarMobileVisible(false);
        return defaults;
    }

    private static String toHex(int color) {
        // Masks off the alpha byte and prints six upper-case hex digits: opaque white 0xFFFFFFFF
        // gives "#FFFFFF" and 0xFF336699 gives "#336699"; any transparency is lost.
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
