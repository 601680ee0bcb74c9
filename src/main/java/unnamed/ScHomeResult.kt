package unnamed

import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer

/**
 * Result of preparing the salary-cap home: the saved team split into starters, substitutes and
 * reserves, with the captain and the budget left. State 1 is success, 2 failure.
 */
class ScHomeResult(
        state: Int,
        val starters: List<ScPlayer>? = null,
        val substitutes: List<ScPlayer>? = null,
        val reserves: List<ScPlayer>? = null,
        val captain: ScPlayer? = null,
        val budget: Double? = null
) : ApiResult(state)
