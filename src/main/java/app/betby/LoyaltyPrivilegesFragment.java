/*
 * Builds one page of a loyalty-level pager. onCreateView inflates the page, takes the level entry
 * at index mColumnCount-1 from privilegeItems and compares it with the user's level in the shared
 * AIOApplication.loyaltyProfile, which decides whether the page is styled as the current level, a
 * locked higher level or a passed lower level. Only the current-level page fills the progress bar
 * and the points texts, while every page shows its level's wager range, cashback, deposit bonus
 * and free withdrawals, with large amounts shortened to "k" or "L" forms. setUserVisibleHint later
 * reapplies the expanded or collapsed details state kept in AIOApplication.isBusy. privilegeItems
 * and context have to be assigned before the view is created, and clicks go to
 * LoyaltyClickListener instances told apart by a numeric code.
 */
package app.betby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.wd.games.model.LoyaltyPrivilegesData;
import com.wd.games.util.AIOApplication;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class LoyaltyPrivilegesFragment extends Fragment {

    public ProgressBar progressBar;
    public AppCompatTextView nextLevelText;
    public AppCompatTextView progressLeftView,progressRightView,maximumPointsView,availablePointsView,vipLevel,wagerInfo,cashbackInfo,depositInfo,withdrawalInfo,expandTxt,levelStatus,expiryDate;
    public AppCompatImageView lockedIv,levelStatusIv,expandIv,lockedBgIv,progressIvRight,levelImage,newIv;

    /**
     * Formats with at most two fraction digits and drops trailing zeros, so 2.5f gives "2.5" and
     * 3.0f gives "3".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Ordered list of levels with index 0 holding level 1. onCreateView reads the entry at
     * mColumnCount-1 and, on the current non-top level, also the next entry at mColumnCount.
     */
    public List<LoyaltyPrivilegesData> privilegeItems;
    /**
     * The 1-based level number of this page, read from the "column-count" argument in onCreate. It
     * is used as the left progress label and as the number of yellow stars.
     */
    public int mColumnCount;
    public AppCompatButton depositBtn;
    public CardView privilegesCard;
    public LinearLayout progressRight,ratingLayout,progressLayout,expandLayout,privilegeDetailsLayout,whatsappLayout,privilegesDataLayout,
            parentLayout;

    public ConstraintLayout whatsAppPrivileges;


    public LoyaltyPrivilegesFragment()
    {
    }

    public OnItemSelectedListener adapter;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle has to be present. If the key is missing, getInt returns 0, which
        // makes the index in onCreateView -1.
        mColumnCount = getArguments().getInt("column-count");
    }

    /**
     * Used for Glide, drawables and colors in onCreateView and setUserVisibleHint, so it must be
     * set before either of them runs.
     */
    public Context context;

    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.item_lp_privileges_adapter, container, false);
        nextLevelText=view.findViewById(ViewIds.next_level_lp_tv);
        progressBar=view.findViewById(ViewIds.loyalty_program_pb);
        progressLeftView=view.findViewById(ViewIds.progress_left_level);
        progressRightView=view.findViewById(ViewIds.progress_right_level);
        maximumPointsView=view.findViewById(ViewIds.maximum_points_tv);
        availablePointsView=view.findViewById(ViewIds.avilable_points_tv);
        progressRight=view.findViewById(ViewIds.progress_right_iv_ll);
        progressIvRight=view.findViewById(ViewIds.progress_right_iv);
        vipLevel=view.findViewById(ViewIds.vip_level_value);
        wagerInfo=view.findViewById(ViewIds.wager_value);
        cashbackInfo=view.findViewById(ViewIds.cashback_value);
        depositInfo=view.findViewById(ViewIds.deposit_bonus_value);
        withdrawalInfo=view.findViewById(ViewIds.withdrawal_value);
        expandTxt=view.findViewById(ViewIds.expand_text);
        expandIv=view.findViewById(ViewIds.expand_iv);
        levelImage=view.findViewById(ViewIds.ll_lp_iv);
        privilegeDetailsLayout=view.findViewById(ViewIds.more_details_lp_ll);
        expandLayout=view.findViewById(ViewIds.expand_ll);
        whatsAppPrivileges=view.findViewById(ViewIds.whatsapp_pl_cl);
        progressLayout=view.findViewById(ViewIds.progress_bar_lp_ll);
        depositBtn=view.findViewById(ViewIds.deposit_lp_btn);
        parentLayout=view.findViewById(ViewIds.parent_lp_ll);
        privilegesDataLayout=view.findViewById(ViewIds.privileges_data_ll);
        privilegesCard=view.findViewById(ViewIds.privileges_cv);
        levelStatus=view.findViewById(ViewIds.level_status_lp_tv);
        lockedIv=view.findViewById(ViewIds.locked_lp_iv);
        levelStatusIv=view.findViewById(ViewIds.level_status_lp_iv);
        ratingLayout=view.findViewById(ViewIds.rating_lpa_ll);
        lockedBgIv=view.findViewById(ViewIds.locked_bg_lpa_iv);
        newIv=view.findViewById(ViewIds.new_lp_iv);
        expiryDate=view.findViewById(ViewIds.exp_date_lp_tv);
        whatsappLayout=view.findViewById(ViewIds.whatsapp_lp_ll);

        // Zero-based index of this page's level in privilegeItems; page 3 reads entry 2.
        int poss=mColumnCount-1;

        // The expiry timestamp is parsed with the year-month-day, literal T, time, literal Z
        // pattern and reprinted as day-month-year with a trailing space. If parsing throws, the
        // label still gets its prefix but no date.
        if (AIOApplication.loyaltyProfile != null && AIOApplication.loyaltyProfile.getLoyaltylevelexpirydate() != null) {
            String inputString = AIOApplication.loyaltyProfile.getLoyaltylevelexpirydate();
            String formattedDate = "";
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy ");
                Date date = inputFormat.parse(inputString);
                formattedDate = outputFormat.format(date);
            } catch (ParseException e) {
            }
            expiryDate.setText("Level Expires on " + formattedDate);
        }



        // The bronze drawable is shown as a placeholder while the level image loads.
        Glide.with(context).load(privilegeItems.get(poss).getLevelImage()).placeholder(context.getResources().getDrawable(DrawableRes.bronze_lp)).into(levelImage);

        // Only levels flagged for exclusive access show the WhatsApp privileges block.
        if(privilegeItems.get(poss).isExclusiveAccess()==true)
            whatsAppPrivileges.setVisibility(View.VISIBLE);
        else
            whatsAppPrivileges.setVisibility(View.GONE);

        // Each LoyaltyClickListener gets this fragment and a distinct code: 0 for the WhatsApp
        // row, 1 for the deposit button, 2 for the status icon on the current level, and 3 for the
        // expand row.
        whatsappLayout.setOnClickListener(new LoyaltyClickListener(this, 0));



        int poss1 = mColumnCount+1;
        // The progress row reads this level on the left and the next one on the right, for example
        // 3 and 4.
        progressLeftView.setText(String.valueOf(mColumnCount));

        // On the last level the list size equals this level number and there is no next number, so
        // a crown image replaces the right label.
        if(privilegeItems.size() == mColumnCount)
        {
            progressRightView.setVisibility(View.GONE);
            progressRight.setVisibility(View.VISIBLE);
            progressIvRight.setImageDrawable(context.getResources().getDrawable(DrawableRes.lp_crown));

        }
        else
        {
            progressRight.setVisibility(View.GONE);
            progressRightView.setVisibility(View.VISIBLE);
            progressRightView.setText(String.valueOf(poss1));
        }

        int i=AIOApplication.loyaltyProfile.getLlTotalLevel();
        // Old stars are cleared first, so a re-created view does not append a second row.
        ratingLayout.removeAllViews();
        // Draws one star per level in the program and colors yellow the levels up to and including
        // this one. With 5 levels on page 3, stars 1 to 3 are yellow and stars 4 and 5 are
        // transparent.
        for(int poss_=0;poss_<i;poss_++)
        {
            ImageView imgView=new ImageView(context);
            if(poss_<mColumnCount)
            {
                imgView.setImageResource(DrawableRes.star_lp_yellow);
            }
            else{
                imgView.setImageResource(DrawableRes.star_lp_transparent);
            }
            // Sizes are raw pixels, 68 by 64, with a 5-pixel left gap before every star except the
            // first.
            LinearLayout.LayoutParams lpa=new LinearLayout.LayoutParams(68,64);
            if(poss_!=0)
                lpa.setMargins(5,0,0,0);
            imgView.setLayoutParams(lpa);
            ratingLayout.addView(imgView);

        }




        // Adds the underline flag while keeping the paint flags already set.
        expandTxt.setPaintFlags(expandTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        depositBtn.setOnClickListener(new LoyaltyClickListener(this, 1));


        // The page style is chosen by comparing the index with the user's 1-based level L. Index
        // L-1 is the current level, indexes at or above L are locked higher levels, and lower
        // indexes are passed levels. For L=3, index 2 is current, index 3 and up are locked, and
        // indexes 0 and 1 are passed.
        if(AIOApplication.loyaltyProfile!=null)
            if(poss == (AIOApplication.loyaltyProfile.getLoyaltylevel()-1))
            {
                // The "new" badge shows when this level is the first one with exclusive access,
                // meaning the level below lacks it. Index 0 has no lower level, so its badge keeps
                // the visibility set in the layout.
                if (poss >= 1) {
                    if (!privilegeItems.get(poss - 1).isExclusiveAccess() && privilegeItems.get(poss).isExclusiveAccess())
                    {
                        newIv.setVisibility(View.VISIBLE);
                    } else {
                        newIv.setVisibility(View.GONE);
                    }
                }
                // On the current level the WhatsApp row responds, the progress row and deposit
                // button show, the card gets the gradient and border at full opacity, and the
                // status icon becomes a close button wired to code 2.
                whatsappLayout.setClickable(true);
                progressLayout.setVisibility(View.VISIBLE);
                depositBtn.setVisibility(View.VISIBLE);
                parentLayout.setBackground(context.getDrawable(DrawableRes.primary_pink_blue_gradient));
                privilegesCard.setBackground(context.getDrawable(DrawableRes.white_28_border));
                privilegesCard.setAlpha(1f);
                lockedIv.setVisibility(View.GONE);
                levelStatusIv.setVisibility(View.VISIBLE);
                levelStatusIv.setImageDrawable(context.getResources().getDrawable(DrawableRes.close_white));
                levelStatus.setText("You are currently on");
                levelStatusIv.setClickable(true);
                levelStatusIv.setOnClickListener(new LoyaltyClickListener(this, 2));


                // The bar spans the level's maximum points. The float points are truncated to int,
                // so 1250.7 shows as 1250.
                progressBar.setMax(AIOApplication.loyaltyProfile.getLoyaltylevelMaximum());
                progressBar.setProgress((int) AIOApplication.loyaltyProfile.getLoyaltylevelpoints());
                String availablePoints_points;
                float fAvPoints=AIOApplication.loyaltyProfile.getLoyaltylevelpoints();
                String fStr=String.valueOf(fAvPoints);

                // Shortens the points. Values from 1000 up to below 100000 are divided by 1000 and
                // get "k", values from 100000 are divided by 100000 and get "L", and smaller
                // values stay as they are; whole results lose their fraction. For example, 3000
                // gives "3k", 2500 gives "2.5k", 250000 gives "2.5L" and 750.5 gives "750.5".
                if (fAvPoints >= 1000f && fAvPoints < 100000f) {
                    fAvPoints /= 1000f;
                    if (Float.compare(fAvPoints, (int) fAvPoints) == 0) {
                        // If the float equals the integer cast, format as an integer
                        availablePoints_points = (int) fAvPoints + "k";
                    } else {
                        // Otherwise, format with up to 2 decimal places
                        availablePoints_points = decimalFormat.format(fAvPoints) + "k";
                    }

                }
                else if(fAvPoints>=100000)
                {
                    fAvPoints /= 100000f;
                    if (Float.compare(fAvPoints, (int) fAvPoints) == 0) {
                        // If the float equals the integer cast, format as an integer
                        availablePoints_points = (int) fAvPoints + "L";
                    } else {
                        // Otherwise, format with up to 2 decimal places
                        availablePoints_points = decimalFormat.format(fAvPoints) + "L";
                    }


                }
                else {
                    if (Float.compare(fAvPoints, (int) fAvPoints) == 0) {
                        availablePoints_points = (int)fAvPoints+ "";
                    } else {
                        float value = Float.parseFloat(String.valueOf(fAvPoints));
                        availablePoints_points = decimalFormat.format(value) + "";
                    }
                }

                String maximumPoints_points;
                float fMIAXPoints=AIOApplication.loyaltyProfile.getLoyaltylevelMaximum();
                String fStrMax=String.valueOf(fMIAXPoints);

                // The level maximum is shortened with the same k and L rule as the available
                // points.
                if (fMIAXPoints >= 1000f && fMIAXPoints < 100000f) {
                    fMIAXPoints /= 1000f;
                    if (Float.compare(fMIAXPoints, (int) fMIAXPoints) == 0) {
                        // If the float equals the integer cast, format as an integer
                        maximumPoints_points = (int) fMIAXPoints + "k";

                    } else {
                        // Otherwise, format with up to 2 decimal places
                        maximumPoints_points = decimalFormat.format(fMIAXPoints) + "k";

                    }

                }
                else if(fMIAXPoints>=100000)
                {
                    fMIAXPoints /= 100000f;
                    if (Float.compare(fMIAXPoints, (int) fMIAXPoints) == 0) {
                        // If the float equals the integer cast, format as an integer
                        maximumPoints_points = (int) fMIAXPoints + "L";
                    } else {
                        // Otherwise, format with up to 2 decimal places
                        maximumPoints_points = decimalFormat.format(fMIAXPoints) + "L";
                    }

                }
                else
                {
                    if (Float.compare(fMIAXPoints, (int) fMIAXPoints) == 0) {
                        maximumPoints_points = (int)fMIAXPoints+ "";
                    } else {
                        float value = Float.parseFloat(String.valueOf(fMIAXPoints));
                        maximumPoints_points = decimalFormat.format(value) + "";
                    }
                }
                availablePointsView.setText(availablePoints_points);
                float currentPoints= AIOApplication.loyaltyProfile.getLoyaltylevelpoints();

                float mP=AIOApplication.loyaltyProfile.getLoyaltylevelMaximum();
                // Points still needed for the next level. With a maximum of 5000 and 3200 points
                // this is 1800, shown as "1.8k".
                float pP = mP - currentPoints;

                String remainingPointsPoints;
                float left_points=pP;
                String fLeft=String.valueOf(left_points);
                // Applies the same k and L shortening to the remaining points.
                if (left_points >= 1000f && left_points < 100000f) {
                    left_points /= 1000f;
                    if (Float.compare(left_points, (int) left_points) == 0) {
                        // If the float equals the integer cast, format as an integer
                        remainingPointsPoints = (int) left_points + "k";
                    } else {
                        // Otherwise, format with up to 2 decimal places
                        remainingPointsPoints = decimalFormat.format(left_points) + "k";
                    }

                }
                else if(left_points>=100000)
                {
                    left_points /= 100000f;
                    if (Float.compare(left_points, (int) left_points) == 0) {
                        // If the float equals the integer cast, format as an integer
                        remainingPointsPoints = (int) left_points + "L";
                    } else {
                        // Otherwise, format with up to 2 decimal places
                        remainingPointsPoints = decimalFormat.format(left_points) + "L";
                    }

                }
                else {
                    if (Float.compare(left_points, (int) left_points) == 0) {
                        remainingPointsPoints = (int)left_points+ "";
                    } else {
                        float value = Float.parseFloat(String.valueOf(left_points));
                        remainingPointsPoints = decimalFormat.format(value) + "";
                    }
                }
                // When the current level is the top one, the bar is pinned at 88 of 100. The text
                // urges keeping the level with the available points instead of showing a gap to a
                // next level.
                if((privilegeItems.size() == AIOApplication.loyaltyProfile.getLoyaltylevel()))
                {
                    nextLevelText.setText("Keep your "+ privilegeItems.get(poss).getViplevel()+ " benefits! Spend "+availablePoints_points+" now.");
                    maximumPointsView.setText(" Achieved");
                    progressIvRight.setImageDrawable(context.getResources().getDrawable(DrawableRes.lp_crown));
                    progressBar.setMax(100);
                    progressBar.setProgress(88);
                }
                else {
                    maximumPointsView.setText("/"+maximumPoints_points);
                    // This is an exact float comparison, so the target counts as reached only when
                    // the points equal the maximum.
                    if(pP==0)
                    {
                        maximumPointsView.setText("/"+maximumPoints_points+" Achieved");
                        nextLevelText.setText("Target Achieved!");
                    }
                    else{
                    // mColumnCount is the index of the next level's entry, because this page's
                    // entry sits at mColumnCount-1.
                    nextLevelText.setText(remainingPointsPoints  + " points more needed to reach " + privilegeItems.get(mColumnCount).getViplevel() + "!");
                    }

                }
            }else if(poss >= AIOApplication.loyaltyProfile.getLoyaltylevel()){
                if (poss >= 1) {
                    if (!privilegeItems.get(poss - 1).isExclusiveAccess() && privilegeItems.get(poss).isExclusiveAccess()) {
                        newIv.setVisibility(View.VISIBLE);
                    } else {
                        newIv.setVisibility(View.GONE);
                    }
                }
                // On a locked higher level the WhatsApp row stops responding, the card is dimmed
                // to 70% opacity, a lock icon replaces the status icon and the progress row is
                // hidden. The deposit button stays visible.
                whatsappLayout.setClickable(false);
                privilegesDataLayout.setBackground(null);
                parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.black_40));
                progressLayout.setVisibility(View.GONE);
                depositBtn.setVisibility(View.VISIBLE);
                privilegesCard.setAlpha(0.70f);
                lockedIv.setVisibility(View.VISIBLE);
                levelStatusIv.setVisibility(View.GONE);
                levelStatus.setText("Locked!");

            }
            else{
                // On a passed lower level the card stays fully opaque and shows a green tick with
                // the level number. The deposit button becomes INVISIBLE, so it still takes up its
                // space in the layout.
                whatsappLayout.setClickable(false);
                privilegesDataLayout.setBackground(null);
                parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.blue_181a77));
                progressLayout.setVisibility(View.GONE);
                depositBtn.setVisibility(View.INVISIBLE);
                privilegesCard.setAlpha(1f);
                lockedIv.setVisibility(View.GONE);
                levelStatusIv.setVisibility(View.VISIBLE);
                levelStatusIv.setImageDrawable(context.getResources().getDrawable(DrawableRes.tickmark_green_lp));
                levelStatus.setText("Loyalty Level "+mColumnCount);
                levelStatusIv.setClickable(false);
            }


        String lowerAmt,upperAmt;
        // The level's wager range is shortened with the same k and L rule as the points above.
        float lowerAmt_points=privilegeItems.get(poss).getMinimum();

        String fMINS=String.valueOf(lowerAmt_points);

        if (lowerAmt_points >= 1000f && lowerAmt_points < 100000f) {
            lowerAmt_points /= 1000f;
            if (Float.compare(lowerAmt_points, (int) lowerAmt_points) == 0) {
                // If the float equals the integer cast, format as an integer
                lowerAmt = (int) lowerAmt_points + "k";
            } else {
                // Otherwise, format with up to 2 decimal places
                lowerAmt = decimalFormat.format(lowerAmt_points) + "k";

            }

        }

        else if(lowerAmt_points>=100000)
        {
            lowerAmt_points /= 100000f;
            if (Float.compare(lowerAmt_points, (int) lowerAmt_points) == 0) {
                // If the float equals the integer cast, format as an integer
                lowerAmt = (int) lowerAmt_points + "L";
            } else {
                // Otherwise, format with up to 2 decimal places
                lowerAmt = decimalFormat.format(lowerAmt_points) + "L";
            }

        }
        else {
            if (Float.compare(lowerAmt_points, (int) lowerAmt_points) == 0) {
                lowerAmt = (int)lowerAmt_points+ "";
            } else {
                float value = Float.parseFloat(String.valueOf(lowerAmt_points));
                lowerAmt = decimalFormat.format(value) + "";
            }
        }


        float uppperAmt_=privilegeItems.get(poss).getMaximum();
        String fMAXS=String.valueOf(uppperAmt_);

        if (uppperAmt_ >= 1000f && uppperAmt_ < 100000f) {
            uppperAmt_ /= 1000f;
            if (Float.compare(uppperAmt_, (int) uppperAmt_) == 0) {
                // If the float equals the integer cast, format as an integer
                upperAmt = (int) uppperAmt_ + "k";
            } else {
                // Otherwise, format with up to 2 decimal places
                upperAmt = decimalFormat.format(uppperAmt_) + "k";
            }

        }

        else if(uppperAmt_>=100000)
        {
            uppperAmt_ /= 100000f;
            if (Float.compare(uppperAmt_, (int) uppperAmt_) == 0) {
                // If the float equals the integer cast, format as an integer
                upperAmt = (int) uppperAmt_ + "L";
            } else {
                // Otherwise, format with up to 2 decimal places
                upperAmt = decimalFormat.format(uppperAmt_) + "L";
            }


        }
        else {
            if (Float.compare(uppperAmt_, (int) uppperAmt_) == 0) {
                upperAmt = (int)uppperAmt_+ "";
            } else {
                float value = Float.parseFloat(String.valueOf(uppperAmt_));
                upperAmt = decimalFormat.format(value) + "";
            }
        }
        vipLevel.setText(privilegeItems.get(poss).getViplevel());
        // A level maximum of 0 marks an open-ended range, shown for example as "5k and Above".
        // Only an original 0 is still 0 after the shortening division.
        if (uppperAmt_ == 0){
            wagerInfo.setText(lowerAmt+" and Above");
        }
        else {
            wagerInfo.setText(lowerAmt+ " - " +upperAmt);
        }



        // Cashback keeps its fraction only when it has one: 2.5 prints "2.5%" and 2.0 prints "2%".
        if((privilegeItems.get(poss).getCashback() - (int)privilegeItems.get(poss).getCashback()) != 0)
        {
            cashbackInfo.setText((privilegeItems.get(poss).getCashback())+"%");
        }
        else
        {
            cashbackInfo.setText(((int)privilegeItems.get(poss).getCashback())+"%");
        }


        // The deposit bonus percentage follows the same whole-or-fraction rule.
        if((privilegeItems.get(poss).getDepositbonus() - (int)privilegeItems.get(poss).getDepositbonus()) != 0)
        {
            depositInfo.setText((privilegeItems.get(poss).getDepositbonus())+"%");
        }
        else
        {
            depositInfo.setText(((int)privilegeItems.get(poss).getDepositbonus())+"%");
        }


        // A free-withdrawals count of 0 is shown as "Unlimited".
        if(privilegeItems.get(poss).getFreewithdrawals()==0)
            withdrawalInfo.setText("Unlimited");
        else
            withdrawalInfo.setText(""+privilegeItems.get(poss).getFreewithdrawals());

        expandLayout.setOnClickListener(new LoyaltyClickListener(this, 3));
        return view;
    }

    /**
     * When a page becomes visible, it applies the expanded state shared in
     * AIOApplication.isBusy, so every level page matches. Before the views exist
     * expandTxt is null and nothing happens. The locked background is toggled only on locked
     * pages.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Uses the same index as onCreateView, so the locked test here picks the same pages as
            // the locked branch there.
            int poss=mColumnCount-1;
            if(expandTxt!=null){
                if(AIOApplication.isBusy)
                {
                    // The expanded state uses the down arrow and shows the details; the collapsed
                    // state below uses the right arrow and hides them.
                    expandTxt.setText("View less");
                    expandIv.setImageDrawable(context.getResources().getDrawable(DrawableRes.down_arrow_lp));
                    privilegeDetailsLayout.setVisibility(View.VISIBLE);
                     if(poss >= AIOApplication.loyaltyProfile.getLoyaltylevel())
                         lockedBgIv.setVisibility(View.VISIBLE);
                }
                else {
                    if (!AIOApplication.isBusy) {
                        expandTxt.setText("View Privileges");
                        expandIv.setImageDrawable(context.getResources().getDrawable(DrawableRes.right_arrow_lp));
                        privilegeDetailsLayout.setVisibility(View.GONE);
                        if(poss>=AIOApplication.loyaltyProfile.getLoyaltylevel())
                            lockedBgIv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


}
