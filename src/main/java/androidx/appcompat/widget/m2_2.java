package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.betby.HomeFragment;
import com.wd.games.AddCashActivity2;
import com.wd.games.CouponsActivity;
import com.wd.games.EditProfileActivity;
import com.wd.games.RedeemCodeActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.JoshProfileDetailsResponseData;

/**
 * The app's text watchers that the build merged into this package; kind picks the field they
 * watch and owner is its screen. 6: EditProfileActivity's e-mail field. 11: HomeFragment's game
 * search box, where clearing the text
 * brings back the full category list (a search itself is started from the search icon). 10:
 * WithdrawCashActivity1's amount field. 4: AddCashActivity2's amount; 5: CouponsActivity's code;
 * 7: RedeemCodeActivity's code.
 */
public final class m2_2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public m2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 11: {
                HomeFragment fragment = (HomeFragment) owner;
                if (s.length() == 0) {
                    fragment.categoryList.clear();
                    fragment.categoryList.addAll(fragment.categories);
                    fragment.lobbyAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 10: {
                // WithdrawCashActivity1's amount field: the typed whole rupees (0 when blank or not
                // a number); an amount above the winnings shows the error and holds the proceed
                // button, as the older withdraw screen does.
                WithdrawCashActivity1 activity = (WithdrawCashActivity1) owner;
                try {
                    activity.withdrawAmount = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    activity.withdrawAmount = 0;
                }
                boolean exceeds = activity.withdrawAmount > activity.winningBalance;
                activity.errorEditText.setVisibility(exceeds ? View.VISIBLE : View.GONE);
                activity.proceedButton.setEnabled(!exceeds);
                return;
            }
            case 6: {
                // EditProfileActivity's e-mail field: the loaded e-mail, once verified, keeps Verify
                // off; any other address has to be verified (Verify on) before Save.
                EditProfileActivity activity = (EditProfileActivity) owner;
                JoshProfileDetailsResponseData profile = activity.profileDetails;
                activity.updateVerifyButton(profile != null && profile.isEmailVerified() && s.toString().equals(profile.getmEmail()));
                return;
            }
            case 9:
                // VerifyPhoneActivity's six OTP digit fields: verify is enabled once all hold a digit.
                ((VerifyPhoneActivity) owner).updateSubmitState();
                return;
            case 4: {
                // AddCashActivity2's amount field: the applied offer was checked against the old
                // amount, so an edit drops it (a tapped offer sets the amount, then selects itself).
                AddCashActivity2 activity = (AddCashActivity2) owner;
                if (activity.selectedOffer != null) activity.deselectAllOffers(true);
                return;
            }
            case 5:
                // CouponsActivity's code field: an edit hides the last coupon message.
                ((CouponsActivity) owner).invalidCodeView.setVisibility(View.GONE);
                return;
            case 7:
                // RedeemCodeActivity's code field: an edit hides the last redeem message.
                ((RedeemCodeActivity) owner).invalidCodeText.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
