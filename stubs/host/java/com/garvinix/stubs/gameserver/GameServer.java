/*
 * Stand-in for the squat game's game server (TCP, JSON packets), for tests and the start command.
 * The real server can't be had; this one is written from the app's socket client
 * (common/socket/SocketService) and message classes (common/socket/message) and only listens on
 * 127.0.0.1.
 */
package com.garvinix.stubs.gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Flow, as the app drives it:
 * <ol>
 * <li>battle: each side sends {"type":2,"data":{"battleId":"b1","uid":7}}; the room's members go
 * to everyone in it as readyplayer (the inviter gets [me] then [me, rival]; an invitee joining a
 * room that already has the inviter gets [rival, me] once). {@link #reject} sends rejected.</li>
 * <li>game: each side sends {"type":3,"data":{"newplayer":7}}, matched to its battle by uid. The
 * first seated gets gameplayer [me, null]; when both sit, both get gameplayer [a, b], the begin
 * (game "begin", gameId, gametime, rseed), then time N, N-1 .. 0 each second, then game "end".</li>
 * <li>positions: each {"pos":[{"uid","x","y"}]} that arrives updates that player, and every seated
 * client gets pos with the latest position of each player that has one.</li>
 * <li>heartbeat {"heartbeat":1} is answered with a packet containing "ping".</li>
 * </ol>
 * With {@link #setAutoOpponent} the stand-in plays the other side itself (uid
 * {@link #setOpponentUid}): it accepts a battle after the delay, sits down in the game after the
 * delay and moves its position on a timer. {@link #accept} does the same by hand.
 */
public class GameServer {
    public static final int DEFAULT_OPPONENT_UID = 900001;
    private static final long OPPONENT_MOVE_MILLIS = 100;
    private static final String CLOSE = new String("close");

    private volatile boolean verbose;
    private boolean autoOpponent;
    private int opponentUid = DEFAULT_OPPONENT_UID;
    private int gameSeconds = 60;
    private Long seed;
    private long opponentDelayMillis = 1000;

    private ServerSocket serverSocket;
    private ScheduledExecutorService timer;
    private final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
    private final Map<String, Room> rooms = new HashMap<String, Room>();
    private final Map<Integer, Room> roomOfUid = new HashMap<Integer, Room>();
    private Room openRoom;
    private int gameSeq, soloSeq, connSeq;
    private volatile String lastGameId;
    private final Map<Integer, Set<Integer>> heightsSent = new HashMap<Integer, Set<Integer>>();

    // ---------------------------------------------------------------- settings and control

    public GameServer setVerbose(boolean verbose) { this.verbose = verbose; return this; }

    /** The stand-in plays the second side of every battle (accepts, sits down, moves). */
    public synchronized GameServer setAutoOpponent(boolean on) { autoOpponent = on; return this; }

    public synchronized GameServer setOpponentUid(int uid) { opponentUid = uid; return this; }

    /** Game length sent in the begin, unless the app sends "gametime" itself. Default 60 s. */
    public synchronized GameServer setGameSeconds(int seconds) { gameSeconds = seconds; return this; }

    /** rseed sent in the begin; random when not set. */
    public synchronized GameServer setSeed(long seed) { this.seed = seed; return this; }

    /** How long the auto opponent waits before accepting and before sitting down. Default 1 s. */
    public synchronized GameServer setOpponentDelayMillis(long millis) { opponentDelayMillis = millis; return this; }

    public GameServer start() throws IOException { return start(0); }

    /** Listens on 127.0.0.1:port; 0 picks a free port (see {@link #port()}). */
    public synchronized GameServer start(int port) throws IOException {
        if (serverSocket != null) throw new IllegalStateException("already started");
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        timer = Executors.newSingleThreadScheduledExecutor(r -> daemon("gameserver-timer", r));
        final ServerSocket ss = serverSocket;
        daemon("gameserver-accept", () -> {
            try {
                while (!ss.isClosed()) new Conn(ss.accept()).start();
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }).start();
        log("listening on 127.0.0.1:" + port());
        return this;
    }

    public synchronized int port() { return serverSocket == null ? -1 : serverSocket.getLocalPort(); }

    public synchronized void stop() {
        if (serverSocket == null) return;
        try { serverSocket.close(); } catch (IOException ignored) { }
        serverSocket = null;
        for (Conn c : conns) c.close();
        timer.shutdownNow();
        rooms.clear();
        roomOfUid.clear();
        openRoom = null;
    }

    /** The stand-in's player accepts (joins) the battle now; before the app enters, it is the inviter. */
    public synchronized boolean accept(String battleId) {
        Room room = room(battleId);
        room.pendingAccept = cancel(room.pendingAccept);
        if (room.rejected || room.bot() != null || room.players.size() >= 2) return false;
        room.players.add(new Player(opponentUid, true));
        sendRoom(room, Packets.readyPlayers(room.uids()));
        if (room.game != null && !room.game.begun) scheduleBotSeat(room);
        return true;
    }

    /** The opponent refuses: "rejected" goes to the clients in the battle. False if none was there. */
    public synchronized boolean reject(String battleId) {
        Room room = room(battleId);
        room.pendingAccept = cancel(room.pendingAccept);
        room.rejected = true;
        return sendRoom(room, Packets.rejected()) > 0;
    }

    /** gameId of the last game opened, or null. */
    public String lastGameId() { return lastGameId; }

    public int clientCount() { return conns.size(); }

    /** The heights (y) that a player has sent of itself, each once, in the order first seen. */
    public synchronized List<Integer> heightsSentBy(int uid) {
        return new ArrayList<Integer>(heightsSent.getOrDefault(uid, Collections.<Integer>emptySet()));
    }

    // ---------------------------------------------------------------- packets in

    private void handle(Conn c, JsonElement e) {
        String text = e.toString();
        log("in  " + c + " " + text);
        JsonObject data = e.isJsonObject() && e.getAsJsonObject().get("data") instanceof JsonObject
                ? e.getAsJsonObject().getAsJsonObject("data") : null;
        try {
            if (data == null) {
                if (text.contains("heartbeat") || text.contains("ping")) c.send(Packets.pong());
            } else if (data.has("heartbeat")) {
                c.send(Packets.pong());
            } else if (data.has("battleId") && data.has("uid")) {
                enterBattle(c, data.get("battleId").getAsString(), data.get("uid").getAsInt(), data);
            } else if (data.has("newplayer")) {
                enterGame(c, data.get("newplayer").getAsInt(), data);
            } else if (data.has("pos") && data.get("pos").isJsonArray()) {
                positions(c, data.get("pos").getAsJsonArray());
            } else {
                log("    (not understood, ignored)");
            }
        } catch (RuntimeException bad) {
            log("    (bad packet: " + bad + ")");
        }
    }

    private synchronized void enterBattle(Conn c, String battleId, int uid, JsonObject data) {
        c.uid = uid;
        Room room = room(battleId);
        readGameSeconds(room, data);
        if (room.rejected) { c.send(Packets.rejected()); return; }
        Player p = room.find(uid);
        if (p == null) {
            if (room.players.size() >= 2) { log("    (battle " + battleId + " is full)"); return; }
            room.players.add(p = new Player(uid, false));
        }
        p.conn = c;
        roomOfUid.put(uid, room);
        sendRoom(room, Packets.readyPlayers(room.uids()));
        if (autoOpponent && room.players.size() == 1 && room.pendingAccept == null) {
            room.pendingAccept = timer.schedule(() -> accept(battleId), opponentDelayMillis, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void enterGame(Conn c, int uid, JsonObject data) {
        c.uid = uid;
        Room room = roomOfUid.get(uid);
        if (room == null) room = soloRoom(uid);
        readGameSeconds(room, data);
        Game g = room.game;
        if (g == null) { g = room.game = new Game("g" + (++gameSeq)); lastGameId = g.id; }
        Player p = room.find(uid);
        p.conn = c;
        if (g.seated.contains(p)) {
            if (g.begun) c.send(Packets.gamePlayers(g.uids()));
            return;
        }
        g.seated.add(p);
        afterSeat(room, g);
    }

    private synchronized void positions(Conn c, com.google.gson.JsonArray pos) {
        Room room = c.uid == null ? null : roomOfUid.get(c.uid);
        if (room == null || room.game == null) return;
        for (JsonElement e : pos) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            Player p = o.has("uid") ? room.find(o.get("uid").getAsInt()) : room.find(c.uid);
            if (p == null || !o.has("x") || !o.has("y")) continue;
            p.x = o.get("x").getAsInt();
            p.y = o.get("y").getAsInt();
            p.moved = true;
            heightsSent.computeIfAbsent(p.uid, k -> new LinkedHashSet<Integer>()).add(p.y);
        }
        sendPositions(room.game);
    }

    // ---------------------------------------------------------------- rooms and games

    private Room room(String battleId) {
        Room room = rooms.get(battleId);
        if (room == null) rooms.put(battleId, room = new Room(battleId));
        return room;
    }

    /** newplayer from a uid that entered no battle: pair it with the next such uid, or the auto opponent. */
    private Room soloRoom(int uid) {
        Room room;
        if (!autoOpponent && openRoom != null && openRoom.players.size() < 2) {
            room = openRoom;
            openRoom = null;
        } else {
            room = room("solo-" + (++soloSeq));
            if (autoOpponent) room.players.add(new Player(opponentUid, true));
            else openRoom = room;
        }
        room.players.add(new Player(uid, false));
        roomOfUid.put(uid, room);
        return room;
    }

    private void readGameSeconds(Room room, JsonObject data) {
        if (data.has("gametime")) room.gameSeconds = data.get("gametime").getAsInt();
    }

    private void afterSeat(Room room, Game g) {
        sendGame(g, Packets.gamePlayers(g.uids()));
        if (g.seated.size() < 2) {
            if (room.bot() != null) scheduleBotSeat(room);
        } else if (!g.begun) {
            begin(room, g);
        }
    }

    private void scheduleBotSeat(final Room room) {
        if (room.game.botSeat != null) return;
        room.game.botSeat = timer.schedule(() -> {
            synchronized (GameServer.this) {
                Game g = room.game;
                if (g == null || g.begun || rooms.get(room.battleId) != room || g.seated.contains(room.bot())) return;
                g.seated.add(room.bot());
                afterSeat(room, g);
            }
        }, opponentDelayMillis, TimeUnit.MILLISECONDS);
    }

    private void begin(final Room room, final Game g) {
        g.begun = true;
        g.remain = room.gameSeconds > 0 ? room.gameSeconds : gameSeconds;
        sendGame(g, Packets.gameBegin(g.id, g.remain, seed != null ? seed : new Random().nextInt(Integer.MAX_VALUE)));
        sendGame(g, Packets.remainTime(g.remain));
        g.ticker = timer.scheduleAtFixedRate(() -> tick(room, g), 1, 1, TimeUnit.SECONDS);
        final Player bot = room.bot();
        if (bot != null && g.seated.contains(bot)) {
            final long t0 = System.currentTimeMillis();
            g.mover = timer.scheduleAtFixedRate(() -> {
                synchronized (GameServer.this) {
                    if (room.game != g) return;
                    // one squat every 2 s: y sweeps 60..360 around the starting x of the app's sprite
                    double phase = (System.currentTimeMillis() - t0) / 2000.0 * 2 * Math.PI;
                    bot.x = 100;
                    bot.y = (int) Math.round(210 + 150 * Math.sin(phase));
                    bot.moved = true;
                    sendPositions(g);
                }
            }, 0, OPPONENT_MOVE_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void tick(Room room, Game g) {
        if (room.game != g) return;
        g.remain--;
        sendGame(g, Packets.remainTime(Math.max(g.remain, 0)));
        if (g.remain <= 0) {
            sendGame(g, Packets.gameEnd());
            drop(room);
        }
    }

    /** Ends a room's timers and forgets it, so a later battle or game starts fresh. */
    private void drop(Room room) {
        room.pendingAccept = cancel(room.pendingAccept);
        if (room.game != null) {
            room.game.ticker = cancel(room.game.ticker);
            room.game.mover = cancel(room.game.mover);
            room.game.botSeat = cancel(room.game.botSeat);
            room.game = null;
        }
        if (rooms.get(room.battleId) == room) rooms.remove(room.battleId);
        roomOfUid.values().removeIf(r -> r == room);
        if (openRoom == room) openRoom = null;
    }

    private synchronized void closed(Conn c) {
        conns.remove(c);
        for (Room room : new ArrayList<Room>(rooms.values())) {
            boolean anyone = false;
            for (Player p : room.players) {
                if (p.conn == c) p.conn = null;
                anyone |= p.conn != null;
            }
            if (anyone) continue;
            room.pendingAccept = cancel(room.pendingAccept);
            if (room.game != null && room.game.begun) {
                log("    (game " + room.game.id + " abandoned)");
                drop(room);
            }
        }
    }

    private void sendPositions(Game g) {
        List<int[]> entries = new ArrayList<int[]>();
        for (Player p : g.seated) if (p.moved) entries.add(new int[]{p.uid, p.x, p.y});
        if (!entries.isEmpty()) sendGame(g, Packets.positions(entries));
    }

    private int sendRoom(Room room, String packet) { return sendTo(room.players, packet); }

    private int sendGame(Game g, String packet) { return sendTo(g.seated, packet); }

    private static int sendTo(List<Player> players, String packet) {
        int n = 0;
        for (Player p : players) if (!p.bot && p.conn != null) { p.conn.send(packet); n++; }
        return n;
    }

    private static <T extends ScheduledFuture<?>> T cancel(T f) {
        if (f != null) f.cancel(false);
        return null;
    }

    private void log(String line) {
        if (verbose) System.out.println("[gameserver] " + line);
    }

    private static Thread daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---------------------------------------------------------------- state

    private static final class Player {
        final int uid;
        final boolean bot;
        Conn conn;
        int x, y;
        boolean moved;

        Player(int uid, boolean bot) { this.uid = uid; this.bot = bot; }
    }

    private static final class Room {
        final String battleId;
        final List<Player> players = new ArrayList<Player>();
        boolean rejected;
        int gameSeconds;
        ScheduledFuture<?> pendingAccept;
        Game game;

        Room(String battleId) { this.battleId = battleId; }

        Player find(Integer uid) {
            for (Player p : players) if (uid != null && p.uid == uid && !p.bot) return p;
            for (Player p : players) if (uid != null && p.uid == uid) return p;
            return null;
        }

        Player bot() {
            for (Player p : players) if (p.bot) return p;
            return null;
        }

        List<Integer> uids() { return uidsOf(players); }
    }

    private static final class Game {
        final String id;
        final List<Player> seated = new ArrayList<Player>();
        boolean begun;
        int remain;
        ScheduledFuture<?> ticker, mover, botSeat;

        Game(String id) { this.id = id; }

        List<Integer> uids() { return uidsOf(seated); }
    }

    private static List<Integer> uidsOf(List<Player> players) {
        List<Integer> uids = new ArrayList<Integer>();
        for (Player p : players) uids.add(p.uid);
        return uids;
    }

    /** One client: a reader thread (JSON values back to back) and a writer thread (one packet a write). */
    private final class Conn {
        final Socket socket;
        final int id = ++connSeq;
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<String>();
        volatile Integer uid;
        volatile boolean isClosed;

        Conn(Socket socket) { this.socket = socket; }

        void start() throws IOException {
            socket.setTcpNoDelay(true);
            conns.add(this);
            log("connected " + this);
            daemon("gameserver-read-" + id, this::readLoop).start();
            daemon("gameserver-write-" + id, this::writeLoop).start();
        }

        void send(String packet) { if (!isClosed) out.add(packet); }

        void close() {
            if (isClosed) return;
            isClosed = true;
            out.add(CLOSE);
            try { socket.close(); } catch (IOException ignored) { }
        }

        private void readLoop() {
            try {
                JsonReader reader = new JsonReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                reader.setLenient(true);
                while (reader.peek() != JsonToken.END_DOCUMENT) handle(this, JsonParser.parseReader(reader));
            } catch (Exception e) {
                if (!isClosed) log("read ended " + this + ": " + e);
            }
            close();
            log("disconnected " + this);
            closed(this);
        }

        private void writeLoop() {
            try {
                OutputStream os = socket.getOutputStream();
                for (String p = out.take(); p != CLOSE; p = out.take()) {
                    os.write(p.getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    log("out " + this + " " + p);
                }
            } catch (IOException | InterruptedException e) {
                close();
            }
        }

        @Override
        public String toString() { return uid != null ? "uid " + uid : "client #" + id; }
    }

    /** java GameServer [port] [--auto] [--seconds=N] [--quiet]: runs until killed. */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer().setVerbose(true);
        int port = 0;
        for (String a : args) {
            if (a.equals("--auto")) server.setAutoOpponent(true);
            else if (a.equals("--quiet")) server.setVerbose(false);
            else if (a.startsWith("--seconds=")) server.setGameSeconds(Integer.parseInt(a.substring(10)));
            else port = Integer.parseInt(a);
        }
        server.start(port);
        System.out.println("game server stand-in on 127.0.0.1:" + server.port());
        Thread.sleep(Long.MAX_VALUE);
    }
}
