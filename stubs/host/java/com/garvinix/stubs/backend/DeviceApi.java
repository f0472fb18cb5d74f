/*
 * Stand-in for the app's REST backend (the maker's server, which can't be had here), for tests and
 * the start command. This part covers DeviceAPI (bound machines, firmware lists), NodeAPI (OTA
 * node versions and upgrade logs) and ReportFaultAPI (fault and ride reports).
 */
package com.garvinix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.garvinix.stubs.backend.BackendServer.*;

final class DeviceApi {

    /** A machine seen by the server; mac is "" unless the maker registered it (setMachineMac). */
    static final class Machine {
        String did, mac = "";
        Integer ownerId;
    }

    private final BackendServer srv;
    private final Map<String, Machine> machines = new LinkedHashMap<String, Machine>();
    /** device serial -> node key -> firmware version the device reported or finished installing. */
    private final Map<String, Map<String, String>> nodeVersions = new HashMap<String, Map<String, String>>();
    final List<Stored> otaLogs = new ArrayList<Stored>();
    /** Fault and ride reports; memberId is the machine's owner when the report arrived. */
    final List<Stored> faults = new ArrayList<Stored>();
    final List<Stored> rides = new ArrayList<Stored>();

    DeviceApi(BackendServer srv) { this.srv = srv; }

    void register() {
        srv.route("GET", "/v2/members/me/machines", this::myMachine);
        srv.route("POST", "/v2/members/me/machines", this::bind);
        srv.route("DELETE", "/v2/members/me/machines", this::unbind);
        srv.route("GET", "/v2/machines", this::machineInfo);
        srv.route("GET", "/v2/firmwares", this::firmwares);
        srv.route("GET", "/bbr/maintain/ota/get_node_key_info/([^/]+)", this::nodeInfo);
        srv.route("POST", "/bbr/maintain/ota/goto_ota", this::gotoOta);
        srv.route("POST", "/bbr/maintain/ota/report_log", this::reportOtaLog);
        srv.route("POST", "/bbr/fault/report_fault", r -> store(r, faults, "faultCode"));
        srv.route("POST", "/bbr/fault/report_diag", r -> store(r, rides, null));
    }

    // ---- bound machines ----

    private static String did(String raw) {
        if (raw == null || !raw.trim().matches("[A-Za-z0-9_:-]{4,40}")) {
            throw badRequest("did must be 4 to 40 letters, digits, '_', ':' or '-'");
        }
        return raw.trim();
    }

    /** The machine with this serial, registered on first sight. */
    private Machine machine(String did) {
        return machines.computeIfAbsent(did, k -> {
            Machine m = new Machine();
            m.did = k;
            return m;
        });
    }

    /** The machine's Bluetooth address as the maker records it in production (12 hex digits). */
    void setMac(String did, String mac) {
        machine(did(did)).mac = mac;
    }

    Machine machineOf(int memberId) {
        for (Machine m : machines.values()) if (m.ownerId != null && m.ownerId == memberId) return m;
        return null;
    }

    private JsonObject json(Machine m) {
        return jo("did", m.did, "mac", m.mac,
                "member", m.ownerId == null ? null : srv.account.json(srv.account.member(m.ownerId)));
    }

    /** A flat {did, mac, member}; did is "" when the member has no machine. */
    private Object myMachine(Req r) {
        Machine m = machineOf(r.me().id);
        return m != null ? json(m) : jo("did", "", "mac", "", "member", null);
    }

    private Object machineInfo(Req r) {
        r.meOrNull();
        List<JsonElement> data = new ArrayList<JsonElement>();
        data.add(json(machine(did(r.query("did")))));
        return BackendServer.list(data);
    }

    /** The code must be a bind code sent to the current owner's mobile, or to the caller's if unowned. */
    private Object bind(Req r) {
        AccountApi.Member me = r.me();
        String did = did(str(r.body(), "did"));
        Machine m = machine(did);
        AccountApi.Member verifier = m.ownerId == null ? me : srv.account.member(m.ownerId);
        srv.account.verifySms(verifier.mobile, AccountApi.USAGE_BIND, requireStr(r.body(), "code"));
        Machine old = machineOf(me.id);
        if (old != null && old != m) old.ownerId = null;
        m.ownerId = me.id;
        return Reply.json(201, json(m));
    }

    /** code is an unbind SMS code sent to the caller's mobile, or the bound machine's serial. */
    private Object unbind(Req r) {
        AccountApi.Member me = r.me();
        Machine m = machineOf(me.id);
        if (m == null) throw notFound("bound machine");
        String code = r.query("code");
        if (code == null || code.trim().isEmpty()) throw badRequest("code is required");
        if (!code.trim().equals(m.did)) srv.account.verifySms(me.mobile, AccountApi.USAGE_UNBIND, code);
        m.ownerId = null;
        return Reply.empty(204);
    }

    // ---- firmware ----

    private Object firmwares(Req r) {
        r.meOrNull();
        String type = r.query("type");
        if (type == null || type.isEmpty()) throw badRequest("type is required");
        String version = r.query("version");
        String slc = r.query("slc") == null || r.query("slc").isEmpty() ? "formal" : r.query("slc");
        Map<String, JsonObject> picked = new LinkedHashMap<String, JsonObject>();
        for (JsonObject f : srv.catalogue.objects("firmwares", "firmwares")) {
            if (!type.equals(str(f, "product")) || !slc.equals(str(f, "slc"))) continue;
            String key = str(f, "pcb_type") + "/" + str(f, "type");
            JsonObject have = picked.get(key);
            if (version == null || version.isEmpty() || version.equals("latest")) {
                if (have == null || compareVersions(str(f, "version"), str(have, "version")) > 0) picked.put(key, f);
            } else if (version.equals(str(f, "version"))) {
                picked.put(key, f);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject f : picked.values()) {
            JsonObject o = f.deepCopy();
            o.remove("product");
            o.remove("slc");
            o.addProperty("bin", image(str(f, "pcb_type") + "-" + str(f, "type"), str(f, "version")));
            data.add(o);
        }
        return jo("data", data);
    }

    /** Compares dotted versions part by part as numbers ("2.10" > "2.9"); a leading v is ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceFirst("^[vV]", "").split("\\.");
        String[] y = b.replaceFirst("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parsePart(x[i]) : 0;
            long q = i < y.length ? parsePart(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static long parsePart(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }

    /**
     * A firmware image stand-in, base64: a text header naming the part and version, 1 KiB of bytes
     * seeded from both, and a 4-byte big-endian additive checksum of everything before it.
     */
    static String image(String part, String version) {
        byte[] head = ("FWIMG " + part + " " + version + "\n").getBytes(StandardCharsets.US_ASCII);
        byte[] img = Arrays.copyOf(head, head.length + 1024 + 4);
        Random rnd = new Random((part + "@" + version).hashCode());
        int sum = 0;
        for (int i = 0; i < img.length - 4; i++) {
            if (i >= head.length) img[i] = (byte) rnd.nextInt(256);
            sum += img[i] & 0xff;
        }
        for (int i = 0; i < 4; i++) img[img.length - 4 + i] = (byte) (sum >>> (24 - 8 * i));
        return Base64.getEncoder().encodeToString(img);
    }

    // ---- OTA nodes ----

    private Map<String, String> versionsOf(String sn) {
        return nodeVersions.computeIfAbsent(sn, k -> new LinkedHashMap<String, String>());
    }

    private static JsonObject okEnvelope(JsonElement data) {
        return jo("code", 0, "message", "ok", "data", data);
    }

    /** Records the versions a device reports and answers with every node that has a newer one. */
    private Object gotoOta(Req r) {
        JsonObject b = r.body();
        String sn = requireStr(b, "sn");
        Map<String, String> versions = versionsOf(sn);
        JsonArray olist = new JsonArray();
        for (JsonElement e : BackendServer.arr(b, "vlist")) {
            if (!e.isJsonObject()) throw badRequest("vlist entries must be objects");
            String key = requireStr(e.getAsJsonObject(), "nodeKey");
            String have = requireStr(e.getAsJsonObject(), "version");
            versions.put(key, have);
            JsonObject node = srv.catalogue.find("firmwares", "nodes", "nodeKey", key);
            if (node == null || compareVersions(str(node, "version"), have) <= 0) continue;
            olist.add(jo("nodeKey", key, "nodeName", str(node, "nodeName"), "version", str(node, "version"),
                    "remark", str(node, "remark"), "content", image(key, str(node, "version"))));
        }
        return okEnvelope(jo("olist", olist));
    }

    /** Stores an upgrade log; a finished upgrade ("success" or the app's own word for it) moves the node's version. */
    private Object reportOtaLog(Req r) {
        JsonObject b = r.body();
        String sn = requireStr(b, "devSn");
        String key = requireStr(b, "nodeKey");
        requireStr(b, "logKey");
        String status = requireStr(b, "status");
        otaLogs.add(new Stored(b.deepCopy(), null));
        boolean done = status.toLowerCase().contains("success") || status.contains("\u6210\u529f");
        if (done && str(b, "newVersion") != null) versionsOf(sn).put(key, str(b, "newVersion"));
        return okEnvelope(jo("logKey", str(b, "logKey"), "status", status, "finished", done));
    }

    private Object nodeInfo(Req r) {
        Map<String, String> versions = nodeVersions.get(r.param(1));
        if (versions == null) throw notFound("device " + r.param(1));
        JsonArray data = new JsonArray();
        for (Map.Entry<String, String> e : versions.entrySet()) {
            JsonObject node = srv.catalogue.find("firmwares", "nodes", "nodeKey", e.getKey());
            data.add(jo("nodeKey", e.getKey(), "nodeName", node == null ? null : str(node, "nodeName"),
                    "version", e.getValue(), "newVersion", node == null ? e.getValue() : str(node, "version"),
                    "uploading", false));
        }
        return okEnvelope(data);
    }

    // ---- fault and ride reports ----

    private Object store(Req r, List<Stored> into, String requiredField) {
        JsonObject b = r.body();
        String sn = requireStr(b, "devSn");
        if (requiredField != null) requireStr(b, requiredField);
        Machine m = machines.get(sn);
        into.add(new Stored(b.deepCopy(), m == null ? null : m.ownerId));
        return Reply.empty(200);
    }

    /** Fault kinds (speed_limit, tilt, bump, sharp_turn) set in a hex fault code, by faults.json bits. */
    List<String> faultKinds(String hexCode) {
        List<String> out = new ArrayList<String>();
        long bits;
        try {
            bits = Long.parseLong(hexCode.trim(), 16);
        } catch (RuntimeException e) {
            return out;
        }
        for (JsonObject k : srv.catalogue.objects("faults", "kinds")) {
            if ((bits & (1L << num(k, "bit", 63))) != 0) out.add(str(k, "kind"));
        }
        return out;
    }
}
