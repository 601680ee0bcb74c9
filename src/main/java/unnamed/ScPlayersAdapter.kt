package unnamed

/**
 * The bench list of the substitutions screen is the market's player list.
 */
typealias ScPlayersAdapter = MarketPlayersAdapter
