/*
 * Routes a list item click to one of four selection behaviours, chosen by an integer action code
 * fixed at construction along with the adapter, position and item data. Each branch casts the
 * adapter and data to the types it expects, records the selection on the adapter, tells the
 * adapter's host screen, then redraws the list with notifyDataSetChanged. A mismatched code,
 * adapter and data fails with a ClassCastException at click time.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.betby.HomeFragment;
import handlers.ClickHandler;
import app.listeners.CategorySelectionListener;
import com.wd.games.DepositActivityNew;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.GamePagesCategoriesList;
import com.wd.games.model.OffersResponseData;
import com.wd.games.model.PriorityList;
import com.wd.games.model.WdPaymentGatewayObject;

import java.util.ArrayList;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * 0 selects a casino category, 1 an offer, 2 a payment gateway; any other value handles a
     * priority list entry.
     */
    public final int action;
    public final RecyclerView.Adapter target;
    public final int position;
    public final Object data;

    public DispatchClickListener(RecyclerView.Adapter target, int position, Object data, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.data = data;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object data = this.data;
        int position = this.position;
        RecyclerView.Adapter target = this.target;
        switch (action) {
            case 0:
                // The adapter's listener must be a HomeFragment, which both filters by the
                // category id and owns the provider filter state reset below.
                CasinoCategoryAdapter adapter = (CasinoCategoryAdapter) target;
                adapter.selectedPosition = position;
                adapter.pinkHighlight = false;
                adapter.notifyDataSetChanged();
                CategorySelectionListener dataListener = adapter.listener;
                GamePagesCategoriesList model = (GamePagesCategoriesList) data;
                // The category id is passed as a string, e.g. catId 7 becomes "7".
                String catId = String.valueOf(model.getCatId());
                model.getCatName();
                ((HomeFragment) dataListener).filterByProvider(catId);
                HomeFragment fragment = ((HomeFragment) adapter.listener);
                ArrayList filterList = fragment.providerList;
                // With a non-empty provider list, each loop pass clears one flag, sets the
                // provider label to "All Providers", reruns the search with the current search box
                // text and empties the provider list.
                if (filterList.size() != 0) {
                    for (int i = 0; i < fragment.flags.length; i++) {
                        fragment.flags[i] = false;
                        fragment.selectedProvider = "All Providers";
                        fragment.searchGames(fragment.providerFilter, fragment.searchEdit.getText().toString());
                        filterList.clear();
                    }
                }

                break;
            case 1:
                // Needs every item to be OffersResponseData and the adapter's context to implement
                // OfferSelectionListener, which is told before the redraw.
                MultiTypeAdapter adapter2 = (MultiTypeAdapter) target;
                // Exactly one offer ends up selected, the clicked one; e.g. position 2 among five
                // offers leaves only index 2 true.
                for (int i = 0; i < adapter2.items.size(); i++) {
                    if (i == position) {
                        ((OffersResponseData) adapter2.items.get(i)).setCouponSelected(true);
                    } else {
                        ((OffersResponseData) adapter2.items.get(i)).setCouponSelected(false);
                    }
                }
                ((OfferSelectionListener) adapter2.context).onOfferSelected((OffersResponseData) data, position);
                adapter2.notifyDataSetChanged();
                break;
            case 2:
                PaymentGatewayAdapter adapter3 = (PaymentGatewayAdapter) target;
                adapter3.selectedIndex = position;
                DepositHost depositHost = adapter3.listener;
                WdPaymentGatewayObject selected = (WdPaymentGatewayObject) data;
                // The gateway object and its code both go to the host, which must be a
                // DepositActivityNew.
                String gatewayName = selected.getCode();
                ((DepositActivityNew) depositHost).selectPaymentGateway(selected, gatewayName);
                adapter3.notifyDataSetChanged();
                break;
            default:
                // Any action other than 0, 1 or 2 lands here, so the adapter must be a
                // PriorityListAdapter and the data a PriorityList.
                PriorityListAdapter adapter1 = (PriorityListAdapter) target;
                adapter1.selectedIndex = position;
                // callbackHost must be a WithdrawCashActivity1, which receives the chosen entry to
                // update its priority warning.
                ClickHandler clickHandler = adapter1.callbackHost;
                PriorityList model1 = (PriorityList) data;
                ((WithdrawCashActivity1) clickHandler).updatePriorityWarning(model1);
                adapter1.notifyDataSetChanged();
                break;
        }

    }
}
