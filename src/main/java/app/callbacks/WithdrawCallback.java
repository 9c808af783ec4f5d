/*
 * Handles five withdrawal-screen requests on WithdrawCashActivity1, chosen by kind. Kind 0 loads
 * withdrawal transactions, 1 the balance, 2 the priority options, 3 the linked payment methods,
 * and any other value the profile with its email prompt and service-charge notice. Each branch
 * writes into the activity's fields and views, and the balance branch also stores values through
 * AIOApplication setters. On error responses and failures, kinds 0 and 3 only clear their loading
 * views. On an error response the other kinds do nothing, and on a failure they fall back to the
 * base class's onFailure.
 */
package app.callbacks;

import com.wd.games.R;
import android.content.Context;
import android.view.View;

import app.network.ApiResponseCallback;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.JoshWithdrawalTransactionsResponseData;
import com.wd.games.model.PriorityListResponseData;
import com.wd.games.util.AIOApplication;
import app.ui2.BankAndNavigationAdapter;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawCallback extends ApiResponseCallback {
    /**
     * Branch selector: 0, 1, 2 and 3 pick named cases, and any other value the profile case.
     */
    public final int kind;
    public final WithdrawCashActivity1 withdrawActivity;

    public WithdrawCallback(WithdrawCashActivity1 withdrawCashActivity1, Context context, int kind) {
        super(context, 0);
        this.kind = kind;
        this.withdrawActivity = withdrawCashActivity1;
    }

    @Override
    public final void onErrorResponse(Response response) {
        int kind = this.kind;
        WithdrawCashActivity1 withdrawCashActivity1 = this.withdrawActivity;
        switch (kind) {
            case 0:
                // An error only hides the shimmer; unlike the success path, it does not reveal the
                // transaction list.
                withdrawCashActivity1.shimmerViewContainer.setVisibility(View.GONE);
                return;
            case 3:
                withdrawCashActivity1.bankDetailsRecyclerView.setVisibility(View.VISIBLE);
                withdrawCashActivity1.bankShimmerLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int kind = this.kind;
        WithdrawCashActivity1 withdrawCashActivity1 = this.withdrawActivity;
        switch (kind) {
            case 0:
                withdrawCashActivity1.shimmerViewContainer.setVisibility(View.GONE);
                withdrawCashActivity1.withdrawRecyclerView.setVisibility(View.VISIBLE);
                // withdrawList receives only the PENDING entries, while pendingList holds every
                // transaction in the response.
                List pendingTransactions = withdrawCashActivity1.withdrawList;
                if (response.isSuccessful()) {
                    List allTransactions = withdrawCashActivity1.pendingList;
                    // Both lists are cleared before refilling, so each successful response
                    // replaces the previous contents. An unsuccessful one keeps the old contents,
                    // which the header check and adapter setup below then use.
                    allTransactions.clear();
                    pendingTransactions.clear();
                    allTransactions.addAll(((JoshWithdrawalTransactionsResponseData) response.body()).getmWithdrawalTxns());
                    for (int index = 0; index < allTransactions.size(); index++) {
                        // The status comparison ignores case, so "pending" also counts, and
                        // entries keep their response order.
                        if (((JoshAllWithdrawalTransactionsResponseData) allTransactions.get(index)).getmTxnStatus().equalsIgnoreCase("PENDING")) {
                            pendingTransactions.add(allTransactions.get(index));
                        }
                    }
                }
                // The header shows only when at least one pending entry exists.
                // setupWithdrawAdapter runs whether or not the response succeeded.
                if (pendingTransactions.size() == 0) {
                    withdrawCashActivity1.headersLayout.setVisibility(View.GONE);
                } else {
                    withdrawCashActivity1.headersLayout.setVisibility(View.VISIBLE);
                }
                WithdrawCashActivity1.setupWithdrawAdapter(withdrawCashActivity1);
                return;
            case 1:
                withdrawCashActivity1.winningAmountLabel.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData joshFetchBalanceResponseData = (JoshFetchBalanceResponseData) response.body();
                    withdrawCashActivity1.winningBalance = joshFetchBalanceResponseData.getmWinningCash();
                    // The winning balance is shown with two decimals after the rupee sign, so
                    // 1234.5 appears as 1234.50.
                    withdrawCashActivity1.winningAmountLabel.setText(withdrawCashActivity1.activity.getString(R.string.rupee_sign) + String.format("%.2f", new Object[]{Float.valueOf(withdrawCashActivity1.winningBalance)}));
                    AIOApplication.setCurrentBalance(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), withdrawCashActivity1.activity);
                    String currentBalanceBonusSumAmount = joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount();
                    AIOApplication.setCurrentBalanceAmount(withdrawCashActivity1.activity, currentBalanceBonusSumAmount);
                    AIOApplication.setCurrentBonusMoney(joshFetchBalanceResponseData.getmTotalBonus(), withdrawCashActivity1.activity);
                    AIOApplication.setCurrentCashMoney(joshFetchBalanceResponseData.getmTotalCash(), withdrawCashActivity1.activity);
                    // The cash text is read back through getCurrentBalanceAmount after the setters
                    // above, rather than taken from the response directly.
                    withdrawCashActivity1.cashValueText.setText(AIOApplication.getCurrentBalanceAmount(withdrawCashActivity1.activity) + "");
                    return;
                }
                return;
            case 2:
                // Priority options are appended only when the list is non-empty and the instant
                // fee is enabled; otherwise the existing list and adapter are left unchanged.
                if (((PriorityListResponseData) response.body()).getPriorityData().size() > 0 && ((PriorityListResponseData) response.body()).isWdInstantFeeEnabled()) {
                    withdrawCashActivity1.priorityList.addAll(((PriorityListResponseData) response.body()).getPriorityData());
                    withdrawCashActivity1.priorityAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                withdrawCashActivity1.bankDetailsRecyclerView.setVisibility(View.VISIBLE);
                withdrawCashActivity1.bankShimmerLayout.setVisibility(View.GONE);
                // Accounts are taken only from a non-null, non-empty body, so an empty list leaves
                // any earlier adapter in place.
                if (response.body() != null && ((List) response.body()).size() > 0) {
                    withdrawCashActivity1.linkedAccounts = (List) response.body();
                    if (withdrawCashActivity1.linkedAccounts != null) {
                        List<AIOLinkPaymentMethodRequestData> paymentMethods = new ArrayList();
                        for (int index = 0; index < withdrawCashActivity1.linkedAccounts.size(); index++) {
                            paymentMethods.add((AIOLinkPaymentMethodRequestData) withdrawCashActivity1.linkedAccounts.get(index));
                        }
                        // Every element is cast to AIOLinkPaymentMethodRequestData into a new
                        // list. A new adapter is built and attached each time, replacing the
                        // previous one.
                        withdrawCashActivity1.bankAdapter = new BankAndNavigationAdapter(withdrawCashActivity1, paymentMethods);
                        withdrawCashActivity1.bankDetailsRecyclerView.setHasFixedSize(true);
                        AppHelpers.setLinearLayout(0, withdrawCashActivity1.bankDetailsRecyclerView);
                        withdrawCashActivity1.bankDetailsRecyclerView.setAdapter(withdrawCashActivity1.bankAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The profile is stored even when null, and a null profile ends the method with
                // both the prompt and the notice untouched.
                withdrawCashActivity1.profileDetails = (JoshProfileDetailsResponseData) response.body();
                if (withdrawCashActivity1.profileDetails != null) {
                    // The email prompt has three states: a missing or empty email asks to add one,
                    // a present but unverified email asks to verify it, and a verified email hides
                    // the prompt.
                    if (withdrawCashActivity1.profileDetails.getmEmail() == null || withdrawCashActivity1.profileDetails.getmEmail().isEmpty()) {
                        withdrawCashActivity1.emailPromptLayout.setVisibility(View.VISIBLE);
                        withdrawCashActivity1.messageText.setText("Please add & verify your email to withdraw");
                        withdrawCashActivity1.actionText.setText("Add Email");
                    } else if (withdrawCashActivity1.profileDetails.isEmailVerified()) {
                        withdrawCashActivity1.emailPromptLayout.setVisibility(View.GONE);
                    } else {
                        withdrawCashActivity1.emailPromptLayout.setVisibility(View.VISIBLE);
                        withdrawCashActivity1.messageText.setText("Please verify your email to withdraw");
                        withdrawCashActivity1.actionText.setText("Verify");
                    }
                }
                if (withdrawCashActivity1.profileDetails == null) {
                    return;
                }
                // Loyalty values are copied only when present, so a missing field keeps the
                // previous value held in AIOApplication.
                if (withdrawCashActivity1.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AIOApplication.pendingValue = withdrawCashActivity1.profileDetails.getLoyaltyLevelEnabled();
                }
                if (withdrawCashActivity1.profileDetails.getLoyaltyProfile() != null) {
                    AIOApplication.loyaltyProfile = withdrawCashActivity1.profileDetails.getLoyaltyProfile();
                }
                // The service-charge notice appears only when a commission percentage is present,
                // and is hidden otherwise. A "weekly" frequency, ignoring case, selects week
                // wording; any other frequency, or a null one, uses day wording.
                if (withdrawCashActivity1.profileDetails.getmCommisionPct() != null) {
                    if (withdrawCashActivity1.profileDetails.getWdCommissionFrequency() != null && withdrawCashActivity1.profileDetails.getWdCommissionFrequency().equalsIgnoreCase("weekly")) {
                        withdrawCashActivity1.serviceChargeError.setVisibility(View.VISIBLE);
                        // The free-withdrawal count picks the sentence: 3 free at 2.5 gives "Your
                        // first 3 approved withdrawals…", 1 uses the singular, and 0 says the
                        // charge applies to all. A negative count leaves the notice visible with
                        // its previous text.
                        if (withdrawCashActivity1.profileDetails.getmFreeWithdrawals() > 1) {
                            withdrawCashActivity1.serviceChargeError.setText("Your first " + withdrawCashActivity1.profileDetails.getmFreeWithdrawals() + " approved withdrawals of the week are free of charge. Subsequent withdrawals are subject to a " + withdrawCashActivity1.profileDetails.getmCommisionPct() + "% service fee. Higher VIP levels offer additional free withdrawals per week.");
                            return;
                        } else if (withdrawCashActivity1.profileDetails.getmFreeWithdrawals() == 1) {
                            withdrawCashActivity1.serviceChargeError.setText("Your first approved withdrawal of the week is free of charge. Subsequent withdrawals are subject to a " + withdrawCashActivity1.profileDetails.getmCommisionPct() + "% service fee. Higher VIP levels offer additional free withdrawals per week.");
                            return;
                        } else if (withdrawCashActivity1.profileDetails.getmFreeWithdrawals() == 0) {
                            withdrawCashActivity1.serviceChargeError.setText("A " + withdrawCashActivity1.profileDetails.getmCommisionPct() + "% service charge applies on all withdrawals per week.");
                            return;
                        } else {
                            return;
                        }
                    }
                    withdrawCashActivity1.serviceChargeError.setVisibility(View.VISIBLE);
                    if (withdrawCashActivity1.profileDetails.getmFreeWithdrawals() > 1) {
                        withdrawCashActivity1.serviceChargeError.setText("Your first " + withdrawCashActivity1.profileDetails.getmFreeWithdrawals() + " approved withdrawals of the day are free of charge. Subsequent withdrawals are subject to a " + withdrawCashActivity1.profileDetails.getmCommisionPct() + "% service fee. Higher VIP levels offer additional free withdrawals per day.");
                        return;
                    } else if (withdrawCashActivity1.profileDetails.getmFreeWithdrawals() == 1) {
                        withdrawCashActivity1.serviceChargeError.setText("Your first approved withdrawal of the day is free of charge. Subsequent withdrawals are subject to a " + withdrawCashActivity1.profileDetails.getmCommisionPct() + "% service fee. Higher VIP levels offer additional free withdrawals per day.");
                        return;
                    } else if (withdrawCashActivity1.profileDetails.getmFreeWithdrawals() == 0) {
                        withdrawCashActivity1.serviceChargeError.setText("A " + withdrawCashActivity1.profileDetails.getmCommisionPct() + "% service charge applies on all withdrawals per day.");
                        return;
                    } else {
                        return;
                    }
                }
                withdrawCashActivity1.serviceChargeError.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        WithdrawCashActivity1 withdrawCashActivity1 = this.withdrawActivity;
        switch (kind) {
            case 0:
                withdrawCashActivity1.shimmerViewContainer.setVisibility(View.GONE);
                return;
            case 3:
                withdrawCashActivity1.bankDetailsRecyclerView.setVisibility(View.VISIBLE);
                withdrawCashActivity1.bankShimmerLayout.setVisibility(View.GONE);
                return;
            default:
                // Kinds other than 0 and 3 have no loading view to clear, so a failure goes to the
                // base class handling.
                super.onFailure(call, throwable);
                return;
        }
    }
}
