/*
 * Stateless helpers for request bodies, query strings and JSON text. bufferToString copies an
 * OkHttp RequestBody into an okio Buffer and reads it back as UTF-8. splitQueryString and
 * decodeQueryString both split on "&" and then "=", and only decodeQueryString URL-decodes.
 * buildQueryString does the reverse and encodes pairs with UTF-8. formatJson re-indents JSON one
 * character at a time.
 */
package com.tordavio.fantasy.utils

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import okhttp3.RequestBody
import okio.Buffer

object TextUtils2 {

    fun bufferToString(body: RequestBody?): String {
        try {
            val buffer = Buffer()
            // A null body writes nothing, so the result is "". On IOException the exception
            // message is returned in place of the body, or "null" if there is none.
            body?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return e.message.toString()
        }
    }

    fun splitQueryString(source: String): HashMap<String, String> {
        val data = HashMap<String, String>()
        try {
            val fields = source.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            for (field in fields) {
                // "a=b=c" splits to [a, b, c] and stores b. "a=" loses its empty tail and stores
                // "". A repeated key keeps the last value.
                val f = field.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                if (f.size >= 2) {
                    data[f[0]] = f[1]
                } else if (f.isNotEmpty()) {
                    data[f[0]] = ""
                }
            }

        } catch (e: IOException) {

        }
        return data
    }


    fun formatJson(text: String): String {

        val json = StringBuilder()
        var indentString = ""

        // Characters inside quoted strings get no special treatment, so braces or commas in values
        // are also broken onto new lines. For example, {"a":1} becomes "\n{\n\t\"a\":1\n}".
        for (i in text.indices) {
            val letter = text[i]
            when (letter) {
                '{', '[' -> {
                    json.append("\n" + indentString + letter + "\n")
                    indentString = indentString + "\t"
                    json.append(indentString)
                }


                '}', ']' -> {
                    // An unmatched closer leaves the indent empty instead of failing.
                    indentString = indentString.removeSuffix("\t")
                    json.append("\n" + indentString + letter)
                }

                ',' -> json.append(letter + "\n" + indentString)

                else -> json.append(letter)
            }
        }

        return json.toString()
    }

    fun buildQueryString(map: Map<String, String>): String {
        val builder = StringBuilder()
        // Pairs follow the map's iteration order.
        for (key in map.keys) {
            if (builder.isNotEmpty()) {
                builder.append("&")
            }
            val value = map[key]
            try {
                builder.append(URLEncoder.encode(key, "UTF-8"))
                builder.append("=")
                builder.append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            } catch (uee: UnsupportedEncodingException) {
                // Returns the error message in place of a query string.
                return uee.message.toString()
            }

        }
        return builder.toString()
    }

    fun decodeQueryString(input: String): Map<String, String> {
        val map = HashMap<String, String>()
        val fields = input.split("&".toRegex()).dropLastWhile { it.isEmpty() }

        for (field in fields) {
            val nameValue = field.split("=".toRegex()).dropLastWhile { it.isEmpty() }
            if (nameValue.isEmpty()) continue
            try {
                val name = URLDecoder.decode(nameValue[0], "UTF-8")
                val value = if (nameValue.size > 1) URLDecoder.decode(nameValue[1], "UTF-8") else ""
                map[name] = value
            } catch (uee: UnsupportedEncodingException) {
                // Returns the pairs decoded so far.
                return map
            }

        }
        return map
    }

}
