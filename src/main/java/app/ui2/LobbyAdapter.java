/*
 * Drives one RecyclerView in one of four card modes, fixed by whichever constructor runs: rummy
 * table cards (0), game category sections (1), rummy cards for a given page type (2) and special
 * contest cards with live countdowns (3, the default branch). onCreateViewHolder inflates the
 * layout for the mode and looks up its views. onBindViewHolder then casts both the holder and the
 * list item to the types that mode expects, so the item list must hold the matching model class.
 * Taps go to small listener objects built with this adapter and the bound item or position, and
 * openCategory is the static helper that opens the category screen.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ContextColors;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.analytics.AnalyticsLogger;

import com.wd.games.AllGamesActivity;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.model.GamePagesCategoriesList;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.model.SpecialContestData;

import java.util.ArrayList;
import java.util.List;

public final class LobbyAdapter extends RecyclerView.Adapter {
    /**
     * Card mode chosen by the constructor. Each of getItemCount, onBindViewHolder and
     * onCreateViewHolder switches on it, and any value other than 0, 1 or 2 falls into the special
     * contest branch.
     */
    public final int viewType;
    /**
     * Raw item list whose element type depends on the mode: lobby card data for 0 and 2, category
     * lists for 1, special contests otherwise. A wrong element type only fails, with a
     * ClassCastException, when that row binds.
     */
    public final List items;
    /**
     * Source of strings, colors and color state lists, of analytics calls and of activity starts;
     * every mode's bind uses it.
     */
    public final Context context;
    /**
     * In mode 0 this is always "BATTLE_GAME" and is the key for the rake value. In mode 1 the
     * value "home", ignoring case, picks the full section header, and the value is also forwarded
     * to nested adapters and the category screen.
     */
    public String pageType;
    /**
     * Slot whose meaning depends on the mode: the lobby activity in modes 0 and 2 and the text
     * argument in mode 3. In mode 1 it starts null and then holds the nested category adapter from
     * the most recent bind, replaced on each bind.
     */
    public Object extra;

    /**
     * Mode 0 constructor: rummy lobby cards with the page type fixed to "BATTLE_GAME"; the
     * activity serves as both context and extra.
     */
    public LobbyAdapter(GamezopLobbyActivity gamezopLobbyActivity, List items) {
        this.viewType = 0;
        this.pageType = "BATTLE_GAME";
        Object obj = null;

        this.context = gamezopLobbyActivity;

        try {
            obj = gamezopLobbyActivity;
        } catch (Exception e) {
        }

        this.extra = obj;
        this.items = items;
    }

    /**
     * Mode 2 constructor: rummy lobby cards for the given page type, which replaces the empty
     * default; the activity serves as both context and extra.
     */
    public LobbyAdapter(RummyLobbyActivity rummyLobbyActivity, String pageType, ArrayList items) {
        this.viewType = 2;
        this.pageType = "";

        this.context = rummyLobbyActivity;
        try {
            this.extra = rummyLobbyActivity;
        } catch (Exception e) {
        }
        this.pageType = pageType;
        this.items = items;
    }

    /**
     * Mode 1 constructor: one row per category list, and pageType decides each row's header style;
     * extra stays null until the first bind.
     */
    public LobbyAdapter(Context context, ArrayList items, String pageType) {
        this.viewType = 1;

        this.items = items;
        this.context = context;
        this.pageType = pageType;
    }

    /**
     * Mode 3 constructor: special contest cards, handled by the default branch of every switch;
     * the text argument is kept in extra.
     */
    public LobbyAdapter(Context context, ArrayList items, String args_page_type, String text) {
        this.viewType = 3;
        new ArrayList();

        this.context = context;
        this.items = items;
        this.pageType = args_page_type;
        this.extra = text;
    }

    /**
     * Starts AllGamesActivity for the category at position, passing its id, its name and the
     * adapter's page type as extras. It casts items to an ArrayList of GamePagesCategoriesList, so
     * it fits only lists bound as in mode 1, and a position outside the list throws.
     */
    public static void openCategory(LobbyAdapter homeCatAdapter, int position) {
        Intent intent = new Intent(homeCatAdapter.context, AllGamesActivity.class);
        intent.putExtra("args_cat_id", ((GamePagesCategoriesList) ((ArrayList) homeCatAdapter.items).get(position)).getCatId());
        intent.putExtra("args_cat_name", ((GamePagesCategoriesList) ((ArrayList) homeCatAdapter.items).get(position)).getCatName());
        intent.putExtra("args_page_type", homeCatAdapter.pageType);
        homeCatAdapter.context.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return this.items.size();
            default:
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                MatchItemViewHolder matchItemViewHolder = (MatchItemViewHolder) viewHolder;
                // Mode 0 never shows the deals value, so it is hidden on every bind.
                matchItemViewHolder.extraView.setVisibility(View.GONE);
                JoshLobbyCardListResponseData joshLobbyCardListResponseData = (JoshLobbyCardListResponseData) this.items.get(i);
                // The buy-in for "rummy" is rounded to a whole number after the currency sign; for
                // example, a buy-in of 49.6 shows the sign followed by 50.
                String str = this.context.getResources().getString(StringResources.rupee_sign) + Math.round(joshLobbyCardListResponseData.getBuyInValue("rummy"));
                matchItemViewHolder.priceView.setText(str);
                // A nonzero max bonus shows the bonus icon and a "Use ₹<bonus> Bonus" line, with
                // the float appended as it is: a bonus of 5 reads "Use ₹5.0 Bonus". Zero hides
                // both as INVISIBLE, so the card keeps their space.
                if (joshLobbyCardListResponseData.getmMaxBonus() != 0.0f) {
                    matchItemViewHolder.iconView.setVisibility(View.VISIBLE);
                    matchItemViewHolder.subtitleView.setVisibility(View.VISIBLE);
                    TextView textView = matchItemViewHolder.subtitleView;
                    StringBuilder sb = new StringBuilder("Use ₹");
                    sb.append((Object) joshLobbyCardListResponseData.getmMaxBonus());
                    sb.append(" Bonus");
                    textView.setText(sb.toString());
                } else {
                    matchItemViewHolder.iconView.setVisibility(View.INVISIBLE);
                    matchItemViewHolder.subtitleView.setVisibility(View.INVISIBLE);
                }
                // The player count gets a "P" suffix, so 6 players reads "6P".
                String str2 = joshLobbyCardListResponseData.getmNumOfPlayers() + "P";
                matchItemViewHolder.titleView.setText(str2);
                StringBuilder sb2 = new StringBuilder("₹");
                // The rake is looked up with pageType and shown unrounded after the rupee literal.
                sb2.append((Object) joshLobbyCardListResponseData.getRakeValue(this.pageType));
                String string = sb2.toString();
                matchItemViewHolder.infoView.setText(string);
                matchItemViewHolder.labelView.setVisibility(View.VISIBLE);
                matchItemViewHolder.labelView.setText("1 Winner");
                // Tag slots are hidden first; applyTag shows only the slots this card fills.
                matchItemViewHolder.valueView.setVisibility(View.GONE);
                matchItemViewHolder.footerView.setVisibility(View.GONE);
                matchItemViewHolder.detailView.setVisibility(View.GONE);
                // The play button and the whole card each get their own listener for the same
                // card, told apart by the last argument (0 for the button, 1 for the card).
                matchItemViewHolder.actionButton.setOnClickListener(new LobbyCardClickListener(this, joshLobbyCardListResponseData, 0));
                matchItemViewHolder.itemView.setOnClickListener(new LobbyCardClickListener(this, joshLobbyCardListResponseData, 1));
                // Up to three tags fill tag slots 1 to 3 in order, and tags past the third are
                // ignored. A card without tags gets the paid button styling.
                if (joshLobbyCardListResponseData.getTags() != null) {
                    ArrayList<String> tags = joshLobbyCardListResponseData.getTags();
                    if (tags.size() == 1) {
                        AnalyticsLogger.applyTag(tags.get(0), matchItemViewHolder.valueView, this.context);
                    } else if (tags.size() == 2) {
                        AnalyticsLogger.applyTag(tags.get(0), matchItemViewHolder.valueView, this.context);
                        AnalyticsLogger.applyTag(tags.get(1), matchItemViewHolder.footerView, this.context);
                    } else if (tags.size() > 2) {
                        AnalyticsLogger.applyTag(tags.get(0), matchItemViewHolder.valueView, this.context);
                        AnalyticsLogger.applyTag(tags.get(1), matchItemViewHolder.footerView, this.context);
                        AnalyticsLogger.applyTag(tags.get(2), matchItemViewHolder.detailView, this.context);
                    }
                    // Free cards get the "Free" label, the txt_494949 text color and the
                    // col_FFD700 tint. Paid cards get back the original label kept in the button
                    // tag, with white text and the col_3DA566 tint. Both branches set all three
                    // values because a reused holder may still show the other style.
                    if (joshLobbyCardListResponseData.isFreeGame()) {
                        matchItemViewHolder.actionButton.setText("Free");
                        matchItemViewHolder.actionButton.setTextColor(this.context.getResources().getColor(ColorIds.txt_494949));
                        matchItemViewHolder.actionButton.setBackgroundTintList(ContextColors.getColorStateList(this.context, ColorIds.col_FFD700));
                        return;
                    } else {
                        // The tag holds the button text that onCreateViewHolder saved, so the
                        // label survives a holder that last showed "Free".
                        matchItemViewHolder.actionButton.setText((CharSequence) matchItemViewHolder.actionButton.getTag());
                        matchItemViewHolder.actionButton.setTextColor(this.context.getResources().getColor(ColorIds.white));
                        matchItemViewHolder.actionButton.setBackgroundTintList(ContextColors.getColorStateList(this.context, ColorIds.col_3DA566));
                        return;
                    }
                }
                // A card without tags is not free, so a reused card drops the Free styling.
                matchItemViewHolder.actionButton.setText((CharSequence) matchItemViewHolder.actionButton.getTag());
                matchItemViewHolder.actionButton.setTextColor(this.context.getResources().getColor(ColorIds.white));
                matchItemViewHolder.actionButton.setBackgroundTintList(ContextColors.getColorStateList(this.context, ColorIds.col_3DA566));
                return;
            case 1:
                // Category section row: the holder is cast from the generic holder, and the
                // category at position i supplies its name and game list.
                final NavigationHeaderViewHolder navigationHeaderViewHolder = (NavigationHeaderViewHolder) viewHolder;
                // A new HomeCategoriesAdapter is built for this category's game list on every bind
                // and kept in extra, replacing the one from the previous bind.
                this.extra = new HomeCategoriesAdapter(this.context, ((GamePagesCategoriesList) ((ArrayList) this.items).get(i)).getGameDeatailsList(), this.pageType, 0);
                com.google.android.gms.internal.firebase_auth_api.AppHelpers.setLinearLayout(0, navigationHeaderViewHolder.itemsRecycler);
                // The nested list is attached after the call above, so each bind swaps in the
                // fresh adapter.
                navigationHeaderViewHolder.itemsRecycler.setAdapter((HomeCategoriesAdapter) extra);
                // Any page type other than "home" shows the compact title row holding the category
                // name. "home" fills the full header with the name, a game count and a "Go to
                // <name>" button; for example, 12 games reads "12+ Games".
                if (!this.pageType.equalsIgnoreCase("home")) {
                    navigationHeaderViewHolder.expandContainer.setVisibility(View.GONE);
                    navigationHeaderViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    navigationHeaderViewHolder.collapsedIcon.setText(((GamePagesCategoriesList) ((ArrayList) this.items).get(i)).getCatName());
                } else {
                    navigationHeaderViewHolder.headerTitle.setText(((GamePagesCategoriesList) ((ArrayList) this.items).get(i)).getCatName());
                    navigationHeaderViewHolder.messageText.setText(((GamePagesCategoriesList) ((ArrayList) this.items).get(i)).getGameDeatailsList().size() + "+ Games");
                    navigationHeaderViewHolder.primaryButton.setText("Go to " + ((GamePagesCategoriesList) ((ArrayList) this.items).get(i)).getCatName());
                }
                // Both buttons get listeners built with this adapter, the holder and position i (0
                // for the compact row's button, 1 for the full header's), and both are set
                // whichever header shows.
                navigationHeaderViewHolder.secondaryButton.setOnClickListener(new GameSectionClickListener(this, navigationHeaderViewHolder, i, 0));
                navigationHeaderViewHolder.primaryButton.setOnClickListener(new GameSectionClickListener(this, navigationHeaderViewHolder, i, 1));
                return;
            case 2:
                // Mode 2 binds the same card layout as mode 0 through ContestViewHolder4. Buy-in
                // and rake are always read for "rummy", not for pageType.
                ContestViewHolder4 contestViewHolder4 = (ContestViewHolder4) viewHolder;
                JoshLobbyCardListResponseData joshLobbyCardListResponseData2 = (JoshLobbyCardListResponseData) this.items.get(i);
                float buyInValue = joshLobbyCardListResponseData2.getBuyInValue("rummy");
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.context.getResources().getString(StringResources.rupee_sign));
                // Rounding works as in mode 0: a buy-in of 99.5 shows the sign followed by 100.
                sb3.append(Math.round(buyInValue));
                contestViewHolder4.prizeText.setText(sb3.toString());
                if (joshLobbyCardListResponseData2.getmMaxBonus() != 0.0f) {
                    contestViewHolder4.logoImage.setVisibility(View.VISIBLE);
                    contestViewHolder4.nameText.setVisibility(View.VISIBLE);
                    TextView textView2 = contestViewHolder4.nameText;
                    StringBuilder sb4 = new StringBuilder("Use ₹");
                    sb4.append((Object) joshLobbyCardListResponseData2.getmMaxBonus());
                    sb4.append(" Bonus");
                    textView2.setText(sb4.toString());
                } else {
                    contestViewHolder4.nameText.setVisibility(View.INVISIBLE);
                    contestViewHolder4.logoImage.setVisibility(View.INVISIBLE);
                }
                StringBuilder sb5 = new StringBuilder();
                sb5.append(this.context.getResources().getString(StringResources.rupee_sign));
                // The rake is shown unrounded in the prize view; the points branch below
                // overwrites this same view with a buy-in range.
                sb5.append(joshLobbyCardListResponseData2.getRakeValue("rummy"));
                contestViewHolder4.pointsText.setText(sb5.toString());
                String str3 = joshLobbyCardListResponseData2.getmNumOfPlayers() + "P";
                contestViewHolder4.rankText.setText(str3);
                // The category chooses the deals text, and a null category throws here. "101-pool"
                // and "201-pool" show 101 or 201, and "bestof" shows the table limit with " Deal",
                // so 3 reads "3 Deal". "points" switches to a Min/Max range, hides the deals text
                // and shows the bet value. Any other category leaves these views as they are.
                if (joshLobbyCardListResponseData2.getmCategory().equalsIgnoreCase("101-pool")) {
                    contestViewHolder4.dateText.setText("101");
                } else {
                    if (joshLobbyCardListResponseData2.getmCategory().equalsIgnoreCase("201-pool")) {
                        contestViewHolder4.dateText.setText("201");
                    } else {
                        if (joshLobbyCardListResponseData2.getmCategory().equalsIgnoreCase("bestof")) {
                            contestViewHolder4.dateText.setText(joshLobbyCardListResponseData2.getmTableLimit() + " Deal");
                        } else if (joshLobbyCardListResponseData2.getmCategory().equalsIgnoreCase("points")) {
                            contestViewHolder4.statusText.setText("Min/Max");
                            StringBuilder sb6 = new StringBuilder();
                            sb6.append(this.context.getResources().getString(StringResources.rupee_sign));
                            // Minimum and maximum buy-ins are each rounded and shown with the
                            // currency sign. For example, 10.0 and 1000.4 read as sign, 10, slash,
                            // sign, 1000.
                            sb6.append(Math.round(joshLobbyCardListResponseData2.getmMinBuyIn().floatValue()));
                            sb6.append("/");
                            sb6.append(this.context.getResources().getString(StringResources.rupee_sign));
                            sb6.append(Math.round(joshLobbyCardListResponseData2.getmMaxBuyIn().floatValue()));
                            contestViewHolder4.pointsText.setText(sb6.toString());
                            contestViewHolder4.dateText.setVisibility(View.GONE);
                            contestViewHolder4.entryText.setVisibility(View.VISIBLE);
                            contestViewHolder4.spotsText.setVisibility(View.VISIBLE);
                            TextView textView3 = contestViewHolder4.spotsText;
                            StringBuilder sb7 = new StringBuilder();
                            sb7.append(this.context.getResources().getString(StringResources.rupee_sign));
                            // The bet value goes after the currency sign unrounded, in the points
                            // value view made visible just above.
                            sb7.append(joshLobbyCardListResponseData2.getmBetValue());
                            textView3.setText(sb7.toString());
                        }
                    }
                }
                // As in mode 0, the join button and the whole card get separate listeners for this
                // card, with last arguments 0 and 1.
                contestViewHolder4.joinButton.setOnClickListener(new LobbyCardClickListener2(this, joshLobbyCardListResponseData2, 0));
                contestViewHolder4.itemView.setOnClickListener(new LobbyCardClickListener2(this, joshLobbyCardListResponseData2, 1));
                // All three tag slots are hidden before the tags fill them. The first three tags
                // go to slots 1 to 3 in order, and any further tags are ignored.
                contestViewHolder4.teamsText.setVisibility(View.GONE);
                contestViewHolder4.timeText.setVisibility(View.GONE);
                contestViewHolder4.priceText.setVisibility(View.GONE);
                if (joshLobbyCardListResponseData2.getTags() != null) {
                    ArrayList<String> tags2 = joshLobbyCardListResponseData2.getTags();
                    if (tags2.size() == 1) {
                        AnalyticsLogger.applyTag(tags2.get(0), contestViewHolder4.teamsText, this.context);
                    } else if (tags2.size() == 2) {
                        AnalyticsLogger.applyTag(tags2.get(0), contestViewHolder4.teamsText, this.context);
                        AnalyticsLogger.applyTag(tags2.get(1), contestViewHolder4.timeText, this.context);
                    } else if (tags2.size() > 2) {
                        AnalyticsLogger.applyTag(tags2.get(0), contestViewHolder4.teamsText, this.context);
                        AnalyticsLogger.applyTag(tags2.get(1), contestViewHolder4.timeText, this.context);
                        AnalyticsLogger.applyTag(tags2.get(2), contestViewHolder4.priceText, this.context);
                    }
                    // Free and paid styling follow the same rule as mode 0, and every field is set
                    // again so a reused card cannot keep the other look.
                    if (joshLobbyCardListResponseData2.isFreeGame()) {
                        contestViewHolder4.joinButton.setText("Free");
                        contestViewHolder4.joinButton.setTextColor(this.context.getResources().getColor(ColorIds.txt_494949));
                        contestViewHolder4.joinButton.setBackgroundTintList(ContextColors.getColorStateList(this.context, ColorIds.col_FFD700));
                        return;
                    } else {
                        contestViewHolder4.joinButton.setText((CharSequence) contestViewHolder4.joinButton.getTag());
                        contestViewHolder4.joinButton.setTextColor(this.context.getResources().getColor(ColorIds.white));
                        contestViewHolder4.joinButton.setBackgroundTintList(ContextColors.getColorStateList(this.context, ColorIds.col_3DA566));
                        return;
                    }
                }
                // A card without tags always gets the paid styling, which clears any "Free" look
                // left from an earlier bind.
                contestViewHolder4.joinButton.setText((CharSequence) contestViewHolder4.joinButton.getTag());
                contestViewHolder4.joinButton.setTextColor(this.context.getResources().getColor(ColorIds.white));
                contestViewHolder4.joinButton.setBackgroundTintList(ContextColors.getColorStateList(this.context, ColorIds.col_3DA566));
                return;
            default:
                // Special contest card: name, a start-to-end time range, title, description and
                // the winner count, followed by a countdown.
                CountdownMatchViewHolder countdownMatchViewHolder = (CountdownMatchViewHolder) viewHolder;
                SpecialContestData specialContestData = (SpecialContestData) this.items.get(i);
                countdownMatchViewHolder.titleView.setText(specialContestData.getName());
                // Start and end times are each formatted by AnalyticsLogger.formatTime and joined
                // with " - ".
                String str4 = AnalyticsLogger.formatTime(specialContestData.getStartAt()) + " - " + AnalyticsLogger.formatTime(specialContestData.getEndAt());
                TextView textView4 = countdownMatchViewHolder.dateView;
                textView4.setText(str4);
                String title = specialContestData.getTitle();
                countdownMatchViewHolder.timeView.setText(title);
                String description = specialContestData.getDescription();
                countdownMatchViewHolder.teamAView.setText(description);
                // The winner count comes from the prize list, followed by " Winners". A
                // distribution type of "Points" (any case) adds a "Max " prefix, giving for
                // example "Max 10 Winners", while a null type is treated as not Points.
                String str5 = specialContestData.getContestTotalWinners(specialContestData.getmPrizesList()) + " Winners";
                TextView textView5 = countdownMatchViewHolder.statusView;
                if (specialContestData.getPrizeDistributionType() == null || !specialContestData.getPrizeDistributionType().equalsIgnoreCase("Points")) {
                    textView5.setText(str5);
                } else {
                    textView5.setText("Max " + str5);
                }
                // The disable overlay shows when the contest is either disabled or inactive, and
                // hides only when both flags are true.
                if (!specialContestData.getIsEnabled() || !specialContestData.getIsActive()) {
                    countdownMatchViewHolder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    countdownMatchViewHolder.dividerView.setVisibility(View.GONE);
                }
                // The status label shows only for status "completed", ignoring case; a null status
                // throws.
                if (specialContestData.getmStatus().equalsIgnoreCase("completed")) {
                    countdownMatchViewHolder.teamBView.setVisibility(View.VISIBLE);
                } else {
                    countdownMatchViewHolder.teamBView.setVisibility(View.GONE);
                }
                // A tap on the card is handled by a listener built with this adapter and the bound
                // contest.
                countdownMatchViewHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(14, this, specialContestData));
                long jCurrentTimeMillis = System.currentTimeMillis();
                // Target time: the start before the contest begins, otherwise its end
                long j;
                // Three phases by the current time. Before the start the "Begins in" layout shows,
                // and the label text is set even though the label is hidden. Between start and end
                // the "Ends in" layout and timer show. After the end "Finished" is set and the
                // date range becomes visible. For example, a start 60000 ms from now targets the
                // start and leaves 60000 ms on the timer.
                if (jCurrentTimeMillis < specialContestData.getStartAt()) {
                    countdownMatchViewHolder.countdownView.setText("Begins in");
                    countdownMatchViewHolder.footerLayout.setVisibility(View.VISIBLE);
                    countdownMatchViewHolder.cardLayout.setVisibility(View.GONE);
                    countdownMatchViewHolder.countdownView.setVisibility(View.GONE);
                    countdownMatchViewHolder.seriesView.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                    j = specialContestData.getStartAt();
                } else if (jCurrentTimeMillis < specialContestData.getEndAt()) {
                    countdownMatchViewHolder.countdownView.setText("Ends in");
                    countdownMatchViewHolder.footerLayout.setVisibility(View.GONE);
                    countdownMatchViewHolder.cardLayout.setVisibility(View.VISIBLE);
                    countdownMatchViewHolder.countdownView.setVisibility(View.VISIBLE);
                    countdownMatchViewHolder.seriesView.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.GONE);
                    j = specialContestData.getEndAt();
                } else {
                    countdownMatchViewHolder.countdownView.setText("Finished");
                    countdownMatchViewHolder.footerLayout.setVisibility(View.GONE);
                    countdownMatchViewHolder.countdownView.setVisibility(View.GONE);
                    countdownMatchViewHolder.seriesView.setVisibility(View.GONE);
                    textView4.setVisibility(View.VISIBLE);
                    j = specialContestData.getEndAt();
                }
                // Cancelling the timer left on this reused holder keeps an old countdown from
                // writing into a card that now shows another contest.
                CountDownTimer countDownTimer = countdownMatchViewHolder.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Remaining milliseconds to the target. It is positive in the first two phases, so
                // a new MultiCountdownTimer is started and stored on the holder, where the next
                // bind can cancel it. Only in the finished phase is it zero or less, and then the
                // formatted end time is written into both timer text views.
                long j2 = j - jCurrentTimeMillis;
                if (j2 > 0) {
                    countdownMatchViewHolder.countDownTimer = new MultiCountdownTimer(this, j2, countdownMatchViewHolder, 3).start();
                    return;
                }
                countdownMatchViewHolder.seriesView.setText(AnalyticsLogger.formatTime(j));
                String strM = AnalyticsLogger.formatTime(j);
                countdownMatchViewHolder.venueView.setText(strM);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.rummy_card_new, recyclerView, false);
                MatchItemViewHolder matchItemViewHolder = new MatchItemViewHolder(viewInflate);
                matchItemViewHolder.priceView = (TextView) viewInflate.findViewById(ViewIds.title);
                matchItemViewHolder.actionButton = (Button) viewInflate.findViewById(ViewIds.btn_play);
                // The button's starting text is saved as its tag so bind can restore it after the
                // button showed "Free".
                matchItemViewHolder.actionButton.setTag(matchItemViewHolder.actionButton.getText());
                matchItemViewHolder.titleView = (TextView) viewInflate.findViewById(ViewIds.num_players);
                matchItemViewHolder.subtitleView = (TextView) viewInflate.findViewById(ViewIds.txt_bonus);
                matchItemViewHolder.infoView = (TextView) viewInflate.findViewById(ViewIds.prize_amt);
                matchItemViewHolder.iconView = (ImageView) viewInflate.findViewById(ViewIds.img_bonus);
                matchItemViewHolder.valueView = (TextView) viewInflate.findViewById(ViewIds.btn_tag_1);
                matchItemViewHolder.footerView = (TextView) viewInflate.findViewById(ViewIds.btn_tag_2);
                matchItemViewHolder.detailView = (TextView) viewInflate.findViewById(ViewIds.btn_tag_3);
                matchItemViewHolder.extraView = (TextView) viewInflate.findViewById(ViewIds.txt_deals_value);
                matchItemViewHolder.labelView = (TextView) viewInflate.findViewById(ViewIds.label_players);
                return matchItemViewHolder;
            case 1:
                View viewInflateInflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.activity_home_listgames_item, recyclerView, false);
                NavigationHeaderViewHolder navigationHeaderViewHolder = new NavigationHeaderViewHolder(viewInflateInflate);
                // Category section holder: the nested games list and both header styles (full with
                // its title, button and game count text, compact with its title and button) are
                // looked up so bind can choose either.
                navigationHeaderViewHolder.itemsRecycler = (RecyclerView) viewInflateInflate.findViewById(ViewIds.games_rv);
                navigationHeaderViewHolder.headerTitle = (TextView) viewInflateInflate.findViewById(ViewIds.label_title);
                navigationHeaderViewHolder.primaryButton = (Button) viewInflateInflate.findViewById(ViewIds.btn_go);
                navigationHeaderViewHolder.expandContainer = (LinearLayout) viewInflateInflate.findViewById(ViewIds.title_layout);
                navigationHeaderViewHolder.collapsedIcon = (TextView) viewInflateInflate.findViewById(ViewIds.label_title_2);
                navigationHeaderViewHolder.secondaryButton = (Button) viewInflateInflate.findViewById(ViewIds.btn_go_2);
                navigationHeaderViewHolder.rootLayout = (RelativeLayout) viewInflateInflate.findViewById(ViewIds.title_layout_2);
                navigationHeaderViewHolder.messageText = (AppCompatTextView) viewInflateInflate.findViewById(ViewIds.label_no_games);
                return navigationHeaderViewHolder;
            case 2:
                // Mode 2 inflates the same card layout as mode 0 but fills the ContestViewHolder4
                // fields, including the points range views only the "points" category uses.
                View viewInflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.rummy_card_new, recyclerView, false);
                ContestViewHolder4 contestViewHolder4 = new ContestViewHolder4(viewInflate3);
                contestViewHolder4.prizeText = (TextView) viewInflate3.findViewById(ViewIds.title);
                contestViewHolder4.joinButton = (Button) viewInflate3.findViewById(ViewIds.btn_play);
                // As in mode 0, the original join button text goes into the tag for later
                // restoring.
                contestViewHolder4.joinButton.setTag(contestViewHolder4.joinButton.getText());
                contestViewHolder4.rankText = (TextView) viewInflate3.findViewById(ViewIds.num_players);
                contestViewHolder4.nameText = (TextView) viewInflate3.findViewById(ViewIds.txt_bonus);
                contestViewHolder4.pointsText = (TextView) viewInflate3.findViewById(ViewIds.prize_amt);
                TextView textView = (TextView) viewInflate3.findViewById(ViewIds.label_players);
                contestViewHolder4.statusText = (TextView) viewInflate3.findViewById(ViewIds.label_prize);
                contestViewHolder4.dateText = (TextView) viewInflate3.findViewById(ViewIds.txt_deals_value);
                contestViewHolder4.entryText = (TextView) viewInflate3.findViewById(ViewIds.label_point_value);
                contestViewHolder4.spotsText = (TextView) viewInflate3.findViewById(ViewIds.txt_points_value);
                contestViewHolder4.teamsText = (TextView) viewInflate3.findViewById(ViewIds.btn_tag_1);
                contestViewHolder4.timeText = (TextView) viewInflate3.findViewById(ViewIds.btn_tag_2);
                contestViewHolder4.priceText = (TextView) viewInflate3.findViewById(ViewIds.btn_tag_3);
                contestViewHolder4.logoImage = (ImageView) viewInflate3.findViewById(ViewIds.img_bonus);
                return contestViewHolder4;
            default:
                // Special contest card: the timer layouts for before and during the contest and
                // the disable overlay are looked up for the phase logic in bind.
                View viewInflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.special_contest_card, recyclerView, false);
                CountdownMatchViewHolder countdownMatchViewHolder = new CountdownMatchViewHolder(viewInflate4);
                countdownMatchViewHolder.titleView = (TextView) viewInflate4.findViewById(ViewIds.txt_contest_name);
                countdownMatchViewHolder.dateView = (TextView) viewInflate4.findViewById(ViewIds.txt_contest_time);
                countdownMatchViewHolder.timeView = (TextView) viewInflate4.findViewById(ViewIds.txt_title);
                countdownMatchViewHolder.teamAView = (TextView) viewInflate4.findViewById(ViewIds.txt_sub_title);
                countdownMatchViewHolder.dividerView = viewInflate4.findViewById(ViewIds.viewDisableLayout);
                countdownMatchViewHolder.teamBView = (TextView) viewInflate4.findViewById(ViewIds.special_contest_status);
                countdownMatchViewHolder.statusView = (TextView) viewInflate4.findViewById(ViewIds.txt_winners_value);
                TextView textView2 = (TextView) viewInflate4.findViewById(ViewIds.label_maxteams);
                countdownMatchViewHolder.countdownView = (TextView) viewInflate4.findViewById(ViewIds.label_timer);
                countdownMatchViewHolder.seriesView = (TextView) viewInflate4.findViewById(ViewIds.txt_timer_ends);
                countdownMatchViewHolder.footerLayout = (LinearLayout) viewInflate4.findViewById(ViewIds.timer_layout_begins);
                countdownMatchViewHolder.cardLayout = (ConstraintLayout) viewInflate4.findViewById(ViewIds.timer_layout_endsin);
                countdownMatchViewHolder.venueView = (TextView) viewInflate4.findViewById(ViewIds.txt_timer_begins);
                // The max teams label stays in the layout but is made INVISIBLE, so it keeps its
                // space and is never shown.
                textView2.setVisibility(View.INVISIBLE);
                return countdownMatchViewHolder;
        }
    }
}
