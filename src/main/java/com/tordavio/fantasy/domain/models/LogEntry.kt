package com.tordavio.fantasy.domain.models

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable
import java.util.Date

/**
 * This class encapsulates a database entry that logs (and saves to db) an http request and its
 * corresponding response
 */
@DatabaseTable
data class LogEntry(

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    var id: Long = 0,

    @DatabaseField
    var fullUrl: String? = null,

    @DatabaseField
    var status: String? = null,

    @DatabaseField
    var method: String? = null,

    @DatabaseField
    var timezone: String? = null,

    @DatabaseField
    var timestamp: Long? = null,

    @DatabaseField
    var duration: String? = null,

    @DatabaseField(dataType = DataType.DATE_LONG)
    var created_date: Date? = null,

    @DatabaseField
    var stringRequest: String? = null,

    @DatabaseField
    var stringResponse: String? = null

) : Serializable
