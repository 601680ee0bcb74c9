/*
 * Pairs an int type tag with at most one payload, a News item or a Section, depending on which
 * constructor is used. There are no setters, so nothing changes after construction.
 */
package com.tordavio.fantasy.domain.models;

import com.tordavio.fantasy.ui.common.viewmodel.Section;

public class NewsModel {

    public static final int TAB_NEWS_TYPE = 0;
    public static final int NEWS_TYPE = 1;
    public static final int NEWS_HIGHLIGHTED_TYPE = 2;
    public static final int NO_NEWS_TYPE = 3;

    private News _news;
    private Section _section;
    private int _type;

    /**
     * Tag-only row: getNews and getSection both return null.
     */
    public NewsModel(int type){
        this._type = type;
    }

    public NewsModel(News news, int type){
        this._news = news;
        this._type = type;
    }

    public NewsModel(Section section, int type){
        this._section = section;
        this._type = type;
    }


    public News getNews() {
        return _news;
    }

    public Section getSection() { return _section; }

    public int getType() {
        return _type;
    }
}
