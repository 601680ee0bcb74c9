/*
 * Holds three consent flags as a Java-serializable body: one acceptance of partner terms and two
 * opt-outs of promotions. Each is a primitive boolean, so the no-arg constructor yields all false,
 * meaning terms not accepted and nothing declined.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class PartnerConfigBody implements Serializable{
    private boolean accepts_partner_terms_and_conditions;
    private boolean declines_third_party_promotions;
    private boolean declines_promotions;

    public PartnerConfigBody() {
    }

    public boolean isAcceptsPartnerTermsAndConditions() {
        return accepts_partner_terms_and_conditions;
    }

    public boolean isDeclinesPromotions() {
        return declines_promotions;
    }

    public boolean isDeclinesThirdPartyPromotions() {
        return declines_third_party_promotions;
    }

    public void setAcceptsPartnerTermsAndConditions(boolean accepts_partner_terms_and_conditions) {
        this.accepts_partner_terms_and_conditions = accepts_partner_terms_and_conditions;
    }

    public void setDeclinesPromotions(boolean declines_promotions) {
        this.declines_promotions = declines_promotions;
    }

    public void setDeclinesThirdPartyPromotions(boolean declines_third_party_promotions) {
        this.declines_third_party_promotions = declines_third_party_promotions;
    }

    /**
     * The setters run in a different order than the parameters, which changes nothing because each
     * writes its own field. Callers must pass acceptance first, then the third-party opt-out, then
     * the general promotions opt-out.
     */
    public PartnerConfigBody(boolean acceptsPartnerTermsAndConditions,
                             boolean declinesThirdPartyPromotions, boolean declinesPromotions) {
        setDeclinesPromotions(declinesPromotions);
        setDeclinesThirdPartyPromotions(declinesThirdPartyPromotions);
        setAcceptsPartnerTermsAndConditions(acceptsPartnerTermsAndConditions);
    }
}
