/*
 * Stand-in for the app's REST backend (the maker's server, which can't be had here), for tests and
 * the start command. This part covers SmsAPI and UserAPI: SMS codes, tokens, the member profile,
 * avatars and the province list.
 */
package com.garvinix.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garvinix.stubs.backend.BackendServer.*;

final class AccountApi {

    static final int USAGE_LOGIN = 2, USAGE_BIND = 4, USAGE_UNBIND = 5;
    static final long SMS_TTL_MILLIS = 5 * 60 * 1000L;
    static final int SMS_MAX_TRIES = 5;
    static final long REFRESH_TTL_MILLIS = 30L * 24 * 3600 * 1000;
    static final int MAX_AVATAR_BYTES = 5 * 1024 * 1024;

    static final class Member {
        final int id;
        final String mobile;
        String countryCode, nickname, birthday, address, emergencyContact, avatarType;
        int gender, provinceId, cityId, openingGame, avatarVersion;
        byte[] avatar;

        Member(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** An access and refresh token pair. */
    private static final class Token {
        final String access = BackendServer.newId() + BackendServer.newId();
        final String refresh = BackendServer.newId() + BackendServer.newId();
        int memberId;
        long accessExpires;
        final long refreshExpires = now() + REFRESH_TTL_MILLIS;
    }

    private static final class SmsCode {
        String code;
        final long expires = now() + SMS_TTL_MILLIS;
        int wrongTries;
    }

    private final BackendServer srv;
    final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();
    private final Map<String, Token> byAccess = new HashMap<String, Token>();
    private final Map<String, Token> byRefresh = new HashMap<String, Token>();
    private final Map<String, SmsCode> smsCodes = new HashMap<String, SmsCode>();
    private int nextMemberId = 1001;
    long accessTtlMillis = 2 * 3600 * 1000L;

    AccountApi(BackendServer srv) { this.srv = srv; }

    void register() {
        srv.route("POST", "/v2/sms-codes", this::sendSmsCode);
        srv.route("POST", "/v2/tokens", this::tokens);
        srv.route("GET", "/v2/members/me", r -> json(r.me()));
        srv.route("PUT", "/v2/members/me", this::updateMe);
        srv.route("PUT", "/v2/members/me/head-portrait", this::uploadAvatar);
        srv.route("GET", "/v2/avatars/(\\d+)/(\\d+)", this::avatarImage);
        srv.route("GET", "/v2/provinces", r -> areas("0"));
        srv.route("GET", "/v2/provinces/([^/]+)", r -> areas(r.param(1)));
    }

    // ---- SMS codes ----

    private Object sendSmsCode(Req r) {
        JsonObject b = r.body();
        String mobile = mobile(requireStr(b, "mobile"));
        int usage = (int) num(b, "usage", 0);
        if (usage != USAGE_LOGIN && usage != USAGE_BIND && usage != USAGE_UNBIND) {
            throw badRequest("usage must be 2 (login), 4 (bind) or 5 (unbind)");
        }
        String memberId = str(b, "member_id");
        if (usage != USAGE_LOGIN && memberId != null && !memberId.isEmpty()) {
            Member m = members.get(parseId(memberId));
            if (m == null) throw notFound("member " + memberId);
            if (!m.mobile.equals(mobile)) throw badRequest("mobile does not belong to member " + memberId);
        }
        String code = String.format("%06d", BackendServer.RANDOM.nextInt(1000000));
        SmsCode c = new SmsCode();
        c.code = code;
        smsCodes.put(mobile + "#" + usage, c);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return Reply.empty(201);
    }

    /** Checks and uses up a code; 400 (40001001) when wrong or expired. */
    void verifySms(String mobile, int usage, String code) {
        String key = mobile(mobile) + "#" + usage;
        SmsCode c = smsCodes.get(key);
        if (c == null || c.expires < now()) {
            smsCodes.remove(key);
            throw new ApiError(400, 40001001, "SMS code expired or never sent");
        }
        if (code == null || !c.code.equals(code.trim())) {
            if (++c.wrongTries >= SMS_MAX_TRIES) smsCodes.remove(key);
            throw new ApiError(400, 40001001, "wrong SMS code");
        }
        smsCodes.remove(key);
    }

    String lastSmsCode(String mobile, int usage) {
        SmsCode c = smsCodes.get(mobile(mobile) + "#" + usage);
        return c == null ? null : c.code;
    }

    private static String mobile(String raw) {
        String m = raw.replaceAll("[\\s-]", "");
        if (m.startsWith("+")) m = m.substring(1);
        if (!m.matches("\\d{5,15}")) throw badRequest("mobile must be 5 to 15 digits");
        return m;
    }

    // ---- tokens ----

    private Object tokens(Req r) {
        String grant = r.query("grant_type");
        if (grant == null || grant.isEmpty() || grant.equals("sms_code")) return login(r.body());
        if (grant.equals("refresh_token")) return refresh(r.body());
        throw badRequest("unknown grant_type " + grant);
    }

    private Object login(JsonObject b) {
        String mobile = mobile(requireStr(b, "mobile"));
        verifySms(mobile, USAGE_LOGIN, requireStr(b, "code"));
        Member m = null;
        for (Member x : members.values()) if (x.mobile.equals(mobile)) m = x;
        if (m == null) {
            m = new Member(nextMemberId++, mobile);
            m.nickname = "Member " + mobile.substring(mobile.length() - 4);
            m.countryCode = str(b, "countryCode");
            members.put(m.id, m);
        }
        JsonObject o = tokenJson(issue(m.id));
        o.add("member", json(m));
        return Reply.json(201, o);
    }

    private Object refresh(JsonObject b) {
        String rt = str(b, "refresh_token");
        Token old = rt == null ? null : byRefresh.get(rt);
        // 400, as an OAuth token endpoint answers a refresh grant that is no longer good.
        if (old == null || old.refreshExpires < now()) {
            throw new ApiError(400, 40001006, "refresh token invalid or expired");
        }
        byRefresh.remove(old.refresh);
        byAccess.remove(old.access);
        return Reply.json(200, tokenJson(issue(old.memberId)));
    }

    private Token issue(int memberId) {
        Token t = new Token();
        t.memberId = memberId;
        t.accessExpires = now() + accessTtlMillis;
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return t;
    }

    private static JsonObject tokenJson(Token t) {
        return jo("access_token", t.access, "refresh_token", t.refresh, "token_type", "Bearer",
                "expires_in", Math.max(0, (t.accessExpires - now()) / 1000));
    }

    void expireAccessTokens() {
        for (Token t : byAccess.values()) t.accessExpires = 0;
    }

    Member authenticate(String token, boolean required) {
        if (token == null || token.isEmpty()) {
            if (required) throw new ApiError(401, 40100000, "sign-in required");
            return null;
        }
        Token t = byAccess.get(token);
        if (t == null) throw new ApiError(401, 40100000, "access token invalid");
        if (t.accessExpires < now()) throw new ApiError(401, 40100000, "access token expired");
        Member m = members.get(t.memberId);
        if (m == null) throw new ApiError(401, 40100000, "member no longer exists");
        return m;
    }

    // ---- profile ----

    Member member(int id) {
        Member m = members.get(id);
        if (m == null) throw notFound("member " + id);
        return m;
    }

    static int parseId(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw badRequest("id must be a number: " + s);
        }
    }

    /** The app's Member JSON; head_portrait always has its three URLs, "" until an avatar is uploaded. */
    JsonObject json(Member m) {
        String url = m.avatar == null ? "" : srv.v2Url() + "avatars/" + m.id + "/" + m.avatarVersion;
        JsonObject avatar = jo("original", url, "640", url.isEmpty() ? "" : url + "?size=640",
                "240", url.isEmpty() ? "" : url + "?size=240");
        return jo("id", m.id, "nickname", m.nickname, "head_portrait", avatar, "gender", m.gender,
                "birthday", m.birthday, "mobile", m.mobile, "province_id", m.provinceId, "city_id", m.cityId,
                "address", m.address, "emergency_contact", m.emergencyContact, "opening_game", m.openingGame);
    }

    private Object updateMe(Req r) {
        Member m = r.me();
        JsonObject b = r.body();
        String nickname = str(b, "nickname");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty() || nickname.length() > 30) throw badRequest("nickname must be 1 to 30 characters");
        }
        Long gender = num(b, "gender");
        if (gender != null && (gender < 0 || gender > 2)) throw badRequest("gender must be 0, 1 or 2");
        String birthday = str(b, "birthday");
        if (birthday != null && !birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) throw badRequest("birthday is in the future");
            } catch (DateTimeParseException e) {
                throw badRequest("birthday must be yyyy-MM-dd");
            }
        }
        Long province = num(b, "province_id");
        Long city = num(b, "city_id");
        if (province != null && province != 0) {
            JsonObject p = srv.catalogue.find("provinces", "areas", "id", String.valueOf(province));
            if (p == null || !"1".equals(str(p, "level"))) throw badRequest("unknown province " + province);
        }
        if (city != null && city != 0) {
            long prov = province != null ? province : m.provinceId;
            if (!isUnder(String.valueOf(city), String.valueOf(prov))) {
                throw badRequest("city " + city + " is not in province " + prov);
            }
        }
        String contact = str(b, "emergency_contact");
        if (contact != null && !contact.isEmpty() && !contact.matches("[+\\d][\\d\\s-]{2,19}")) {
            throw badRequest("emergency_contact must be a phone number");
        }
        Long opening = num(b, "opening_game");
        if (nickname != null) m.nickname = nickname;
        if (gender != null) m.gender = gender.intValue();
        if (birthday != null) m.birthday = birthday.isEmpty() ? null : birthday;
        if (province != null) m.provinceId = province.intValue();
        if (city != null) m.cityId = city.intValue();
        if (str(b, "address") != null) m.address = str(b, "address");
        if (contact != null) m.emergencyContact = contact;
        if (opening != null) m.openingGame = opening.intValue() != 0 ? 1 : 0;
        return json(m);
    }

    private Object uploadAvatar(Req r) {
        Member m = r.me();
        String content = requireStr(r.body(), "content");
        int comma = content.indexOf(',');
        if (content.startsWith("data:") && comma > 0) content = content.substring(comma + 1);
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            throw badRequest("content is not base64");
        }
        if (img.length > MAX_AVATAR_BYTES) throw badRequest("image larger than 5 MB");
        String type = imageType(img);
        if (type == null) throw badRequest("content is not a PNG, JPEG, GIF or WebP image");
        m.avatar = img;
        m.avatarType = type;
        m.avatarVersion++;
        return json(m);
    }

    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "image/jpeg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return null;
    }

    private Object avatarImage(Req r) {
        Member m = members.get(parseId(r.param(1)));
        if (m == null || m.avatar == null || m.avatarVersion != parseId(r.param(2))) throw notFound("avatar");
        return Reply.raw(200, m.avatar, m.avatarType);
    }

    // ---- provinces ----

    private Object areas(String parentId) {
        if (!parentId.equals("0") && srv.catalogue.find("provinces", "areas", "id", parentId) == null) {
            throw notFound("area " + parentId);
        }
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (JsonObject a : srv.catalogue.objects("provinces", "areas")) {
            if (parentId.equals(str(a, "pid"))) out.add(a);
        }
        return BackendServer.list(out);
    }

    /** True when area id is ancestor or lies somewhere under it. */
    private boolean isUnder(String id, String ancestor) {
        for (int depth = 0; id != null && depth < 5; depth++) {
            if (id.equals(ancestor)) return true;
            JsonObject a = srv.catalogue.find("provinces", "areas", "id", id);
            id = a == null ? null : str(a, "pid");
        }
        return false;
    }
}

