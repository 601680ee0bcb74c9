/*
 * Display data for one section, plus a mutable expanded flag that the UI can toggle in place.
 */
package com.tordavio.fantasy.ui.drawer.viewmodel

data class GameModelSection(
    val image: Int? = null,
    val type: Int,
    val text: String,
    val numberTeams: Int,
    val totalTeams: Int,
    /** Internal properties  */
    var expanded: Boolean = false
)
