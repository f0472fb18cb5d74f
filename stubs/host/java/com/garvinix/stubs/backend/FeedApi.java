/*
 * Stand-in for the app's REST backend (the maker's server, which can't be had here), for tests and
 * the start command. This part covers FeedAPI: articles by category, the single ads, carousels and
 * each member's favourites, plus the article pages the feed links to.
 */
package com.garvinix.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garvinix.stubs.backend.BackendServer.*;

final class FeedApi {

    private final BackendServer srv;
    /** member id -> article id -> time favourited, oldest first. */
    private final Map<Integer, LinkedHashMap<Integer, Long>> favourites = new HashMap<Integer, LinkedHashMap<Integer, Long>>();
    /** article id -> page views. */
    private final Map<Integer, Integer> views = new HashMap<Integer, Integer>();

    FeedApi(BackendServer srv) { this.srv = srv; }

    void register() {
        srv.route("GET", "/v2/articles", this::articles);
        srv.route("GET", "/v2/articles/(\\d+)/page", this::articlePage);
        srv.route("GET", "/v2/articlesingle", r -> BackendServer.list(sorted("articles", "singles", "sort", false)));
        srv.route("GET", "/v2/carousels", r -> BackendServer.list(sorted("carousels", "carousels", "sort", false)));
        srv.route("GET", "/v2/members/me/favorites", this::favouriteList);
        srv.route("POST", "/v2/members/me/favorites", this::addFavourite);
        srv.route("DELETE", "/v2/members/me/favorites/([^/]+)", this::removeFavourite);
    }

    /** Copies of catalogue entries (without the article body), sorted by a number field. */
    private List<JsonElement> sorted(String file, String key, String field, boolean descending) {
        List<JsonObject> items = srv.catalogue.objects(file, key);
        Collections.sort(items, (a, b) -> (descending ? -1 : 1) * Long.compare(num(a, field, 0), num(b, field, 0)));
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (JsonObject o : items) out.add(copy(o));
        return out;
    }

    private static JsonObject copy(JsonObject article) {
        JsonObject c = article.deepCopy();
        c.remove("body");
        return c;
    }

    private Object articles(Req r) {
        AccountApi.Member me = r.meOrNull();
        int cate = r.queryInt("cate", 0);
        if (cate != 0 && srv.catalogue.find("articles", "categories", "id", String.valueOf(cate)) == null) {
            throw badRequest("unknown category " + cate);
        }
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (JsonElement e : sorted("articles", "articles", "created_at", true)) {
            JsonObject a = e.getAsJsonObject();
            if (cate == 0 || num(a, "cate", 0) == cate) out.add(decorate(a, me));
        }
        return BackendServer.page(out, r.queryInt("page", 1), r.queryInt("per-page", 10));
    }

    /** Adds the per-member and counted fields to a catalogue article. */
    private JsonObject decorate(JsonObject a, AccountApi.Member me) {
        int id = (int) num(a, "id", 0);
        int count = 0;
        for (LinkedHashMap<Integer, Long> f : favourites.values()) if (f.containsKey(id)) count++;
        a.addProperty("url", srv.v2Url() + "articles/" + id + "/page");
        a.addProperty("view", views.getOrDefault(id, 0));
        a.addProperty("collection", String.valueOf(count));
        a.addProperty("favorite", me != null && favouritesOf(me).containsKey(id));
        return a;
    }

    private LinkedHashMap<Integer, Long> favouritesOf(AccountApi.Member m) {
        return favourites.computeIfAbsent(m.id, k -> new LinkedHashMap<Integer, Long>());
    }

    private JsonObject article(String id) {
        JsonObject a = srv.catalogue.find("articles", "articles", "id", id == null ? null : id.trim());
        if (a == null) throw notFound("article " + id);
        return a;
    }

    private Object articlePage(Req r) {
        JsonObject a = article(r.param(1));
        int id = (int) num(a, "id", 0);
        views.merge(id, 1, Integer::sum);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(a, "title"))
                + "</title></head><body><h1>" + esc(str(a, "title")) + "</h1><p>" + esc(str(a, "description"))
                + "</p><p>" + esc(str(a, "body")) + "</p></body></html>";
        return Reply.raw(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Object favouriteList(Req r) {
        AccountApi.Member me = r.me();
        List<Integer> ids = new ArrayList<Integer>(favouritesOf(me).keySet());
        Collections.reverse(ids);
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (Integer id : ids) out.add(decorate(copy(article(String.valueOf(id))), me));
        return BackendServer.page(out, r.queryInt("page", 1), r.queryInt("per-page", 10));
    }

    private Object addFavourite(Req r) {
        AccountApi.Member me = r.me();
        String id = str(r.body(), "article_id");
        if (id == null) id = str(r.body(), "id");
        if (id == null || id.trim().isEmpty()) throw badRequest("article_id is required");
        JsonObject a = article(id);
        int articleId = (int) num(a, "id", 0);
        favouritesOf(me).putIfAbsent(articleId, now());
        return Reply.empty(201);
    }

    private Object removeFavourite(Req r) {
        AccountApi.Member me = r.me();
        int id = AccountApi.parseId(r.param(1));
        if (favouritesOf(me).remove(id) == null) throw notFound("favourite " + id);
        return Reply.empty(204);
    }
}
