// Stand-in for the platform's API server (not to be had): answers AIOServicesInterface from in-memory state.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import standin.State.User;

import static standin.State.m;

/**
 * A small HTTP server on 127.0.0.1 answering each path of AIOServicesInterface ("api/<method>")
 * in the JSON shapes of the app's model classes. Per-user answers come from {@link #state};
 * errors are HTTP 4xx with an AIOErrorResponse-shaped body (statusCode, message, errorString,
 * errorCode). The user is found by the "auth-token" header (unknown → 401), or by the userId
 * query where the call sends one.
 */
public final class ApiStandIn {

    public final State state = new State();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
    private final AtomicInteger inFlight = new AtomicInteger();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();

    interface Handler { Object on(Req r) throws Exception; }

    /** An error answer: the HTTP code and an AIOErrorResponse-shaped body. */
    static final class Fail extends RuntimeException {
        final int code; final String errorString;
        Fail(int code, String message, String errorString) { super(message); this.code = code; this.errorString = errorString; }
    }

    static Fail fail(int code, String message) { return new Fail(code, message, message.toLowerCase().replaceAll("[^a-z0-9]+", "_")); }

    /** One request: query, headers, JSON body or multipart text parts (files as "file:<name>"). */
    final class Req {
        final HttpExchange ex; final Map<String, String> q = new HashMap<>(), parts = new HashMap<>(); JsonObject body;
        Req(HttpExchange ex, byte[] raw) {
            this.ex = ex;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(raw, ct);
            else if (raw.length > 0) try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
        }
        String h(String k) { return ex.getRequestHeaders().getFirst(k); }
        String q(String k) { return q.get(k); }
        int qi(String k) { return num(q.get(k)).intValue(); }
        String b(String k) {
            JsonElement e = body == null ? null : body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        double bd(String k) { return num(b(k)); }
        JsonObject bo(String k) { JsonElement e = body == null ? null : body.get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
        /** The signed-in user of the auth-token header; 401 when the token is unknown. */
        User user() {
            String t = h("auth-token");
            for (User u : state.users.values()) if (t != null && t.equals(u.token)) return u;
            throw new Fail(401, "Session expired, please sign in again", "usr_unauthorized");
        }
        /** The user of the auth-token header, or else the user whose id the header holds (KycActivity1 sends the id). */
        User userOrId() { try { return user(); } catch (Fail f) { return byId(h("auth-token")); } }
        private void multipart(byte[] raw, String ct) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (file.find()) {
                    String stored = state.newId() + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    state.files.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                    parts.put(name.group(1), "file:" + stored);
                } else parts.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private ApiStandIn(HttpServer server) {
        this.server = server;
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static ApiStandIn startOnFreePort() {
        try {
            return new ApiStandIn(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public int inFlight() { return inFlight.get(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            int i = path.lastIndexOf("/api/");
            String name = i >= 0 ? path.substring(i + 5) : path.substring(1);
            int code = 200; String type = "application/json; charset=utf-8"; byte[] out;
            try {
                Object answer;
                if (path.startsWith("/files/") && state.files.containsKey(path.substring(7))) {
                    answer = state.files.get(path.substring(7)); type = "application/octet-stream";
                } else if (path.startsWith("/pay/")) {
                    synchronized (state) { answer = payPage(path.substring(5)); } type = "text/html; charset=utf-8";
                } else if (path.startsWith("/play/")) {
                    answer = "<html><body><p>Game table</p></body></html>"; type = "text/html; charset=utf-8";
                } else {
                    Handler h = i >= 0 ? routes.get(name) : null;
                    if (h == null) throw fail(404, "Not found: " + path);
                    synchronized (state) { answer = h.on(new Req(ex, raw)); }
                }
                out = answer instanceof byte[] ? (byte[]) answer : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            } catch (Fail f) {
                code = f.code;
                out = gson.toJson(m("statusCode", f.code, "message", f.getMessage(), "errorString", f.errorString, "errorCode", f.errorString)).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                code = 500;
                out = gson.toJson(m("statusCode", 500, "message", String.valueOf(e), "errorString", "server_error", "errorCode", "server_error")).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    /**
     * The payment page of an online deposit (the txnToken URL). Payment is billing, so this stand-in
     * takes no money: the page sends the browser back to the app's return page with the deposit's
     * state, failed (111) unless it was marked paid (State.approveDeposit, 000).
     */
    String payPage(String orderId) {
        for (User u : state.users.values()) for (State.Deposit d : u.deposits) if (d.orderId.equals(orderId)) {
            boolean paid = d.status == 1;
            String back = baseUrl() + "user/transaction-status?transactionId=" + d.orderId + "&responseCode=" + (paid ? "000" : "111")
                    + "&status=" + (paid ? "SUCCESS" : "FAILED") + "&amount=" + d.amount + "&paymentChannel=" + d.pgCode + "&orderId=" + d.orderId;
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head><body><p>" + (paid ? "Payment received" : "Payment not received")
                    + "</p><a href=\"" + back + "\">Back to the app</a></body></html>";
        }
        throw fail(404, "Unknown order " + orderId);
    }

    // ---- helpers ----

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static Double num(String s) {
        try { return s == null || s.isEmpty() ? 0.0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0.0; }
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty() || s.equals("null"); }

    static int n(Object o) { return o instanceof Number ? ((Number) o).intValue() : num(String.valueOf(o)).intValue(); }

    /** A page of list: offset and limit as sent (blank limit = all). */
    static <T> List<T> page(List<T> list, String offset, String limit) {
        int from = Math.min(list.size(), Math.max(0, num(offset).intValue()));
        int to = blank(limit) ? list.size() : Math.min(list.size(), from + Math.max(0, num(limit).intValue()));
        return new ArrayList<>(list.subList(from, to));
    }

    /** A page of list by 0-based page number. */
    static <T> List<T> pageNo(List<T> list, String pageNo, String limit) {
        int l = blank(limit) ? list.size() : num(limit).intValue();
        return page(list, String.valueOf(num(pageNo).intValue() * l), limit);
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> e : list) if (String.valueOf(e.get(key)).equals(String.valueOf(value))) return e;
        return null;
    }

    static Map<String, Object> copy(Map<String, Object> src, Object... kv) {
        Map<String, Object> c = new LinkedHashMap<>(src);
        c.putAll(m(kv));
        return c;
    }

    static Map<String, Object> without(Map<String, Object> src, String... keys) {
        Map<String, Object> c = new LinkedHashMap<>(src);
        for (String k : keys) c.remove(k);
        return c;
    }

    static Map<String, Object> ok() { return m("status", "ok"); }

    User byId(String id) {
        for (User u : state.users.values()) if (String.valueOf(u.id).equals(id)) return u;
        throw new Fail(401, "Unknown user", "usr_not_found");
    }

    /** The phone (users-map key) a verification token stands for: a VerifySasOtp token, else the token itself. */
    String ident(String token) { return State.key(state.verifiedTokens.getOrDefault(token, token)); }

    String code6() { return String.valueOf(100000 + random.nextInt(900000)); }

    String issueToken(User u) {
        if (u.token == null) u.token = "tok-" + UUID.randomUUID();
        return u.token;
    }

    /**
     * Takes fee from the user's balances: bonus first up to maxBonus, then deposit, then winnings.
     * Short of cash → 400. Records a wager transaction and returns the bonus used.
     */
    double charge(User u, double fee, double maxBonus, String title) {
        double bonus = Math.min(Math.max(0, maxBonus), Math.min(u.bonus, fee)), cash = fee - bonus;
        if (cash > u.cash() + 1e-9) throw new Fail(400, "Insufficient balance, please add cash", "insufficient_balance");
        double fromDeposit = Math.min(u.deposit, cash);
        u.bonus -= bonus; u.deposit -= fromDeposit; u.winning -= cash - fromDeposit;
        state.txn(u, 1, fee, title, "Entry fee (bonus used " + bonus + ")");
        return bonus;
    }

    void creditBonus(User u, double amount, String title) {
        u.bonus += amount;
        state.txn(u, 5, amount, title, "Bonus credited");
    }

    /** A value as a URL's path segment or query value: "Provider One" → "Provider%20One". */
    static String enc(String s) {
        return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Players seated at a table: the wagers placed on it. */
    int seated(String tableId) {
        return (int) state.users.values().stream().flatMap(u -> u.wagers.stream()).filter(w -> w.tableId.equals(tableId)).count();
    }

    Map<String, Object> balance(User u) {
        List<State.Deposit> paid = where(u.deposits, d -> d.status == 1);
        double total = u.cash() + u.bonus;
        return m("currentBalance", u.deposit, "totalCash", u.cash(), "winningCash", u.winning, "totalBonus", u.bonus,
                "currentBalanceBonusSum", total, "currentBalanceBonusSumAmount", String.format("%.2f", total), "lockedBonus", 0.0, "instantBonus", 0.0,
                "numDeposits", paid.size(), "ltd", paid.stream().mapToDouble(d -> d.amount).sum(),
                "lastDepositDate", paid.stream().mapToLong(d -> d.createdAt).max().orElse(0L));
    }

    Map<String, Object> profile(User u) {
        return m("firstName", u.firstName, "lastName", u.lastName, "username", u.username, "usernameIsUpdated", u.usernameUpdated ? 1 : 0,
                "email", u.email, "emailVerified", u.emailVerified, "phoneNumber", u.phone, "dateOfBirth", u.dateOfBirth, "gender", u.gender,
                "address", u.address, "city", u.city, "state", u.state, "country", u.country, "pincode", u.pincode, "profilePicUrl", u.profilePicUrl,
                "isKycVerified", u.kycVerified, "isBankAcctVerified", !u.banks.isEmpty(), "kycs", u.kycs.stream().map(k -> k.idType).collect(Collectors.toList()),
                "commissionPct", "0", "freeWithdrawals", 3, "wdCommissionFrequency", "monthly", "loyaltyLevelEnabled", "yes",
                "loyaltyProfile", loyalty(u));
    }

    /** The user's loyalty level: points are the amounts wagered, the level the one whose min..max holds them. */
    Map<String, Object> loyalty(User u) {
        double points = u.txns.stream().filter(t -> t.txnType == 1).mapToDouble(t -> t.amount).sum();
        int level = 0;
        for (int l = 0; l < state.loyaltyLevels.size(); l++) if (points >= n(state.loyaltyLevels.get(l).get("min"))) level = l;
        Map<String, Object> lv = state.loyaltyLevels.isEmpty() ? m("min", 0, "max", 0, "level_name", "", "level_image", "") : state.loyaltyLevels.get(level);
        return m("level", level + 1, "levelPoints", (float) points, "levelMax", lv.get("max"), "levelMin", lv.get("min"), "levelImage", lv.get("level_image"),
                "expiryDate", "", "levelName", lv.get("level_name"), "totalLevels", state.loyaltyLevels.size(), "isRegularDepositor", !u.deposits.isEmpty(), "contactUrl", "");
    }

    Map<String, Object> login(User u) { return m("token", issueToken(u), "username", u.username, "userId", u.id); }

    Map<String, Object> match(int id) {
        Map<String, Object> mt = find(state.matches, "id", id);
        if (mt == null) throw fail(404, "Match not found");
        return mt;
    }

    Map<String, Object> contest(String id) {
        for (Map<String, Object> c : state.contests)
            if (String.valueOf(c.get("runningContestId")).equals(id) || String.valueOf(c.get("contestId")).equals(id)) return c;
        throw fail(404, "Contest not found");
    }

    List<Object[]> entries(Map<String, Object> c) { // {user, entry} of everyone who joined contest c
        List<Object[]> list = new ArrayList<>();
        for (User u : state.users.values()) for (State.Entry e : u.contests) if (e.contestId == n(c.get("runningContestId"))) list.add(new Object[]{u, e});
        return list;
    }

    Map<String, Object> contestView(Map<String, Object> c, User u) {
        List<Object[]> all = entries(c);
        return copy(c, "numTeams", all.size(), "playerTeams", (int) all.stream().filter(e -> e[0] == u).count());
    }

    State.Team team(int teamId) {
        for (User u : state.users.values()) for (State.Team t : u.teams) if (t.teamId == teamId) return t;
        throw fail(404, "Team not found");
    }

    Map<String, Object> teamView(State.Team t, User u) {
        Map<String, Object> mt = match(t.matchId);
        List<Map<String, Object>> players = new ArrayList<>();
        for (Object o : (List<?>) mt.get("players")) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            if (t.players.contains(n(p.get("id")))) players.add(copy(without(p, "id"), "playerId", p.get("id"), "playerStatus", "playing"));
        }
        int contests = (int) u.contests.stream().filter(e -> e.teamId == t.teamId).count();
        return m("teamId", t.teamId, "matchId", t.matchId, "name", t.name, "captainId", t.captain, "viceCaptainId", t.viceCaptain, "numContests", contests,
                "players", players, "squad", mt.get("squad"), "fantasyMatchPoints", mt.get("fantasyMatchPoints"));
    }

    /** Checks a team as the create-team screen builds it: 11 players of the match, captain and vice-captain among them, 100 credits, at most 7 from one side. */
    State.Team readTeam(Req r, State.Team t) {
        JsonObject team = r.bo("team");
        int matchId = (int) r.bd("match_id");
        Map<String, Object> mt = match(matchId);
        if (!"not_started".equals(mt.get("status"))) throw fail(400, "Match has already started");
        List<Integer> ids = new ArrayList<>();
        if (team.has("players")) team.getAsJsonArray("players").forEach(e -> ids.add(e.getAsInt()));
        Map<String, Integer> perSide = new HashMap<>();
        double credits = 0;
        for (int id : ids) {
            Map<String, Object> p = null;
            for (Object o : (List<?>) mt.get("players")) if (n(((Map<?, ?>) o).get("id")) == id) { @SuppressWarnings("unchecked") Map<String, Object> x = (Map<String, Object>) o; p = x; }
            if (p == null) throw fail(400, "Player " + id + " is not in this match");
            credits += ((Number) p.get("creditValue")).doubleValue();
            perSide.merge(String.valueOf(p.get("teamKey")), 1, Integer::sum);
        }
        int captain = team.has("captain") ? team.get("captain").getAsInt() : 0, vice = team.has("vice_captain") ? team.get("vice_captain").getAsInt() : 0;
        if (ids.size() != 11 || ids.stream().distinct().count() != 11) throw fail(400, "Select 11 players");
        if (credits > 100) throw fail(400, "Team exceeds 100 credits");
        if (perSide.values().stream().anyMatch(c -> c > 7)) throw fail(400, "At most 7 players from one side");
        if (!ids.contains(captain) || !ids.contains(vice) || captain == vice) throw fail(400, "Choose a captain and a vice-captain");
        t.matchId = matchId; t.players = ids; t.captain = captain; t.viceCaptain = vice;
        t.keeper = team.has("keeper") ? team.get("keeper").getAsInt() : 0;
        if (!blank(r.b("name"))) t.name = r.b("name");
        return t;
    }

    /** A quiz by its id or by the id of its details (what the lobby's cards pass on). */
    Map<String, Object> quiz(int id) {
        Map<String, Object> qz = find(state.quizContests, "id", id);
        if (qz == null) qz = find(state.quizContests, "detailsId", id);
        if (qz == null) throw fail(404, "Quiz not found");
        return qz;
    }

    int quizPlayers(int id) { return (int) state.users.values().stream().filter(u -> u.quizzes.contains(id)).count(); }

    Map<String, Object> quizView(Map<String, Object> qz) {
        int id = n(qz.get("id"));
        return m("id", id, "bonus", qz.get("bonus"), "catId", qz.get("catId"), "category", qz.get("category"), "entryFee", qz.get("entryFee"),
                "numPlaying", String.valueOf(quizPlayers(id)), "prizePool", qz.get("prizePool"), "title", qz.get("title"), "winner", qz.get("winner"),
                "details", m("contestId", id, "duration", qz.get("duration"), "endAt", qz.get("endAt"), "id", qz.get("detailsId"), "startAt", qz.get("startAt")));
    }

    Map<String, Object> special(int id) {
        Map<String, Object> c = find(state.specialContests, "id", id);
        if (c == null) throw fail(404, "Contest not found");
        return c;
    }

    List<Map<String, Object>> games() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : state.categories) for (Object g : (List<?>) c.get("games")) {
            @SuppressWarnings("unchecked") Map<String, Object> game = (Map<String, Object>) g;
            if (find(all, "gameId", game.get("gameId")) == null) all.add(game);
        }
        return all;
    }

    static Map<String, Object> lobbyGame(Map<String, Object> g) {
        return m("gameName", g.get("gameName"), "orientation", g.get("orientation"), "provider", g.get("gameProviderName"), "gameRank", g.get("gameId"),
                "gameType", g.get("gameType"), "tableType", g.get("gameCategory"), "gameId", g.get("gameId"), "gameImage", g.get("gameImage"));
    }

    static List<Map<String, Object>> rows(List<?> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list) { @SuppressWarnings("unchecked") Map<String, Object> x = (Map<String, Object>) o; out.add(x); }
        return out;
    }

    Map<String, Object> gateway(String pgCode) {
        Map<String, Object> g = find(state.gateways, "pgCode", pgCode);
        if (g == null) g = find(state.gateways, "code", pgCode);
        if (g == null) throw fail(400, "Payment method not available");
        return g;
    }

    State.Deposit deposit(User u, Req r, String utr) {
        double amount = r.bd("amount");
        Map<String, Object> g = gateway(r.b("pg_code"));
        if (amount < num(String.valueOf(g.get("minAllowedAmount"))) || amount > num(String.valueOf(g.get("maxAllowedAmount"))))
            throw fail(400, "Amount must be between " + g.get("minAllowedAmount") + " and " + g.get("maxAllowedAmount"));
        State.Deposit d = new State.Deposit();
        d.id = state.newId(); d.amount = amount; d.orderId = "ORD" + d.id; d.pgCode = String.valueOf(g.get("pgCode")); d.pgName = String.valueOf(g.get("name"));
        d.couponCode = r.b("promo_code"); d.utr = utr; d.createdAt = System.currentTimeMillis();
        u.deposits.add(0, d);
        return d;
    }

    State.Bank bank(User u, int id) {
        for (State.Bank b : u.banks) if (b.id == id) return b;
        throw new Fail(400, "Please Enter Valid Bank Account Details", "bnk_payment_method_info_invalid");
    }

    List<Map<String, Object>> winnings(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Txn t : u.txns) if (t.txnType == 2 || t.txnType == 4 || t.txnType == 6)
            out.add(m("id", t.id, "amount", t.amount, "txnType", t.txnType, "createdAt", t.createdAt, "description", t.description));
        return out;
    }

    Map<String, Object> concern(Req r, String userId) {
        Map<String, String> form = new LinkedHashMap<>(r.parts);
        form.put("userId", userId);
        state.concerns.add(form);
        return m("success", true, "status", "ok", "message", "Your request has been submitted");
    }

    Object signUp(Req r) {
        if (blank(r.b("accessToken"))) throw fail(400, "Phone number not verified");
        String phone = ident(r.b("accessToken"));
        User u = state.users.get(phone);
        boolean isNew = u == null;
        if (isNew) {
            String promo = r.b("promo_code");
            User referrer = blank(promo) ? null : state.users.values().stream().filter(x -> promo.equalsIgnoreCase(x.referralCode)).findFirst().orElse(null);
            if (!blank(promo) && referrer == null && !state.signupCodes.containsKey(promo.toUpperCase())) throw fail(400, "Invalid promo code");
            u = state.addUser(phone, null, null);
            u.username = blank(r.b("username")) ? "player" + u.id : r.b("username");
            if (referrer != null) u.referredBy = referrer.referralCode;
            else if (!blank(promo)) creditBonus(u, state.signupCodes.get(promo.toUpperCase()), "Sign-up bonus " + promo.toUpperCase());
        }
        linkInstall(u, r.b("install_key"));
        return m("userId", u.id, "username", u.username, "deviceId", u.id, "oauthUserId", u.id, "newSignup", isNew);
    }

    /** The user signs in on this install: a push token the install reported earlier is now the user's. */
    void linkInstall(User u, String installKey) {
        u.installKey = installKey;
        if (installKey != null && state.installTokens.containsKey(installKey)) u.fcmToken = state.installTokens.get(installKey);
    }

    Object resetPassword(Req r) {
        User u = state.users.get(ident(r.b("accessToken")));
        if (u == null && !blank(r.b("userId"))) u = state.users.values().stream().filter(x -> String.valueOf(x.id).equals(String.valueOf((int) r.bd("userId")))).findFirst().orElse(null);
        if (u == null) throw fail(400, "Invalid or expired reset request");
        if (blank(r.b("password"))) throw fail(400, "Enter a password");
        u.password = r.b("password");
        return ok();
    }

    Object extract(Req r, String type) {
        return m("request_id", UUID.randomUUID().toString(), "task_id", r.b("task_id"), "group_id", r.b("group_id"), "type", type, "status", "completed",
                "message", "", "result", m("extraction_output", new LinkedHashMap<>(state.ocrOutput)));
    }

    // ---- routes: "api/<name>" → handler ----

    private void routes() {
        Map<String, Handler> r = routes;

        // Start, sign-up and sign-in
        r.put("getUpdateDetailsApi", q -> m("apkPath", state.apkPath, "versionId", state.latestVersionId, "packageId", q.q("packageId")));
        r.put("sendInstallData", q -> { state.reports.add(Map.of("event", "install", "apiKey", String.valueOf(q.h("api-key")))); return ok(); });
        r.put("sendFcmTokenUpdateData", q -> {
            state.reports.add(Map.of("event", "fcm", "token", String.valueOf(q.b("token")), "install_key", String.valueOf(q.b("install_key")), "version_code", String.valueOf(q.b("version_code"))));
            if (q.b("install_key") != null) state.installTokens.put(q.b("install_key"), q.b("token"));
            for (User u : state.users.values()) if (u.installKey != null && u.installKey.equals(q.b("install_key"))) u.fcmToken = q.b("token");
            return ok();
        });
        r.put("getFingerPrintActivationDetail", q -> m("player360", state.fingerprintEnabled, "player360.publicKey", "", "player360.fingerprint.publicKey", state.fingerprintKey));
        r.put("getRequestId2", q -> {
            // The query's requestId is the public key the activation gave; each request gets a new request id.
            if (!state.fingerprintKey.equals(q.q("requestId"))) throw fail(401, "Invalid public key");
            String id = "req-" + state.newId();
            state.fingerprintRequests.add(id);
            return m("code", "200", "status", true, "message", "ok", "data", m("requestId", id, "visitorId", q.b("visitorId"),
                    "createdAt", String.valueOf(System.currentTimeMillis()), "fingerprint", "", "linkedId", "", "status", "ok"));
        });
        r.put("getSasEnabled", q -> {
            if (state.otpServiceDown) throw fail(503, "OTP service is unavailable, please try later");
            return m("isSasEnable", state.sasEnabled);
        });
        r.put("getSasOtp", q -> {
            String phone = q.b("phone-number");
            if (blank(phone)) throw fail(400, "Enter a valid phone number");
            String code = code6();
            state.sasOtps.put(State.key(phone), code);
            return m("msg", "OTP sent", "status", "success");
        });
        r.put("VerifySasOtp", q -> {
            String phone = State.key(q.b("phone-number")), code = state.sasOtps.get(phone);
            if (code == null || !code.equals(String.valueOf((int) q.bd("user-entered-otp")))) throw fail(400, "Invalid OTP, Try Again."); // the text OtpVerificationCallback looks for
            state.sasOtps.remove(phone);
            String token = "sas-" + UUID.randomUUID();
            state.verifiedTokens.put(token, phone);
            return m("token", token, "exp", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "isNewUser", !state.users.containsKey(phone), "status", "success");
        });
        r.put("SASSignup", this::signUp);
        r.put("sendRegisterData", this::signUp);
        r.put("sendLoginData", q -> {
            User u = state.users.get(ident(q.b("accessToken")));
            if (u == null) throw fail(404, "User not registered");
            linkInstall(u, q.b("install_key"));
            return login(u);
        });
        r.put("loginWithPassword", q -> {
            User u = state.user(q.b("phone_number"));
            if (u == null || u.password == null || !u.password.equals(q.b("password"))) throw new Fail(400, "Invalid phone number or password", "usr_invalid_credentials");
            return login(u);
        });
        r.put("refreshToken", q -> {
            User u;
            try { u = q.user(); } catch (Fail f) {
                u = state.users.get(ident(q.b("accessToken")));
                if (u == null || u.token == null) throw f;
            }
            return m("userId", u.id, "username", u.username, "token", u.token);
        });
        r.put("fetchDashboard", q -> { User u = byId(q.q("userId")); return m("userId", u.id, "username", u.username, "token", issueToken(u)); });
        r.put("getSessionRequest", q -> { q.user(); return ok(); });
        r.put("resetPassword", this::resetPassword);
        r.put("sasResetPassword", this::resetPassword);
        r.put("changePassword", q -> {
            User u = q.user();
            if (u.password != null && !u.password.equals(q.b("old_password"))) throw fail(400, "Old password is incorrect");
            if (blank(q.b("new_password")) || !q.b("new_password").equals(q.b("confirm_password"))) throw fail(400, "Passwords do not match");
            u.password = q.b("new_password");
            return ok();
        });

        // Profile, e-mail and KYC
        r.put("getProfileDetails", q -> profile(q.user()));
        r.put("updateProfile", q -> {
            User u = q.user();
            String[][] fields = {{"first_name"}, {"last_name"}, {"address"}, {"city"}, {"country"}, {"date_of_birth"}, {"gender"}, {"pincode"}, {"state"}};
            for (String[] f : fields) {
                String v = q.b(f[0]);
                if (v == null) continue;
                switch (f[0]) {
                    case "first_name": u.firstName = v; break; case "last_name": u.lastName = v; break; case "address": u.address = v; break;
                    case "city": u.city = v; break; case "country": u.country = v; break; case "date_of_birth": u.dateOfBirth = v; break;
                    case "gender": u.gender = v; break; case "pincode": u.pincode = v; break; default: u.state = v;
                }
            }
            if (!blank(q.b("username")) && !q.b("username").equals(u.username)) { u.username = q.b("username"); u.usernameUpdated = true; }
            if (!blank(q.b("email")) && !q.b("email").equalsIgnoreCase(u.email)) { u.email = q.b("email"); u.emailVerified = false; }
            return ok();
        });
        r.put("uploadProfilePic", q -> {
            User u = q.user();
            String file = q.parts.get("profilePic");
            if (file == null || !file.startsWith("file:")) throw fail(400, "No picture sent");
            u.profilePicUrl = baseUrl() + "files/" + file.substring(5);
            return ok();
        });
        r.put("sendSasEmailOtp", q -> {
            User u = q.user();
            String email = q.b("email");
            if (blank(email) || !email.contains("@")) throw fail(400, "Enter a valid e-mail");
            u.pendingEmail = email;
            state.emailOtps.put(email, code6());
            return m("msg", "OTP sent", "status", "success");
        });
        r.put("verifySasEmailOtp", q -> {
            User u = q.user();
            String email = q.b("email"), code = state.emailOtps.get(email);
            if (code == null || !code.equals(String.valueOf((int) q.bd("code")))) throw fail(400, "Invalid OTP, Try Again.");
            state.emailOtps.remove(email);
            return m("token", u.token, "exp", "", "isNewUser", false, "status", "success");
        });
        // Sets the e-mail once its code was verified (pending, with no code left to enter).
        r.put("getUpdateEmailApi", q -> {
            User u = q.user();
            String email = q.b("email");
            if (blank(email) || !email.equals(u.pendingEmail) || state.emailOtps.containsKey(email)) throw fail(400, "Verify the e-mail first");
            u.email = email; u.emailVerified = true; u.pendingEmail = null;
            return ok();
        });
        r.put("getKycDetails", q -> {
            User u = q.userOrId();
            List<Map<String, Object>> kyc = new ArrayList<>();
            for (State.Kyc k : u.kycs) kyc.add(m("id", k.id, "idType", k.idType, "idFileUrl", k.fileName == null ? "" : baseUrl() + "files/" + k.fileName,
                    "idApprovalStatus", k.status, "idDescription", k.idNumber, "rejectReason", "", "rejectDescription", k.rejectDescription));
            return m("id", String.valueOf(u.id), "kyc", kyc);
        });
        r.put("uploadKycDocument", q -> {
            User u = q.userOrId();
            String file = q.parts.get("idFile");
            if (blank(q.parts.get("idType")) || file == null || !file.startsWith("file:")) throw fail(400, "Select a document and attach its photo");
            State.Kyc k = new State.Kyc();
            k.id = state.newId(); k.idType = q.parts.get("idType"); k.idNumber = q.parts.getOrDefault("idNumber", "");
            k.details = q.parts.get("identityDetails"); k.fileName = file.substring(5);
            u.kycs.add(k);
            return ok();
        });
        r.put("extractAadhaarDetails", q -> extract(q, "ind_aadhaar"));
        r.put("extractPanDetails", q -> extract(q, "ind_pan"));
        r.put("extractDrivingLicenseDetails", q -> extract(q, "ind_driving_license"));
        r.put("extractVoterIdDetails", q -> extract(q, "ind_voter_id"));

        // Lobby
        r.put("getGamePages", q -> state.gamePages);
        r.put("getBannersByPageId", q -> where(state.banners, b -> String.valueOf(b.get("page")).equals(q.q("pageId"))));
        r.put("getBannersForPage", q -> where(state.banners, b -> String.valueOf(b.get("page")).equalsIgnoreCase(q.q("page"))));
        r.put("getCategoriesByPagesId", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : state.categories) if (n(c.get("pageId")) == q.qi("pageId"))
                out.add("false".equalsIgnoreCase(q.q("withGames")) ? copy(c, "games", List.of()) : c);
            return out;
        });
        r.put("getEventTickerText", q -> state.tickers);
        r.put("getSearchProviderDetails", q -> where(state.providers, p -> blank(q.q("provider")) || String.valueOf(p.get("name")).toLowerCase().contains(q.q("provider").toLowerCase())));
        r.put("getSearchGamesDetails", q -> {
            String search = blank(q.q("search")) ? "" : q.q("search").toLowerCase(), provider = q.q("provider"), category = q.q("category");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : state.categories) {
                if (q.q.containsKey("pageId") && n(c.get("pageId")) != q.qi("pageId")) continue;
                if (!blank(category) && !String.valueOf(c.get("name")).equalsIgnoreCase(category) && !String.valueOf(c.get("id")).equals(category)) continue;
                List<Map<String, Object>> games = where(rows((List<?>) c.get("games")), g -> String.valueOf(g.get("gameName")).toLowerCase().contains(search)
                        && (blank(provider) || java.util.Arrays.asList(provider.split(",")).contains("'" + g.get("gameProviderName") + "'")));
                if (!games.isEmpty()) out.add(copy(c, "games", games));
            }
            return out;
        });
        r.put("getGamesByCategoryId", q -> {
            Map<String, Object> c = find(state.categories, "id", q.qi("categoryId"));
            if (c == null) throw fail(404, "Category not found");
            // "page" is the offset: AllGamesActivity asks "0" first, then the count it holds.
            return page(rows((List<?>) c.get("games")), q.q("page"), q.q("limit"));
        });
        r.put("getLobbyAllGames", q -> games().stream().map(ApiStandIn::lobbyGame).collect(Collectors.toList()));
        r.put("getRwitcGameUrl", q -> {
            User u = q.user();
            if (state.restrictedStates.contains(u.state)) throw new Fail(403, "Paid games are not available in your state", "state_restricted");
            String url = baseUrl() + "play/" + enc(q.q("gameId")) + "?token=" + u.token + (blank(q.q("provider")) ? "" : "&provider=" + enc(q.q("provider")));
            // The sportsbook widget provider ("betby") is rendered by the app's own page from the body; the others are played at the URL.
            return m("url", "betby".equalsIgnoreCase(q.q("provider")) ? "" : url,
                    "body", m("username", u.username, "token", u.token, "brand_id", "", "proxyId", "", "currency", "INR", "language", "en", "odds_format", "decimal"));
        });
        r.put("getAllPromotions", q -> {
            User u = q.user();
            return state.promotions.stream().map(p -> u.redeemed.contains(String.valueOf(p.get("code")))
                    ? copy(p, "isRedeemable", false, "nextAvailableAt", System.currentTimeMillis() + 86400_000L) : copy(p, "isRedeemable", true)).collect(Collectors.toList());
        });
        r.put("getLoyaltyPrivilegesObject", q -> state.loyaltyLevels);
        r.put("referAFriend", q -> {
            User u = q.user();
            int referred = (int) state.users.values().stream().filter(x -> u.referralCode.equals(x.referredBy)).count();
            return m("referralCode", u.referralCode, "link", baseUrl() + "r/" + u.referralCode, "message", "Join me and play with code " + u.referralCode + ": " + baseUrl() + "r/" + u.referralCode,
                    "buddyBonus", 50, "bonus", 50, "numReferred", referred, "referralReward", 50 * referred);
        });
        r.put("getFaqsByPageName", q -> {
            List<Map<String, Object>> faqs = where(state.faqs, f -> "*".equals(f.get("pageName")) || String.valueOf(f.get("pageName")).equalsIgnoreCase(q.q("pageName")));
            // One list a language (a row's "language", English when it has none), as JSON text under the language's name.
            Map<String, Object> byLanguage = new LinkedHashMap<>();
            for (String lang : faqs.stream().map(f -> String.valueOf(f.getOrDefault("language", "English"))).distinct().collect(Collectors.toList()))
                byLanguage.put(lang, gson.toJson(where(faqs, f -> lang.equals(f.getOrDefault("language", "English")))));
            return m("data", m("faqs", byLanguage, "languages", byLanguage.keySet().stream().map(l -> m("name", l)).collect(Collectors.toList())));
        });

        // Table games
        r.put("getRummyBalance", q -> balance(q.user()));
        r.put("getBalanceByPage", q -> balance(q.user()));
        r.put("getUserBalance", q -> balance(byId(q.q("userId"))));
        r.put("getRummyTables", q -> {
            q.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : state.tables)
                if ((blank(q.q("variant")) || String.valueOf(t.get("variant")).equalsIgnoreCase(q.q("variant")))
                        && (blank(q.q("gametype")) || String.valueOf(t.get("tableType")).equalsIgnoreCase(q.q("gametype"))))
                    out.add(t);
            return out;
        });
        r.put("sendBuyInData", q -> {
            User u = q.user();
            Map<String, Object> t = find(state.tables, "tableId", q.b("tableId"));
            if (t == null) throw fail(404, "Table not found");
            if (state.restrictedStates.contains(u.state)) throw new Fail(403, "Paid games are not available in your state", "state_restricted");
            double fee = q.bd("buyIn") > 0 ? q.bd("buyIn") : ((Number) t.get("betValue")).doubleValue();
            State.Wager w = new State.Wager();
            w.bonusUsed = charge(u, fee, ((Number) t.get("bonusBetValue")).doubleValue(), "Table " + t.get("tableName"));
            w.wagerId = "W" + state.newId(); w.tableId = String.valueOf(t.get("tableId")); w.buyIn = fee; w.createdAt = System.currentTimeMillis();
            w.gameType = blank(q.b("gameType")) ? String.valueOf(t.get("variant")) : q.b("gameType"); w.tableType = String.valueOf(t.get("tableType"));
            u.wagers.add(0, w);
            return m("wagerId", w.wagerId, "tableId", w.tableId, "buyIn", fee, "url", baseUrl() + "play/" + w.tableId + "?wager=" + w.wagerId);
        });
        r.put("sendMPokerRequestData", q -> {
            User u = q.user();
            return m("url", baseUrl() + "play/poker?table=" + q.b("tableId") + "&token=" + u.token);
        });
        r.put("getOpenGames", q -> page(where(q.user().wagers, w -> (blank(q.q("gameKey")) || w.gameType.equalsIgnoreCase(q.q("gameKey")))
                && (blank(q.q("tableType")) || w.tableType.equalsIgnoreCase(q.q("tableType")))), q.q("offset"), q.q("limit")).stream()
                .map(w -> m("wagerId", w.wagerId, "ticketId", w.wagerId, "tableId", w.tableId, "buyIn", w.buyIn, "maxBonus", w.bonusUsed, "rakeValue", 0.0,
                        "gameType", w.gameType, "tableType", w.tableType, "numOfPlayers", seated(w.tableId), "tableLimit", n(find(state.tables, "tableId", w.tableId).get("tableLimit"))))
                .collect(Collectors.toList()));
        r.put("getGameHistory", q -> page(where(q.user().wagers, w -> blank(q.q("gameName")) || w.gameType.equalsIgnoreCase(q.q("gameName"))), q.q("offset"), q.q("limit")));
        r.put("getUserBetData", q -> {
            User u = byId(q.q("userId"));
            long now = System.currentTimeMillis(), day = 86400_000L;
            Map<String, Object> out = new LinkedHashMap<>();
            String[][] kinds = {{"Casino", "casino"}, {"LiveCasino", "live_casino"}, {"Sports", "sports"}};
            for (String[] k : kinds) {
                List<State.Wager> ws = where(u.wagers, w -> k[1].equals("casino") ? !w.gameType.equals("live_casino") && !w.gameType.equals("sports") : w.gameType.equals(k[1]));
                out.put("daily" + k[0] + "BetCount", (int) ws.stream().filter(w -> now - w.createdAt < day).count());
                out.put("monthly" + k[0] + "BetCount", (int) ws.stream().filter(w -> now - w.createdAt < 30 * day).count());
                out.put("yearly" + k[0] + "BetCount", (int) ws.stream().filter(w -> now - w.createdAt < 365 * day).count());
            }
            return out;
        });

        // Fantasy
        r.put("getAllMatchesList", q -> pageNo(where(state.matches, mt -> blank(q.q("status")) || q.q("status").equalsIgnoreCase(String.valueOf(mt.get("status")))), q.q("page"), q.q("limit"))
                .stream().map(mt -> without(mt, "players", "squad", "scoreboard", "fantasyMatchPoints")).collect(Collectors.toList()));
        r.put("getMyMatchesList", q -> {
            User u = q.user();
            return page(where(state.matches, mt -> u.teams.stream().anyMatch(t -> t.matchId == n(mt.get("id")))
                    && (blank(q.q("status")) || q.q("status").equalsIgnoreCase(String.valueOf(mt.get("status"))))), q.q("offset"), q.q("limit"))
                    .stream().map(mt -> without(mt, "players", "squad", "scoreboard", "fantasyMatchPoints")).collect(Collectors.toList());
        });
        r.put("getMatchDetails", q -> match(q.qi("matchId")));
        r.put("getAllContestsForTheMatch", q -> {
            User u = q.user();
            return where(state.contests, c -> n(c.get("matchId")) == q.qi("matchId")).stream().map(c -> contestView(c, u)).collect(Collectors.toList());
        });
        r.put("getMyContests", q -> {
            User u = q.user();
            return where(state.contests, c -> n(c.get("matchId")) == q.qi("matchId") && u.contests.stream().anyMatch(e -> e.contestId == n(c.get("runningContestId"))))
                    .stream().map(c -> contestView(c, u)).collect(Collectors.toList());
        });
        r.put("getMyTeamsForTheMatch", q -> {
            User u = q.user();
            return where(u.teams, t -> t.matchId == q.qi("matchId")).stream().map(t -> teamView(t, u)).collect(Collectors.toList());
        });
        r.put("getTeamDetailsByTeamId", q -> {
            User u = q.user();
            State.Team t = team(q.qi("teamId"));
            return teamView(t, state.users.values().stream().filter(x -> x.teams.contains(t)).findFirst().orElse(u));
        });
        r.put("getContestDetailsIncludingMatchAndPlayerDetails", q -> {
            User u = q.user();
            Map<String, Object> c = contest(q.q("runningContestId"));
            List<Map<String, Object>> all = new ArrayList<>(), mine = new ArrayList<>();
            int rank = 1;
            for (Object[] e : entries(c)) {
                User who = (User) e[0]; State.Entry en = (State.Entry) e[1];
                Map<String, Object> row = m("prize", 0.0, "rank", rank++, "score", 0.0, "team_id", en.teamId, "team_name", who.username + " (" + team(en.teamId).name + ")", "user_id", who.id);
                all.add(row);
                if (who == u) mine.add(row);
            }
            return copy(contestView(c, u), "leaderboard", m("user", mine, "all", page(all, q.q("offset"), q.q("limit"))));
        });
        r.put("createMyFantasyTeam", q -> {
            User u = q.user();
            State.Team t = readTeam(q, new State.Team());
            t.teamId = state.newId();
            if (blank(t.name)) t.name = "T" + (where(u.teams, x -> x.matchId == t.matchId).size() + 1);
            u.teams.add(t);
            return m("teamId", t.teamId);
        });
        r.put("editMyFantasyTeam", q -> {
            User u = q.user();
            State.Team t = where(u.teams, x -> x.teamId == q.qi("teamId")).stream().findFirst().orElseThrow(() -> fail(404, "Team not found"));
            readTeam(q, t);
            return m("teamId", t.teamId);
        });
        r.put("joinContest", q -> {
            User u = q.user();
            Map<String, Object> c = contest(q.q("contestId"));
            int teamId = (int) q.bd("team_id"), running = n(c.get("runningContestId"));
            State.Team t = where(u.teams, x -> x.teamId == teamId).stream().findFirst().orElseThrow(() -> fail(400, "Select one of your teams"));
            if (t.matchId != n(c.get("matchId"))) throw fail(400, "This team is for another match");
            if (!"not_started".equals(c.get("status"))) throw fail(400, "Contest is closed");
            if (u.contests.stream().anyMatch(e -> e.contestId == running && e.teamId == teamId)) throw fail(400, "This team has already joined the contest");
            if (u.contests.stream().filter(e -> e.contestId == running).count() >= n(c.get("playerMaxTeams"))) throw fail(400, "You have joined with the most teams allowed");
            if (entries(c).size() >= n(c.get("maxTeams"))) throw fail(400, "Contest is full");
            charge(u, n(c.get("entryFees")), n(c.get("maxBonus")), "Contest " + c.get("title"));
            State.Entry e = new State.Entry();
            e.contestId = running; e.teamId = teamId;
            u.contests.add(e);
            return m("contest", contestView(c, u));
        });

        // Quiz, special contests and referral
        r.put("getQuizContests", q -> state.quizContests.stream().map(this::quizView).collect(Collectors.toList()));
        r.put("getQuizMyContests", q -> {
            User u = q.user();
            return page(where(state.quizContests, qz -> u.quizzes.contains(n(qz.get("id")))), q.q("offset"), q.q("limit")).stream().map(this::quizView).collect(Collectors.toList());
        });
        r.put("getQuizDetailsIncludingPrizeDetails", q -> {
            Map<String, Object> qz = quiz(q.qi("contestId"));
            int id = n(qz.get("id"));
            return m("contestinfo", m("bonus", qz.get("bonus"), "catId", qz.get("catId"), "category", qz.get("category"), "entryFee", qz.get("entryFee"), "id", id,
                    "details", m("contest_id", id, "duration", qz.get("duration"), "end_at", qz.get("endAt"), "id", qz.get("detailsId"), "start_at", qz.get("startAt")),
                    "numPlaying", String.valueOf(quizPlayers(id)), "title", qz.get("title"), "currentTime", System.currentTimeMillis(), "startAt", qz.get("startAt"), "endAt", qz.get("endAt")),
                    "prize", qz.get("prizes"), "total", quizPlayers(id));
        });
        r.put("getQuizLeaderboardDetails", q -> {
            int id = n(quiz(q.qi("contestId")).get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (User u : state.users.values()) if (u.quizzes.contains(id))
                out.add(m("id", out.size() + 1, "playerId", u.id, "playerName", u.username, "prizeAmt", 0.0, "score", 0.0));
            return out;
        });
        r.put("sendQuizBuyInData", q -> {
            User u = q.user();
            Map<String, Object> qz = quiz(n(q.b("contestId")));
            int id = n(qz.get("id"));
            if (u.quizzes.contains(id)) throw fail(400, "You have already joined this quiz");
            if (state.restrictedStates.contains(u.state)) throw new Fail(403, "Paid games are not available in your state", "state_restricted");
            charge(u, n(qz.get("entryFee")), n(qz.get("bonus")), "Quiz " + qz.get("title"));
            u.quizzes.add(id);
            return m("wagerId", "Q" + state.newId(), "tableId", String.valueOf(id), "buyIn", n(qz.get("entryFee")), "url", baseUrl() + "play/quiz/" + id);
        });
        // status "completed": contests that have ended; "not_started" (the upcoming tab): those that have not.
        r.put("getAllSpecialContestsList", q -> where(state.specialContests, c -> !"raf".equals(c.get("gameType"))
                && (blank(q.q("gameType")) || q.q("gameType").equalsIgnoreCase(String.valueOf(c.get("gameType"))) || String.valueOf(c.get("gameType")).equalsIgnoreCase(q.q("variant")))
                && (blank(q.q("status")) || "completed".equals(q.q("status")) == ((Number) c.get("endAt")).longValue() <= System.currentTimeMillis())));
        r.put("getSpecialContestDetails", q -> special(q.qi("contestId")));
        r.put("getSpecialContestLeaderBoardDetails", q -> {
            Map<String, Object> c = special(q.qi("contestId"));
            // A user's score: the tables of the contest's game joined within its time, plus points the state holds for the user.
            Map<Integer, Double> scores = new HashMap<>(state.leaderboardScores.getOrDefault(String.valueOf(q.qi("contestId")), Map.of()));
            long from = ((Number) c.get("startAt")).longValue(), to = ((Number) c.get("endAt")).longValue();
            for (User u : state.users.values()) for (State.Wager w : u.wagers)
                if (String.valueOf(c.get("gameType")).equalsIgnoreCase(w.gameType) && w.createdAt >= from && w.createdAt < to) scores.merge(u.id, 1.0, Double::sum);
            List<Map<String, Object>> rows = new ArrayList<>();
            scores.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).forEach(e -> {
                User u = state.users.values().stream().filter(x -> x.id == e.getKey()).findFirst().orElse(null);
                rows.add(m("rank", rows.size() + 1, "userId", e.getKey(), "username", u == null ? "" : u.username, "score", e.getValue()));
            });
            return m("count", rows.size(), "rows", page(rows, q.q("offset"), q.q("limit")));
        });
        r.put("getRAFLeaderBoardDetails", q -> find(state.specialContests, "gameType", "raf"));
        r.put("getRAFLeaderBoardLeaderData", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            state.users.values().stream().map(u -> new Object[]{u, state.users.values().stream().filter(x -> Objects.equals(u.referralCode, x.referredBy)).count()})
                    .filter(a -> (long) a[1] > 0).sorted(Comparator.comparingLong(a -> -(long) a[1]))
                    .forEach(a -> rows.add(m("userId", ((User) a[0]).id, "score", (double) (long) a[1], "rank", rows.size() + 1, "username", ((User) a[0]).username)));
            return page(rows, q.q("page"), q.q("limit")); // the app sends the number of rows it holds as "page"
        });

        // Wallet, offers and deposit
        r.put("getAllOffers", q -> state.offers);
        r.put("applyAndValidateCoupon", q -> {
            Map<String, Object> o = state.offers.stream().filter(x -> String.valueOf(x.get("code")).equalsIgnoreCase(q.q("couponCode"))).findFirst().orElseThrow(() -> fail(400, "Invalid coupon code"));
            Map<String, Object> rw = rows((List<?>) o.get("rewards")).get(0);
            double amount = num(q.q("amount"));
            if (amount < n(rw.get("minDeposit"))) throw fail(400, "Minimum deposit for this coupon is " + rw.get("minDeposit"));
            double bonus = Math.min(n(rw.get("maxBonus")), amount * ((Number) rw.get("bonusPct")).doubleValue() / 100);
            double cash = Math.min(n(rw.get("maxCash")), amount * ((Number) rw.get("cashPct")).doubleValue() / 100);
            return m("cash", cash, "bonus", bonus, "freebetAmount", 0.0, "comboboostAmount", 0.0);
        });
        r.put("getPgOffers", q -> state.pgOffers);
        r.put("applyAndValidatePgCoupon", q -> {
            Map<String, Object> o = state.pgOffers.stream().filter(x -> String.valueOf(x.get("code")).equalsIgnoreCase(q.q("offerCode"))
                    && (blank(q.q("pgId")) || String.valueOf(x.get("pgId")).equals(q.q("pgId")))).findFirst().orElseThrow(() -> fail(400, "Invalid offer code"));
            double amount = num(q.q("amount"));
            if (amount < num(String.valueOf(o.get("minDeposit")))) throw fail(400, "Minimum deposit for this offer is " + o.get("minDeposit"));
            return m("cash", 0.0, "bonus", Math.min(num(String.valueOf(o.get("maxBonus"))), amount * num(String.valueOf(o.get("bonusPct"))) / 100));
        });
        r.put("redeemPromotionsCoupon", q -> {
            User u = q.user();
            String code = String.valueOf(q.q("code")).trim().toUpperCase();
            Double amount = state.redeemCodes.get(code);
            Map<String, Object> spin = amount == null ? find(state.promotions, "promoId", code) : null;
            if (spin != null) { // the lobby's spin wheel sends its promotion's id: one spin, a reward drawn from its slices
                if (!u.redeemed.add(String.valueOf(spin.get("code")))) throw fail(400, "You have already spun the wheel, come back tomorrow");
                List<Map<String, Object>> slices = rows((List<?>) spin.get("rewards"));
                Map<String, Object> reward = slices.get(random.nextInt(slices.size()));
                double cash = ((Number) reward.get("cash")).doubleValue(), bonus = ((Number) reward.get("bonus")).doubleValue();
                if (bonus > 0) creditBonus(u, bonus, spin.get("name") + ": " + reward.get("name"));
                if (cash > 0) { u.deposit += cash; state.txn(u, 5, cash, spin.get("name") + ": " + reward.get("name"), "Cash credited"); }
                return reward;
            }
            if (amount == null) throw fail(400, "Invalid code");
            if (!u.redeemed.add(code)) throw fail(400, "Code already redeemed");
            creditBonus(u, amount, "Redeemed " + code);
            return m("id", state.newId(), "name", code, "amount", amount, "amountType", "bonus", "cash", 0.0, "bonus", amount, "bonusPercentage", 0.0);
        });
        r.put("getAllScratchCards", q -> {
            User u = q.user();
            List<Map<String, Object>> out = new ArrayList<>();
            int id = 1;
            for (Map.Entry<String, Double> e : state.scratchCodes.entrySet())
                out.add(m("promoId", id++, "isRedeemable", !u.redeemed.contains(e.getKey()), "code", e.getKey(), "name", "Scratch card", "desc", "Win up to " + e.getValue() + " bonus",
                        "promoType", "scratch_card", "expireAt", System.currentTimeMillis() + 7 * 86400_000L,
                        "rewards", List.of(m("cash", 0.0, "bonus", e.getValue(), "freebetAmount", 0.0, "comboboostAmount", 0.0))));
            return out;
        });
        r.put("redeemScratchCode", q -> {
            User u = q.user();
            String code = String.valueOf(q.q("code"));
            Double amount = state.scratchCodes.get(code);
            if (amount == null) throw fail(404, "Scratch card not found");
            if (!u.redeemed.add(code)) throw fail(409, "Scratch card already redeemed");
            creditBonus(u, amount, "Scratch card " + code);
            return m("id", state.newId(), "amount", amount, "amountType", "bonus", "name", "Scratch card", "cash", 0.0, "bonus", amount);
        });
        r.put("getPaymentGatewayTypes", q -> {
            q.user();
            return where(state.gateways, g -> blank(q.q("type")) || String.valueOf(g.get("type")).equalsIgnoreCase(q.q("type")));
        });
        r.put("getManualBankDetailsCall", q -> {
            q.user();
            return rows((List<?>) gateway("manual").get("bank")).get(0);
        });
        r.put("getInitiatePaytmTransactionApi2", q -> {
            State.Deposit d = deposit(q.user(), q, null);
            return m("txnToken", baseUrl() + "pay/" + d.orderId);
        });
        r.put("getInitiateManualTransactionApi", q -> {
            if (blank(q.b("utr"))) throw fail(400, "Enter the UTR / reference number");
            State.Deposit d = deposit(q.user(), q, q.b("utr"));
            return m("txnToken", d.orderId);
        });

        // Withdraw and bank accounts
        r.put("getLinkedPaymentMethods", q -> q.user().banks);
        r.put("linkPaymentMethod", q -> {
            User u = q.user();
            State.Bank b = gson.fromJson(q.body, State.Bank.class);
            if (b == null || blank(b.accountNumber) || blank(b.accountHolderName)) throw new Fail(400, "Please Enter Valid Bank Account Details", "bnk_payment_method_info_invalid");
            if (u.banks.stream().anyMatch(x -> b.accountNumber.equals(x.accountNumber))) throw new Fail(400, "This Bank Account is already in use", "BANK_ACCT_ALREADY_EXISTS");
            b.id = state.newId(); b.isEnabled = 1;
            if (blank(b.type)) b.type = "bank";
            // The app sends no bank name: it comes from the IFSC's bank code (its first four letters).
            if (blank(b.bankName) && b.ifsc != null && b.ifsc.length() >= 4)
                b.bankName = state.ifscBanks.getOrDefault(b.ifsc.substring(0, 4).toUpperCase(), b.ifsc.substring(0, 4).toUpperCase() + " Bank");
            u.banks.add(b);
            return ok();
        });
        r.put("setBankEnableDisable", q -> {
            bank(q.user(), (int) q.bd("payment_method_id")).isEnabled = (int) q.bd("is_enabled");
            return ok();
        });
        r.put("getPriorityList", q -> m("data", state.priorities, "wdPriorityEnabled", true, "wdInstantFeeEnabled", true));
        r.put("getRaiseWithdrawRequestApi", q -> {
            User u = q.user();
            double amount = q.bd("amount");
            // The older withdraw screen sends no bank (0): its withdrawal goes to the first linked one.
            State.Bank b = bank(u, q.bd("payment_method_id") == 0 && !u.banks.isEmpty() ? u.banks.get(0).id : (int) q.bd("payment_method_id"));
            if (b.isEnabled != 1) throw new Fail(400, "Please Enter Valid Bank Account Details", "bnk_payment_method_info_invalid");
            if (amount <= 0) throw fail(400, "Enter an amount");
            if (amount > u.winning) throw fail(400, "Amount is more than your winnings");
            if (u.deposits.stream().noneMatch(d -> d.status == 1)) throw fail(400, "Please make your first deposit before withdrawing");
            State.Withdrawal w = new State.Withdrawal();
            w.id = state.newId(); w.amount = amount; w.paymentMethodId = b.id; w.priorityId = (int) q.bd("priority_id"); w.createdAt = System.currentTimeMillis();
            u.winning -= amount;
            u.withdrawals.add(0, w);
            state.txn(u, 4, amount, "Withdrawal", "To " + b.bankName);
            return m("data", m("txnId", w.id));
        });
        r.put("getCancelWithdrawRequestApi", q -> {
            User u = q.user();
            State.Withdrawal w = where(u.withdrawals, x -> x.id == (int) q.bd("id") && "PENDING".equals(x.status)).stream().findFirst()
                    .orElseThrow(() -> fail(400, "Supplied withdrawal id is invalid"));
            w.status = "CANCELLED";
            u.winning += w.amount;
            state.txn(u, 6, w.amount, "Withdrawal reversal", "Withdrawal #" + w.id + " cancelled");
            return m("data", m("txnId", w.id));
        });
        r.put("getWithdrawRequestListApi", q -> m("withdrawals", q.user().withdrawals.stream()
                .map(w -> m("id", w.id, "amount", w.amount, "status", w.status, "createdAt", w.createdAt)).collect(Collectors.toList())));
        r.put("getWithdrawalsPending", q -> m("pendingWdCount", where(q.user().withdrawals, w -> "PENDING".equals(w.status)).size()));
        r.put("sendReadReceiptAcknowledgement", q -> { q.user().readReceipts.add(q.b("reply_id")); return ok(); });

        // History
        r.put("getAllTransactionsApi", q -> page(q.user().txns, q.q("offset"), q.q("limit")));
        r.put("getAllTransactions", q -> page(byId(q.q("userId")).txns, q.q("offset"), q.q("limit")));
        r.put("getBonusTransactionsApi", q -> page(where(q.user().txns, t -> t.txnType == 5), q.q("offset"), q.q("limit")).stream()
                .map(t -> m("bonusId", t.id, "bonusName", t.title, "bonusStatus", 1, "releaseAmount", t.amount, "currentAmount", t.amount)).collect(Collectors.toList()));
        // status in the history's codes: 0 initialized (pending), 2 success (paid), -1 failed.
        r.put("getDepositHistory", q -> page(q.user().deposits, q.q("offset"), q.q("limit")).stream()
                .map(d -> m("id", d.id, "amount", d.amount, "couponCode", d.couponCode, "pgId", n(gateway(d.pgCode).get("id")), "orderId", d.orderId, "status", d.status == 1 ? 2 : d.status == 2 ? -1 : 0,
                        "pgOrderId", d.utr, "orderType", d.utr == null ? "online" : "manual", "pgName", d.pgName, "pgCode", d.pgCode, "pspCode", d.pgCode, "timestamp", d.createdAt))
                .collect(Collectors.toList()));
        r.put("getPaymentWithdrawNew", q -> page(q.user().withdrawals, q.q("offset"), q.q("limit")).stream()
                .map(w -> m("amount", w.amount, "adjustedAmount", w.amount, "id", w.id, "paymentMethodId", w.paymentMethodId, "pgId", String.valueOf(w.priorityId),
                        "status", "PENDING".equals(w.status) ? "INITIALIZED" : w.status, "commission", 0.0, "rejectDescription", "", "rejectReason", 0, "timestamp", w.createdAt))
                .collect(Collectors.toList()));
        r.put("getWinningsTransactionsApi", q -> page(winnings(byId(q.q("userId"))), q.q("offset"), q.q("limit")));
        r.put("getWinningsTransactions", q -> page(winnings(byId(q.q("userId"))), q.q("offset"), q.q("limit")));
        r.put("getBonusesTransactionsApi", q -> {
            List<State.Txn> all = where(byId(q.q("userId")).txns, t -> t.txnType == 5);
            return List.of(all.size(), page(all, q.q("offset"), q.q("limit")).stream().map(t -> m("cash", 0.0, "bonus", t.amount, "createdAt", t.createdAt, "name", t.title,
                    "whenExpiry", t.createdAt + 30 * 86400_000L, "isEnabled", 1, "cashLocked", 0.0)).collect(Collectors.toList()));
        });
        r.put("getDepositsTransactionsApi", q -> {
            List<State.Deposit> all = byId(q.q("userId")).deposits;
            return List.of(all.size(), page(all, q.q("offset"), q.q("limit")).stream().map(d -> m("id", d.id, "amount", d.amount, "status", d.status, "orderId", d.orderId,
                    "pgOrderId", d.utr == null ? d.orderId : d.utr, "timestamp", d.createdAt, "pgName", d.pgName)).collect(Collectors.toList()));
        });

        // Help
        r.put("contactUs", q -> {
            String userId;
            try { userId = String.valueOf(q.user().id); } catch (Fail f) { userId = ""; }
            if (blank(q.parts.get("description"))) throw fail(400, "Describe your issue");
            return concern(q, userId);
        });
        r.put("raiseConcern", q -> concern(q, String.valueOf(q.userOrId().id)));
    }
}
