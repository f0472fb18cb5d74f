/*
 * Stand-in for the app's REST backend (the maker's server, which can't be had here), for tests and
 * the start command. This part covers TrainAPI (plans, exercises with their demonstration GIFs,
 * training records with their evaluations and experiences), SquatTrainAPI (squat sessions) and
 * DataAPI (reports computed from the stored records and device reports).
 */
package com.garvinix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.garvinix.stubs.backend.BackendServer.*;

final class TrainApi {

    static final int HISTORY_DAYS_PER_PAGE = 10;

    /** A training record; duration is in seconds. */
    static final class Record {
        final String id = BackendServer.newId();
        final long time = now();
        int memberId, evaluationLevel;
        String exerciseId, evaluationId;
        long count, duration;
        final List<JsonObject> experiences = new ArrayList<JsonObject>();
    }

    private final BackendServer srv;
    private final Map<String, Record> records = new LinkedHashMap<String, Record>();
    /** Squat sessions saved through the restful path; memberId is null when no token came with them. */
    final List<Stored> squats = new ArrayList<Stored>();

    TrainApi(BackendServer srv) { this.srv = srv; }

    void register() {
        srv.route("GET", "/v2/exercises/([^/]+)", r -> withDemonstrationHere(exercise(r.param(1)).deepCopy()));
        srv.route("GET", "/media/exercises/([^/]+\\.gif)", r -> demonstration(r.param(1)));
        srv.route("GET", "/v2/members/me/training/plans", this::dayPlan);
        srv.route("GET", "/v2/members/me/assessments", this::assessments);
        srv.route("POST", "/v2/members/me/training/records", this::addRecord);
        srv.route("GET", "/v2/members/me/training/records", this::history);
        srv.route("GET", "/v2/members/me/training/records/([^/]+)", r -> recordJson(record(r.me(), r.param(1))));
        srv.route("POST", "/v2/members/me/training/evaluations", this::evaluate);
        srv.route("POST", "/v2/members/me/training/experiences", this::addExperience);
        srv.route("POST", "/restful/squat/save/?", this::saveSquat);
        srv.route("GET", "/v2/members/me/reports", this::dayReport);
        srv.route("GET", "/v2/members/me/reports/([1-4])", this::periodReport);
    }

    // ---- exercises and plans ----

    private JsonObject exercise(String id) {
        JsonObject e = srv.catalogue.find("exercises", "exercises", "_id", id);
        if (e == null) throw notFound("exercise " + id);
        return e;
    }

    /** The demonstration GIF is served here, under the file name the catalogue gives it. */
    private JsonObject withDemonstrationHere(JsonObject e) {
        String url = str(e, "demonstration_url");
        if (url != null && !url.isEmpty()) {
            e.addProperty("demonstration_url", srv.base() + "media/exercises/" + url.substring(url.lastIndexOf('/') + 1));
        }
        return e;
    }

    /** A small animated GIF (two 1.5 s frames: one repetition takes 3 s) for any exercise's demonstration. */
    private Object demonstration(String name) {
        boolean known = false;
        for (JsonObject e : srv.catalogue.objects("exercises", "exercises")) {
            String url = str(e, "demonstration_url");
            if (url != null && url.endsWith("/" + name)) known = true;
        }
        if (!known) throw notFound("media " + name);
        byte[] header = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) 0x2C, (byte) 0xA6, (byte) 0xE0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        byte[] frame = {0x21, (byte) 0xF9, 4, 0, (byte) 150, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0};
        byte[] gif = new byte[header.length + 2 * frame.length + 1];
        System.arraycopy(header, 0, gif, 0, header.length);
        System.arraycopy(frame, 0, gif, header.length, frame.length);
        System.arraycopy(frame, 0, gif, header.length + frame.length, frame.length);
        gif[gif.length - 1] = 0x3B;
        return Reply.raw(200, gif, "image/gif");
    }

    private JsonObject exerciseTitle(String id) {
        JsonObject e = exercise(id);
        return jo("_id", id, "title", str(e, "title"), "bbr_help", num(e, "bbr_help", 0));
    }

    /** The plan's sessions for one day, each exercise marked finished when a record exists that day. */
    private Object dayPlan(Req r) {
        AccountApi.Member me = r.me();
        LocalDate d = BackendServer.dateParam(r.query("date"));
        Set<String> done = new HashSet<String>();
        for (Record rec : records.values()) {
            if (rec.memberId == me.id && day(rec.time).equals(d)) done.add(rec.exerciseId);
        }
        List<JsonElement> sessions = new ArrayList<JsonElement>();
        for (JsonObject s : srv.catalogue.objects("plans", "sessions")) {
            JsonArray exercises = new JsonArray();
            for (JsonElement id : BackendServer.arr(s, "exercises")) {
                JsonObject t = exerciseTitle(id.getAsString());
                t.addProperty("finished", done.contains(id.getAsString()) ? 1 : 0);
                exercises.add(t);
            }
            sessions.add(jo("time", str(s, "time"), "exercises", exercises));
        }
        return BackendServer.list(sessions);
    }

    private Object assessments(Req r) {
        AccountApi.Member me = r.me();
        Set<LocalDate> days = new HashSet<LocalDate>();
        for (Record rec : records.values()) if (rec.memberId == me.id) days.add(day(rec.time));
        JsonObject a = srv.catalogue.file("plans").getAsJsonObject("assessment").deepCopy();
        a.addProperty("total_days", num(srv.catalogue.file("plans"), "total_days", 0));
        a.addProperty("exercise_days", days.size());
        List<JsonElement> out = new ArrayList<JsonElement>();
        out.add(a);
        return BackendServer.list(out);
    }

    // ---- training records ----

    private Object addRecord(Req r) {
        AccountApi.Member me = r.me();
        JsonObject b = r.body();
        String exerciseId = requireStr(b, "exercise_id");
        exercise(exerciseId);
        long count = num(b, "count", 0);
        long duration = num(b, "duration", 0);
        if (count < 0 || duration < 0) throw badRequest("count and duration must not be negative");
        if (duration > 24 * 3600) throw badRequest("duration is in seconds and must be under a day");
        Record rec = new Record();
        rec.memberId = me.id;
        rec.exerciseId = exerciseId;
        rec.count = count;
        rec.duration = duration;
        records.put(rec.id, rec);
        return Reply.json(201, recordJson(rec));
    }

    private Record record(AccountApi.Member me, String id) {
        Record rec = id == null ? null : records.get(id.trim());
        if (rec == null || rec.memberId != me.id) throw notFound("training record " + id);
        return rec;
    }

    private JsonObject recordJson(Record rec) {
        JsonArray ex = new JsonArray();
        for (JsonObject e : rec.experiences) ex.add(e);
        JsonObject o = jo("_id", rec.id, "duration", rec.duration, "count", rec.count,
                "training_time", rec.time / 1000, "training_date", BackendServer.startOfDay(day(rec.time)) / 1000,
                "exercise", exerciseTitle(rec.exerciseId), "experiences", ex);
        if (rec.evaluationId != null) o.add("evaluation", jo("_id", rec.evaluationId, "level", rec.evaluationLevel));
        return o;
    }

    /** Records grouped by day, newest day first, ten days a page. */
    private Object history(Req r) {
        AccountApi.Member me = r.me();
        TreeMap<LocalDate, JsonArray> byDay = new TreeMap<LocalDate, JsonArray>();
        List<Record> mine = new ArrayList<Record>();
        for (Record rec : records.values()) if (rec.memberId == me.id) mine.add(0, rec);
        for (Record rec : mine) {
            JsonObject item = recordJson(rec);
            item.remove("experiences");
            item.remove("evaluation");
            byDay.computeIfAbsent(day(rec.time), k -> new JsonArray()).add(item);
        }
        List<JsonElement> groups = new ArrayList<JsonElement>();
        for (Map.Entry<LocalDate, JsonArray> e : byDay.descendingMap().entrySet()) {
            groups.add(jo("training_date", BackendServer.startOfDay(e.getKey()) / 1000, "records", e.getValue()));
        }
        return BackendServer.page(groups, r.queryInt("page", 1), HISTORY_DAYS_PER_PAGE);
    }

    private Object evaluate(Req r) {
        AccountApi.Member me = r.me();
        Record rec = record(me, requireStr(r.body(), "record_id"));
        long level = num(r.body(), "level", 0);
        if (level < 1 || level > 3) throw badRequest("level must be 1 (easy), 2 (fair) or 3 (hard)");
        if (rec.evaluationId != null) throw conflict("record already evaluated");
        rec.evaluationId = BackendServer.newId();
        rec.evaluationLevel = (int) level;
        return Reply.empty(201);
    }

    private Object addExperience(Req r) {
        AccountApi.Member me = r.me();
        Record rec = record(me, requireStr(r.body(), "record_id"));
        String content = requireStr(r.body(), "content");
        if (content.length() > 500) throw badRequest("content must be at most 500 characters");
        rec.experiences.add(jo("_id", BackendServer.newId(), "member", srv.account.json(me), "content", content,
                "created_at", now() / 1000));
        return Reply.empty(201);
    }

    // ---- squat sessions (restful path, sent without a token by the app) ----

    private Object saveSquat(Req r) {
        AccountApi.Member me = r.meOrNull();
        JsonObject b = r.body();
        long count = num(b, "count", -1);
        long start = num(b, "startTime", 0);
        long end = num(b, "endTime", 0);
        if (count < 0) throw badRequest("count is required and must not be negative");
        if (start <= 0 || end < start) throw badRequest("startTime and endTime must be set, end not before start");
        String id = BackendServer.newId();
        JsonObject saved = b.deepCopy();
        saved.addProperty("id", id);
        squats.add(new Stored(saved, me == null ? null : me.id));
        return Reply.json(201, jo("code", 0, "message", "saved", "id", id));
    }

    // ---- reports ----

    /** r1 open seconds, r2 metres, r3 squats, r4 speed-limit, r5 tilt, r6 bump, r7 sharp-turn alarms. */
    private long[] dayFigures(int memberId, LocalDate from, LocalDate toExclusive) {
        long[] r = new long[8];
        for (Stored ride : srv.device.rides) {
            if (!mine(ride.memberId, memberId) || !within(ride.time, from, toExclusive)) continue;
            r[1] += num(ride.body, "currentRuntime", 0);
            r[2] += num(ride.body, "totalDistance", 0);
        }
        for (Record rec : records.values()) {
            if (rec.memberId == memberId && within(rec.time, from, toExclusive)) r[3] += rec.count;
        }
        for (Stored s : squats) {
            long start = num(s.body, "startTime", 0);
            if (start < 100000000000L) start *= 1000; // seconds rather than milliseconds
            if (mine(s.memberId, memberId) && within(start, from, toExclusive)) r[3] += num(s.body, "count", 0);
        }
        for (Stored f : srv.device.faults) {
            if (!mine(f.memberId, memberId) || !within(f.time, from, toExclusive)) continue;
            for (String kind : srv.device.faultKinds(str(f.body, "faultCode"))) {
                if (kind.equals("speed_limit")) r[4]++;
                if (kind.equals("tilt")) r[5]++;
                if (kind.equals("bump")) r[6]++;
                if (kind.equals("sharp_turn")) r[7]++;
            }
        }
        return r;
    }

    private static boolean mine(Integer owner, int memberId) {
        return owner != null && owner == memberId;
    }

    private static boolean within(long millis, LocalDate from, LocalDate toExclusive) {
        LocalDate d = day(millis);
        return !d.isBefore(from) && d.isBefore(toExclusive);
    }

    private Object dayReport(Req r) {
        AccountApi.Member me = r.me();
        LocalDate d = BackendServer.dateParam(r.query("date"));
        long[] f = dayFigures(me.id, d, d.plusDays(1));
        JsonObject o = jo("date", d.toString());
        for (int i = 1; i <= 7; i++) o.addProperty("r" + i, f[i]);
        List<JsonElement> data = new ArrayList<JsonElement>();
        data.add(o);
        return BackendServer.list(data);
    }

    /** Kind 1..4: week (Monday to Sunday, by day), month (by day) and year (by month) around the date. */
    private Object periodReport(Req r) {
        AccountApi.Member me = r.me();
        int kind = Integer.parseInt(r.param(1));
        LocalDate d = BackendServer.dateParam(r.query("date"));
        JsonArray week = new JsonArray();
        JsonArray month = new JsonArray();
        JsonArray year = new JsonArray();
        LocalDate monday = d.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) week.add(item(kind, me.id, monday.plusDays(i), monday.plusDays(i + 1)));
        LocalDate first = d.withDayOfMonth(1);
        for (int i = 0; i < d.lengthOfMonth(); i++) month.add(item(kind, me.id, first.plusDays(i), first.plusDays(i + 1)));
        LocalDate jan = d.withDayOfYear(1);
        for (int i = 0; i < 12; i++) year.add(item(kind, me.id, jan.plusMonths(i), jan.plusMonths(i + 1)));
        return jo("week", week, "month", month, "year", year);
    }

    private JsonObject item(int kind, int memberId, LocalDate from, LocalDate to) {
        long[] f = dayFigures(memberId, from, to);
        // Alarm bars stack speed limit, bump, tilt, sharp turn, in the app's legend order.
        if (kind == 4) return jo("date", from.toString(), "w1", f[4], "w2", f[6], "w3", f[5], "w4", f[7]);
        return jo("date", from.toString(), "r" + kind, f[kind]);
    }
}
