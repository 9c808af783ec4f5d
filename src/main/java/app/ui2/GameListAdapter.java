package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import com.wd.games.FantasyContestDetailActivity;
import com.wd.games.GameWebviewActivity;
import com.wd.games.PotraitGameWebviewActivity;
import com.wd.games.model.AIOWinningsTransactionsResponseData;
import com.wd.games.model.FantasyContestsForMatchResponseData;
import com.wd.games.model.JoshAllTransactionsResponseData;
import com.wd.games.model.JoshOpenGamesResponseData;
import com.wd.games.model.QuizLeaderboard;
import com.wd.games.util.AIOApplication;
import ui.clicklisteners.DispatchClickListener;
import viewholders.AllTransactionViewHolder;
import app.analytics.AnalyticsLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Binds one kind of row, chosen once per adapter by viewType: 0 and 2 are fantasy contest cards, 1
 * is winnings transactions, 3 is open game tables, 4 is quiz leaderboard rows, 5 is the fixed
 * how-to-play grid, and any other value is all transactions.
 */
public final class GameListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction. f() creates the holder by this value and e() casts it by the same
     * value, so both switches must map each value to the same holder class, or binding throws
     * ClassCastException.
     */
    public final int viewType;

    /**
     * Shared, mutable state whose meaning depends on viewType. For 4 it is the contest status
     * compared with "completed". For 5 and both transaction kinds, e() overwrites it on every
     * bind. launchOpenGame sends it as tableType. Read it only right after it is set for the
     * current purpose.
     */
    public String label;

    public final Context context;
    
    /**
     * e() casts each element to the model class of the viewType, for example QuizLeaderboard for
     * 4, so the list must hold only that class. ViewType 5 never reads it.
     */
    public final List items;

    /**
     * Lets the caller supply label up front, such as the contest status read by the leaderboard
     * rows.
     */
    public GameListAdapter(Context context, ArrayList data, String id, int id2) {
        super();
        this.viewType = id2; 
        this.label = id;
        this.context = context;
        this.items = data;
    }

     /**
      * Only viewType 5 sets label here, to the empty string. For every other value label starts
      * out null, and for 3 e() never assigns it, so launchOpenGame sends a null tableType unless
      * the public field was set.
      */
     public GameListAdapter(Context context, ArrayList data, int id) {
        super();
        this.viewType = id;
         switch (id) {
             case 3:
                 this.context = context;
                 this.items = data;
                 break;

            case 5:
                this.label = ""; 
                this.context = context;
                this.items = data;
                break;

             case 6:
                 ArrayList temp6 = new ArrayList();
                 this.context = context;
                 this.items = data;
                 break;

             default:
                 ArrayList temp_def = new ArrayList();
                 this.context = context;
                 this.items = data;
                 break;
         }
    }

    /**
     * Returns the list size for every viewType except 5.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 3:
                return items.size();
            case 1:
                return items.size();
            case 2:
              return items.size();
             case 4:
                 return items.size();
             case 5:
                 // The how-to-play grid always shows five games.
                 return 5;
            default:
                return items.size();
        }
    }

    /**
     * Fills the recycled holder for row i2. Holders are reused across rows, so a text or
     * visibility set in only one branch keeps whatever the previous row left there.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        switch (viewType) {
            case 0:
                MatchViewHolder2 holder4 = (MatchViewHolder2) holder;
                FantasyContestsForMatchResponseData obj = (FantasyContestsForMatchResponseData) items.get(i2);
                holder4.nameText.setText(obj.getmTitle());
                holder4.statusText.setText(context.getResources().getString(StringResources.rupee_sign) + " " + String.valueOf(obj.getContestTotalPrizePool(obj.getmPrizesList())));
                holder4.badgeText.setText(context.getResources().getString(StringResources.rupee_sign) + " " + String.valueOf(obj.getmEntryFees()));
                holder4.dateText.setText(obj.getmNumTeams() + "/" + obj.getmMaxTeams() + " Joined");
                holder4.amountText.setText("" + obj.getContestTotalWinners(obj.getmPrizesList()));
                holder4.countText.setText(String.format(context.getResources().getString(StringResources.max_teams), obj.getmPlayerMaxTeams()));
                // The fill percentage is truncated, not rounded: 7 of 20 teams gives 35, and 2 of
                // 3 gives 66.
                holder4.progressBar.setProgress((int) (((double) obj.getmNumTeams()) / ((double) obj.getmMaxTeams()) * 100.0d));
                holder4.detailText.setText("Win % " + obj.getWinPercent());
                holder4.codeText.setText("₹" + obj.getmMaxBonus() + " Bonus");
                // Case is ignored, so "Cancelled" also shows the message and overlay. getmStatus()
                // must not return null here.
                boolean equalsIgnoreCase = obj.getmStatus().equalsIgnoreCase("cancelled");
                View view4 = holder4.divider;
                View view5 = holder4.rankText;
                if (equalsIgnoreCase) {
                    view5.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                } else {
                    view5.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                }
                View view6 = holder4.infoLayout;
                // The special-contest panel takes the place of the win percentage text. A null
                // note counts as not special.
                if (obj.getmNote() == null || !obj.getmNote().equalsIgnoreCase("Special Contest")) {
                    view6.setVisibility(View.GONE);
                    holder4.detailText.setVisibility(View.VISIBLE);
                } else {
                    view6.setVisibility(View.VISIBLE);
                    holder4.detailText.setVisibility(View.GONE);
                }
                // The last argument is the only difference between this card listener and the
                // entry fee listener below.
                ContestClickListener2 contestClickListener2 = new ContestClickListener2(this, obj, 0);
                holder4.cardView.setOnClickListener(contestClickListener2);
                // The note doubles as a comma-separated tag list. Its first three parts go to the
                // three tag views in order, parts after the third are ignored, and tag views with
                // no part are hidden. A null note hides all three.
                if (obj.getmNote() != null) {
                    // split drops trailing empty parts, so "a,b," gives two tags and "a,,b" gives
                    // three with an empty middle one; an empty note gives one empty tag.
                    ArrayList arrayList4 = new ArrayList(Arrays.asList(obj.getmNote().split(",")));
                    if (arrayList4.size() == 1) {
                        AnalyticsLogger.applyTag((String) arrayList4.get(0), holder4.scoreText, context);
                        holder4.prizeText.setVisibility(View.GONE);
                        holder4.timeText.setVisibility(View.GONE);
                    } else if (arrayList4.size() == 2) {
                        AnalyticsLogger.applyTag((String) arrayList4.get(0), holder4.scoreText, context);
                        AnalyticsLogger.applyTag((String) arrayList4.get(1), holder4.prizeText, context);
                        holder4.timeText.setVisibility(View.GONE);
                    } else if (arrayList4.size() > 2) {
                        AnalyticsLogger.applyTag((String) arrayList4.get(0), holder4.scoreText, context);
                        AnalyticsLogger.applyTag((String) arrayList4.get(1), holder4.prizeText, context);
                        AnalyticsLogger.applyTag((String) arrayList4.get(2), holder4.timeText, context);
                    }
                } else {
                    holder4.scoreText.setVisibility(View.GONE);
                    holder4.prizeText.setVisibility(View.GONE);
                    holder4.timeText.setVisibility(View.GONE);
                }
                holder4.badgeText.setOnClickListener(new ContestClickListener2(this, obj, 1));
                break;
             case 1:
                 PlayerRowViewHolder holder5 = (PlayerRowViewHolder) holder;
                 AIOWinningsTransactionsResponseData obj10 = (AIOWinningsTransactionsResponseData) items.get(i2);

                 holder5.titleView.setText("#" + String.valueOf(obj10.getmTxnid()));

                 long timeMillis = obj10.getmTxnTimestamp();
                 Date date = new Date(timeMillis);
                 // kk is the 1-24 hour field, so a time just after midnight shows as 24:mm rather
                 // than 00:mm. Formatting uses the device's default locale and time zone.
                 SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy, kk:mm");
                 String formattedDate = df.format(date);

                 holder5.roleView.setText(String.valueOf(formattedDate));

                 // Sign and colour rule: types 1, 4 and 20 are debits in red; types 8 and 14, and
                 // any zero amount, are neutral in black; everything else is a credit in green.
                 // Type is tested before amount, so a type 1 of amount 0 still reads "- Rs 0".
                 if (obj10.getmTxnType() == 1 || obj10.getmTxnType() == 4 || obj10.getmTxnType() == 20) {
                     holder5.teamView.setText("- Rs " + obj10.getmTxnAmount());
                     holder5.teamView.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
                 } else if (obj10.getmTxnType() == 8 || obj10.getmTxnType() == 14 || obj10.getmTxnAmount() == 0) {
                     holder5.teamView.setText("Rs " + obj10.getmTxnAmount());
                     holder5.teamView.setTextColor(context.getResources().getColor(ColorIds.black));
                 } else {
                     holder5.teamView.setText("+ Rs " + obj10.getmTxnAmount());
                     holder5.teamView.setTextColor(context.getResources().getColor(ColorIds.green_34BD04));
                 }

                 // label is reused as the description suffix, "  -  " plus the description or
                 // nothing, and is rewritten on every bind.
                 if (obj10.getmTxnDesc() != null) {
                     label = "  -  " + obj10.getmTxnDesc();
                 } else {
                     label = "";
                 }
                 // Type 9 reads "Rewards" here but "Instant Bonus Credit" in the all-transactions
                 // rows, and type 20 has a name only here. Unknown types fall back to
                 // "Transaction".
                 if(obj10.getmTxnType() == 1){
                     holder5.nameView.setText("Wager" + label);
                 } else if(obj10.getmTxnType() == 2){
                     holder5.nameView.setText("Winnings"+ label);
                 } else if(obj10.getmTxnType() == 3){
                     holder5.nameView.setText("Deposit"+ label);
                 } else if(obj10.getmTxnType() == 4){
                     holder5.nameView.setText("Withdraw"+ label);
                 } else if(obj10.getmTxnType() == 5){
                     holder5.nameView.setText("Bonus" +  label);
                 } else if(obj10.getmTxnType() == 6){
                     holder5.nameView.setText("Withdraw Reversal"  + label);
                 } else if(obj10.getmTxnType() == 7){
                     holder5.nameView.setText("Refund"+ label);
                 } else if(obj10.getmTxnType() == 8){
                     holder5.nameView.setText("Adjust Balance"+ label );
                 } else if(obj10.getmTxnType() == 9){
                     holder5.nameView.setText("Rewards"+ label);
                 } else if(obj10.getmTxnType() == 20){
                     holder5.nameView.setText("Credit Note Settle" + label);
                 } else if(obj10.getmTxnType() == 22){
                     holder5.nameView.setText("Cashback"+ label);
                 } else {
                     holder5.nameView.setText("Transaction" + label);
                 }
                 // Rows alternate by position: odd rows use col_EFF2F4 and even rows col_E3E6E8,
                 // the same pairing as the all-transactions rows.
                 if (i2 % 2 == 1) {
                     holder5.rowLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                 } else {
                     holder5.rowLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                 }
                 break;
             case 2:
                 // Uses the same layout as viewType 0 but a different holder class. The tag views
                 // are filled as in 0, and tag views with no part are hidden.
                 MatchCardViewHolder holder6 = (MatchCardViewHolder) holder;
                 FantasyContestsForMatchResponseData obj11 = (FantasyContestsForMatchResponseData) items.get(i2);

                 holder6.headingView.setText(obj11.getmTitle());
                 holder6.fullTeamOneView.setText(context.getResources().getString(StringResources.rupee_sign) + " " + String.valueOf(obj11.getContestTotalPrizePool(obj11.getmPrizesList())));
                 holder6.prizeView.setText(context.getResources().getString(StringResources.rupee_sign) + " " + String.valueOf(obj11.getmEntryFees()));
                 holder6.teamOneView.setText(obj11.getmNumTeams() + "/" + obj11.getmMaxTeams()  + " Joined");
                 holder6.teamTwoView.setText(String.format(context.getResources().getString(StringResources.total_winners), obj11.getContestTotalWinners(obj11.getmPrizesList())));
                 holder6.matchCardLayout.setText(obj11.getmPlayerTeams() + "/" + obj11.getmPlayerMaxTeams()+" " + context.getResources().getString(StringResources.teams_registered));
                 // Same truncating percentage as viewType 0: 7 of 20 gives 35.
                 holder6.progressBar.setProgress((int)(((double)obj11.getmNumTeams()/(double)obj11.getmMaxTeams())*100));
                 holder6.fullTeamTwoView.setText("₹" + obj11.getmMaxBonus() + " Bonus");
                 holder6.timerView.setText("Win % " +obj11.getWinPercent());

                 // Same case-insensitive rule as viewType 0. The status must not be null.
                 boolean canceledStatus =  obj11.getmStatus().equalsIgnoreCase("cancelled");
                 if(canceledStatus) {
                     holder6.startTimeView.setVisibility(View.VISIBLE);
                     holder6.dividerView.setVisibility(View.VISIBLE);
                 } else {
                     holder6.startTimeView.setVisibility(View.GONE);
                     holder6.dividerView.setVisibility(View.GONE);
                 }

                 if(obj11.getmNote() != null && obj11.getmNote().equalsIgnoreCase("Special Contest")){
                     holder6.timerLayout.setVisibility(View.VISIBLE);
                     holder6.timerView.setVisibility(View.GONE);
                 } else {
                     holder6.timerLayout.setVisibility(View.GONE);
                     holder6.timerView.setVisibility(View.VISIBLE);
                 }

                 if(obj11.getmNote() != null){
                     ArrayList list = new ArrayList(Arrays.asList(obj11.getmNote().split(",")));
                     holder6.vsLabel.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                     holder6.teamNameView.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
                     holder6.statusView.setVisibility(list.size() > 2 ? View.VISIBLE : View.GONE);
                     if(list.size() == 1){
                         AnalyticsLogger.applyTag((String)list.get(0), holder6.vsLabel, context);
                     } else if(list.size() == 2){
                         AnalyticsLogger.applyTag((String)list.get(0), holder6.vsLabel, context);
                         AnalyticsLogger.applyTag((String)list.get(1), holder6.teamNameView, context);
                     } else if(list.size() > 2){
                         AnalyticsLogger.applyTag((String)list.get(0), holder6.vsLabel, context);
                         AnalyticsLogger.applyTag((String)list.get(1), holder6.teamNameView, context);
                         AnalyticsLogger.applyTag((String)list.get(2), holder6.statusView, context);
                     }
                 } else {
                     holder6.vsLabel.setVisibility(View.GONE);
                     holder6.teamNameView.setVisibility(View.GONE);
                     holder6.statusView.setVisibility(View.GONE);
                 }
                 
                 // The two listeners differ only in the last argument: 0 goes on the card and 1 on
                 // the entry fee view.
                 ContestClickListener mReplaceAll = new ContestClickListener(this, obj11, 0);
                 holder6.specialContestTag.setOnClickListener(mReplaceAll);

                 ContestClickListener contestClickListener3 = new ContestClickListener(this, obj11, 1);
                 holder6.prizeView.setOnClickListener(contestClickListener3);
                 break;
             case 3:
                 ContestItemViewHolder holder7 = (ContestItemViewHolder) holder;
                 JoshOpenGamesResponseData obj12 = (JoshOpenGamesResponseData) items.get(i2);
                 // The buy-in goes through a formatted string resource, while the bonus and rake
                 // use a literal ₹ prefix.
                 holder7.infoView.setText(context.getResources().getString(StringResources.costamountwith_rupeesign, String.valueOf(obj12.getBuyIn())));
                 holder7.actionButton.setText(context.getResources().getString(StringResources.rejoin));
                 holder7.subtitleView.setText("₹" + obj12.getmMaxBonus() + " Bonus");

                 holder7.valueView.setText("₹" + obj12.getRakeValue());

                 String gameType = obj12.getGameType();
                 // A null gameType is treated as non-rummy. For rummy, getMtableType() must not
                 // return null.
                 if(gameType != null && gameType.equalsIgnoreCase("rummy")){

                     // "bestof" tables show the table limit with the handshake icon and make the
                     // player-count decorations invisible, keeping their space. Other rummy tables
                     // show the player count with the user icon.
                     boolean tableType = obj12.getMtableType().equalsIgnoreCase("bestof");
                     if(!tableType){
                         holder7.priceView.setText(String.valueOf(obj12.getmNumOfPlayers()));
                         holder7.titleView.setText(String.valueOf(obj12.getmNumOfPlayers()));
                         holder7.leftIconView.setImageDrawable(context.getResources().getDrawable(Drawables.user_icon));
                         holder7.rightIconView.setVisibility(View.VISIBLE);
                         holder7.labelView.setVisibility(View.VISIBLE);
                         holder7.titleView.setVisibility(View.VISIBLE);
                     } else {
                         holder7.priceView.setText(String.valueOf(obj12.getmTableLimit()));
                         holder7.titleView.setText(String.valueOf(obj12.getmTableLimit()));
                         holder7.leftIconView.setImageDrawable(context.getResources().getDrawable(DrawableRes.handshake_outline));
                         holder7.rightIconView.setVisibility(View.INVISIBLE);
                         holder7.labelView.setVisibility(View.INVISIBLE);
                         holder7.titleView.setVisibility(View.INVISIBLE);
                     }
                 } else {
                     // Non-rummy games show the player count with the user icon.
                     holder7.priceView.setText(obj12.getmNumOfPlayers()+"");
                     holder7.titleView.setText(obj12.getmNumOfPlayers()+"");
                     holder7.leftIconView.setImageDrawable(context.getResources().getDrawable(Drawables.user_icon));
                     holder7.rightIconView.setVisibility(View.VISIBLE);
                     holder7.labelView.setVisibility(View.VISIBLE);
                     holder7.titleView.setVisibility(View.VISIBLE);
                 }

                 // gameType is passed on as read, possibly null.
                 HowToPlayClickListener mReplaceAll1 = new HowToPlayClickListener(this, obj12, gameType, 0);
                 holder7.actionButton.setOnClickListener(mReplaceAll1);

                 HowToPlayClickListener contestClickListener4 = new HowToPlayClickListener(this, obj12, gameType, 1);
                 holder7.itemView.setOnClickListener(contestClickListener4);
                 break;
                 case 4:
                 ContestViewHolder3 holder2 = (ContestViewHolder3) holder;
                 QuizLeaderboard obj16 = (QuizLeaderboard) items.get(i2);
                 // Rank is the 1-based position, so items must already be in leaderboard order.
                 holder2.titleText.setText("# " + (i2 + 1));
                 holder2.subtitleText.setText(obj16.getPlayerName());
                 holder2.priceText.setText(obj16.getScore() + " Points");

                 holder2.statusText.setVisibility(View.GONE);
                 holder2.timeText.setVisibility(View.GONE);

                     // The signed-in player's row is highlighted whatever its position. Other rows
                     // alternate, with even positions on edit_txt_bg and odd positions on white.
                     if (obj16.getPlayerId() == AIOApplication.getUserId(context)) {
                         holder2.cardLayout.setBackgroundColor(context.getResources().getColor(ColorIds.red_40_E6214E));
                     } else {
                         if(i2 % 2 == 0){
                             holder2.cardLayout.setBackgroundColor(context.getResources().getColor(ColorIds.edit_txt_bg));
                         } else {
                             holder2.cardLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                         }
                     }

                 // Prize amounts appear only when label is "completed", compared without regard to
                 // case. A null label hides them.
                 if(label != null && label.equalsIgnoreCase("completed")){
                     holder2.prizeText.setText("Rs "+obj16.getPrizeAmt());
                     holder2.prizeText.setVisibility(View.VISIBLE);
                 } else {
                     holder2.prizeText.setVisibility(View.GONE);
                 }
                 break;
                 case 5:
                     SimpleViewHolder holder3 = (SimpleViewHolder) holder;

                     // Positions 0 to 4 map to fixed game names, and a() returns 5, so no other
                     // position reaches this branch. The name is both the title and the key for
                     // the icon lookup below.
                     if(i2 == 0) {
                         label = "Fantasy Cricket";
                     } else if(i2 == 1) {
                         label = "Rummy";
                     } else if(i2 == 2) {
                         label = "Callbreak";
                     } else if(i2 == 3) {
                         label = "Brainy Ludo";
                     } else if(i2 == 4) {
                         label = "Classic Ludo";
                     }

                     // The first matching name wins, and some icons answer to two names. Names not
                     // listed get aio_logo_new. Of all the names here, only the five set above can
                     // occur in this branch.
                     Drawable icon = label.equalsIgnoreCase("Callbreak") ? context.getResources().getDrawable( Drawables.callbreak_2) :
                             label.equalsIgnoreCase("Poker") ? context.getResources().getDrawable( Drawables.poker_2) :
                                     label.equalsIgnoreCase("Gl Poker") ? context.getResources().getDrawable( Drawables.all_in_poker_2) :
                                             label.equalsIgnoreCase("Brainy Ludo") ? context.getResources().getDrawable( Drawables.brainy_ludo_2) :
                                                     label.equalsIgnoreCase("Classic Ludo") ? context.getResources().getDrawable( Drawables.classic_ludo_2) :
                                                             label.equalsIgnoreCase("Rummy") ? context.getResources().getDrawable( Drawables.rummy_2) :
                                                                     label.equalsIgnoreCase("Fantasy Cricket") ? context.getResources().getDrawable( Drawables.fantasy_cricket_2) :
                                                                             label.equalsIgnoreCase("RWITC") ? context.getResources().getDrawable( Drawables.img_rwitc) :
                                                                                     label.equalsIgnoreCase("Quiz Guru") ? context.getResources().getDrawable( Drawables.quiz_guru_icon) :
                                                                                             label.equalsIgnoreCase("Bingo") ? context.getResources().getDrawable( Drawables.bingo_img) :
                                                                                                     label.equalsIgnoreCase("Teen Patti") ? context.getResources().getDrawable( Drawables.teenpatti_img) :
                                                                                                             label.equalsIgnoreCase("Fruit Chop") ?  context.getResources().getDrawable( Drawables.fruit_chopper_2) :
                                                                                                                     label.equalsIgnoreCase("Carrom Hero") ?  context.getResources().getDrawable( Drawables.carrom_combat_2) :
                                                                                                                             label.equalsIgnoreCase("8 Ball Pool") || label.equalsIgnoreCase("Pool Club") ? context.getResources().getDrawable( Drawables.ball_pool_2) :
                                                                                                                                     label.equalsIgnoreCase("Candy Fiesta") ? context.getResources().getDrawable( Drawables.candy_feast_2) :
                                                                                                                                             label.equalsIgnoreCase("City Cricket") || label.equalsIgnoreCase("Cricket Battle") ? context.getResources().getDrawable( Drawables.just_cricket_2) :
                                                                                                                                                     label.equalsIgnoreCase("Foot Chinko") ? context.getResources().getDrawable( Drawables.foot_ball_fire_logo):
                                                                                                                                                             label.equalsIgnoreCase("Blazing Blades") || label.equalsIgnoreCase("Knife Hit") ? context.getResources().getDrawable( Drawables.knife_smack_2) :
                                                                                                                                                                     label.equalsIgnoreCase("Archery Champs") ? context.getResources().getDrawable( Drawables.archery_champs_logo) :
                                                                                                                                                                             label.equalsIgnoreCase("Quiz Champions") ? context.getResources().getDrawable( Drawables.quiz_champions_icon) :
                                                                                                                                                                                     label.equalsIgnoreCase("Dunk Shot") ? context.getResources().getDrawable( Drawables.basket_bash_logo) :
                                                                                                                                                                                             label.equalsIgnoreCase("Solitaire Gold") || label.equalsIgnoreCase("Solitaire") ? context.getResources().getDrawable(Drawables.solitaire_gold_logo) :
                                                                                                                                                                                                     label.equalsIgnoreCase("Bottle Shoot") || label.equalsIgnoreCase("Guns & Bottle") ? context.getResources().getDrawable( Drawables.bottle_shoot_2) :
                                                                                                                                                                                                             label.equalsIgnoreCase("Bouncy") ? context.getResources().getDrawable( Drawables.img_bouncy) :
                                                                                                                                                                                                                     label.equalsIgnoreCase("Tower Twist") ? context.getResources().getDrawable( Drawables.img_tower_twist) :
                                                                                                                                                                                                                             label.equalsIgnoreCase("Snakes and Ladders") ? context.getResources().getDrawable(Drawables.snake_ladder_2)
                                                                                                                                                                                                                             : context.getResources().getDrawable(Drawables.aio_logo_new);

                     holder3.iconImage.setImageDrawable(icon);
                     holder3.titleText.setText(label);

                     // Receives the position and viewType 5.
                     DispatchClickListener contestListener20 = new DispatchClickListener(i2, 5, this);
                     holder3.itemView.setOnClickListener(contestListener20);

                     break;
             default:
                 AllTransactionViewHolder holder8 = (AllTransactionViewHolder) holder;
                 JoshAllTransactionsResponseData obj13 = (JoshAllTransactionsResponseData) items.get(i2);

                 holder8.idText.setText("#" + String.valueOf(obj13.getmTxnid()));

                 // The timestamp is epoch milliseconds, shown in the default time zone.
                 long timeMillis1 = obj13.getmTxnTimestamp();
                 Date date1 = new Date(timeMillis1);
                 // Uses a short month name and a trailing space; kk runs 1-24 as in viewType 1.
                 SimpleDateFormat df1 = new SimpleDateFormat("dd MMM yyyy kk:mm ");
                 String formattedDate1 = df1.format(date1);

                 holder8.dateText.setText(String.valueOf(formattedDate1));

                 // Same sign and colour rule as viewType 1.
                 if (obj13.getmTxnType() == 1 || obj13.getmTxnType() == 4 || obj13.getmTxnType() == 20) {
                     holder8.amountText.setText("- Rs " + obj13.getmTxnAmount());
                     holder8.amountText.setTextColor(context.getResources().getColor(ColorIds.red_E6214E));
                 } else if (obj13.getmTxnType() == 8 || obj13.getmTxnType() == 14 || obj13.getmTxnAmount() == 0) {
                     holder8.amountText.setText("Rs " + obj13.getmTxnAmount());
                     holder8.amountText.setTextColor(context.getResources().getColor(ColorIds.black));
                 } else {
                     holder8.amountText.setText("+ Rs " + obj13.getmTxnAmount());
                     holder8.amountText.setTextColor(context.getResources().getColor(ColorIds.green_34BD04));
                 }

                 if (obj13.getmTxnDesc() != null) {
                     label = "  -  " + obj13.getmTxnDesc();
                 } else {
                     label = "";
                 }
                 // A non-blank title from the data takes precedence over the type name.
                 // Whitespace-only titles count as blank.
                 if(obj13.getmTxnTitle() !=null && !obj13.getmTxnTitle().trim().equalsIgnoreCase("")){
                     holder8.typeText.setText(obj13.getmTxnTitle() + label);
                 } else {
                     if(obj13.getmTxnType() == 1){
                         holder8.typeText.setText("Wager" + label);
                     } else if(obj13.getmTxnType() == 2){
                         holder8.typeText.setText("Winnings"+ label);
                     } else if(obj13.getmTxnType() == 3){
                         holder8.typeText.setText("Deposit"+ label);
                     } else if(obj13.getmTxnType() == 4){
                         holder8.typeText.setText("Withdraw"+ label);
                     } else if(obj13.getmTxnType() == 5){
                         holder8.typeText.setText("Bonus" +  label);
                     } else if(obj13.getmTxnType() == 6){
                         holder8.typeText.setText("Withdraw Reversal"  + label);
                     } else if(obj13.getmTxnType() == 7){
                         holder8.typeText.setText("Refund"+ label);
                     } else if(obj13.getmTxnType() == 8){
                         holder8.typeText.setText("Adjust Balance"+ label );
                     } else if(obj13.getmTxnType() == 9){
                         holder8.typeText.setText("Instant Bonus Credit" + label);
                     } else if(obj13.getmTxnType() == 22){
                         holder8.typeText.setText("Cashback"+ label);
                     } else {
                         holder8.typeText.setText("Transaction" + label);
                     }
                 }

                 // Same alternating colours as viewType 1.
                 if (i2 % 2 == 1) {
                     holder8.itemLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_EFF2F4));
                 } else {
                     holder8.itemLayout.setBackgroundColor(context.getResources().getColor(ColorIds.col_E3E6E8));
                 }
                 break;
        }
    }

    /**
     * Inflates the layout for this adapter's viewType. The row-type argument i is not consulted
     * because every row of one adapter is the same kind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (viewType) {
            case 0:
                // Layout shared with viewType 2. The same view ids go into differently named
                // holder fields in each case.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.contest_card_with_title, parent, false);
                MatchViewHolder2 holder = new MatchViewHolder2(view);
                holder.nameText = (TextView)view.findViewById(ViewIds.txt_contestheading);
                holder.statusText = (TextView)view.findViewById(ViewIds.txt_prizemoney);
                holder.badgeText = (TextView) view.findViewById(ViewIds.btn_joincontest);
                holder.dateText = (TextView) view.findViewById(ViewIds.teams_joined);
                holder.amountText = (TextView) view.findViewById(ViewIds.label_winners);
                holder.countText = (TextView) view.findViewById(ViewIds.label_maxteams);
                holder.progressBar = (ProgressBar) view.findViewById(ViewIds.teams_joined_progressbar);
                ImageView rightIcon = (ImageView) view.findViewById(ViewIds.img_winner);
                holder.cardView = (CardView) view.findViewById(ViewIds.layout_match);
                holder.detailText = (TextView) view.findViewById(ViewIds.win_percent);
                holder.infoLayout = (RelativeLayout) view.findViewById(ViewIds.win_percent_specialcontest);
                holder.codeText = (TextView) view.findViewById(ViewIds.txt_bonus);
                holder.rankText = (TextView) view.findViewById(ViewIds.txt_errormsg);
                holder.divider = view.findViewById(ViewIds.viewDisableLayout);
                holder.scoreText = (TextView) view.findViewById(ViewIds.btn_tag_1);
                holder.prizeText = (TextView) view.findViewById(ViewIds.btn_tag_2);
                holder.timeText = (TextView) view.findViewById(ViewIds.btn_tag_3);
                return holder;
            case 3:
                View view10 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.open_game_rummy_card, parent, false);
                ContestItemViewHolder holder10 = new ContestItemViewHolder(view10);
                holder10.infoView = (TextView)view10.findViewById(ViewIds.title);
                holder10.actionButton = (Button)view10.findViewById(ViewIds.btn_play);
                holder10.titleView = (TextView) view10.findViewById(ViewIds.num_players);
                holder10.subtitleView = (TextView) view10.findViewById(ViewIds.txt_bonus);
                holder10.priceView = (TextView) view10.findViewById(ViewIds.txt_noofplayers);
                holder10.leftIconView = (ImageView) view10.findViewById(ViewIds.img_noofplayers);
                holder10.valueView = (TextView) view10.findViewById(ViewIds.prize_amt);
                holder10.labelView = (TextView) view10.findViewById(ViewIds.label_players);
                holder10.rightIconView = (ImageView) view10.findViewById(ViewIds.img_vg_remote_icon);
                TextView v4 = (TextView) view10.findViewById(ViewIds.label_prize);
                ImageView v5 = (ImageView) view10.findViewById(ViewIds.img_winner_icon);
                return holder10;
            case 1:
                View view9 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout2, parent, false);
                PlayerRowViewHolder holder9 = new PlayerRowViewHolder(view9);
                holder9.titleView = (TextView) view9.findViewById(ViewIds.transactionId);
                holder9.nameView = (TextView) view9.findViewById(ViewIds.transactionType);
                holder9.teamView = (TextView) view9.findViewById(ViewIds.amount);
                holder9.roleView = (TextView) view9.findViewById(ViewIds.transactionDate);
                holder9.rowLayout = (ConstraintLayout) view9.findViewById(ViewIds.layoutTxnsItem);
                return holder9;
            case 2:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.contest_card_with_title, parent, false);
                MatchCardViewHolder holder3 = new MatchCardViewHolder(view3);
                holder3.headingView = (TextView) view3.findViewById(ViewIds.txt_contestheading);
                holder3.fullTeamOneView = (TextView) view3.findViewById(ViewIds.txt_prizemoney);
                holder3.prizeView = (TextView) view3.findViewById(ViewIds.btn_joincontest);
                holder3.teamOneView = (TextView) view3.findViewById(ViewIds.teams_joined);
                holder3.teamTwoView = (TextView) view3.findViewById(ViewIds.label_winners);
                holder3.matchCardLayout = (TextView) view3.findViewById(ViewIds.label_maxteams);
                holder3.progressBar = (ProgressBar) view3.findViewById(ViewIds.teams_joined_progressbar);
                ImageView rightIcon1 = (ImageView) view3.findViewById(ViewIds.img_winner);
                holder3.specialContestTag = (CardView) view3.findViewById(ViewIds.layout_match);
                holder3.startTimeView = (TextView) view3.findViewById(ViewIds.txt_errormsg);
                holder3.dividerView = view3.findViewById(ViewIds.viewDisableLayout);
                holder3.fullTeamTwoView = (TextView) view3.findViewById(ViewIds.txt_bonus);
                holder3.timerView = (TextView) view3.findViewById(ViewIds.win_percent);
                holder3.timerLayout = (RelativeLayout) view3.findViewById(ViewIds.win_percent_specialcontest);
                holder3.vsLabel = (TextView) view3.findViewById(ViewIds.btn_tag_1);
                holder3.teamNameView = (TextView) view3.findViewById(ViewIds.btn_tag_2);
                holder3.statusView = (TextView) view3.findViewById(ViewIds.btn_tag_3);
                return holder3;
             case 4:
                 View view4 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.allteams_item_layout, parent, false);
                 ContestViewHolder3 holder4 = new ContestViewHolder3(view4);
                 holder4.cardLayout =  (ConstraintLayout) view4.findViewById(ViewIds.layout_allteam_leaderboard);
                 holder4.titleText = (TextView)view4.findViewById(ViewIds.team_ranking);
                 holder4.subtitleText = (TextView) view4.findViewById(ViewIds.txt_playerfullname);
                 holder4.statusText = (TextView) view4.findViewById(ViewIds.txt_teamname);
                 holder4.timeText = (TextView) view4.findViewById(ViewIds.txt_teampoints);
                 holder4.priceText = (TextView) view4.findViewById(ViewIds.team_prizeamount);
                 ImageView v6 = (ImageView)  view4.findViewById(ViewIds.img_team_one);
                 holder4.prizeText = (TextView) view4.findViewById(ViewIds.allteam_prizeamount);
                 return holder4;
            case 5:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.howtoplay_grid, parent, false);
                SimpleViewHolder holder1 = new SimpleViewHolder(view1);
                ConstraintLayout lay = (ConstraintLayout) view1.findViewById(ViewIds.layout_match);
                holder1.titleText = (TextView)view1.findViewById(ViewIds.txt_title);
                holder1.iconImage = (ImageView) view1.findViewById(ViewIds.top_icon);
                ImageView diableLayer = (ImageView) view1.findViewById(ViewIds.disable_layer);
                TextView diableLayerTxt = (TextView) view1.findViewById(ViewIds.disable_txt);
                return holder1;
             default:
                 View view2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout1, parent, false);
                 AllTransactionViewHolder holder2 = new AllTransactionViewHolder(view2);
                 holder2.idText = (TextView)view2.findViewById(ViewIds.transactionId);
                 holder2.typeText = (TextView) view2.findViewById(ViewIds.transactionType);
                 holder2.amountText = (TextView) view2.findViewById(ViewIds.amount);
                 holder2.dateText = (TextView) view2.findViewById(ViewIds.transactionDate);
                 holder2.itemLayout = (ConstraintLayout) view2.findViewById(ViewIds.layout_txns_item);
                 return holder2;
        }
    }

    /**
     * Opens the contest detail screen for one match, contest and running contest. These three
     * extra names are how that screen receives the ids.
     */
    public static void launchContestDetail(GameListAdapter Adapter, String MatchID, int contest_id, int running_contest_id){

                Intent contestDetailIntent = new Intent(Adapter.context, FantasyContestDetailActivity.class);
                contestDetailIntent.putExtra("selected_match_id", MatchID);
                contestDetailIntent.putExtra("selected_contest_id", contest_id);
                contestDetailIntent.putExtra("selected_running_contest_id", running_contest_id);

                AIOApplication.startActivityWithoutAnimation(Adapter.context, contestDetailIntent);
    }

    /**
     * Builds the same intent and extras as launchContestDetail.
     */
    public static void launchContestDetailFromList(GameListAdapter Adapter, String matchId, int contestId, int running_contest_id){

                Intent intent = new Intent(Adapter.context, FantasyContestDetailActivity.class);
                intent.putExtra("selected_match_id", matchId);
                intent.putExtra("selected_contest_id", contestId);
                intent.putExtra("selected_running_contest_id", running_contest_id);

                AIOApplication.startActivityWithoutAnimation(Adapter.context, intent);
    }

    /**
     * s is the wager id, s1 the ticket id, s2 the table id, aFloat the buy-in amount and s3 the
     * game type. s3 and aFloat must not be null.
     */
    public static void launchOpenGame(GameListAdapter Adapter, String s, String s1, String s2, Float aFloat, String s3){
        Intent intent;
                // "ludo" and "snakesladders", in any case, open the portrait web view. Every other
                // game type opens GameWebviewActivity.
                if (s3.equalsIgnoreCase("ludo") || s3.equalsIgnoreCase("snakesladders")) {
                    intent = new Intent(Adapter.context, PotraitGameWebviewActivity.class);
                } else {
                    intent = new Intent(Adapter.context, GameWebviewActivity.class);
                }
                AIOApplication application = AIOApplication.instance;
                // The refresh flag is written before the game screen is started, so it is already
                // in place when that screen opens.
                SharedPrefsManager.getInstance(Adapter.context).putBooleanPref("aoi_should_refresh_balance_callbreak", true);
                Bundle bundle = new Bundle();
                bundle.putString("aio_buy_in_table_ticketid", s1);
                bundle.putString("aio_buy_in_table_wagerid", s);
                bundle.putString("aio_buy_in_tableid", s2);
                bundle.putFloat("aio_buy_in_table_amount", aFloat);
                bundle.putString("aio_launch_in_game_from", "opengameslaunchgame");
                bundle.putString("aio_launch_in_game_type", s3);
                // tableType is whatever the constructor or the most recent bind left in label.
                bundle.putString("tableType", Adapter.label);
                intent.putExtras(bundle);
                // Started directly rather than through startActivityWithoutAnimation as the
                // contest launchers are, so the default transition applies.
                Adapter.context.startActivity(intent);
    }
}
