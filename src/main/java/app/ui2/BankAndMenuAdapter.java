/*
 * Adapts one list to a RecyclerView in one of two row shapes, fixed by the type given at
 * construction. Type 0 shows saved payment methods: each row has a bank name, an account holder
 * name, an on/off switch and an icon picked by matching the bank name. Any other type shows
 * navigation menu entries, each with a title, an icon and a click listener. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on the same type, so the holder created is
 * the holder later cast during binding. Type 0 casts the context to Activity to load icons, so it
 * needs an Activity there.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.NavigationItemModel;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import ui.clicklisteners.DispatchClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * casts them to SwitchRowHolder or NavigationViewHolder according to type. A holder not made by
 * this adapter's onCreateViewHolder would fail that cast.
 */
public final class BankAndMenuAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects the payment method rows and every other value selects the navigation rows. It is
     * final, so an adapter's row shape never changes after creation.
     */
    public final int type;

    /**
     * Only type 0 binding reads it, casting it to Activity before fetching drawables; other types
     * store it without reading it here.
     */
    public final Context context;

    /**
     * Stored as passed, not copied, so changes made through the caller's reference show up in item
     * counts and binds. Type 0 expects AIOLinkPaymentMethodRequestData elements; other types
     * expect an ArrayList of NavigationItemModel.
     */
    public final List items;

    /**
     * Takes the list by reference with no check; a null list is accepted here but makes
     * getItemCount throw NullPointerException.
     */
    public BankAndMenuAdapter(Context context, List items, int type) {
        this.type = type;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list's size. The default branch casts to ArrayList first, so a
        // non-type-0 adapter given any other List implementation throws ClassCastException here.
        switch (this.type) {
            case 0:
                return items.size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding splits on the same type that chose the layout in onCreateViewHolder, so each
        // case casts the holder to the class that method built for it.
        switch (this.type) {
            case 0:
                SwitchRowHolder switchRowHolder = (SwitchRowHolder)viewHolder;
                // Element i must be an AIOLinkPaymentMethodRequestData; i runs from 0 to
                // items.size() - 1, as reported by getItemCount.
                final AIOLinkPaymentMethodRequestData aioLinkPaymentMethodRequestData = (AIOLinkPaymentMethodRequestData) items.get(i);
                // An isEnabled of 1 shows the switch off and hides the viewDisableLayout view. Any
                // other value, 0 included, shows the switch on with that view visible. Both
                // branches set both values, so a recycled holder keeps nothing of its previous row
                // here. The checked state is set before this row's listeners are attached below,
                // and the previous row's toggle listener is taken off first, so neither receives it.
                switchRowHolder.toggle.setOnCheckedChangeListener(null);
                if (aioLinkPaymentMethodRequestData.getIsEnabled()==1) {
                    switchRowHolder.toggle.setChecked(false);
                    switchRowHolder.divider.setVisibility(View.GONE);
                }
                else {
                    switchRowHolder.toggle.setChecked(true);
                    switchRowHolder.divider.setVisibility(View.VISIBLE);
                }
                // Both texts are set on every bind, so a recycled row never keeps an earlier row's
                // bank or holder name; a null value just leaves the TextView empty.
                switchRowHolder.titleText.setText(aioLinkPaymentMethodRequestData.getBankName());
                final String accountHolderName = aioLinkPaymentMethodRequestData.getAccountHolderName();
                switchRowHolder.subtitleText.setText(accountHolderName);
                ((View)switchRowHolder.divider).setOnClickListener(new c_2(10, this, switchRowHolder));
                ((CompoundButton)switchRowHolder.toggle).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (new BankDeleteToggleListener(this, aioLinkPaymentMethodRequestData, switchRowHolder)));
                // By this point the divider view has a new c_2 built with 10, this adapter and the
                // holder, and the switch has a BankDeleteToggleListener built with this row's data
                // object and holder. Both replace whatever listeners the recycled views carried
                // from their last bind. The bank name is then read again for the icon choice.
                String bankName = aioLinkPaymentMethodRequestData.getBankName();
                // A null bank name skips the name matching below and also gets dummy_bank_img
                // during this bind.
                if (bankName!=null) {

                    // Matching uses equalsIgnoreCase, so only letter case may differ. A name with
                    // extra spaces, different punctuation or a short form matches no branch and
                    // gets dummy_bank_img from the final else.
                    boolean isStateBankOfIndia = bankName.equalsIgnoreCase("State Bank of India");

                    // The chain is tried top to bottom and the first equal name wins. Each branch
                    // loads one drawable through the Activity's Resources and sets it on the icon,
                    // so every non-null name, matched or not, replaces the icon a recycled holder
                    // showed before.
                    if (isStateBankOfIndia)
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.state_bank_of_india_img));
                    }
                    else if (bankName.equalsIgnoreCase("ICICI Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.icici_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("HDFC Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.hdfc_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Axis Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.axis_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Abhyudaya Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.abhyudaya_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Allahabad Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.allahabad_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Andhra Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.andhra_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Apna Sahakari Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.apna_sahakari_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Bank of Baroda"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.bank_of_baroda_img));
                    }
                    else if (bankName.equalsIgnoreCase("Dena Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.dena_bank));
                    }
                    else if (bankName.equalsIgnoreCase("Bank of India"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.bank_of_india_img));
                    }
                    else if (bankName.equalsIgnoreCase("Bharatiya Mahila Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.bharatiya_mahila_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Central Bank of India"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.central_bank_of_india_img));
                    }
                    else if (bankName.equalsIgnoreCase("Canara Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.canara_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Corporation Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.corporation_bank));
                    }
                    else if (bankName.equalsIgnoreCase("DCB Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.dcb_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Federal Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.federal_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Gujarat State Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.gujarat_state_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("HASTI Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.hasti_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("IDBI"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.idbi_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Indian Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.indian_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Indusind Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.indusind_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Indian Overseas Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.indian_overseas_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Janata Sahakari Bank (Pune)"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.janata_sahakari_bank_pune));
                    }
                    else if (bankName.equalsIgnoreCase("Karnataka Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.karnataka_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Kotak Mahindra Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.kotak_mahindra_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Karur Vysya Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.karur_vysya_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Bank of Maharashtra"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.bank_of_maharashtra_img));
                    }
                    else if (bankName.equalsIgnoreCase("Mehsana Urban Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.mehsana_urban_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("NKGSB Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.nkgsb_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Nainital Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.nainital_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Oriental Bank of Commerce"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.oriental_bank_of_commerce_img));
                    }
                    else if (bankName.equalsIgnoreCase("Punjab & Maharashtra Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.punjab_and_maharashtra_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Punjab & Sind Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.punjab_and_sind_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Punjab National Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.punjab_national_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("RBL Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.rbl_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("State Bank of Hyderabad"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.state_bank_of_hyderabad_img));
                    }
                    else if (bankName.equalsIgnoreCase("State Bank of Mysore"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.state_bank_of_mysore_img));
                    }
                    else if (bankName.equalsIgnoreCase("State Bank of Travancore"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.state_bank_of_travancore_img));
                    }
                    else if (bankName.equalsIgnoreCase("South Indian Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.south_indian_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Saraswat Co-operative Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.saraswat_co_operative_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("State Bank of Patiala"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.state_bank_of_patiala_img));
                    }
                    else if (bankName.equalsIgnoreCase("Syndicate Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.syndicate_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Tamilnad Mercantile Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.tamilnad_mercantile_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Union Bank of India"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.union_bank_of_india_img));
                    }
                    else if (bankName.equalsIgnoreCase("UCO Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.uco_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("United Bank of India"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.united_bank_of_india_img));
                    }
                    else if (bankName.equalsIgnoreCase("Vijaya Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.vijaya_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("ING Vysya Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.ing_vysya_bank_img));
                    }
                    else if (bankName.equalsIgnoreCase("Yes Bank"))
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.yes_bank_img));
                    }
                    else
                    {
                        ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.dummy_bank_img));
                    }
                } else {
                    ((ImageView)switchRowHolder.icon).setImageDrawable(((Activity)this.context).getResources().getDrawable(Drawables.dummy_bank_img));
                }
                // This return is needed: without it control would fall into the default case, cast
                // this SwitchRowHolder to NavigationViewHolder and throw ClassCastException.
                return;
            default:
                // Any non-zero type binds a navigation row, using the NavigationViewHolder built
                // by the default branch of onCreateViewHolder.
                NavigationViewHolder navigationViewHolder = (NavigationViewHolder) viewHolder;
                // As in getItemCount, the list is cast to ArrayList here, and element i must be a
                // NavigationItemModel.
                NavigationItemModel  navigationItemModel = (NavigationItemModel) ((ArrayList) this.items).get(i);
                navigationViewHolder.titleText.setText(navigationItemModel.getTitle());
                // The icon field holds a drawable resource id and is set directly with
                // setImageResource, not through the context.
                navigationViewHolder.imageView.setImageResource(navigationItemModel.icon);
                // Each bind builds a new DispatchClickListener with the position i, the constant 6
                // and this adapter, replacing the listener a recycled itemView had. The position
                // is fixed at bind time, so it stays current only if the row is rebound after
                // items move.
                navigationViewHolder.itemView.setOnClickListener(new DispatchClickListener(i,6,this));
                return;
            }
    }

    /**
     * The viewType argument i is not read. The layout depends only on type, so every holder of one
     * adapter has the same shape.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0:
                RecyclerView.ViewHolder holder;
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // still passed so the layout's root params are resolved against it.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.manage_banck_acc_adapter, viewGroup, false);
                final SwitchRowHolder switchRowHolder = new SwitchRowHolder(inflate);
                // The four views found here are the ones onBindViewHolder writes on every bind,
                // cached in the holder so binding does no lookups.
                switchRowHolder.titleText = (TextView) inflate.findViewById(ViewIds.txt_bank_title);
                switchRowHolder.subtitleText = (TextView) inflate.findViewById(ViewIds.txt_banktype);
                switchRowHolder.icon = (ImageView) inflate.findViewById(ViewIds.img_bank);
                switchRowHolder.toggle = (SwitchCompat) inflate.findViewById(ViewIds.switch_bank_details);
                holder = switchRowHolder;
                ConstraintLayout cardlayout_bank_details;
                cardlayout_bank_details = (ConstraintLayout)inflate.findViewById(ViewIds.cardlayout_bank_details);
                // This is the view whose visibility onBindViewHolder ties to isEnabled and which
                // receives the c_2 click listener.
                switchRowHolder.divider = inflate.findViewById(ViewIds.viewDisableLayout);
                return holder;
            default:
                // Navigation rows use the sidebar menu item layout, inflated without attaching,
                // the same way as the bank rows.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.sidebar_list_menu_item, viewGroup, false);
                NavigationViewHolder navigationViewHolder = new NavigationViewHolder(inflate2);
             ImageView   img_arrow_1 = (ImageView) inflate2.findViewById(ViewIds.img_arrow_1);
                // The holder keeps only the icon and the title, the two views onBindViewHolder
                // sets.
                navigationViewHolder.imageView = (ImageView) inflate2.findViewById(ViewIds.navigation_icon_1);
                navigationViewHolder.titleText = (TextView) inflate2.findViewById(ViewIds.navigation_title_1);
                return navigationViewHolder;
        }
    }


}
