/*
 * Turns a broken rule type and its limit into a RuleError whose message comes from the string
 * provider.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.RuleType;

/**
 * Builds the message of a broken league rule from the translated text of the rule, with the
 * limit put in for %%LIMIT%%.
 */
public class LeagueRepository {

    private final StringProvider resources;

    public LeagueRepository(StringProvider resources) {
        this.resources = resources;
    }

    /**
     * A negative limit (the budget rule) leaves the text as it is.
     */
    public RuleError createRuleError(RuleType type, int limit) {
        // The key is rule_error_ plus the lowercased enum name, so a constant ABC_DEF reads
        // rule_error_abc_def.
        String message = resources.getString("rule_error_" + type.name().toLowerCase());
        // A missing text stays null and becomes the RuleError's message; a limit of 5 turns every
        // %%LIMIT%% into 5.
        if (message != null && limit >= 0) {
            message = message.replace("%%LIMIT%%", String.valueOf(limit));
        }
        return new RuleError(type, message);
    }
}
