/*
 * Dispatches a row tap on the type chosen by the constructor, using the adapter, data and row id
 * that the constructor stored. In open-game mode, the stored JoshOpenGamesResponseData supplies
 * the wager, ticket and table ids and the buy-in, which go with rowId to the static
 * GameListAdapter.launchOpenGame. In arena mode, rowId is treated as a game name and run down an
 * ordered chain of checks. The first hit fills an Intent for WebVwHowtoplayActivity with a link
 * extra and a title extra and starts it from the MultiTypeAdapter's context. The fields are held
 * untyped, so each branch casts them back, and the constructor used must agree with the type.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;

import com.wd.games.WebVwHowtoplayActivity;
import com.wd.games.model.JoshOpenGamesResponseData;
import com.wd.games.model.LobbyGamesResponse;
import com.wd.games.util.AIOApplication;

/**
 * Click listener for game rows. Types 0 and 1 open the selected open game
 * through GameListAdapter; any other type opens the how-to-play page that
 * matches the game name, or shows a coming-soon message.
 */
public final class HowToPlayClickListener implements View.OnClickListener {

    /**
     * Intent extra keys for the page link and the screen title; every Intent this class starts
     * carries both, including both sub-branches of the ludo check.
     */
    private static final String HOW_TO_PLAY_LINK  = "how_to_play_link";
    private static final String HOW_TO_PLAY_TITLE = "how_to_play_title";

    /**
     * Game names compared with rowId in arena mode, mostly through equalsIgnoreCase, so
     * "callbreak" and "CALLBREAK" both reach the Callbreak branch. Poker is the exception, tested
     * as a case-sensitive substring. The title sent often differs from the matched name: RWITC
     * opens a page titled Horse Racing, and Carrom Hero one titled Carrom Combat.
     */
    private static final String ARENA_CALLBREAK       = "Callbreak";
    private static final String ARENA_POKER           = "Poker";
    private static final String ARENA_RUMMY           = "Rummy";
    private static final String ARENA_FANTASY_CRICKET = "Fantasy Cricket";
    private static final String ARENA_RWITC           = "RWITC";
    private static final String ARENA_QUIZ_GURU       = "Quiz Guru";
    private static final String ARENA_BINGO           = "Bingo";
    private static final String ARENA_TEEN_PATTI      = "Teen Patti";
    private static final String ARENA_FRUIT_CHOP      = "Fruit Chop";
    private static final String ARENA_CARROM_HERO     = "Carrom Hero";

    /**
     * Where a game has two row names, both names share one branch, e.g. Blazing Blades and Knife
     * Hit both open the Knife Smack page. ARENA_HOW_TO_PLAY is itself a row name with its own
     * page.
     */
    private static final String ARENA_BLAZING_BLADES  = "Blazing Blades";
    private static final String ARENA_KNIFE_HIT       = "Knife Hit";
    private static final String ARENA_8BALL_POOL      = "8 Ball Pool";
    private static final String ARENA_POOL_CLUB       = "Pool Club";
    private static final String ARENA_CANDY_FIESTA    = "Candy Fiesta";
    private static final String ARENA_CITY_CRICKET    = "City Cricket";
    private static final String ARENA_CRICKET_BATTLE  = "Cricket Battle";
    private static final String ARENA_FOOT_CHINKO     = "Foot Chinko";
    private static final String ARENA_ARCHERY_CHAMPS  = "Archery Champs";
    private static final String ARENA_DUNK_SHOT       = "Dunk Shot";
    private static final String ARENA_SOLITAIRE_GOLD  = "Solitaire Gold";
    private static final String ARENA_SOLITAIRE       = "Solitaire";
    private static final String ARENA_QUIZ_CHAMPIONS  = "Quiz Champions";
    private static final String ARENA_HOW_TO_PLAY     = "How To Play";
    private static final String ARENA_BOTTLE_SHOOT    = "Bottle Shoot";
    private static final String ARENA_GUNS_AND_BOTTLE = "Guns & Bottle";
    private static final String ARENA_BOUNCY          = "Bouncy";
    private static final String ARENA_TOWER_TWIST     = "Tower Twist";
    private static final String ARENA_SNAKE_LADDER    = "Snakes and Ladders";

    /**
     * Only the two open-game types are named. The arena constructor stores 2, and any value other
     * than 0 or 1 takes the default branch of onClick.
     */
    private static final int TYPE_REAL_GAMES  = 0;
    private static final int TYPE_REAL_GAMES2 = 1;

    /**
     * Typed as RecyclerView.Adapter and Object so one class serves both modes. onClick casts them
     * to GameListAdapter and JoshOpenGamesResponseData for types 0 and 1, and to MultiTypeAdapter
     * and LobbyGamesResponse for every other type. rowId is passed through to launchOpenGame in
     * the first mode and is the game name in the second.
     */
    public final RecyclerView.Adapter adapter;
    public final Object data;
    public final String rowId;
    public final int type;

    /**
     * Open-game constructor; type is expected to be 0 or 1. Any other value routes the click to
     * the arena branch, which casts adapter to MultiTypeAdapter and data to LobbyGamesResponse.
     */
    public HowToPlayClickListener(GameListAdapter adapter, JoshOpenGamesResponseData data, String rowId, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
        this.rowId = rowId;
    }

    /**
     * Arena-mode constructor. {@code lobbyData} carries the extra fields the
     * arena branch relies on (GameProvider, TableType).
     */
    public HowToPlayClickListener(MultiTypeAdapter adapter, String rowId, LobbyGamesResponse lobbyData) {
        // Fixed at 2 so that onClick always takes the default, arena branch for listeners built
        // here.
        this.type = 2;
        this.adapter = adapter;
        this.rowId = rowId;
        this.data = lobbyData;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 and 1 run identical code. Both read the ids and buy-in from the open game when
        // tapped, not when the listener is built.
        switch (type) {
            case TYPE_REAL_GAMES: {
                GameListAdapter listAdapter = (GameListAdapter) adapter;
                JoshOpenGamesResponseData openGame = (JoshOpenGamesResponseData) data;
                GameListAdapter.launchOpenGame(listAdapter, openGame.getmWagerId(), openGame.getmTicketId(),
                        openGame.getmTableId(), openGame.getBuyIn(), rowId);
                break;
            }
            case TYPE_REAL_GAMES2: {
                GameListAdapter listAdapter = (GameListAdapter) adapter;
                JoshOpenGamesResponseData openGame = (JoshOpenGamesResponseData) data;
                GameListAdapter.launchOpenGame(listAdapter, openGame.getmWagerId(), openGame.getmTicketId(),
                        openGame.getmTableId(), openGame.getBuyIn(), rowId);
                break;
            }
            default:
                handleArenaHowToPlay();
                break;
        }
    }

    /**
     * Checks run top to bottom and the first match wins, so order matters where tests overlap: a
     * name containing both "Poker" and "ludo" opens a Poker page. rowId must be non-null, since
     * the first test calls equalsIgnoreCase on it. lobby is dereferenced only in the Poker and
     * ludo branches, so a null lobby fails only there.
     */
    private void handleArenaHowToPlay() {
        MultiTypeAdapter arenaAdapter = (MultiTypeAdapter) adapter;
        String gameId = rowId;

        LobbyGamesResponse lobby = (LobbyGamesResponse) data;

        if (gameId.equalsIgnoreCase(ARENA_CALLBREAK)) {
            // Each branch builds a fresh explicit Intent on the MultiTypeAdapter's context and
            // starts it through AIOApplication.startActivityWithoutAnimation with that same
            // context.
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-call-break?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Callbreak");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.contains(ARENA_POKER)) {
            // The test above matches any rowId containing "Poker" with those exact capitals, e.g.
            // "Texas Poker". "texas poker" fails it, matches nothing later, and ends in the toast.
            // A provider of "GL" in any case selects the All In Poker page; a null or other
            // provider gets the plain Poker page.
            if (lobby.getGameProvider() != null && lobby.getGameProvider().equalsIgnoreCase("GL")) {
                Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
                intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-all-in-poker?view=app");
                intent.putExtra(HOW_TO_PLAY_TITLE, "All In Poker");
                AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);
            } else {
                Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
                intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-poker?view=app");
                intent.putExtra(HOW_TO_PLAY_TITLE, "Poker");
                AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);
            }

        } else if (gameId.toLowerCase().contains("ludo")) {
            // Reached for any rowId that contains "ludo" after lowercasing, such as "LUDO" or
            // "Quick Ludo". A TableType of "classic" in any case picks the Classic Ludo page, and
            // a null or other TableType falls to Brainy Ludo.
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            if (lobby.getTableType() != null && lobby.getTableType().equalsIgnoreCase("classic")) {
                intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-classic-ludo?view=app");
                intent.putExtra(HOW_TO_PLAY_TITLE, "Classic Ludo");
            } else {
                intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-ludo?view=app");
                intent.putExtra(HOW_TO_PLAY_TITLE, "Brainy Ludo");
            }
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_RUMMY)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-rummy?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Rummy");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_FANTASY_CRICKET)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-fantasy-cricket?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Fantasy Cricket");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_RWITC)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-horse-racing?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Horse Racing");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_QUIZ_GURU)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-quiz-games?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Quiz Guru");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_BINGO) && AppResources.FeatureFlags.enabledFlag) {
            // Reached only while AppResources.FeatureFlags.enabledFlag is true. With the flag
            // false, "Bingo" fails this test, equals none of the later names, and ends in the
            // coming-soon toast.
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-bingo?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Bingo");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_TEEN_PATTI)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-teen-patti?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Teen Patti");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_FRUIT_CHOP)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-fruit-chopper?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Fruit Chop");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_CARROM_HERO)) {
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-carrom?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Carrom Combat");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_BLAZING_BLADES) || gameId.equalsIgnoreCase(ARENA_KNIFE_HIT)) {

            // Either of the two names opens the same Knife Smack page; the pool, cricket,
            // solitaire and bottle branches below pair names the same way.
            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-knife-smack?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Knife Smack");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_8BALL_POOL) || gameId.equalsIgnoreCase(ARENA_POOL_CLUB)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-8-ball-pool?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "8 Ball Pool");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_CANDY_FIESTA)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-candy-feast?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Candy Feast");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_CITY_CRICKET)
                || gameId.equalsIgnoreCase(ARENA_CRICKET_BATTLE)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-just-cricket?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Just Cricket");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_FOOT_CHINKO)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-football-fire?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Football Fire");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_ARCHERY_CHAMPS)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-archery-games?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Quick Archery");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_DUNK_SHOT)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-basket-bash?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Basket Bash");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_SOLITAIRE_GOLD)
                || gameId.equalsIgnoreCase(ARENA_SOLITAIRE)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-solitaire-game?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Solitaire Delights");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_QUIZ_CHAMPIONS)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            // Same link as the Quiz Guru branch but a different title, so two row names share one
            // page under two captions.
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-quiz-games?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Quiz Bumps");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_HOW_TO_PLAY)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            // Matches a row literally named "How To Play", and the title sent is that same text.
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-ludo-demo.html?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "How To Play");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_BOTTLE_SHOOT)
                || gameId.equalsIgnoreCase(ARENA_GUNS_AND_BOTTLE)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-bootle-shoot-game?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Bottle Shoot");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_BOUNCY)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://play-guide.example/how-to-play-bouncy-game?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Bouncy");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_TOWER_TWIST)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-tower-twist?view=app");
            intent.putExtra(HOW_TO_PLAY_TITLE, "Tower Twist");
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else if (gameId.equalsIgnoreCase(ARENA_SNAKE_LADDER)) {

            Intent intent = new Intent(arenaAdapter.context, WebVwHowtoplayActivity.class);
            intent.putExtra(HOW_TO_PLAY_LINK, "https://www.play-guide.example/how-to-play-snake-ladder-game?view=app");
            // Passes rowId itself as the title, so the caller's capitals are kept: "snakes and
            // ladders" matches case-insensitively and is sent in lowercase.
            intent.putExtra(HOW_TO_PLAY_TITLE, gameId);
            AIOApplication.startActivityWithoutAnimation(arenaAdapter.context, intent);

        } else {

            // Reached for every name not matched above, including Bingo while the flag is off. The
            // message comes from the coming_soon string resource of the adapter's context.
            Context ctx = ((MultiTypeAdapter) adapter).context;
            AIOApplication.showShortToast(ctx, ctx.getResources().getString(AppResources.StringResources.coming_soon));
        }
    }
}
