/*
 * Serializable value of optional team id, round and filter type strings.
 */
package com.tordavio.fantasy.domain.models.salary_cap

import java.io.Serializable

data class UnlockedTeam(
    val teamId: String? = null,
    val round: String? = null,
    val filterType: String? = null
) : Serializable
