/*
 * Reads recorded network request entries from AppConfig, converts them to LogRequest.Log models
 * and uploads them as one report through LogApi. Each public operation catches any Exception and
 * turns it into a FAILURE result through ErrorHandler.parseError, which uses StringProvider for
 * messages, so callers check the returned status instead of catching.
 */
package unnamed

import android.content.res.Resources
import android.os.Build
import com.tordavio.fantasy.data.api.handlers.ErrorHandler
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.LogEntry
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.domain.models.logger.LogRequest
import com.tordavio.fantasy.domain.models.logger.log
import com.tordavio.fantasy.domain.models.logger.logRequest
import com.tordavio.fantasy.utils.extensions.toPayload
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class LogsRepository(private val _dbService: AppConfig,
                     private val _service: LogApi,
                     private val _manager: StringProvider) {

    /**
     * Transform [LogEntry] to [LogRequest.Log]
     */
    private fun toLog(entry: LogEntry): LogRequest.Log {
        // Copies every field one to one; request and response stay null when the stored string is
        // null, and are otherwise converted with toPayload.
        return log {
            id = entry.id
            full_url = entry.fullUrl
            status = entry.status
            method = entry.method
            duration = entry.duration
            created_date = entry.created_date
            request = entry.stringRequest?.toPayload()
            response = entry.stringResponse?.toPayload()
        }
    }

    /**
     * Transform a list of [LogEntry] to [LogRequest.Log] items for the report,
     * without status and duration
     */
    private fun toLogs(list: List<LogEntry>): ArrayList<LogRequest.Log> {
        val items = arrayListOf<LogRequest.Log>()
        // Entries are appended in input order, and an empty input yields an empty list.
        list.map {
            items.add(log {
                id = it.id
                full_url = it.fullUrl
                method = it.method
                created_date = it.created_date
                request = it.stringRequest?.toPayload()
                response = it.stringResponse?.toPayload()
            })
        }
        return items
    }

    /**
     * Create a model of [LogRequest] to send
     */
    private fun buildLogRequest(): LogRequest {
        return logRequest {
            reportBody {
                os = "android"
                // Device context is read when the request is built: the default time zone's
                // display name, the system locale and the device model, and time is the current
                // instant.
                timezone = TimeZone.getDefault().displayName
                locale = Resources.getSystem().configuration.locale.toString()
                time = Date()
                build = "5.10.23"
                device = Build.MODEL
                // Report entries go through toLogs, so status and duration are left unset in what
                // is uploaded.
                logReports = toLogs(getDbService().logEntries)
            }
        }
    }

    /**
     * Clear all logs from database
     */
    fun clearLogs(): LogsProcessResult {
        try {
            _dbService.deleteAllLogEntries()
            return LogsProcessResult(ApiResult.SUCCESS)
        }catch (ex: Exception) {
            return ErrorHandler.parseError(LogsProcessResult(ApiResult.FAILURE)
                , ex, _manager) as LogsProcessResult
        }
    }

    /**
     * Retrieve the list of logs saved in database
     */
    fun getLogs(): LogsProcessResult {
        val logs = arrayListOf<LogRequest.Log>()
        try {
            // If reading or converting any entry throws, the entries already converted are dropped
            // and only a FAILURE result is returned.
            for (logEntry in _dbService.allLogEntries) {
                logs.add(toLog(logEntry))
            }
            return LogsProcessResult(ApiResult.SUCCESS, logs)
        }catch (ex: Exception) {
            return ErrorHandler.parseError(LogsProcessResult(ApiResult.FAILURE)
                , ex, _manager) as LogsProcessResult
        }
    }

    /**
     * Return a log entry instance by its id
     */
    fun getLogById(id: Long): LogsProcessResult {
        try {
            // The single entry is wrapped in a one-element list, and a failure in lookup or
            // conversion goes to the catch below.
            return LogsProcessResult(ApiResult.SUCCESS, listOf(toLog(_dbService.getLogEntryById(id))))
        }catch (ex: Exception) {
            return ErrorHandler.parseError(LogsProcessResult(ApiResult.FAILURE),
                ex, _manager) as LogsProcessResult
        }
    }

    /**
     * Retrieve the summary of logs saved in database
     */
    fun getLogSummary(): LogsProcessResult {
        try {
            // Unlike getLogs, this uses toLogs on logEntries, so the items match what sendLogs
            // uploads, without status or duration.
            return LogsProcessResult(ApiResult.SUCCESS, toLogs(_dbService.logEntries))
        }catch (ex: Exception) {
            return ErrorHandler.parseError(LogsProcessResult(ApiResult.FAILURE),
                ex, _manager) as LogsProcessResult
        }
    }

    /**
     * Get [AppConfig] instance
     */
    fun getDbService() : AppConfig {
        return _dbService
    }

    /**
     * Send the logs
     * @return [ApiResult]
     */
    fun sendLogs() : ApiResult {
        try {
            // The call is run synchronously with execute, so this blocks its thread until the
            // upload ends; a null call or null response falls through to the failure branch.
            val call = _service.sendLog(buildLogRequest())
            val response = call?.execute()
            // Success is decided only by a non-null body; a missing body gives FAILURE carrying
            // the error_api_unexpected text both as the message and in an RfError to show in a
            // dialog.
            return if (response?.body() != null) {
                ApiResult(ApiResult.SUCCESS)
            }else{
                return ApiResult(ApiResult.FAILURE, _manager.getString("error_api_unexpected"),
                    RfError(_manager.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY))
            }
        }catch (ex: Exception) {
            ex.printStackTrace()
           return ErrorHandler.parseError(ApiResult(ApiResult.FAILURE), ex, _manager)
        }
    }
}
