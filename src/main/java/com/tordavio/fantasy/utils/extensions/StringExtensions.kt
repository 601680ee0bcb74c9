/*
 * Flattens a JSON object one level, keeping key order: {"a":1,"b":{"c":2}} gives a=1 and
 * b={"c":2}; parse failures are caught.
 */
package com.tordavio.fantasy.utils.extensions

import com.google.gson.JsonParser

/**
 * A stored request or response as the log report sends it: the fields of a JSON object, each
 * value as text; anything else (a plain body, broken JSON) under "body".
 */
fun String.toPayload(): Map<String, String> {
    val element = try {
        JsonParser.parseString(this)
    } catch (e: Exception) {
        null
    }
    if (element == null || !element.isJsonObject) {
        return linkedMapOf("body" to this)
    }
    val payload = LinkedHashMap<String, String>()
    for ((key, value) in element.asJsonObject.entrySet()) {
        // Primitives lose their quotes; objects, arrays and JSON null stay JSON text.
        payload[key] = if (value.isJsonPrimitive) value.asString else value.toString()
    }
    return payload
}
