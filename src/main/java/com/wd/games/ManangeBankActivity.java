/*
 * Screen that lists the user's linked bank accounts and lets one account be switched on or off.
 * Opening the screen calls loadBankDetails, which hides the list, shows a shimmer placeholder and
 * fetches the linked payment methods. The response goes to a ManageBankCallback built with flag 0
 * (DEFAULT_FLAG). A toggle goes through updateBankEnableDisable, which posts to a different
 * endpoint and builds its callback with flag 1, so one callback class can tell the two replies
 * apart. Leaving the screen, by the system back key or the on-screen back button, opens
 * WithdrawCashActivity1 with the extra "Bank_update" set to "success".
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.BankEnableDisableRequestData;
import com.wd.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.ManageBankCallback;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.BankAndMenuAdapter;

public class ManangeBankActivity extends AIOActivity implements View.OnClickListener {


    public RecyclerView bankRecyclerView;
    public BankAndMenuAdapter detailsAdapter;
    public ImageView backButton;
    /**
     * Reference to this activity, used as the Context for the AIOApplication helpers and as the
     * second argument of every ManageBankCallback.
     */
    public ManangeBankActivity activity=this;
    /**
     * Loading placeholder. It is made visible while the list is hidden during a fetch.
     */
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_manage_banck_account);

        TextView pageTitleTV = findViewById(ViewIds.label_page_title);
        pageTitleTV.setText("Manage Bank Account");

        backButton = findViewById(ViewIds.btn_back);
        bankRecyclerView = findViewById(ViewIds.bank_details_recyclerview);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);

        backButton.setOnClickListener(this);

        loadBankDetails();
    }


    /**
     * Swaps the list for the shimmer before the request starts. This method never switches them
     * back, so nothing visible changes until code run from the callback does so. The API key comes
     * from a string resource and the login token from AIOApplication, and the call is enqueued, so
     * the result arrives asynchronously.
     */
    public final void loadBankDetails() {
        bankRecyclerView.setVisibility(View.INVISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);

        String apikey = getResources().getString(StringResources.aoi_server_api_key);
        String loginAuthToken = AIOApplication.getLoginAuthToken(activity);
        AIOApplication.getLinkedPaymentMethods2(apikey,loginAuthToken)
                .enqueue(new ManageBankCallback(this, activity, DEFAULT_FLAG));
    }

    /**
     * Sends the new status for the account with id mId, but only when AIOApplication reports a
     * network connection. When offline, no request is built and only a short toast is shown.
     */
    public final void updateBankEnableDisable(int mId, int status) {

        if (AIOApplication.isNetworkAvailable(activity)) {


        BankEnableDisableRequestData bankEnableDisableRequestData = new BankEnableDisableRequestData(mId, status);

        String apikey = activity.getResources().getString(StringResources.aoi_server_api_key);
        String loginAuthToken = AIOApplication.getLoginAuthToken(activity);
        // A service proxy is created from the legacy Retrofit client on every call, unlike
        // loadBankDetails, which goes through AIOApplication.
        AIOServicesInterface apiInterface = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        apiInterface.setBankEnableDisable(
                apikey,
                loginAuthToken, bankEnableDisableRequestData)
                .enqueue(new ManageBankCallback(this, activity, 1));


        }else {

            Toast.makeText(activity, "Check your Internet connection ", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * This function is used to handle back navigation
     */
    @Override
    public void onBackPressed() {

        // The standard back handling runs first. The withdraw screen is then started with
        // CLEAR_TOP and SINGLE_TOP, so an existing instance in the task is brought forward with
        // the screens above it removed, rather than a new copy being stacked.
        super.onBackPressed();
        Intent intent = new Intent(activity, WithdrawCashActivity1.class);
        intent.putExtra("Bank_update","success");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AIOApplication.startActivityWithoutAnimation(activity, intent);

    }

    /**
     * This function is used to handle back navigation
     */

    @Override
    public void onClick(View v) {
        // The on-screen back button triggers the same back handling as the system key, then issues
        // a start for the withdraw screen with the same extra and flags.
        if (v == backButton) {
            onBackPressed();
            Intent intent = new Intent(activity, WithdrawCashActivity1.class);
            intent.putExtra("Bank_update","success");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        }

    }

    //Flags defining
    public static final int DEFAULT_FLAG = 0;
}
