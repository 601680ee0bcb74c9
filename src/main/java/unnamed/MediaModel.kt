/*
 * A row holder whose type is fixed at construction and whose four payload fields start null. Each
 * secondary constructor fills one of them. The primary constructor leaves all four null, as for
 * the no-news row.
 */
package unnamed

import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.domain.models.OfficialPublisher
import com.tordavio.fantasy.ui.common.viewmodel.Section
import com.tordavio.fantasy.ui.component.DfpAdController

/**
 * One row of the media feed. The type is the row's view type and says which of the other values
 * it shows: a section header or the news tabs, a news item, the official publisher, an ad.
 */
class MediaModel(val type: Int) {

    /**
     * The fields are mutable, so a row's payload can be set or changed after construction.
     */
    var section: Section? = null
    var news: News? = null
    var officialPublisher: OfficialPublisher? = null
    var ad: DfpAdController? = null

    constructor(officialPublisher: OfficialPublisher, type: Int) : this(type) {
        this.officialPublisher = officialPublisher
    }

    constructor(news: News, type: Int) : this(type) {
        this.news = news
    }

    constructor(section: Section, type: Int) : this(type) {
        this.section = section
    }

    constructor(ad: DfpAdController, type: Int) : this(type) {
        this.ad = ad
    }
}
