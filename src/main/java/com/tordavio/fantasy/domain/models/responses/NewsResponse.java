/*
 * Response wrapper whose "data" object is a NewsData. NewsData holds the list of news plus the
 * player id, the season id and the total count. The snake_case field names in NewsData are the
 * JSON keys themselves, while the getters use camelCase.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.News;

import java.util.List;

public class NewsResponse extends BaseResponse {
    private NewsData data;

    public NewsResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    public NewsData getData() {
        return data;
    }

    public void setData(NewsData data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be deserialized and created on its own through emptyInstance.
     */
    public static class NewsData {
        private List<News> news;

        /**
         * Named in snake_case so that Gson's default naming matches the "real_player_id" key
         * without an annotation.
         */
        private String real_player_id;

        /**
         * Both int fields default to 0 when their keys are absent.
         */
        private int real_season_id;

        private int total_news;

        /**
         * Returns a NewsData whose news list and player id are null and whose season id and total
         * are 0. Callers still get null from getNews().
         */
        public static NewsData emptyInstance() {
            return new NewsData();
        }

        public List<News> getNews() {
            return news;
        }

        public String getRealPlayerId() {
            return real_player_id;
        }

        public int getRealSeasonId() {
            return real_season_id;
        }

        public int getTotalNews() {
            return total_news;
        }

        public void setNews(List<News> news) {
            this.news = news;
        }

        public void setRealPlayerId(String real_player_id) {
            this.real_player_id = real_player_id;
        }

        public void setRealSeasonId(int real_season_id) {
            this.real_season_id = real_season_id;
        }

        public void setTotalNews(int total_news) {
            this.total_news = total_news;
        }
    }
}
