/*
 * Concrete DraftLeagueItem subtype that adds no fields or behaviour.
 */
package unnamed;

class DefaultDraftLeagueItem extends DraftLeagueItem {
}
