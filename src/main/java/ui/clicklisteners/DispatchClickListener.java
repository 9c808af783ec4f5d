/*
 * Handles clicks for several list adapters in one class: action picks the adapter type that target
 * is cast to, and position is the clicked row. Each case reads the adapter's data or context, then
 * starts a screen or updates a coupon, country, month or promotion view, and returns. A target of
 * the wrong type for its action throws ClassCastException. Action values with no case of their own
 * all reach the bank-and-menu branch.
 */
package ui.clicklisteners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.gms.internal.measurement.b5_2;
import datepicker.CalendarConstraints;
import datepicker.MaterialCalendar;
import datepicker.Month;
import datepicker.YearGridAdapter;
import countrypicker.CountryCodePicker;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.CallbreakActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.LudoActivity;
import com.wd.games.PokerGameWebviewActivity;
import com.wd.games.PrivacyPolicyActivity;
import com.wd.games.PromotionsActivity;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.TermsAndConditionsActivity;
import com.wd.games.UsesAndTerms;
import com.wd.games.model.AIOBannersResponse;
import com.wd.games.model.PgOffersResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.ui2.BankAndMenuAdapter;
import app.ui2.GameListAdapter;
import app.ui2.MultiTypeAdapter;
import app.ui2.Marker;
import app.ui2.PromotionsAdapter;
import countrypicker.CountryItem;
import countrypicker.CountryListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.deposit.ImageLoader;
import listeners.PromotionItemListener;
import app.network.ApiClient;
import app.callbacks.StringResources;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 1 month grid, 2 country list, 3 coupons, 4 promotions, 5
     * games, anything else the bank menu.
     */
    public final int action;
    public final Object target;
    public final int position;

    /**
     * The argument order is position, action, target, which differs from the field order; swapping
     * the two ints sends clicks to the wrong branch.
     */
    public DispatchClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        Object target = this.target;
        switch (this.action) {
            // Rows 0 to 4 each open one game screen, and any other row in this adapter does
            // nothing. Rows 3 and 4 open the same Ludo screen and differ only in display name and
            // table type.
            case 5:
                if(position==0){
                    Intent intent=new Intent(((GameListAdapter)target).context, PokerGameWebviewActivity.class);
                    Bundle b=new Bundle();
                    // The URL carries tab 2, the app key from resources and the current login
                    // token as query parameters, built fresh on each click.
                    b.putString("aio_pokergameurl", "https://games.example/?tab="+ 2 +"&appKey="+((GameListAdapter)target).context.getResources().getString(StringResources.aoi_server_api_key)+"&token="+ AIOApplication.getLoginAuthToken(((GameListAdapter)target).context));
                    b.putString("poker_game_name", "Fantasy");
                    intent.putExtras(b);
                    AIOApplication.startActivityWithoutAnimation(((GameListAdapter)target).context,intent);
                } else if(position==1){
                    Intent intent=new Intent(((GameListAdapter)target).context, RummyLobbyActivity.class);
                    intent.putExtra("intent_from_activiy", "com.wd.games.SpecialContestLobbyActivity");
                    AIOApplication.startActivityWithoutAnimation(((GameListAdapter)target).context,intent);
                } else if(position==2){
                    Intent intent=new Intent(((GameListAdapter)target).context, CallbreakActivity.class);
                    intent.putExtra("intent_from_activiy", "com.wd.games.SpecialContestLobbyActivity");
                    AIOApplication.startActivityWithoutAnimation(((GameListAdapter)target).context,intent);
                } else if(position==3){
                    Intent intent=new Intent(((GameListAdapter)target).context, LudoActivity.class);
                    intent.putExtra("intent_from_activiy", "com.wd.games.SpecialContestLobbyActivity");
                    intent.putExtra("aio_gamelaunchname", "Brainy Ludo");
                    intent.putExtra("tableType","ninja");
                    AIOApplication.startActivityWithoutAnimation(((GameListAdapter)target).context,intent);
                } else if(position==4){
                    Intent intent=new Intent(((GameListAdapter)target).context, LudoActivity.class);
                    intent.putExtra("intent_from_activiy", "com.wd.games.SpecialContestLobbyActivity");
                    intent.putExtra("aio_gamelaunchname", "Classic Ludo");
                    intent.putExtra("tableType","classic");
                    AIOApplication.startActivityWithoutAnimation(((GameListAdapter)target).context,intent);
                }
                return;
            // default sits among the cases but still matches only actions without a case, and
            // every branch returns, so there is no fall-through. Rows 0 to 2 open terms, privacy
            // and the usage page marked responsible; other rows do nothing.
            default:
                if(position==0){
                    Intent termsIntent=new Intent(((BankAndMenuAdapter)target).context, TermsAndConditionsActivity.class);
                    AIOApplication.startActivityWithoutAnimation(((BankAndMenuAdapter)target).context,termsIntent);
                } else if(position==1){
                    Intent privacyIntent=new Intent(((BankAndMenuAdapter)target).context, PrivacyPolicyActivity.class);
                    AIOApplication.startActivityWithoutAnimation(((BankAndMenuAdapter)target).context,privacyIntent);
                } else if(position==2){
                    Intent responsibleIntent=new Intent(((BankAndMenuAdapter)target).context, UsesAndTerms.class);
                    responsibleIntent.putExtra("res","responsible");
                    AIOApplication.startActivityWithoutAnimation(((BankAndMenuAdapter)target).context,responsibleIntent);
                }
                return;
            case 3:
                // only the clicked coupon stays selected
                for(int i=0;i<((MultiTypeAdapter)target).items.size();i++){
                    // For three offers and position 1 the flags become false, true, false; every
                    // item must be a PgOffersResponseData.
                    if(i==position){
                        ((PgOffersResponseData)((MultiTypeAdapter)target).items.get(i)).setPgCouponSelected(true);
                    }else{
                        ((PgOffersResponseData)((MultiTypeAdapter)target).items.get(i)).setPgCouponSelected(false);
                    }
                }
                // The adapter's context must be a DepositActivityNew, since it is cast through
                // Marker to that type.
                Marker couponListener = (Marker)((MultiTypeAdapter)target).context;
                PgOffersResponseData offer = (PgOffersResponseData)((MultiTypeAdapter)target).items.get(position);
                DepositActivityNew depositActivity = (DepositActivityNew)couponListener;
                depositActivity.clearCouponSelection();
                // offerCode is set here, before the request below, which sends
                // depositActivity.offerCode together with pgId and depositAmount.
                depositActivity.offerCode = offer.getmPgOfferCode().trim();
                depositActivity.selectedPgCouponIndex = position;
                // With a network, the loader is shown if present and the coupon request is
                // enqueued, its reply handled by b5_2 given the activity and offer. Without one,
                // couponApplied is cleared and a toast shown, but the selection flags and index
                // set above remain.
                if (AIOApplication.isNetworkAvailable(depositActivity.activity)) {
                    Dialog loaderDialog = depositActivity.loaderDialog;
                    if (loaderDialog != null) {
                        loaderDialog.show();
                    }

                    String apiKey = depositActivity.activity.getResources().getString(StringResources.aoi_server_api_key);
                    String authToken = AIOApplication.getLoginAuthToken(depositActivity.activity);

                    ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).applyAndValidatePgCoupon(apiKey, authToken, depositActivity.offerCode, depositActivity.pgId, depositActivity.depositAmount).enqueue(new b5_2(depositActivity, offer, 21));
                } else {
                    depositActivity.couponApplied = false;
                    AppCompatActivity activity = depositActivity.activity;
                    AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));
                }

                // Runs on both paths: the coupon sheet closes and the list redraws with the new
                // selection flags.
                BottomSheetDialog couponDialog = depositActivity.couponDialog;
                if (couponDialog != null) {
                    couponDialog.cancel();
                }

                ((MultiTypeAdapter)target).notifyDataSetChanged();
                return;
            case 2:
                ArrayList countries = ((CountryListAdapter)target).countries;
                // A null list or a row outside it changes nothing and leaves the dialog open; for
                // five countries, position 5 fails size() > position.
                if (countries != null && countries.size() > position) {
                    CountryCodePicker picker = ((CountryListAdapter)target).picker;
                    CountryItem country = (CountryItem)((CountryListAdapter)target).countries.get(position);
                    CountryCodePicker codePicker = picker.L;
                    // The country code is written only when d0 is true; apply saves it
                    // asynchronously.
                    if (codePicker.d0) {
                        // remember the last selected country
                        String code = country.code;
                        String prefsName = codePicker.b;
                        SharedPreferences.Editor editor = codePicker.i.getSharedPreferences(prefsName, 0).edit();
                        editor.putString(codePicker.l0_3, code);
                        editor.apply();
                    }

                    picker.setSelectedCountry(country);
                }


                // The keyboard is hidden and the dialog dismissed only for a non-null view and a
                // non-null country at a valid row.
                if (v != null) {
                    CountryListAdapter adapter = (CountryListAdapter)target;
                    ArrayList list = adapter.countries;
                    if (list != null && list.size() > position && adapter.countries.get(position) != null) {
                        ((InputMethodManager) adapter.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(v.getWindowToken(), 0);
                        adapter.dialog.dismiss();
                    }
                }
                return;

            case 1:
                YearGridAdapter yearGridAdapter = (YearGridAdapter)target;
                // Month.create gets the clicked position together with the month field of the
                // calendar's current month.
                Month selected = Month.create(position, yearGridAdapter.materialCalendar.current.month);
                MaterialCalendar calendar = yearGridAdapter.materialCalendar;
                CalendarConstraints constraints = calendar.calendarConstraints;
                // keep the picked month inside the allowed range
                Month min = constraints.start;
                // Clamped against the constraint bounds by firstOfMonth: a month before start
                // becomes start, one after end becomes end, and one in between is kept.
                if(selected.firstOfMonth.compareTo(min.firstOfMonth)<0){
                    selected=min;
                } else { Month max = constraints.end;
                    if(selected.firstOfMonth.compareTo(max.firstOfMonth)>0){
                        selected=max;
                    }
                }

                // The clamped month becomes current before calendar.n(1) runs.
                calendar.setCurrentMonth(selected);
                calendar.n(1);
                return;
            case 4: {
                // The adapter's listener must be a PromotionsActivity, whose views are filled from
                // the clicked banner.
                PromotionItemListener listener = ((PromotionsAdapter)target).listener;
                AIOBannersResponse response = (AIOBannersResponse)((PromotionsAdapter)target).items.get(position);
                PromotionsActivity activity = (PromotionsActivity)listener;
                // The details panel and notes view only show after a first click.
                activity.popupView.setVisibility(View.VISIBLE);
                activity.promoWebView.setVisibility(View.VISIBLE);
                activity.promoTitle.setText(response.getTitle());
                activity.promoDesc.setText(response.getDesc());
                // Notes are wrapped in an HTML page with inline dark styling and loaded from a
                // string with no base URL.
                String html = "<html><head><style type=\"text/css\">body{color: #fff; background-color: #2F363E;font-family:montserrat_regular;font-size:14px}</style></head><body>"
                        + response.getNotes() + "</body></html>";
                activity.promoWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                ImageLoader.loadImage(activity, activity.promoImage, response.getmImageUrl());
                // button label follows the page the banner opens
                if (response.getmCallToAction() != null && response.getmCallToAction().getmPageToOpen() != null
                        && AppHelpers.opensPage(response, "raf")) {
                    activity.playButton.setText("Refer Now");
                } else if (response.getmCallToAction() != null
                        && response.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(response, "deposit")) {
                    activity.playButton.setText("Deposit Now");
                } else if (response.getmCallToAction() != null
                        && response.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(response, "home")) {
                    activity.playButton.setText("Go To Home");
                } else if (response.getmCallToAction() != null
                        && response.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(response, "Casino")) {
                    activity.playButton.setText("Go To Casino");
                } else if (response.getmCallToAction() != null
                        && response.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(response, "Live Casino")) {
                    activity.playButton.setText("Go To Live Casino");
                } else if (response.getmCallToAction() != null
                        && response.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(response, "sportsbook")) {
                    activity.playButton.setText("Go To Live Sportsbook");
                } else if (response.getmCallToAction() != null
                        && response.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(response, "exchange")) {
                    activity.playButton.setText("Go To Live Exchange");
                } else {
                    activity.playButton.setText("Let's Go");
                }
                // The banner is stored on the activity after its views are filled, replacing any
                // earlier one.
                activity.banners = response;
                return;
            }
        }
    }
}
