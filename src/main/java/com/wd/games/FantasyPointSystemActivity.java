/*
 * Shows fantasy point rules for four match formats, with one tab per format and six collapsible
 * cards of scoring detail. onCreate looks up every view, sends all clicks to the single onClick,
 * then opens on the T20 tab. A tab click restyles the tab row through selectTab and rewrites the
 * shared value views in place, so the same TextViews always hold whichever format was picked last.
 * A card click only toggles the detail layout under that card and swaps its arrow icon.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class FantasyPointSystemActivity extends AIOActivity implements View.OnClickListener {

    public View backButton;

    public TextView t20Tab, t10Tab, odiTab, testTab;
    /**
     * The order of this array does not affect behavior; selectTab compares by reference, so
     * passing a view that is not one of these four leaves all four unselected.
     */
    public TextView[] tabs;

    public CardView cardBatting, cardBowling, cardFielding, cardOthers, cardEconomyRate, cardStrikeRate;
    public ConstraintLayout battingInfoLayout, bowlingInfoLayout, fieldingInfoLayout, othersInfoLayout, economyInfoLayout, strikeRateInfoLayout;
    public ImageView battingArrow, bowlingArrow, fieldingArrow, othersArrow, economyArrow, strikeRateArrow;
    public TextView battingRunValue, battingBoundaryBonusValue, battingSixBonusValue, batting50Value, batting100Value, battingDuckValue;
    public TextView bowlingWicketValue, bowling4WicketBonusValue, bowling5WicketBonusValue, bowlingMaidenOverValue;
    public TextView stumpingValue, runOutValue;
    public TextView economyRateSubText, strikeRateSubText;
    /**
     * Names such as er2to3 and erAbove9 are row slots, not fixed ranges: the row text is set per
     * format, e.g. er2to3 reads 4 to 5 runs per over for T20 and T10 but 2.5 to 3.5 for ODI, so go
     * by the text written in showScoringRules and onClick.
     */
    public TextView erBelow2, er2to3, er3to4, er7to8, er8to9, erAbove9, erBelow2Value, er2to3Value, er3to4Value, er7to8Value, er8to9Value, erAbove9Value;
    /**
     * Strike rate slots work the same way; for instance strikeRate40To50Text is given the text 75
     * to 99.99 and strikeRateBelow40Text the text 100 to 149.99.
     */
    public TextView strikeRate50To60Text, strikeRate50To60Value, strikeRate40To50Text, strikeRate40To50Value, strikeRateBelow40Text, strikeRateBelow40Value, strikeRateLess50Text, strikeRateLess50Value,
            strikeRateRule5Text, strikeRateRule5Value, strikeRateRule6Text, strikeRateRule6Value;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, otherwise each lookup
        // returns null and the listener setup fails.
        setContentView(LayoutIds.fantasy_point_system);

        backButton = findViewById(ViewIds.btn_back);

        t20Tab = findViewById(ViewIds.txt_t20);
        t10Tab = findViewById(ViewIds.txt_t10);
        odiTab = findViewById(ViewIds.txt_odi);
        testTab = findViewById(ViewIds.txt_test);

        // Built only after the four tab lookups so that it holds the real views; selectTab walks
        // this array on every tab change.
        tabs = new TextView[]{t20Tab, t10Tab, odiTab, testTab};

        cardBatting = findViewById(ViewIds.card_batting);
        battingInfoLayout = findViewById(ViewIds.batting_info_layout);
        battingArrow = findViewById(ViewIds.img_batting_arrow);

        cardBowling = findViewById(ViewIds.card_bowling);
        bowlingInfoLayout = findViewById(ViewIds.bowling_info_layout);
        bowlingArrow = findViewById(ViewIds.img_bowling_arrow);

        cardFielding = findViewById(ViewIds.card_fielding);
        fieldingInfoLayout = findViewById(ViewIds.feilding_info_layout);
        fieldingArrow = findViewById(ViewIds.img_feilding_arrow);

        cardOthers = findViewById(ViewIds.card_others);
        othersInfoLayout = findViewById(ViewIds.others_info_layout);
        othersArrow = findViewById(ViewIds.img_others_arrow);

        cardEconomyRate = findViewById(ViewIds.card_economy_rate);
        economyInfoLayout = findViewById(ViewIds.economy_info_layout);
        economyArrow = findViewById(ViewIds.img_arrow_economy_rate);

        cardStrikeRate = findViewById(ViewIds.card_strike_rate);
        strikeRateInfoLayout = findViewById(ViewIds.strike_rate_info_layout);
        strikeRateArrow = findViewById(ViewIds.img_arrow_strike_rate);

        battingRunValue = findViewById(ViewIds.txt_batting_run_value);
        battingBoundaryBonusValue = findViewById(ViewIds.txt_batting_boundary_bonus_value);
        battingSixBonusValue = findViewById(ViewIds.txt_batting_six_bonus_value);
        batting50Value = findViewById(ViewIds.txt_batting_50_value);
        batting100Value = findViewById(ViewIds.txt_batting_100_value);
        battingDuckValue = findViewById(ViewIds.txt_batting_dismissal_for_duck_value);
        economyRateSubText = findViewById(ViewIds.txt_sub_economy_rate);
        strikeRateSubText = findViewById(ViewIds.txt_sub_strike_rate);

        bowlingWicketValue = findViewById(ViewIds.txt_bowling_wicket_value);
        bowling4WicketBonusValue = findViewById(ViewIds.txt_bowling_4wicket_bonus_value);
        bowling5WicketBonusValue = findViewById(ViewIds.txt_bowling_5wicket_bonus_value);
        bowlingMaidenOverValue = findViewById(ViewIds.txt_bowling_maiden_over_value);
        stumpingValue = findViewById(ViewIds.txt_stumping_value);
        runOutValue = findViewById(ViewIds.txt_run_out_value);

        erBelow2 = findViewById(ViewIds.txt_er_below2);
        er2to3 = findViewById(ViewIds.txt_er_2to3);
        er3to4 = findViewById(ViewIds.txt_er_3to4);
        er7to8 = findViewById(ViewIds.txt_er_7to8);
        er8to9 = findViewById(ViewIds.txt_er_8to9);
        erAbove9 = findViewById(ViewIds.txt_er_above9);

        erBelow2Value = findViewById(ViewIds.txt_er_below2_value);
        er2to3Value = findViewById(ViewIds.txt_er_2to3_value);
        er3to4Value = findViewById(ViewIds.txt_er_3to4_value);
        er7to8Value = findViewById(ViewIds.txt_er_7to8_value);
        er8to9Value = findViewById(ViewIds.txt_er_8to9_value);
        erAbove9Value = findViewById(ViewIds.txt_er_above9_value);

        strikeRate50To60Text = findViewById(ViewIds.txt_strike_rate_50_60);
        strikeRate50To60Value = findViewById(ViewIds.txt_strike_rate_50_60_value);
        strikeRate40To50Text = findViewById(ViewIds.txt_strike_rate_40_50);
        strikeRate40To50Value = findViewById(ViewIds.txt_strike_rate_40_50_value);
        strikeRateBelow40Text = findViewById(ViewIds.txt_strike_rate_below40);
        strikeRateBelow40Value = findViewById(ViewIds.txt_strike_rate_below40_value);

        strikeRateLess50Text = findViewById(ViewIds.txt_strike_rate_less_50);
        strikeRateLess50Value = findViewById(ViewIds.txt_strike_rate_less_50_value);
        strikeRateRule5Text = findViewById(ViewIds.txt_strike_rate_rule5);
        strikeRateRule5Value = findViewById(ViewIds.txt_strike_rate_rule5_value);
        strikeRateRule6Text = findViewById(ViewIds.txt_strike_rate_rule6);
        strikeRateRule6Value = findViewById(ViewIds.txt_strike_rate_rule6_value);

        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by comparing the clicked view with these fields.
        backButton.setOnClickListener(this);
        t20Tab.setOnClickListener(this);
        t10Tab.setOnClickListener(this);
        odiTab.setOnClickListener(this);
        testTab.setOnClickListener(this);
        cardBatting.setOnClickListener(this);
        cardBowling.setOnClickListener(this);
        cardFielding.setOnClickListener(this);
        cardOthers.setOnClickListener(this);
        cardEconomyRate.setOnClickListener(this);
        cardStrikeRate.setOnClickListener(this);

        // Runs after all fields are assigned because both calls write to the views looked up
        // above; the screen starts in the same state as a tap on the T20 tab.
        selectTab(t20Tab);
        showScoringRules();
    }

    // Highlights the given tab and resets the others to the unselected style.
    public final void selectTab(TextView selected) {
        // When selected is in the array, exactly one tab gets the selected style; continue skips
        // the unselected styling for that tab.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == selected) {
                tabs[i].setBackground(getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabs[i].setTextColor(getResources().getColor(ColorIds.txt_tab_selected_color));
                continue;
            }
            tabs[i].setBackground(getResources().getDrawable(DrawableRes.tab_unselected_bg));
            tabs[i].setTextColor(getResources().getColor(ColorIds.txt_tab_unselected_color));
        }
    }

    // Fills in the T20 point values.
    public final void showScoringRules() {
        // Both cards are made visible again because the Test branch hides them; without this,
        // choosing Test and then T20 would leave them hidden.
        cardEconomyRate.setVisibility(View.VISIBLE);
        cardStrikeRate.setVisibility(View.VISIBLE);
        battingRunValue.setText("+0.5");
        battingBoundaryBonusValue.setText("+0.5");
        battingSixBonusValue.setText("+1");
        batting50Value.setText("+4");
        batting100Value.setText("+8");
        battingDuckValue.setText("-2");
        bowlingWicketValue.setText("+10");
        bowling4WicketBonusValue.setText("+4");
        bowling5WicketBonusValue.setText("+8");
        bowlingMaidenOverValue.setText("+4");
        stumpingValue.setText("+6");
        runOutValue.setText("+4");
        // Only the band labels change between formats; the points column for each band is written
        // just after.
        erBelow2.setText("Below 4 runs per over");
        er2to3.setText("Between 4 to 5  runs per over");
        er3to4.setText("Between 5 to 6  runs per over");
        er7to8.setText("Betweem 9 to 10  runs per over");
        er8to9.setText("Between 10 to 11  runs per over");
        erAbove9.setText("Above 11  runs per over");
        erBelow2Value.setText("+3");
        er2to3Value.setText("+2");
        er3to4Value.setText("+1");
        er7to8Value.setText("-1");
        er8to9Value.setText("-2");
        erAbove9Value.setText("-3");
        strikeRateLess50Text.setText("Less than 50");
        strikeRateLess50Value.setText("-3");
        strikeRate50To60Text.setText("Between 50 to 74.99");
        strikeRate50To60Value.setText("-2");
        strikeRate40To50Text.setText("Between 75 to 99.99");
        strikeRate40To50Value.setText("-1");
        // These two value colors are reset because the ODI branch recolors them black and green;
        // without the reset, ODI followed by T20 would show -1 in black.
        strikeRate40To50Value.setTextColor(getResources().getColor(ColorIds.pink));
        strikeRateBelow40Text.setText("Between 100 to 149.99");
        strikeRateBelow40Value.setText("0");
        strikeRateBelow40Value.setTextColor(getResources().getColor(ColorIds.black));
        strikeRateRule5Text.setText("Between 150 to 199.99");
        strikeRateRule5Value.setText("2");
        strikeRateRule6Text.setText("200 and Above");
        strikeRateRule6Value.setText("4");
        economyRateSubText.setText("Min 2 Overs To Be Bowled");
        // This qualifying line is the only value that differs from the T10 branch, which asks for
        // 10 runs or 5 balls instead of 20 runs or 10 balls.
        strikeRateSubText.setText("Min 20 Runs to be scored or 10 Balls to be played");
    }

    @Override
    public void onClick(View v) {
        // Dispatch compares view references, so each branch runs only for its own field and a
        // click from any other view does nothing.
        if (v == backButton) {
            onBackPressed();
        } else if (v == t20Tab) {
            selectTab(t20Tab);
            showScoringRules();
        } else if (v == t10Tab) {
            selectTab(t10Tab);
            cardEconomyRate.setVisibility(View.VISIBLE);
            cardStrikeRate.setVisibility(View.VISIBLE);
            battingRunValue.setText("+0.5");
            battingBoundaryBonusValue.setText("+0.5");
            battingSixBonusValue.setText("+1");
            batting50Value.setText("+4");
            batting100Value.setText("+8");
            battingDuckValue.setText("-2");
            bowlingWicketValue.setText("+10");
            bowling4WicketBonusValue.setText("+4");
            bowling5WicketBonusValue.setText("+8");
            bowlingMaidenOverValue.setText("+4");
            stumpingValue.setText("+6");
            runOutValue.setText("+4");
            erBelow2.setText("Below 4 runs per over");
            er2to3.setText("Between 4 to 5  runs per over");
            er3to4.setText("Between 5 to 6  runs per over");
            er7to8.setText("Betweem 9 to 10  runs per over");
            er8to9.setText("Between 10 to 11  runs per over");
            erAbove9.setText("Above 11  runs per over");
            erBelow2Value.setText("+3");
            er2to3Value.setText("+2");
            er3to4Value.setText("+1");
            er7to8Value.setText("-1");
            er8to9Value.setText("-2");
            erAbove9Value.setText("-3");
            strikeRateLess50Text.setText("Less than 50");
            strikeRateLess50Value.setText("-3");
            strikeRate50To60Text.setText("Between 50 to 74.99");
            strikeRate50To60Value.setText("-2");
            strikeRate40To50Text.setText("Between 75 to 99.99");
            strikeRate40To50Value.setText("-1");
            strikeRate40To50Value.setTextColor(getResources().getColor(ColorIds.pink));
            strikeRateBelow40Text.setText("Between 100 to 149.99");
            strikeRateBelow40Value.setText("0");
            strikeRateBelow40Value.setTextColor(getResources().getColor(ColorIds.black));
            strikeRateRule5Text.setText("Between 150 to 199.99");
            strikeRateRule5Value.setText("2");
            strikeRateRule6Text.setText("200 and Above");
            strikeRateRule6Value.setText("4");
            economyRateSubText.setText("Min 2 Overs To Be Bowled");
            strikeRateSubText.setText("Min 10 Runs to be scored or 5 Balls to be played");
        } else if (v == odiTab) {
            selectTab(odiTab);
            cardEconomyRate.setVisibility(View.VISIBLE);
            cardStrikeRate.setVisibility(View.VISIBLE);
            battingRunValue.setText("+0.5");
            battingBoundaryBonusValue.setText("+0.5");
            battingSixBonusValue.setText("+1");
            batting50Value.setText("+2");
            batting100Value.setText("+4");
            battingDuckValue.setText("-3");
            bowlingWicketValue.setText("+12");
            bowling4WicketBonusValue.setText("+2");
            bowling5WicketBonusValue.setText("+4");
            bowlingMaidenOverValue.setText("+2");
            stumpingValue.setText("+6");
            runOutValue.setText("+4");
            erBelow2.setText("Below 2.5  runs per over");
            er2to3.setText("Between 2.5 to 3.5  runs per over");
            er3to4.setText("Between 3.5 to 4.5  runs per over");
            er7to8.setText("Betweem 7 to 8  runs per over");
            er8to9.setText("Between 8 to 9  runs per over");
            erAbove9.setText("Above 9 runs per over");
            erBelow2Value.setText("+3");
            er2to3Value.setText("+2");
            er3to4Value.setText("+1");
            er7to8Value.setText("-1");
            er8to9Value.setText("-2");
            erAbove9Value.setText("-3");
            strikeRateLess50Text.setText("Less than 50");
            strikeRateLess50Value.setText("-2");
            strikeRate50To60Text.setText("Between 50 to 74.99");
            strikeRate50To60Value.setText("-1");
            strikeRate40To50Text.setText("Between 75 to 99.99");
            strikeRate40To50Value.setText("0");
            // Recolored to match the new values: 0 is shown in black and +1 in green.
            strikeRate40To50Value.setTextColor(getResources().getColor(ColorIds.black));
            strikeRateBelow40Text.setText("Between 100 to 149.99");
            strikeRateBelow40Value.setText("1");
            strikeRateBelow40Value.setTextColor(getResources().getColor(ColorIds.green));
            strikeRateRule5Text.setText("Between 150 to 199.99");
            strikeRateRule5Value.setText("2");
            strikeRateRule6Text.setText("200 and Above");
            strikeRateRule6Value.setText("3");
            economyRateSubText.setText("Min 5 Overs To Be Bowled");
            strikeRateSubText.setText("Min 20 Runs to be scored or 10 Balls to be played");
        } else if (v == testTab) {
            selectTab(testTab);
            // Test never rewrites the economy and strike rate rows, because both cards are hidden
            // at the end of this branch; those rows still hold the previous tab's text until
            // another tab is chosen.
            battingRunValue.setText("+0.5");
            battingBoundaryBonusValue.setText("+0.5");
            battingSixBonusValue.setText("+1");
            batting50Value.setText("+2");
            batting100Value.setText("+4");
            battingDuckValue.setText("-4");
            bowlingWicketValue.setText("+8");
            bowling4WicketBonusValue.setText("+2");
            bowling5WicketBonusValue.setText("+4");
            // Text instead of a number, because no maiden over points are listed for Test.
            bowlingMaidenOverValue.setText("N/A");
            stumpingValue.setText("+6");
            runOutValue.setText("+4");
            cardEconomyRate.setVisibility(View.GONE);
            cardStrikeRate.setVisibility(View.GONE);
        } else if (v == cardBatting) {
            // Only the exact GONE state opens the section, so a layout in the INVISIBLE state
            // would be closed by the first tap; the starting state comes from the inflated layout.
            if (battingInfoLayout.getVisibility() == View.GONE) {
                battingArrow.setImageResource(DrawableRes.ic_arrow_up_24px);
                battingInfoLayout.setVisibility(View.VISIBLE);
            } else {
                battingArrow.setImageResource(DrawableRes.ic_arrow_down_24px);
                battingInfoLayout.setVisibility(View.GONE);
            }
        } else if (v == cardBowling) {
            if (bowlingInfoLayout.getVisibility() == View.GONE) {
                bowlingArrow.setImageResource(DrawableRes.ic_arrow_up_24px);
                bowlingInfoLayout.setVisibility(View.VISIBLE);
            } else {
                bowlingArrow.setImageResource(DrawableRes.ic_arrow_down_24px);
                bowlingInfoLayout.setVisibility(View.GONE);
            }
        } else if (v == cardFielding) {
            if (fieldingInfoLayout.getVisibility() == View.GONE) {
                fieldingArrow.setImageResource(DrawableRes.ic_arrow_up_24px);
                fieldingInfoLayout.setVisibility(View.VISIBLE);
            } else {
                fieldingArrow.setImageResource(DrawableRes.ic_arrow_down_24px);
                fieldingInfoLayout.setVisibility(View.GONE);
            }
        } else if (v == cardOthers) {
            if (othersInfoLayout.getVisibility() == View.GONE) {
                othersArrow.setImageResource(DrawableRes.ic_arrow_up_24px);
                othersInfoLayout.setVisibility(View.VISIBLE);
            } else {
                othersArrow.setImageResource(DrawableRes.ic_arrow_down_24px);
                othersInfoLayout.setVisibility(View.GONE);
            }
        } else if (v == cardEconomyRate) {
            // This toggle still works while Test hides the card, and the expanded or collapsed
            // state carries over when another tab shows the card again.
            if (economyInfoLayout.getVisibility() == View.GONE) {
                economyArrow.setImageResource(DrawableRes.ic_arrow_up_24px);
                economyInfoLayout.setVisibility(View.VISIBLE);
            } else {
                economyArrow.setImageResource(DrawableRes.ic_arrow_down_24px);
                economyInfoLayout.setVisibility(View.GONE);
            }
        } else if (v == cardStrikeRate) {
            if (strikeRateInfoLayout.getVisibility() == View.GONE) {
                strikeRateArrow.setImageResource(DrawableRes.ic_arrow_up_24px);
                strikeRateInfoLayout.setVisibility(View.VISIBLE);
            } else {
                strikeRateArrow.setImageResource(DrawableRes.ic_arrow_down_24px);
                strikeRateInfoLayout.setVisibility(View.GONE);
            }
        }
    }
}
