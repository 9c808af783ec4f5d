/*
 * Shows a refer-and-earn screen that loads referral data from the legacy API and lets the user
 * share the referral message or copy the referral code. onCreateView inflates the layout, routes
 * every button to onClick, hides the real content behind shimmer placeholders and starts the
 * referAFriend request, handing this fragment to ApiCallback. showContent later swaps the
 * placeholders for the content. referData is the state that the share and copy actions read: while
 * it is null, sharing shows an error toast and copying does nothing.
 */
package app.betby;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AioReferAFriendResponseData;
import com.wd.games.util.AIOApplication;

import app.callbacks.ApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.network.ApiClient;

public class ReferEarnFragment extends Fragment implements View.OnClickListener {
    /**
     * Set from getContext in onCreate and used for every toast, resource lookup and the clipboard
     * service, so it is only usable once the fragment is attached.
     */
    public Context context;
    public View rootView;
    public ImageView shareFacebookButton, shareTwitterButton, shareOtherButton, shareInstaButton,backButton;
    public ConstraintLayout copyCouponButton;
    public Button shareButton;
    public TextView couponCodeText, bonusDescText, titleText;
    public ShimmerFrameLayout shareButtonPlaceholder, copyCouponPlaceholder, bonusDescPlaceholder;

    /**
     * Public and never assigned in this class, so it must be set from outside before the share and
     * copy actions have anything to use.
     */
    public AioReferAFriendResponseData referData;
    /**
     * Sends referData's message as plain text through a chooser. A null or empty packageName
     * leaves the intent open to any app that handles ACTION_SEND, while a non-empty one limits it
     * to that package. Any exception while building or starting the chooser is caught and shown as
     * the try-again toast.
     */
    public void shareReferral(String packageName) {
        if (referData != null) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (!(packageName == null || packageName.isEmpty()))
                    shareIntent.setPackage(packageName);
                shareIntent.setType("text/plain");
                String text = "AIO";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, text);
                shareIntent.putExtra(Intent.EXTRA_TEXT, referData.getMessage());
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
                AIOApplication.showShortToast(context, context.getResources().getString(StringResources.error_tryagain));
            }
        } else {
            AIOApplication.showShortToast(context, context.getResources().getString(StringResources.something_went_wromg));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_refer_earn, container, false);

        couponCodeText = rootView.findViewById(ViewIds.txt_coupon_code_name);
        shareButton = rootView.findViewById(ViewIds.btn_share);
        copyCouponButton = rootView.findViewById(ViewIds.btn_copy_couponcode);
        bonusDescText = rootView.findViewById(ViewIds.bonus_desc);
        shareButtonPlaceholder = rootView.findViewById(ViewIds.btn_share_place_holder);
        bonusDescPlaceholder = rootView.findViewById(ViewIds.bonus_desc_place_holder);
        copyCouponPlaceholder = rootView.findViewById(ViewIds.btn_copy_couponcode_place_holder);

        shareFacebookButton = rootView.findViewById(ViewIds.img_facebook);
        shareTwitterButton = rootView.findViewById(ViewIds.img_twitter);
        shareInstaButton = rootView.findViewById(ViewIds.img_insta);
        shareOtherButton = rootView.findViewById(ViewIds.img_share);
        backButton = rootView.findViewById(ViewIds.navigateBack);
        titleText = rootView.findViewById(ViewIds.tvTitle);

        backButton.setOnClickListener(this);
        shareFacebookButton.setOnClickListener(this);
        shareTwitterButton.setOnClickListener(this);
        shareInstaButton.setOnClickListener(this);
        shareOtherButton.setOnClickListener(this);
        copyCouponButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        titleText.setText("Refer and Earn");

        // INVISIBLE keeps these views in the layout while they are hidden. They stay hidden until
        // showContent runs.
        bonusDescText.setVisibility(View.INVISIBLE);
        copyCouponButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        shareButtonPlaceholder.setVisibility(View.VISIBLE);
        copyCouponPlaceholder.setVisibility(View.VISIBLE);
        bonusDescPlaceholder.setVisibility(View.VISIBLE);

        // The API key comes from a string resource and the auth token from the stored login, and
        // both go straight to referAFriend.
        String apiKey = context.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(context);

        AIOServicesInterface service = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        // enqueue returns at once, so the view is returned with the placeholders still showing.
        // This fragment, the context and the value 16 go to ApiCallback, the callback for this
        // asynchronous request.
        service.referAFriend(apiKey, authToken).enqueue(new ApiCallback(this, context, 16));

        return rootView;
    }

    // Swaps the shimmer placeholders for the loaded content
    public static void showContent(ReferEarnFragment fragment){
        // Static, and it reads the fragment's view fields directly, so it must run only after
        // onCreateView has assigned them. The placeholders go GONE and give up their space, while
        // the content becomes VISIBLE.
        fragment.shareButtonPlaceholder.setVisibility(View.GONE);
        fragment.copyCouponPlaceholder.setVisibility(View.GONE);
        fragment.bonusDescPlaceholder.setVisibility(View.GONE);
        fragment.bonusDescText.setVisibility(View.VISIBLE);
        fragment.copyCouponButton.setVisibility(View.VISIBLE);
        fragment.shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each messaging package is checked on its own. If both are installed, only the first one
        // is shared to. If neither is installed, the tap does nothing and shows no message.
        if(v == shareButton) {
            PackageManager pm = getActivity().getPackageManager();
            boolean appInstalled = false, appW4bInstalled = false;
            // getPackageInfo throws NameNotFoundException when the package is absent, so each flag
            // becomes true only if the call returns.
            try {
                pm.getPackageInfo("com.whatsapp", 0);
                appInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
            }
            try {
                pm.getPackageInfo("com.whatsapp.w4b", 0);
                appW4bInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                appW4bInstalled = false;
            }

            if (appInstalled) {
                shareReferral("com.whatsapp");
            } else if (appW4bInstalled) {
                shareReferral("com.whatsapp.w4b");
            }
        }else if(v == copyCouponButton) {
            // Copies the referral code to the system clipboard as plain text and confirms with a
            // toast. With referData null, the tap does nothing.
            if (referData != null) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("te.v", referData.getReferralCode());
                clipboard.setPrimaryClip(clip);
                AIOApplication.showShortToast(context, context.getResources().getString(StringResources.coupon_code_copied));
            }
        }else if(v == shareFacebookButton) {
            // Each social button targets one app package through shareReferral. The other-share
            // button passes null, so the chooser lists every app that accepts plain text.
            shareReferral("com.facebook.katana");
        }else if(v == shareInstaButton) {
            shareReferral("com.instagram.android");
        }else if(v == shareTwitterButton) {
            shareReferral("com.twitter.android");
        }else if(v == shareOtherButton){
            shareReferral(null);
        }else if(v == backButton){
            // Finishes the whole host activity rather than only removing this fragment.
            getActivity().finish();
        }
    }
}
