package com.garvinix.banghui.common.api.body;

/**
 * Body of the add-favorite call: the id of the article to collect, sent as "article_id".
 */
public class ArticleIdBody {

    private String article_id;

    public ArticleIdBody(String article_id) {
        this.article_id = article_id;
    }
}
