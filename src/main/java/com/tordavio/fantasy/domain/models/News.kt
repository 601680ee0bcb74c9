/*
 * Holds one news item, set up for Gson mapping and Serializable transfer; the image_url and
 * video_url JSON keys map to the camel-case URL fields.
 */
package com.tordavio.fantasy.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class News(
    var title: String? = null,
    var lead: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    var date: String? = null,
    var url: String? = null,
    var publisher: Publisher? = null,
    var type: Type? = null,
    var highlighted: Boolean = false,
    @SerializedName("video_url")
    var videoUrl: String? = null
): Serializable {
    enum class Type(val value: String) {
        @SerializedName("FantasyRevolutionContent::Video")
        VIDEO("videos"),
        @SerializedName("FantasyRevolutionContent::Article")
        ARTICLE("articles")
    }
}
