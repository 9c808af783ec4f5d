/*
 * onResponse checks the answer, then swaps the deposit form for the payment web view, adds a JS
 * bridge and a client that watches every page start. showResult parses the result URL, resets the
 * web view and fills the activity's popup fields before showing it. All shared state lives on the
 * DepositActivity: the open flag, the views and the selected gateway code and type.
 */
package com.wd.games;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshInitiateTransactionResponseData;
import com.wd.games.util.AIOApplication;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.callbacks.StringResources;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * Answer to starting an online deposit on DepositActivity: the answer's txnToken is the payment
 * page, shown in the screen's web view. When the page comes back with a result (a URL whose query
 * holds "status"), the web view closes and the status popup shows the transaction.
 */
public final class InitiateTransactionCallback implements Callback<JoshInitiateTransactionResponseData> {
    public final DepositActivity activity;

    public InitiateTransactionCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JoshInitiateTransactionResponseData> call, Response<JoshInitiateTransactionResponseData> response) {
        // Runs first so every path, including the early error return, clears the loader.
        AIOApplication.hideProgress();
        JoshInitiateTransactionResponseData data = response.body();
        // A missing token is treated as a failure because it is the URL loaded below; the toast
        // uses the parsed error message when there is one, else the generic text.
        if (!response.isSuccessful() || data == null || data.getmTxnToken() == null) {
            AIOErrorResponse error = ErrorResponseParser.parse(response);
            AIOApplication.showToast(activity.context, error != null && error.getmMessage() != null
                    ? error.getmMessage() : activity.getResources().getString(StringResources.server_not_responding));
            return;
        }
        activity.isWebViewOpen = true;
        activity.parentLayout.setVisibility(View.GONE);
        WebView webView = activity.paymentWebView;
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the activity's PaymentJsBridge under the name "Android".
        webView.addJavascriptInterface(activity.new PaymentJsBridge(activity.context), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked when a page starts, so the popup appears as soon as the redirect begins;
                // e.g. "...?status=SUCCESS&orderId=42" shows SUCCESS and 42.
                if (url != null && url.contains("?") && url.contains("status=")) {
                    showResult(url);
                }
            }
        });
        webView.loadUrl(data.getmTxnToken());
    }

    // Fills the status popup from the result URL's query and closes the payment page.
    private void showResult(String url) {
        Map<String, String> query;
        try {
            // Either parsing exception closes the page and shows the generic error instead of the
            // popup.
            query = activity.parseQuery(url);
        } catch (UnsupportedEncodingException | ArrayIndexOutOfBoundsException e) {
            activity.resetWebView();
            AIOApplication.showToast(activity.context, activity.getResources().getString(StringResources.server_not_responding));
            return;
        }
        String status = query.get("status");
        // Amount comes from the form input, not from the gateway's result.
        String amount = activity.amountInput.getText().toString();
        activity.resetWebView();
        // A result without orderId shows a blank transaction id.
        activity.transactionIdText.setText(query.containsKey("orderId") ? query.get("orderId") : "");
        activity.popupAmountText.setText(amount);
        activity.bankText.setText(activity.selectedPgCode);
        activity.paymentTypeText.setText(activity.pgType);
        activity.paymentStatusText.setText(status);
        activity.logAddCashTransaction(activity.selectedPgCode, activity.pgType, amount, status, "");
        activity.statusDialog.show();
    }

    @Override
    public void onFailure(Call<JoshInitiateTransactionResponseData> call, Throwable t) {
        AIOApplication.hideProgress();
        // The payment page never opened, so the flag is cleared.
        activity.isWebViewOpen = false;
        AIOApplication.showToast(activity.context, activity.getResources().getString(StringResources.server_not_responding));
    }
}
