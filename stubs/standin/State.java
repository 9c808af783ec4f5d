// Stand-in for the platform's API server (not to be had): answers AIOServicesInterface from in-memory state.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's in-memory state. Tests read and set it directly; requests change it. Users are
 * keyed by key(phone). Catalogue lists are
 * JSON-shaped maps seeded with a few plain items.
 */
public final class State {

    public static final class User {
        public int id;
        public String phone, username, password, token, email, pendingEmail;
        public String firstName = "", lastName = "", dateOfBirth = "", gender = "", address = "", city = "", state = "", country = "", pincode = "", profilePicUrl = "";
        public boolean emailVerified, kycVerified, usernameUpdated;
        public double deposit, winning, bonus;
        public String referralCode, referredBy, installKey, fcmToken;
        public final List<Txn> txns = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Bank> banks = new ArrayList<>();
        public final List<Deposit> deposits = new ArrayList<>();
        public final List<Wager> wagers = new ArrayList<>();
        public final List<Team> teams = new ArrayList<>();
        public final List<Entry> contests = new ArrayList<>();   // joined fantasy contests
        public final List<Integer> quizzes = new ArrayList<>();  // joined quiz contest ids
        public final List<Kyc> kycs = new ArrayList<>();
        public final Set<String> redeemed = new HashSet<>();      // promotion and scratch codes used
        public final Set<String> readReceipts = new HashSet<>();
        public double cash() { return deposit + winning; }
    }

    // Field names = JSON keys of JoshAllTransactionsResponseData. txnType: 1 wager, 2 winnings,
    // 3 deposit, 4 withdrawal, 5 bonus, 6 withdrawal reversal (TransactionHistoryDetailActivity).
    public static final class Txn { public int id, txnType; public double amount; public long createdAt; public String description, title; }
    // status: PENDING or CANCELLED
    public static final class Withdrawal { public int id, paymentMethodId, priorityId; public double amount; public String status = "PENDING"; public long createdAt; }
    // Field names = JSON keys of AIOLinkPaymentMethodRequestData.
    public static final class Bank { public String type, accountHolderName, accountNumber, ifsc, bankName; public int id, isEnabled = 1; }
    // status: 0 pending, 1 paid, 2 failed
    public static final class Deposit { public int id, status; public double amount; public String orderId, pgCode, pgName, couponCode, utr; public long createdAt; }
    public static final class Wager { public String wagerId, tableId, gameType, tableType; public double buyIn, bonusUsed; public long createdAt; }
    public static final class Team { public int teamId, matchId, captain, viceCaptain, keeper; public String name; public List<Integer> players = new ArrayList<>(); }
    public static final class Entry { public int contestId, teamId; }
    // status: 0 pending, 1 approved, -1 rejected (with rejectDescription)
    public static final class Kyc { public int id, status; public String idType, idNumber, fileName, details, rejectDescription = ""; }

    public final Map<String, User> users = new LinkedHashMap<>();     // key(phone) → user
    public final Map<String, String> sasOtps = new HashMap<>();        // key(phone) → OTP code issued by getSasOtp
    public final Map<String, String> verifiedTokens = new HashMap<>(); // token from VerifySasOtp (or the sign-in stand-in) → key(phone)
    public final Map<String, String> emailOtps = new HashMap<>();      // e-mail → OTP code issued by sendSasEmailOtp (removed once verified)
    public final Map<String, byte[]> files = new HashMap<>();          // uploaded files, served at /files/<name>
    public final List<Map<String, String>> reports = new ArrayList<>();  // sendInstallData / sendFcmTokenUpdateData reports
    public final Map<String, String> installTokens = new HashMap<>();  // install key → latest push token (sendFcmTokenUpdateData)
    public final List<Map<String, String>> concerns = new ArrayList<>(); // contactUs / raiseConcern forms (text parts, "userId")

    public int latestVersionId = 0;   // getUpdateDetailsApi versionId; higher than the app's versionCode forces the update
    public String apkPath = "";       // getUpdateDetailsApi apkPath
    public boolean sasEnabled = true; // getSasEnabled isSasEnable
    public boolean otpServiceDown = false; // getSasEnabled answers 503 while the OTP service is down
    public boolean fingerprintEnabled = false;
    public String fingerprintKey = "fp-public-key";                     // getFingerPrintActivationDetail's fingerprint public key
    public final List<String> fingerprintRequests = new ArrayList<>(); // request ids issued by getRequestId2
    public final Set<String> restrictedStates = new HashSet<>(Set.of("Assam", "Telangana")); // profile states where paid tables answer 403
    public int nextId = 1001;

    public final Map<String, String> ifscBanks = new HashMap<>(Map.of("EXMP", "Example Bank", "SAMP", "Sample Bank")); // IFSC bank code → bank name
    public final Map<String, Double> signupCodes = new HashMap<>(Map.of("WELCOME50", 50.0)); // sign-up promo code → bonus
    public final Map<String, Double> redeemCodes = new HashMap<>(Map.of("FREE100", 100.0)); // redeemPromotionsCoupon code → bonus
    public final Map<String, Double> scratchCodes = new LinkedHashMap<>(Map.of("SCRATCH10", 10.0)); // redeemScratchCode code → bonus
    public final Map<String, String> ocrOutput = new HashMap<>(Map.of("id_number", "", "name_on_card", "")); // IDfy extraction output
    public final Map<String, Map<Integer, Double>> leaderboardScores = new HashMap<>(); // special contest id → user id → score

    // Catalogue: JSON-shaped items in the model classes' keys.
    public final List<Map<String, Object>> gamePages = new ArrayList<>(), categories = new ArrayList<>(), providers = new ArrayList<>(),
            banners = new ArrayList<>(), tickers = new ArrayList<>(), tables = new ArrayList<>(), matches = new ArrayList<>(),
            contests = new ArrayList<>(), quizContests = new ArrayList<>(), specialContests = new ArrayList<>(), offers = new ArrayList<>(),
            pgOffers = new ArrayList<>(), gateways = new ArrayList<>(), promotions = new ArrayList<>(), loyaltyLevels = new ArrayList<>(),
            priorities = new ArrayList<>(), faqs = new ArrayList<>();

    public State() { seed(); }

    public synchronized int newId() { return nextId++; }

    /** The users-map key of a phone number: its digits ("+91 98765 43210" → "919876543210"); a text without digits stays as it is. */
    public static String key(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return d.isEmpty() ? String.valueOf(phone) : d;
    }

    public synchronized User user(String phone) { return users.get(key(phone)); }

    /** Adds a user (as sign-up does) and returns it; tests may call it to seed an account. */
    public synchronized User addUser(String phone, String username, String password) {
        User u = new User();
        u.id = newId(); u.phone = key(phone); u.username = username; u.password = password;
        u.referralCode = "REF" + u.id;
        users.put(u.phone, u);
        return u;
    }

    /** Marks a pending deposit paid and credits it (what the payment provider's callback would do). */
    public synchronized void approveDeposit(User u, int depositId) {
        for (Deposit d : u.deposits) if (d.id == depositId && d.status == 0) {
            d.status = 1; u.deposit += d.amount; txn(u, 3, d.amount, "Deposit", d.pgName);
        }
    }

    public synchronized Txn txn(User u, int type, double amount, String title, String description) {
        Txn t = new Txn();
        t.id = newId(); t.txnType = type; t.amount = amount; t.title = title; t.description = description; t.createdAt = System.currentTimeMillis();
        u.txns.add(0, t);
        return t;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * What a played match carries: each side bats once (batters 3-6, two of them out; bowlers 9-10 of
     * the other side take a wicket each), the scorecards, and fantasy points of every player (a
     * point a run, 25 a wicket) with their breakup.
     */
    static Map<String, Object> played(List<Map<String, Object>> teams, List<Map<String, Object>> players) {
        List<Object> order = new ArrayList<>(), cards = new ArrayList<>();
        Map<String, Integer> runs = new HashMap<>(), wickets = new HashMap<>();
        for (int s = 0; s < 2; s++) {
            String bat = (String) teams.get(s).get("key"), bowl = (String) teams.get(1 - s).get("key"), code = (String) teams.get(1 - s).get("shortName");
            order.add(m("key", bat, "code", teams.get(s).get("shortName")));
            Map<String, Object> batting = new LinkedHashMap<>(), bowling = new LinkedHashMap<>(), fall = new LinkedHashMap<>();
            int total = 0;
            for (int p = 2; p <= 5; p++) {
                int r = 10 * p + 5 * s;
                batting.put(bat + "_p" + p, m("runs", r, "balls", r, "fours", p - 1, "sixes", p - 2, "dot_balls", 0, "strike_rate", 100f));
                runs.put(bat + "_p" + p, r);
                total += r;
            }
            for (int p = 8; p <= 9; p++) {
                bowling.put(bowl + "_p" + p, m("balls", 60, "overs", List.of(10, 0), "runs", 60 + p, "wickets", 1, "economy", (60 + p) / 10f, "maiden_overs", 0f, "extras", 0,
                        "balls_breakup", m("dot_balls", 20, "fours", 3, "no_balls", 0, "sixes", 1, "wides", 1)));
                wickets.put(bowl + "_p" + p, 1);
                String out = bat + "_p" + (p - 6);
                fall.put(out, m("ball_key", out, "msg", "b " + code + " Player " + (p + 1), "overs", List.of(3 * (p - 7), 2), "team_runs", 30 * (p - 7), "wicket_number", p - 7));
            }
            cards.add(m("batting", batting, "bowling", bowling, "fall_of_wickets", fall, "score", m("balls", 120, "runs", total + 4, "run_rate", (total + 4) / 20f, "fours", 10, "sixes", 6, "dot_balls", 30),
                    "extra_runs", m("bye", 1, "extra", 4, "leg_bye", 1, "no_ball", 1, "penalty", 0, "wide", 1)));
        }
        Map<String, Object> points = new LinkedHashMap<>();
        for (Map<String, Object> p : players) {
            String key = (String) p.get("key");
            int r = runs.getOrDefault(key, 0), w = wickets.getOrDefault(key, 0);
            points.put(key, m("player_key", key, "points", (float) (r + 25 * w), "tournament_points", 0f, "rank", 0,
                    "points_breakup", List.of(m("metric_rule_index", 0, "points", (float) r), m("metric_rule_index", 1, "points", (float) (25 * w)))));
        }
        return m("inningsOrder", order, "scoreboard", cards, "fantasyMatchPoints", m("metrics", List.of(m("key", "cricket_for_every_run", "help_text", "A point a run"),
                m("key", "cricket_for_every_wicket", "help_text", "25 points a wicket")), "points", points));
    }

    private void seed() {
        long now = System.currentTimeMillis();
        String[][] pages = {{"1", "home", "Home"}, {"2", "casino", "Casino"}, {"3", "live-casino", "Live Casino"}, {"4", "sportsbook", "Sportsbook"}, {"5", "exchange", "Exchange"}, {"6", "aviator", "Aviator"}};
        for (String[] p : pages) gamePages.add(m("id", Integer.parseInt(p[0]), "code", p[1], "name", p[2]));
        providers.add(m("id", 1, "name", "Provider One", "imageUrl", ""));
        providers.add(m("id", 2, "name", "Provider Two", "imageUrl", ""));
        String[][] games = {{"1", "Lucky Wheel", "2"}, {"1", "Card Table", "2"}, {"2", "Roulette Live", "3"}, {"2", "Dealer Cards", "3"}, {"1", "Fast Slots", "1"}};
        for (int c = 1; c <= 3; c++) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int g = 0; g < games.length; g++) if (Integer.parseInt(games[g][2]) == c || c == 1) {
                int pid = Integer.parseInt(games[g][0]);
                list.add(m("gameId", 100 + g, "gameName", games[g][1], "gameCode", "game-" + (100 + g), "gameType", c == 3 ? "live_casino" : "casino",
                        "gameDescription", games[g][1], "gameProviderName", providers.get(pid - 1).get("name"), "gameProviderId", pid,
                        "gameCategory", c == 3 ? "Live" : "Popular", "gameInfoId", 100 + g, "gameImage", "", "status", true, "contentProviderId", pid,
                        "contentProviderName", providers.get(pid - 1).get("name"), "contentProviderImageUrl", "", "orientation", "portrait"));
            }
            categories.add(m("id", c, "name", c == 3 ? "Live Tables" : "Popular", "imageUrl", "", "games", list, "pageId", c));
        }
        for (String page : new String[]{"1", "2", "3", "rummy", "ludo", "callbreak", "teenpatti", "bingo", "snakesladders", "gamezop__8_ball_pool", "33", "quiz", "ldb", "fantasy_ldb", "rummy_ldb"})
            banners.add(m("title", "Welcome offer", "imageUrl", "", "cta", m("pageId", page, "page", "deposit", "key", "", "key2", ""),
                    "notes", "", "desc", "Get a bonus on your first deposit", "pageTitle", "Offers", "page", page));
        // Home's category banners (page "12"): the call to action names a lobby page by its id only.
        banners.add(m("title", "Casino games", "imageUrl", "", "cta", m("pageId", "2", "page", "", "key", "", "key2", ""),
                "notes", "", "desc", "Tables and slots", "pageTitle", "Casino", "page", "12"));
        tickers.add(m("ticker_id", 1, "ticker_end_date", "", "ticker_order", 1, "ticker_cta_url", "", "ticker_title", "News", "ticker_text", "New tables every day"));
        // Tables: {variant (getRummyTables' variant), tableType (its gametype), category, fee, orientation}. Points rummy charges
        // its max buy-in (per-point value fee / 160); teen patti the cash held within min and max; every other table its bet value.
        String[][] seedTables = {{"rummy", "bestof", "bestof", "10", "landscape"}, {"rummy", "bestof", "bestof", "50", "landscape"}, {"rummy", "points", "points", "80", "landscape"},
                {"rummy", "101-pool", "101-pool", "25", "landscape"}, {"ludo", "classic", "ludo", "10", "portrait"}, {"ludo", "classic", "ludo", "50", "portrait"},
                {"ludo", "ninja", "ludo", "20", "portrait"}, {"callbreak", "cash", "callbreak", "10", "landscape"}, {"callbreak", "cash", "callbreak", "50", "landscape"},
                {"teenpatti", "cash", "teenpatti", "10", "landscape"}, {"teenpatti", "cash", "teenpatti", "50", "landscape"}, {"bingo", "cash", "bingo", "10", "portrait"},
                {"bingo", "cash", "bingo", "50", "portrait"}, {"snakesladders", "cash", "snakesladders", "10", "portrait"}, {"snakesladders", "cash", "snakesladders", "20", "landscape"},
                {"8_ball_pool", "cash", "8_ball_pool", "10", "portrait"}};
        int t = 1;
        for (String[] v : seedTables) {
            int fee = Integer.parseInt(v[3]);
            boolean points = v[2].equals("points");
            float maxBuyin = v[0].equals("teenpatti") ? fee * 10f : fee;
            tables.add(m("tableId", "T" + (t++), "variant", v[0], "tableType", v[1], "tableName", v[0] + " " + fee, "tableLimit", v[0].equals("ludo") ? 2 : 4,
                    "betValue", points ? fee / 160f : (float) fee, "numPlayers", v[0].equals("ludo") ? 2 : 4, "minBuyin", points ? fee / 2f : (float) fee, "maxBuyin", maxBuyin, "bonusBetValue", fee / 10f,
                    "category", v[2], "rakePct", 10f, "tags", List.of(), "numWinners", 1, "jsonConfig", m("prizesAmount", List.of(String.valueOf(fee * 18 / 10))),
                    "orientation", v[4], "providerCode", ""));
        }
        String[][] sides = {{"AAA", "Team A"}, {"BBB", "Team B"}, {"CCC", "Team C"}, {"DDD", "Team D"}, {"EEE", "Team E"}, {"FFF", "Team F"}};
        String[] roles = {"keeper", "keeper", "batsman", "batsman", "batsman", "batsman", "all_rounder", "all_rounder", "bowler", "bowler", "bowler"};
        String[] statuses = {"not_started", "not_started", "completed"};
        for (int i = 0; i < 3; i++) {
            int id = 501 + i;
            List<Map<String, Object>> teams = new ArrayList<>(), players = new ArrayList<>();
            Map<String, Object> squad = new LinkedHashMap<>();
            for (int s = 0; s < 2; s++) {
                String[] side = sides[i * 2 + s];
                teams.add(m("key", side[0].toLowerCase(), "name", side[1], "shortName", side[0], "iconUrl", ""));
                List<String> playing = new ArrayList<>();
                for (int p = 0; p < roles.length; p++) {
                    int pid = id * 100 + s * 20 + p;
                    String key = side[0].toLowerCase() + "_p" + p;
                    playing.add(key);
                    players.add(m("id", pid, "key", key, "teamKey", side[0].toLowerCase(), "seasonalRole", roles[p], "name", side[0] + " Player " + (p + 1),
                            "fullName", side[1] + " Player " + (p + 1), "isBatsman", roles[p].equals("batsman") ? 1 : 0, "isKeeper", roles[p].equals("keeper") ? 1 : 0,
                            "isBowler", roles[p].equals("bowler") ? 1 : 0, "nationality", "", "creditValue", 8.5f + (p % 3) * 0.5f, "score", 0f,
                            "dateOfBirth", "", "matchId", id, "gender", "male", "iconUrl", "", "points", 0f));
                }
                squad.put(side[0].toLowerCase(), m("playing", playing));
            }
            matches.add(m("id", id, "name", teams.get(0).get("shortName") + " vs " + teams.get(1).get("shortName"), "title", teams.get(0).get("name") + " vs " + teams.get(1).get("name"),
                    "status", statuses[i], "startDateTimestamp", now / 1000 + (i == 2 ? -86400 : 86400 * (i + 1)), "lineupsOut", true, "matchEnabled", true, "active", true,
                    "notes", List.of(), "tournament", m("name", "Cricket Cup"), "teams", teams, "players", players, "squad", squad,
                    "inningsOrder", List.of(), "scoreboard", List.of(), "result", m("msg", i == 2 ? "Team E won" : ""), "fantasyMatchPoints", m("metrics", List.of(), "points", m())));
            if (i == 2) matches.get(i).putAll(played(teams, players));
            for (int c = 0; c < 2; c++) {
                int fee = c == 0 ? 25 : 100;
                contests.add(m("contestId", 60 + i * 2 + c, "runningContestId", 700 + i * 2 + c, "matchId", String.valueOf(id), "title", c == 0 ? "Small League" : "Mega League",
                        "entryFees", fee, "maxBonus", fee / 10, "maxTeams", c == 0 ? 10 : 100, "playerMaxTeams", c == 0 ? 1 : 6, "winPercent", 50f, "note", "",
                        "status", statuses[i], "prizes", List.of(m("minRank", 1, "maxRank", 1, "prize", fee * 4.0), m("minRank", 2, "maxRank", 5, "prize", (double) fee))));
            }
        }
        // Quiz times are in seconds (the app multiplies them by 1000): the first quiz is live, the second begins in an hour.
        for (int q = 0; q < 2; q++)
            quizContests.add(m("id", 801 + q, "bonus", 2, "catId", q + 1, "category", q == 0 ? "General" : "Sports", "entryFee", q == 0 ? 10 : 20, "title", q == 0 ? "Morning Quiz" : "Sports Quiz",
                    "prizePool", 500L, "winner", "10", "startAt", now / 1000 + (q == 0 ? -600 : 3600), "endAt", now / 1000 + (q == 0 ? 3000 : 7200), "duration", 300, "detailsId", 901 + q,
                    "prizes", List.of(m("minRank", 1, "maxRank", 1, "prizeAmt", 200.0), m("minRank", 2, "maxRank", 10, "prizeAmt", 30.0))));
        String[] sc = {"ludo", "callbreak", "rummy"};
        for (int s = 0; s < sc.length; s++)
            specialContests.add(m("id", 301 + s, "name", sc[s] + "_ldb", "title", "Weekly " + sc[s] + " leaderboard", "description", "Play tables to climb the board",
                    "gameType", sc[s], "gameTypeId", s + 1, "isActive", 1, "isEnabled", 1, "scoreType", "wins", "prizeDistributionType", "rank", "note", "",
                    "startAt", now - 86400_000L, "endAt", now + 6 * 86400_000L, "status", "running", "prizes", List.of(m("minRank", 1.0, "maxRank", 1.0, "prize", "500"), m("minRank", 2.0, "maxRank", 10.0, "prize", "50"))));
        specialContests.add(m("id", 399, "name", "raf_ldb", "title", "Referral leaderboard", "description", "Invite friends", "gameType", "raf", "gameTypeId", 0,
                "isActive", 1, "isEnabled", 1, "scoreType", "referrals", "prizeDistributionType", "rank", "note", "", "startAt", now - 86400_000L,
                "endAt", now + 29 * 86400_000L, "status", "running", "prizes", List.of(m("minRank", 1.0, "maxRank", 1.0, "prize", "1000"))));
        offers.add(m("promoId", 11, "name", "First deposit bonus", "desc", "100% bonus up to 500", "promoType", "deposit", "isRedeemable", true, "code", "FIRST100",
                "imageUrl", "", "expireAt", now + 30 * 86400_000L, "rewards", List.of(m("minDeposit", 100, "maxDeposit", 10000, "type", "bonus", "bonusPct", 100.0, "bonus", 0.0, "maxBonus", 500, "cashPct", 0.0, "cash", 0.0, "maxCash", 0))));
        offers.add(m("promoId", 12, "name", "Cashback", "desc", "10% cash on deposit", "promoType", "deposit", "isRedeemable", true, "code", "CASH10",
                "imageUrl", "", "expireAt", now + 30 * 86400_000L, "rewards", List.of(m("minDeposit", 200, "maxDeposit", 10000, "type", "cash", "bonusPct", 0.0, "bonus", 0.0, "maxBonus", 0, "cashPct", 10.0, "cash", 0.0, "maxCash", 200))));
        pgOffers.add(m("id", "21", "title", "UPI offer", "name", "UPI offer", "code", "UPI5", "imageUrl", "", "pgId", "1", "bonusPct", "5", "bonusType", "bonus",
                "cash", "0", "maxCash", "0", "cashPct", "0", "bonus", "0", "minDeposit", "100", "maxDeposit", "10000", "maxBonus", "100", "expireAt", String.valueOf(now + 30 * 86400_000L), "pgBonus", "5", "promoType", "pg"));
        Map<String, Object> bank = m("accountHolderName", "Games Payments", "accountNumber", "000111222333", "accountType", "current", "bankName", "Example Bank",
                "branch", "Main", "ifscCode", "EXMP0000001", "type", "bank", "qrCode", "", "rate", 0f);
        gateways.add(m("id", "1", "code", "upi", "pgCode", "upi", "name", "UPI", "default", true, "isEnabled", true, "imageUrl", "", "minAllowedAmount", "100",
                "maxAllowedAmount", "50000", "pgBonus", 0f, "pspRank", "1", "bank", List.of(), "type", "deposit"));
        gateways.add(m("id", "2", "code", "manual", "pgCode", "manual", "name", "Bank transfer", "default", false, "isEnabled", true, "imageUrl", "", "minAllowedAmount", "100",
                "maxAllowedAmount", "100000", "pgBonus", 2f, "pspRank", "2", "bank", List.of(bank), "type", "deposit"));
        gateways.add(m("id", "3", "code", "manual-upi", "pgCode", "manual-upi", "name", "UPI transfer", "default", false, "isEnabled", true, "imageUrl", "", "minAllowedAmount", "100",
                "maxAllowedAmount", "100000", "pgBonus", 0f, "pspRank", "3", "bank", List.of(m("accountHolderName", "games@upi", "accountNumber", "games@upi", "type", "upi", "qrCode", "")), "type", "deposit")); // a UPI entry's id is read from accountHolderName
        promotions.add(m("promoId", 31, "name", "Daily spin", "promoType", "spin_wheel", "isRedeemable", true, "nextAvailableAt", 0L, "code", "SPIN",
                "rewards", List.of(m("id", 1, "name", "10 bonus", "amount", 10.0, "amountType", "bonus", "cash", 0.0, "bonus", 10.0, "bonusPercentage", 0.0),
                        m("id", 2, "name", "5 cash", "amount", 5.0, "amountType", "cash", "cash", 5.0, "bonus", 0.0, "bonusPercentage", 0.0))));
        String[] levels = {"Bronze", "Silver", "Gold"};
        for (int l = 0; l < levels.length; l++)
            loyaltyLevels.add(m("level_name", levels[l], "min", l * 1000, "max", (l + 1) * 1000 - 1, "level_image", "", "max_bonus", 100f * (l + 1), "cashback_pct", l * 1f,
                    "num_of_free_withdrawals", l + 1, "deposit_bonus_pct", 5f * l, "num_of_usage", l + 1, "exclusive_access", l == 2));
        priorities.add(m("priorityId", 1, "code", "normal-priority", "name", "Normal", "description", "Within 24 hours", "maxAmount", "100000", "priorityPct", 0f, "rank", 1));
        priorities.add(m("priorityId", 2, "code", "instant", "name", "Instant", "description", "Within 1 hour", "maxAmount", "20000", "priorityPct", 2f, "rank", 2));
        faqs.add(m("pageName", "*", "question", "How do I add cash?", "answer", "Open the wallet and choose Add Cash."));
        faqs.add(m("pageName", "*", "question", "How do I withdraw?", "answer", "Link a bank account, then raise a withdrawal from your winnings."));
    }
}
