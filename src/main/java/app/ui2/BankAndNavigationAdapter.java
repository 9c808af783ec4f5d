/*
 * Drives one RecyclerView list in one of two modes fixed by the constructor. Mode 0 lists saved
 * bank accounts and marks the one whose id matches the activity's selectedBankId. Mode 1 lists
 * side-menu entries and highlights the one matching AIOApplication.currentScreen. getItemCount,
 * onCreateViewHolder and onBindViewHolder all branch on adapterType, so a holder built in one mode
 * is only bound in that mode. Clicks are handed to listener objects that each bind creates with
 * this adapter.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.MainActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.NavigationItemModel;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ColorIds;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class BankAndNavigationAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show: AIOLinkPaymentMethodRequestData in mode 0 and NavigationItemModel in mode 1,
     * each cast on bind, so a list of the other type fails with ClassCastException when a row is
     * drawn.
     */
    public final List items;

    public final Context context;
    /**
     * 0 for the bank-account list, 1 for the navigation menu; set once in the constructor and read
     * by every adapter method.
     */
    public final int adapterType;
    public final List itemList;

    /**
     * Mode 0: items and itemList are the same list object, so the adapter sees changes made
     * through either reference.
     */
    public BankAndNavigationAdapter(WithdrawCashActivity1 context, List itemList) {
        this.adapterType = 0;
        this.context = context;
        this.items = itemList;
        this.itemList = itemList;
    }

    /**
     * Mode 1: the context is kept as a plain Context, and only the items list supplies rows.
     */
    public BankAndNavigationAdapter(Context context, ArrayList items, ArrayList itemList) {
        adapterType = 1;
        this.items = items;
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of items; mode 1 reads it through an ArrayList cast that
        // matches the constructor's parameter type.
        if(adapterType == 0) {
            return this.items.size();
        }
        return ((ArrayList)this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(adapterType == 0) {
            RankViewHolder rankHolder = (RankViewHolder) holder;
            AIOLinkPaymentMethodRequestData accDetail = (AIOLinkPaymentMethodRequestData) this.items.get(position);
            rankHolder.rankText.setText(accDetail.getAccountHolderName());
            String accNumber = accDetail.getAccountNumber();
            rankHolder.playerText.setText(accNumber);
            String ifsc = accDetail.getIfsc();
            rankHolder.prizeText.setText(ifsc);
            String backName = accDetail.getBankName();

            Activity mActivity = (Activity) this.context;

            CheckBox checkBox = rankHolder.checkBox;
            View mainLayout = rankHolder.rootLayout;

            // The account whose id equals the activity's selectedBankId is checked and tinted
            // pink-light; every other row is unchecked on the yellow background. Both branches set
            // state explicitly because a recycled holder keeps the previous row's checkbox and
            // colour.
            if(mActivity != null && mActivity instanceof WithdrawCashActivity1) {
                int selectedBankId = ((WithdrawCashActivity1) mActivity).selectedBankId;
                if(accDetail.getId() == selectedBankId) {
                    checkBox.setChecked(true);
                    mainLayout.setBackgroundColor(((Activity) this.context).getResources().getColor(ColorIds.primary_pink_light));
                } else {
                    checkBox.setChecked(false);
                    mainLayout.setBackgroundColor( ((Activity) this.context).getResources().getColor(ColorIds.yellow_light_col_fff9e6));
                }
            }else{
                // Outside the withdrawal activity the checkbox is disabled and no row is marked as
                // selected.
                checkBox.setEnabled(false);
                mainLayout.setBackgroundColor(((Activity) this.context).getResources().getColor(ColorIds.yellow_light_col_fff9e6));
            }

            ((CheckBox) checkBox).setOnClickListener(new c_2(5, this, rankHolder));
            // The checkbox and the whole row get separate listeners: the checkbox one receives the
            // holder, the row one receives the bound account.
            rankHolder.itemView.setOnClickListener(new c_2(6, this, accDetail));
        } else {
            NavigationItemViewHolder holder2 = (NavigationItemViewHolder) holder;
            NavigationItemModel navigationItemModel = (NavigationItemModel) ((ArrayList)this.items).get(position);
            // Title colour, icon and colour filter are reset to their defaults on every bind,
            // since a recycled holder may still carry the pink highlight from an earlier current
            // entry.
            holder2.titleText.setTextColor(this.context.getResources().getColor(ColorIds.white));
            String titleNavigation = navigationItemModel.getTitle();
            TextView titleText = holder2.titleText;
            titleText.setText(titleNavigation);
            int iconInt = ((NavigationItemModel)navigationItemModel).icon;
            ImageView iconImage = holder2.iconImage;
            iconImage.setImageResource(iconInt);
            iconImage.clearColorFilter();
            String name = ((NavigationItemModel) ((ArrayList)items).get(position)).getTitle();
            // Only the 'Usage & Terms' entry, compared case-insensitively, shows the arrow image
            // (the holder's arrowDown, bound to img_arrow); other rows hide it with GONE so it
            // takes no space.
            boolean isEqIgnoreCase = name.equalsIgnoreCase("Usage & Terms");


            ImageView imgArrowDown = (ImageView) holder2.arrowDown;
            if(isEqIgnoreCase) {
                imgArrowDown.setVisibility(View.VISIBLE);
            } else {
                imgArrowDown.setVisibility(View.GONE);
            }

            // Current-screen matching ignores case and has one alias: a current screen of 'Sports'
            // also highlights an entry titled 'Sport'. For example, currentScreen 'casino' matches
            // the title 'CASINO' and picks sidebar_casino_select.
            if (AIOApplication.currentScreen.equalsIgnoreCase(navigationItemModel.getTitle()) || (AIOApplication.currentScreen.equalsIgnoreCase("Sports") && navigationItemModel.getTitle().equalsIgnoreCase("Sport"))) {
                titleText.setTextColor(this.context.getResources().getColor(ColorIds.primary_pink));
                String title = navigationItemModel.getTitle();
                if (title.equalsIgnoreCase("HOME")) {
                    iconImage.setImageResource(Drawables.sidebar_home_select_icon);
                } else {
                    if (title.equalsIgnoreCase("SPORTSBOOK")) {
                        iconImage.setImageResource(Drawables.sidebar_sportsbook_select_icon);
                    } else if (title.equalsIgnoreCase("EXCHANGE")) {
                        iconImage.setImageResource(Drawables.sidebar_sportsexchange_select);
                    } else if (title.equalsIgnoreCase("LIVE CASINO")) {
                        iconImage.setImageResource(Drawables.sidebar_livecasino_select);
                    } else if (title.equalsIgnoreCase("CASINO")) {
                        iconImage.setImageResource(Drawables.sidebar_casino_select);
                    } else if (title.equalsIgnoreCase("PROMOTIONS")) {
                        iconImage.setImageResource(Drawables.sidebar_promotions_select);
                    } else if (title.equalsIgnoreCase("Spin Wheel")) {
                        iconImage.setImageResource(Drawables.sidebar_spin_wheel_select);
                    } else {
                        // Titles without a dedicated selected drawable keep their normal icon,
                        // tinted pink instead.
                        iconImage.setColorFilter(this.context.getResources().getColor(ColorIds.primary_pink));
                    }
                }
            } else {
                // Non-current rows clear the title background; the highlight branch changes only
                // text colour and icon.
                titleText.setBackground(null);
            }

            // The row listener gets the position, the holder and the model, so it acts on this
            // specific entry.
            holder2.itemView.setOnClickListener(new NavigationItemClickListener(this, position, holder2, navigationItemModel));
        }
    }

    // Mode 1: closes the navigation drawer the menu sits in, once an entry has been picked.
    public final void closeMenu() {
        // With any other context the call does nothing.
        if (this.context instanceof MainActivity) {
            ((MainActivity) this.context).drawerLayout.closeDrawers();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows adapterType, not viewType, because getItemViewType is not overridden
        // here and every row in one adapter uses the same holder class.
        if (adapterType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View layoutView = inflater.inflate(LayoutIds.banck_acc_details_adapter, parent, false);
            RankViewHolder viewHolder = new RankViewHolder(layoutView);
            View view = layoutView;

            // Field names do not match content: rankText shows the account holder name, playerText
            // the account number and prizeText the IFSC code, as bound in onBindViewHolder.
            viewHolder.rankText = (TextView) view.findViewById(ViewIds.txt_bank_title);
            viewHolder.playerText = (TextView) view.findViewById(ViewIds.txt_acc_number);
            viewHolder.prizeText = (TextView) view.findViewById(ViewIds.txt_bank_ifsc);
            viewHolder.checkBox = (CheckBox) view.findViewById(ViewIds.img_radio_buttom);
            viewHolder.rootLayout = (ConstraintLayout) view.findViewById(ViewIds.layout_bank_details);
            return viewHolder;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sidebar_list_item, parent, false);
        NavigationItemViewHolder holder = new NavigationItemViewHolder(v);
        NavigationItemViewHolder navViewHolder = holder;
        // arrowDown is bound to img_arrow and arrowUp to img_arrow_down; only arrowDown is touched
        // when binding.
        navViewHolder.arrowDown = (ImageView) v.findViewById(ViewIds.img_arrow);
        navViewHolder.iconImage = (ImageView) v.findViewById(ViewIds.navigation_icon);
        navViewHolder.titleText = (TextView) v.findViewById(ViewIds.navigation_title);
        navViewHolder.arrowUp = (ImageView) v.findViewById(ViewIds.img_arrow_down);
        navViewHolder.subItemsRecycler = (RecyclerView) v.findViewById(ViewIds.uses_terms_rv);
        return navViewHolder;
    }

}
