/*
 * Report holding one body of locale, OS, device and build details plus Log entries carrying URL,
 * method, status, duration and request/response maps.
 */
package com.tordavio.fantasy.domain.models.logger

import java.io.Serializable
import java.util.Date

class LogRequest(
    private var report_body: ReportBody? = null
) : Serializable {
    /**
     * Replaces any earlier body with a fresh ReportBody configured by the block, so repeated calls
     * keep only the last one.
     */
    fun reportBody(block: ReportBody.() -> Unit) {
        report_body = ReportBody().apply(block)
    }

    class ReportBody(
        var locale: String? = null,
        var os: String? = null,
        var timezone: String? = null,
        var time: Date? = null,
        var build: String? = null,
        var device: String? = null,
        var logReports: List<Log>? = null
    ) : Serializable

    data class Log(
        var id: Long? = null,
        var full_url: String? = null,
        var status: String? = null,
        var method: String? = null,
        var duration: String? = null,
        var created_date: Date? = null,
        var request: Map<String, String>? = null,
        var response: Map<String, String>? = null
    ) : Serializable
}
