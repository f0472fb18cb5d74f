/*
 * Stand-in for the app's REST backend (the maker's server, which can't be had here), for tests and
 * the start command. This part covers GameAPI: squat single games, battles between two members,
 * ranks, daily top score, body strength and per-member game figures, all computed from stored games.
 */
package com.garvinix.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garvinix.stubs.backend.BackendServer.*;

final class GameApi {

    /** Battle states: waiting for the target, begun, cancelled by the source, timed out, refused, ended. */
    static final int WAITING = 0, BEGUN = 1, CANCELLED = 2, TIMED_OUT = 3, REFUSED = 4, ENDED = 5;
    /** Each battle a member starts costs one point of this daily allowance. */
    static final int DAILY_STRENGTH = 5;
    static final int LAST_LEVEL = 6;

    /** One member's result in a game. */
    static final class Result {
        int score, hams, gas, rf, gmax;
        boolean cleared;
        final long time = now();
    }

    /** A single game (one player) or a battle's game (both players). */
    static final class Game {
        final String id = BackendServer.newId();
        int levelCode;
        final List<Integer> players = new ArrayList<Integer>();
        final Map<Integer, Result> results = new LinkedHashMap<Integer, Result>();
        final Map<Integer, Integer> grades = new HashMap<Integer, Integer>();
        final long begin = now();
        long end;
        int sensorPoints;
    }

    static final class Battle {
        final String id = BackendServer.newId();
        int srcId, tgtId;
        int state = WAITING;
        final long created = now();
        long destroyed;
        String gameId;
    }

    private final BackendServer srv;
    private final Map<String, Game> games = new LinkedHashMap<String, Game>();
    private final Map<String, Battle> battles = new LinkedHashMap<String, Battle>();

    GameApi(BackendServer srv) { this.srv = srv; }

    void register() {
        String p = "/v2/game/squat/";
        srv.route("POST", p + "single-games", this::createGame);
        srv.route("PUT", p + "single-games/([^/]+)", this::endGame);
        srv.route("PUT", p + "single-games/([^/]+)/sensor-data", this::sensorData);
        srv.route("POST", p + "experience-grade", this::experienceGrade);
        srv.route("POST", p + "battles", this::createBattle);
        srv.route("PUT", p + "battles/([^/]+)/beginning", this::beginBattle);
        srv.route("PUT", p + "battles/([^/]+)/refusing", this::refuseBattle);
        srv.route("PUT", p + "battles/([^/]+)/ending", this::endBattle);
        srv.route("GET", p + "members/(\\d+)/battleds", this::battlesAgainst);
        srv.route("GET", p + "members/(\\d+)", this::memberInfo);
        srv.route("GET", p + "ranks/(\\d+)", this::ranks);
        srv.route("GET", p + "body-strength/(\\d+)", this::bodyStrength);
        srv.route("GET", p + "top-score", this::topScore);
    }

    // ---- single games ----

    private JsonObject level(int code) {
        JsonObject l = srv.catalogue.find("levels", "levels", "category_code", String.valueOf(code));
        if (l == null) throw badRequest("unknown levelCode " + code);
        return l;
    }

    private JsonObject json(Game g) {
        return jo("id", g.id, "begin_time", BackendServer.stamp(g.begin),
                "end_time", g.end == 0 ? null : BackendServer.stamp(g.end), "level", level(g.levelCode).deepCopy());
    }

    private Object createGame(Req r) {
        AccountApi.Member me = r.me();
        Game g = new Game();
        g.levelCode = (int) num(r.body(), "levelCode", 0);
        level(g.levelCode);
        g.players.add(me.id);
        games.put(g.id, g);
        return Reply.json(201, json(g));
    }

    private Game myGame(AccountApi.Member me, String id) {
        Game g = id == null ? null : games.get(id.trim());
        if (g == null) throw notFound("game " + id);
        if (!g.players.contains(me.id)) throw forbidden("not a player of game " + id);
        return g;
    }

    private Object endGame(Req r) {
        AccountApi.Member me = r.me();
        Game g = myGame(me, r.param(1));
        if (g.results.containsKey(me.id)) throw conflict("game already ended for this member");
        JsonObject b = r.body();
        Result res = new Result();
        res.score = (int) num(b, "score", 0);
        res.hams = (int) num(b, "hamsImprovement", 0);
        res.gas = (int) num(b, "gasImprovement", 0);
        res.rf = (int) num(b, "rfImprovement", 0);
        res.gmax = (int) num(b, "gmaxImprovement", 0);
        if (res.score < 0 || res.hams < 0 || res.gas < 0 || res.rf < 0 || res.gmax < 0) {
            throw badRequest("score and improvements must not be negative");
        }
        // The app's body class serialises its flag as isLevelClear; without one, the level's target decides.
        JsonElement flag = b.has("isLevelClear") ? b.get("isLevelClear") : b.get("levelClear");
        res.cleared = flag != null && !flag.isJsonNull() ? flag.getAsBoolean()
                : res.score >= num(level(g.levelCode), "gold_score", Long.MAX_VALUE);
        g.results.put(me.id, res);
        if (g.results.size() == g.players.size()) g.end = now();
        JsonObject o = json(g);
        o.addProperty("score", res.score);
        o.addProperty("levelClear", res.cleared);
        return o;
    }

    private Object sensorData(Req r) {
        Game g = myGame(r.me(), r.param(1));
        for (JsonElement e : BackendServer.arr(r.body(), "data")) {
            if (!e.isJsonObject() || num(e.getAsJsonObject(), "updateTime") == null) {
                throw badRequest("data entries need value and updateTime");
            }
            g.sensorPoints++;
        }
        JsonObject o = json(g);
        o.addProperty("sensorPoints", g.sensorPoints);
        return o;
    }

    private Object experienceGrade(Req r) {
        AccountApi.Member me = r.me();
        Game g = myGame(me, requireStr(r.body(), "gameId"));
        long grade = num(r.body(), "experienceGrade", -1);
        if (grade < 0 || grade > 3) throw badRequest("experienceGrade must be 0..3");
        g.grades.put(me.id, (int) grade);
        return jo("gameId", g.id, "experienceGrade", grade);
    }

    // ---- battles ----

    private JsonObject json(Battle b) {
        return jo("id", b.id, "battleSrcUser", srv.account.json(srv.account.member(b.srcId)),
                "battleTgtUser", srv.account.json(srv.account.member(b.tgtId)), "state", b.state,
                "createdTime", BackendServer.stamp(b.created),
                "destroyTime", b.destroyed == 0 ? null : BackendServer.stamp(b.destroyed), "gameId", b.gameId);
    }

    private int remainingStrength(int memberId) {
        LocalDate today = day(now());
        int used = 0;
        for (Battle b : battles.values()) if (b.srcId == memberId && day(b.created).equals(today)) used++;
        return Math.max(0, DAILY_STRENGTH - used);
    }

    private Object createBattle(Req r) {
        AccountApi.Member me = r.me();
        JsonElement src = r.body().get("battleSrcUser");
        JsonElement tgt = r.body().get("battleTgtUser");
        if (src == null || !src.isJsonObject() || tgt == null || !tgt.isJsonObject()) {
            throw badRequest("battleSrcUser and battleTgtUser are required");
        }
        if (num(src.getAsJsonObject(), "id", -1) != me.id) throw forbidden("battleSrcUser must be the signed-in member");
        AccountApi.Member target = srv.account.member((int) num(tgt.getAsJsonObject(), "id", -1));
        if (target.id == me.id) throw badRequest("a member cannot battle themselves");
        if (remainingStrength(me.id) == 0) throw new BackendServer.ApiError(400, 40001020, "no strength left today");
        Battle b = new Battle();
        b.srcId = me.id;
        b.tgtId = target.id;
        battles.put(b.id, b);
        return Reply.json(201, json(b));
    }

    private Battle battle(String id) {
        Battle b = battles.get(id);
        if (b == null) throw notFound("battle " + id);
        return b;
    }

    private Object beginBattle(Req r) {
        AccountApi.Member me = r.me();
        Battle b = battle(r.param(1));
        if (b.tgtId != me.id) throw forbidden("only the challenged member can accept");
        if (b.state != WAITING) throw conflict("battle is no longer waiting (state " + b.state + ")");
        Game g = new Game();
        g.levelCode = 1;
        g.players.add(b.srcId);
        g.players.add(b.tgtId);
        games.put(g.id, g);
        b.gameId = g.id;
        b.state = BEGUN;
        return json(b);
    }

    private Object refuseBattle(Req r) {
        AccountApi.Member me = r.me();
        Battle b = battle(r.param(1));
        if (b.tgtId != me.id) throw forbidden("only the challenged member can refuse");
        if (b.state != WAITING) throw conflict("battle is no longer waiting (state " + b.state + ")");
        b.state = REFUSED;
        b.destroyed = now();
        return json(b);
    }

    /** Body state: 2 cancel or 3 timeout while waiting; 5 (the default) once begun. */
    private Object endBattle(Req r) {
        AccountApi.Member me = r.me();
        Battle b = battle(r.param(1));
        if (b.srcId != me.id && b.tgtId != me.id) throw forbidden("not a member of this battle");
        int state = (int) num(r.body(), "state", b.state == BEGUN ? ENDED : CANCELLED);
        boolean ok = b.state == WAITING ? (state == CANCELLED || state == TIMED_OUT) && b.srcId == me.id
                : b.state == BEGUN && state == ENDED;
        if (!ok) throw conflict("cannot move battle from state " + b.state + " to " + state);
        b.state = state;
        b.destroyed = now();
        if (state == ENDED && b.gameId != null && games.get(b.gameId).end == 0) games.get(b.gameId).end = now();
        return json(b);
    }

    private Object battlesAgainst(Req r) {
        AccountApi.Member me = r.me();
        int userId = AccountApi.parseId(r.param(1));
        if (userId != me.id) throw forbidden("only your own battles can be listed");
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (Battle b : battles.values()) if (b.tgtId == userId && b.state == WAITING) out.add(json(b));
        return BackendServer.list(out);
    }

    // ---- figures computed from results ----

    /** Member id -> summed score of results in [from, to), highest first. */
    private List<Map.Entry<Integer, Integer>> standings(LocalDate from, LocalDate to) {
        Map<Integer, Integer> sum = new LinkedHashMap<Integer, Integer>();
        for (Game g : games.values()) {
            for (Map.Entry<Integer, Result> e : g.results.entrySet()) {
                LocalDate d = day(e.getValue().time);
                if (d.isBefore(from) || !d.isBefore(to)) continue;
                sum.merge(e.getKey(), e.getValue().score, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(sum.entrySet());
        Collections.sort(list, (a, b) -> b.getValue() - a.getValue());
        return list;
    }

    private List<Map.Entry<Integer, Integer>> standings(int rankType) {
        LocalDate today = day(now());
        switch (rankType) {
            case 0: return standings(today, today.plusDays(1));
            case 1: return standings(today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.MONDAY).plusWeeks(1));
            case 2: return standings(today.withDayOfMonth(1), today.withDayOfMonth(1).plusMonths(1));
            default: throw badRequest("rank type must be 0 (day), 1 (week) or 2 (month)");
        }
    }

    private int rankOf(int memberId, int rankType) {
        List<Map.Entry<Integer, Integer>> s = standings(rankType);
        for (int i = 0; i < s.size(); i++) if (s.get(i).getKey() == memberId) return i + 1;
        return 0;
    }

    private Object ranks(Req r) {
        r.meOrNull();
        int type = Integer.parseInt(r.param(1));
        List<Map.Entry<Integer, Integer>> s = standings(type);
        int top = s.isEmpty() ? 0 : s.get(0).getValue();
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (int i = 0; i < s.size(); i++) {
            int score = s.get(i).getValue();
            items.add(jo("ranking", i + 1, "member", srv.account.json(srv.account.member(s.get(i).getKey())),
                    "score", score, "rank_type", type, "scorePercent", top == 0 ? 0 : score * 100 / top));
        }
        return BackendServer.page(items, r.queryInt("page", 1), r.queryInt("per-page", 10));
    }

    /** A member's sums over all results: score, games, level-6 clears, gmax, gas, hams, rf. */
    private int[] totals(int memberId) {
        int[] t = new int[7];
        for (Game g : games.values()) {
            Result res = g.results.get(memberId);
            if (res == null) continue;
            int[] add = {res.score, 1, res.cleared && g.levelCode == LAST_LEVEL ? 1 : 0, res.gmax, res.gas, res.hams, res.rf};
            for (int i = 0; i < t.length; i++) t[i] += add[i];
        }
        return t;
    }

    private Object memberInfo(Req r) {
        r.meOrNull();
        AccountApi.Member m = srv.account.member(AccountApi.parseId(r.param(1)));
        int[] t = totals(m.id);
        return jo("member", srv.account.json(m), "userTotalScore", t[0], "remainStrenghVal", remainingStrength(m.id),
                "playThroughTimes", t[2], "userRealtimeDailyRankNo", rankOf(m.id, 0),
                "userRealtimeWeeklyRankNo", rankOf(m.id, 1), "userRealtimeMonthlyRankNo", rankOf(m.id, 2),
                "userTotalSessionCounts", t[1]);
    }

    private Object bodyStrength(Req r) {
        r.meOrNull();
        AccountApi.Member m = srv.account.member(AccountApi.parseId(r.param(1)));
        int[] t = totals(m.id);
        return jo("member", srv.account.json(m), "gmaxTotalScore", t[3], "gasTotalScore", t[4],
                "hamsTotalScore", t[5], "rfTotalScore", t[6]);
    }

    /** The best single result on the day of currentTimeMillis, up to that moment. */
    private Object topScore(Req r) {
        r.meOrNull();
        long until = r.queryLong("currentTimeMillis", now());
        LocalDate d = day(until);
        Integer best = null;
        int bestScore = 0;
        for (Game g : games.values()) {
            for (Map.Entry<Integer, Result> e : g.results.entrySet()) {
                Result res = e.getValue();
                if (res.time > until || !day(res.time).equals(d)) continue;
                if (best == null || res.score > bestScore) {
                    best = e.getKey();
                    bestScore = res.score;
                }
            }
        }
        return jo("member", best == null ? null : srv.account.json(srv.account.member(best)), "dailyTopScore", bestScore);
    }
}
