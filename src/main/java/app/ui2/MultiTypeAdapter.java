/*
 * Drives a RecyclerView for several unrelated lists, taking the layout, row count and binding from
 * the viewType fixed at construction rather than from the per-position type RecyclerView passes
 * in. onCreateViewHolder inflates the layout for that type and caches its child views in a holder.
 * onBindViewHolder then casts the same holder class, and for most types the item at the position
 * to that type's model class, and fills the views. The three switches must agree, so a new type
 * has to be added to onCreateViewHolder, getItemCount and onBindViewHolder together. The items
 * list must hold only the model class for its type, or the casts fail.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;
import app.games.click.ClickHandler;
import app.log.AppLogger;
import androidx.core.text.HtmlCompat;
import com.wd.games.model.BonusTransactionResponseData;
import com.wd.games.model.DepositHistoryResponseData;
import com.wd.games.model.FaqResponse;
import com.wd.games.model.GameHistoryResponse;
import com.wd.games.model.LobbyGamesResponse;
import com.wd.games.model.OffersResponseData;
import com.wd.games.model.PgOffersResponseData;
import com.wd.games.model.RAFLeaderBoardData;
import com.wd.games.util.AIOApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter, so every holder handed to onBindViewHolder is cast back by
 * hand to the class created for the same type.
 */
public final class MultiTypeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Fixed for the adapter's life. Values 0 to 7 each pick their own layout, and any other value
     * falls to the leaderboard row in every switch.
     */
    public final int viewType;
    public final Context context;
    /**
     * Stored as given, so the caller and the adapter share one list; the row count follows its
     * size for every type except 1.
     */
    public final List items;

    /**
     * An empty items list yields zero rows for every type except 1, which never reads the list.
     */
    public MultiTypeAdapter(Context context, List items, int viewType) {
        this.viewType = viewType;
        new ArrayList();
        this.context = context;
        this.items = items;
    }

    // The second int is accepted but not used.
    public MultiTypeAdapter(Context context, List items, int viewType, int variant) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * The i argument is ignored; the switch uses the adapter-wide viewType, so every row of one
     * adapter gets the same layout. Each branch inflates with attachToRoot false, leaving
     * RecyclerView to attach the row itself.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                // Holder field names don't match the views they hold: rankText gets the
                // transaction id view, prizeText the type view, dividerText the current amount,
                // titleText the status and statusText the release amount. The binding for type 0
                // relies on this mapping.
                ContestViewHolder2 holder =
                        new ContestViewHolder2(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.item_bonus_history, recyclerView, false));
                holder.rankText = holder.itemView.findViewById(AppResources.ViewIds.transactionId);
                holder.prizeText = holder.itemView.findViewById(AppResources.ViewIds.transactionType);
                holder.dividerText = holder.itemView.findViewById(AppResources.ViewIds.current_amount);
                holder.titleText = holder.itemView.findViewById(AppResources.ViewIds.bonus_status);
                holder.statusText = holder.itemView.findViewById(AppResources.ViewIds.release_amount);
                holder.cardLayout = holder.itemView.findViewById(AppResources.ViewIds.layoutTxnsItem);
                return holder;
            case 1:
                TextViewHolder holder1 =
                        new TextViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.contest_joined_user_history_row, recyclerView, false));
                // Only title is kept on the holder; the type 1 binding writes the row number into
                // it.
                holder1.title = holder1.itemView.findViewById(AppResources.ViewIds.sNoTextView);
                TextView matchesText = holder1.itemView.findViewById(AppResources.ViewIds.matchesTextView);
                TextView dateText = holder1.itemView.findViewById(AppResources.ViewIds.datetextView);
                TextView teamJoinedText = holder1.itemView.findViewById(AppResources.ViewIds.teamJoinedtextView);
                TextView macthpointsTextview = holder1.itemView.findViewById(AppResources.ViewIds.macthpointstextView);
                return holder1;
            case 2:
                OfferViewHolder holder2 =
                        new OfferViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.coupon_list_item, recyclerView, false));
                // The binding pulses couponLayout and shows or hides timerLayout for each offer,
                // so both must be cached here.
                holder2.couponLayout = holder2.itemView.findViewById(AppResources.ViewIds.layout_coupon);
                holder2.timerText = holder2.itemView.findViewById(AppResources.ViewIds.txt_special_coupon_timer);
                holder2.timerLayout = holder2.itemView.findViewById(AppResources.ViewIds.layout_timer);
                holder2.descText1 = holder2.itemView.findViewById(AppResources.ViewIds.coupon_desc1);
                holder2.descText2 = holder2.itemView.findViewById(AppResources.ViewIds.coupon_desc2);
                holder2.applyText = holder2.itemView.findViewById(AppResources.ViewIds.coupon_apply);
                return holder2;
            case 3:
                TeamRowViewHolder holder3 = new TeamRowViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.faq_item_layout, recyclerView, false));
                holder3.titleView = holder3.itemView.findViewById(AppResources.ViewIds.txt_question);
                holder3.subtitleView = holder3.itemView.findViewById(AppResources.ViewIds.txt_answer);
                holder3.iconView = holder3.itemView.findViewById(AppResources.ViewIds.img_arrow);
                return holder3;
            case 4:
                EmptyViewHolder holder4 = new EmptyViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.my_game_historylist_adapter, recyclerView, false));
                TextView textView = holder4.itemView.findViewById(AppResources.ViewIds.txtGameTypeName);
                TextView textView2 = holder4.itemView.findViewById(AppResources.ViewIds.title_txn_date);
                TextView textView3 = holder4.itemView.findViewById(AppResources.ViewIds.number_of_player);
                TextView textView4 = holder4.itemView.findViewById(AppResources.ViewIds.txt_entry_fees);
                return holder4;
            case 5:
                TitleImageViewHolder2 holder5 = new TitleImageViewHolder2(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.all_games_grid_row, recyclerView, false));
                ConstraintLayout constraintLayout = holder5.itemView.findViewById(AppResources.ViewIds.layout_match);
                // The binding fills title with the formatted game name and icon with the drawable
                // picked from that name.
                holder5.title = holder5.itemView.findViewById(AppResources.ViewIds.txt_title);
                holder5.icon = holder5.itemView.findViewById(AppResources.ViewIds.top_icon);
                ImageView imageView = holder5.itemView.findViewById(AppResources.ViewIds.disable_layer);
                TextView textView5 = holder5.itemView.findViewById(AppResources.ViewIds.disable_txt);
                return holder5;
            case 6:
                DetailViewHolder holder6 =
                        new DetailViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.trxn_payment_adapter, recyclerView, false));
                // Names are remapped as in type 0: valueText is the status view, detailText the
                // amount, footerText the date, countText the payment gateway code and container
                // the striped background.
                holder6.titleText = holder6.itemView.findViewById(AppResources.ViewIds.transactionId);
                holder6.valueText = holder6.itemView.findViewById(AppResources.ViewIds.status);
                holder6.detailText = holder6.itemView.findViewById(AppResources.ViewIds.amount);
                holder6.footerText = holder6.itemView.findViewById(AppResources.ViewIds.transactionDate);
                holder6.countText = holder6.itemView.findViewById(AppResources.ViewIds.pgcode);
                holder6.container = holder6.itemView.findViewById(AppResources.ViewIds.layoutMainItem);
                return holder6;
            case 7:
                TitleImageViewHolder holder7 =
                        new TitleImageViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.pg_coupon_list_item, recyclerView, false));
                // subtitleText is the Apply button, and iconImage is the translucent overlay that
                // the binding shows over coupons that are not valid.
                holder7.titleText = holder7.itemView.findViewById(AppResources.ViewIds.pg_coupon_desc_tv);
                holder7.subtitleText = holder7.itemView.findViewById(AppResources.ViewIds.pg_coupon_apply_tv);
                holder7.iconImage = holder7.itemView.findViewById(AppResources.ViewIds.transparent_40_iv);
                return holder7;
            default:
                GameViewHolder holder8 =
                        new GameViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutIds.specialcontest_leaderboard_row, recyclerView, false));
                // titleText holds the rank, subtitleText the player, pointsText the prize,
                // priceText the score, and logoImage the crown view that the binding reuses for
                // medals.
                holder8.titleText = holder8.itemView.findViewById(AppResources.ViewIds.text_rank);
                holder8.subtitleText = holder8.itemView.findViewById(AppResources.ViewIds.text_player);
                holder8.pointsText = holder8.itemView.findViewById(AppResources.ViewIds.text_prize);
                holder8.priceText = holder8.itemView.findViewById(AppResources.ViewIds.textPoints);
                ImageView playerImage = holder8.itemView.findViewById(AppResources.ViewIds.player_image);
                holder8.logoImage = holder8.itemView.findViewById(AppResources.ViewIds.imageviewCrown);
                holder8.container = holder8.itemView.findViewById(AppResources.ViewIds.layout_match);
                ImageView imageSelected = holder8.itemView.findViewById(AppResources.ViewIds.arrow);
                holder8.divider = holder8.itemView.findViewById(AppResources.ViewIds.divider);
                return holder8;
        }
    }

    /**
     * Every type reports the list size except type 1. With an empty list, only type 1 still shows
     * rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                // Fixed row count for the contest history list
                return 15;
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Each branch sets or resets every view state it touches, so a recycled holder does not carry
     * over colours, timers, visibility or labels from an earlier row.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                ContestViewHolder2 holder = (ContestViewHolder2) viewHolder;
                BonusTransactionResponseData responseData = (BonusTransactionResponseData) items.get(i);
                holder.rankText.setText("#" + String.valueOf(responseData.getBonusId()));
                holder.prizeText.setText(responseData.getBonusName());
                holder.dividerText.setText(String.valueOf(responseData.getCurrentAmount()));
                holder.titleText.setText(String.valueOf(responseData.getBonusStatus()));
                holder.statusText.setText(String.valueOf(responseData.getReleaseAmount()));
                // Reads the bonusStatus field directly. A status of 1 shows ACTIVE and any other
                // value, such as 0 or 2, shows INACTIVE, replacing the number written above.
                if (responseData.bonusStatus == 1) {
                    holder.titleText.setText("ACTIVE");
                } else {
                    holder.titleText.setText("INACTIVE");
                }
                // Alternating stripes: odd positions (1, 3, …) get col_EFF2F4 and even ones (0, 2,
                // …) get col_E3E6E8. Both branches set a colour, so a recycled row never keeps its
                // old stripe.
                if (i % 2 == 1) {
                    holder.cardLayout.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.col_EFF2F4));
                } else {
                    holder.cardLayout.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.col_E3E6E8));
                }
                return;
            case 1:
                ((TextViewHolder) viewHolder).title.setText("" + (i + 1));
                return;
            case 2:
                OfferViewHolder holder2 = (OfferViewHolder) viewHolder;
                OffersResponseData offer = (OffersResponseData) items.get(i);
                holder2.descText1.setText(offer.getmOfferName());
                String description = offer.getmOfferDesc();
                holder2.descText2.setText(description);
                // Remaining time in milliseconds. For example, an expiry 60,000 ms after now gives
                // 60,000, while a past expiry gives a negative value that takes the 00:00:00
                // branch below.
                long millis = offer.getmExpireOn() - System.currentTimeMillis();
                // Rows are recycled, so the timer of the previous binding stops before this one.
                if (holder2.countDownTimer != null) {
                    holder2.countDownTimer.cancel();
                }
                // Only offers typed special_coupon (compared case-insensitively) get the visible
                // timer and a pulse from 0.5 to 1.0 alpha over 500 ms that reverses forever. A
                // null type takes the else branch, which hides the timer and clears any animation
                // left by a recycled row.
                if (offer.getmOfferType() != null && offer.getmOfferType().equalsIgnoreCase("special_coupon")) {
                    holder2.timerLayout.setVisibility(View.VISIBLE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setRepeatCount(Animation.INFINITE);
                    holder2.couponLayout.startAnimation(alphaAnimation);
                    if (millis > 0) {
                        // The started timer is stored on the holder so that the cancel above can
                        // stop it when this row is rebound.
                        holder2.countDownTimer = new OfferCountdownTimer(this, millis, holder2, offer).start();
                    } else {
                        holder2.timerText.setText("00:00:00");
                    }
                } else {
                    holder2.timerLayout.setVisibility(View.GONE);
                    holder2.couponLayout.clearAnimation();
                }
                // A new listener is set on every bind, replacing the previous one, and it carries
                // this row's position and offer.
                holder2.applyText.setOnClickListener(new DispatchClickListener(this, i, offer, 1));
                // The label mirrors offer.isCouponSelected, so changing that flag and rebinding
                // the row updates the text.
                if (offer.isCouponSelected) {
                    holder2.applyText.setText("Applied");
                    return;
                } else {
                    holder2.applyText.setText("Apply");
                    return;
                }
            case 3:
                TeamRowViewHolder holder3 = (TeamRowViewHolder) viewHolder;
                FaqResponse response = (FaqResponse) items.get(i);
                holder3.titleView.setText(response.getQuestion());
                // A null or empty answer clears subtitleView's text.
                if (response.getAnswer() != null && !response.getAnswer().isEmpty()) {
                    // Flag 0 is the legacy HTML mode, so markup in the answer is shown as styled
                    // text rather than raw tags.
                    holder3.subtitleView.setText(HtmlCompat.fromHtml(response.getAnswer(), 0));
                } else {
                    holder3.subtitleView.setText("");
                }
                // The whole row is clickable, and the listener is given this adapter and the
                // holder.
                holder3.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(8, this, holder3));
                return;
            case 4:
                EmptyViewHolder holder4 = (EmptyViewHolder) viewHolder;
                GameHistoryResponse historyResponse = (GameHistoryResponse) items.get(i);
                // For this type the binding only attaches a click handler built with this adapter
                // and the code 15; no text is written to the row.
                holder4.itemView.setOnClickListener(new ClickHandler(this, 15));
                return;
            case 5:
                TitleImageViewHolder2 holder5 = (TitleImageViewHolder2) viewHolder;
                LobbyGamesResponse gamesResponse = (LobbyGamesResponse) items.get(i);
                // The title goes through AppLogger.formatTitle, while the icon lookup below
                // compares against the raw name.
                holder5.title.setText(AppLogger.formatTitle(gamesResponse.getGameName()));
                String gameName = gamesResponse.getGameName();
                // The icon comes from case-insensitive comparisons against a fixed set of game
                // names, and the first match wins. Some icons serve two names, and any name
                // without a match falls back to aio_logo_new. gameName must be non-null, since
                // equalsIgnoreCase is called on it.
                Drawable drawable = gameName.equalsIgnoreCase("Callbreak") ? context.getResources().getDrawable(AppResources.Drawables.callbreak_4)
                        : gameName.equalsIgnoreCase("Poker") ? context.getResources().getDrawable(AppResources.Drawables.poker_4)
                        : gameName.equalsIgnoreCase("Gl Poker") ? context.getResources().getDrawable(AppResources.Drawables.all_in_poker_4)
                        : gameName.equalsIgnoreCase("Brainy Ludo") ? context.getResources().getDrawable(AppResources.Drawables.brainy_ludo_4)
                        : gameName.equalsIgnoreCase("Classic Ludo") ? context.getResources().getDrawable(AppResources.Drawables.classic_ludo_4)
                        : gameName.equalsIgnoreCase("Rummy") ? context.getResources().getDrawable(AppResources.Drawables.rummy_4)
                        : gameName.equalsIgnoreCase("Fantasy Cricket") ? context.getResources().getDrawable(AppResources.Drawables.fantasy_cricket_4)
                        : gameName.equalsIgnoreCase("RWITC") ? context.getResources().getDrawable(AppResources.Drawables.img_rwitc)
                        : gameName.equalsIgnoreCase("Quiz Guru") ? context.getResources().getDrawable(AppResources.Drawables.quiz_guru_icon)
                        : gameName.equalsIgnoreCase("Bingo") ? context.getResources().getDrawable(AppResources.Drawables.bingo_img)
                        : gameName.equalsIgnoreCase("Teen Patti") ? context.getResources().getDrawable(AppResources.Drawables.teenpatti_img)
                        : gameName.equalsIgnoreCase("Fruit Chop") ? context.getResources().getDrawable(AppResources.Drawables.fruit_chopper_4)
                        : gameName.equalsIgnoreCase("Carrom Hero") ? context.getResources().getDrawable(AppResources.Drawables.carrom_combat_4)
                        : gameName.equalsIgnoreCase("8 Ball Pool") || gameName.equalsIgnoreCase("Pool Club") ? context.getResources().getDrawable(AppResources.Drawables.ball_pool_4)
                        : gameName.equalsIgnoreCase("Candy Fiesta") ? context.getResources().getDrawable(AppResources.Drawables.candy_feast_4)
                        : gameName.equalsIgnoreCase("City Cricket") || gameName.equalsIgnoreCase("Cricket Battle") ? context.getResources().getDrawable(AppResources.Drawables.just_cricket_4)
                        : gameName.equalsIgnoreCase("Foot Chinko") ? context.getResources().getDrawable(AppResources.Drawables.foot_ball_fire_logo)
                        : gameName.equalsIgnoreCase("Blazing Blades") || gameName.equalsIgnoreCase("Knife Hit") ? context.getResources().getDrawable(AppResources.Drawables.knife_smack_4)
                        : gameName.equalsIgnoreCase("Archery Champs") ? context.getResources().getDrawable(AppResources.Drawables.archery_champs_logo)
                        : gameName.equalsIgnoreCase("Quiz Champions") ? context.getResources().getDrawable(AppResources.Drawables.quiz_champions_icon)
                        : gameName.equalsIgnoreCase("Dunk Shot") ? context.getResources().getDrawable(AppResources.Drawables.basket_bash_logo)
                        : gameName.equalsIgnoreCase("Solitaire Gold") || gameName.equalsIgnoreCase("Solitaire") ? context.getResources().getDrawable(AppResources.Drawables.solitaire_gold_logo)
                        : gameName.equalsIgnoreCase("Bottle Shoot") || gameName.equalsIgnoreCase("Guns & Bottle") ? context.getResources().getDrawable(AppResources.Drawables.bottle_shoot_4)
                        : gameName.equalsIgnoreCase("Bouncy") ? context.getResources().getDrawable(AppResources.Drawables.img_bouncy)
                        : gameName.equalsIgnoreCase("Tower Twist") ? context.getResources().getDrawable(AppResources.Drawables.img_tower_twist)
                        : gameName.equalsIgnoreCase("Snakes and Ladders") ? context.getResources().getDrawable(AppResources.Drawables.snake_ladder_4)
                        : context.getResources().getDrawable(AppResources.Drawables.aio_logo_new);
                holder5.icon.setImageDrawable(drawable);
                // The listener receives the raw game name and the response of the tapped game.
                holder5.itemView.setOnClickListener(new HowToPlayClickListener(this, gameName, gamesResponse));
                return;
            case 6:
                DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
                // Any exception while reading or formatting the deposit record is printed, and the
                // row keeps whatever text it already had. The stripe below is still applied.
                try {
                    DepositHistoryResponseData responseData2 = (DepositHistoryResponseData) items.get(i);
                    detailViewHolder.titleText.setText("#" + responseData2.getId());
                    detailViewHolder.countText.setText("" + responseData2.getPgName());
                    detailViewHolder.detailText.setText("" + responseData2.getAmount());
                    detailViewHolder.valueText.setText("" + responseData2.getStatus());
                    // kk is the 1–24 hour field, so a time just after midnight prints as 24:05
                    // rather than 00:05. The default locale and time zone apply.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy kk:mm ");
                    // The timestamp is cast to Long and read as epoch milliseconds. A null or
                    // non-Long value throws and lands in the catch below.
                    Date date1 = new Date((Long) responseData2.getTimestamp());
                    detailViewHolder.footerText.setText("" + simpleDateFormat.format(date1));
                    // Status codes map to labels: 0 INITIALIZED, 1 IN-PROGRESS, -2 ABORTED, 2
                    // SUCCESS and -1 FAILED. Any other code keeps the raw number set above.
                    if (responseData2.getStatus() == 0) {
                        detailViewHolder.valueText.setText("INITIALIZED");
                    } else if (responseData2.getStatus() == 1) {
                        detailViewHolder.valueText.setText("IN-PROGRESS");
                    } else if (responseData2.getStatus() == -2) {
                        detailViewHolder.valueText.setText("ABORTED");
                    } else if (responseData2.getStatus() == 2) {
                        detailViewHolder.valueText.setText("SUCCESS");
                    } else if (responseData2.getStatus() == -1) {
                        detailViewHolder.valueText.setText("FAILED");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same alternating stripe as type 0, applied even when the record failed to bind.
                if (i % 2 == 1) {
                    detailViewHolder.container.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.col_EFF2F4));
                } else {
                    detailViewHolder.container.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.col_E3E6E8));
                }
                return;
            case 7:
                TitleImageViewHolder holder7 = (TitleImageViewHolder) viewHolder;
                PgOffersResponseData pgOffersResponseData = (PgOffersResponseData) items.get(i);
                holder7.titleText.setText(pgOffersResponseData.getmPgOfferTitle());
                // This DispatchClickListener comes from a different package than the one in type 2
                // and takes the position first, followed by the code 3 and this adapter.
                holder7.subtitleText.setOnClickListener(new ui.clicklisteners.DispatchClickListener(i, 3, this));
                if (pgOffersResponseData.isPgCouponSelected) {
                    holder7.subtitleText.setText("Applied");
                } else {
                    holder7.subtitleText.setText("Apply");
                }
                // Valid coupons hide the overlay and enable Apply. Invalid ones show the overlay
                // and disable the button so it does not respond to taps.
                if (((PgOffersResponseData) this.items.get(i)).isValidPgCoupon) {
                    holder7.iconImage.setVisibility(View.GONE);
                    holder7.subtitleText.setEnabled(true);
                    return;
                }
                holder7.iconImage.setVisibility(View.VISIBLE);
                holder7.subtitleText.setEnabled(false);
                return;
            default:
                GameViewHolder holder8 = (GameViewHolder) viewHolder;
                // titleText first gets the 1-based position, and logoImage is shown for position
                // 0. The rank text and medal logic below then replace both.
                holder8.titleText.setText("" + (i + 1));
                if (i == 0) {
                    holder8.logoImage.setVisibility(View.VISIBLE);
                }
                RAFLeaderBoardData data = (RAFLeaderBoardData) items.get(i);
                holder8.titleText.setText("#" + data.getRank());
                holder8.priceText.setText("" + data.getScore());
                holder8.subtitleText.setText(data.getUsername());
                // The prize gets the rupee sign only when it is non-null and made only of digits,
                // so 500 shows with the sign. Text such as a non-numeric prize, or null, is shown
                // as given.
                if (data.getEstimatedPrize() == null || !TextUtils.isDigitsOnly(data.getEstimatedPrize())) {
                    holder8.pointsText.setText(data.getEstimatedPrize());
                } else {
                    holder8.pointsText.setText(context.getResources().getString(AppResources.StringResources.rupee_sign) + data.getEstimatedPrize());
                }
                // The signed-in user's row is highlighted with col_1B2134 and its divider hidden.
                // Every other row is reset to transparent with its divider shown, so recycled rows
                // do not keep the highlight.
                if (data.getUserId() == AIOApplication.getUserId(context)) {
                    holder8.container.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.col_1B2134));
                    holder8.divider.setVisibility(View.GONE);
                } else {
                    holder8.container.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.transparent));
                    holder8.divider.setVisibility(View.VISIBLE);
                }
                // Rows are clickable through a click handler built with this adapter and the code
                // 16.
                holder8.itemView.setOnClickListener(new ClickHandler(this, 16));
                // Ranks 1, 2 and 3 show gold, silver and bronze medals in logoImage, and any other
                // rank hides it.
                if (data.getRank() == 1) {
                    holder8.logoImage.setVisibility(View.VISIBLE);
                    holder8.logoImage.setImageDrawable(context.getResources().getDrawable(AppResources.Drawables.gold_medal_icon));
                    return;
                } else if (data.getRank() == 2) {
                    holder8.logoImage.setVisibility(View.VISIBLE);
                    holder8.logoImage.setImageDrawable(context.getResources().getDrawable(AppResources.Drawables.silver_medal_icon));
                    return;
                } else if (data.getRank() == 3) {
                    holder8.logoImage.setVisibility(View.VISIBLE);
                    holder8.logoImage.setImageDrawable(context.getResources().getDrawable(AppResources.Drawables.bronz_medal_icon));
                    return;
                } else {
                    holder8.logoImage.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
