package androidx.appcompat.widget;

import com.wd.games.DepositActivityNew;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshInitiateTransactionResponseData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * The app's manual-deposit callback (bank, UPI or crypto), which the build placed in this library
 * package. DepositActivityNew fills the fields before enqueueing: w the screen, a the deposit type
 * ("offline_manual_dep" or "crypto-manual-dep"), b the amount, d the crypto amount, e the UTR or
 * hash, i the gateway code, v the coupon code. Success shows the crypto success panel (step 11)
 * or the success panel (step 7); an error shows the failure panel (step 8).
 */
public final class u3_2 implements Callback<JoshInitiateTransactionResponseData> {
    public DepositActivityNew w;
    public String a;
    public String b;
    public String d;
    public String e;
    public String i;
    public String v;

    @Override
    public void onResponse(Call<JoshInitiateTransactionResponseData> call, Response<JoshInitiateTransactionResponseData> response) {
        w.logoLoaderDialog.dismiss();
        if (response.isSuccessful()) {
            if ("crypto-manual-dep".equalsIgnoreCase(a)) {
                String cryptoName = w.manualBankDetails != null ? w.manualBankDetails.getBankName() : "";
                w.pgValueText.setText(w.pgCodeLabel);
                w.amountInrValueText.setText("\u20B9 " + b);
                w.amountCryptoText.setText("Amount in " + cryptoName);
                w.amountCryptoValueText.setText(d + " " + cryptoName);
                w.cryptoHashValueText.setText(e);
                w.showStep(11);
            } else {
                w.amountSuccessText.setText("\u20B9 " + b);
                w.utrnText.setText(e);
                w.txnIdTimeText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
                w.showStep(7);
            }
        } else {
            AIOErrorResponse error = ErrorResponseParser.parse(response);
            String message = error != null && error.getmMessage() != null ? error.getmMessage() : "";
            DepositActivityNew.trackFailedDeposit(w, b, e, message);
            DepositActivityNew.showFailure(w, b, message);
        }
    }

    @Override
    public void onFailure(Call<JoshInitiateTransactionResponseData> call, Throwable t) {
        w.logoLoaderDialog.dismiss();
        DepositActivityNew.trackFailedDeposit(w, b, e, String.valueOf(t.getMessage()));
        DepositActivityNew.showFailure(w, b, "");
    }
}
