/*
 * Handles the replies to two lobby server calls, and the kind given to the constructor picks which
 * one: kind 0 reads profile details and any other kind reads a balance. For a profile, the body is
 * stored on the activity, copied into shared preferences and application settings, sent as user
 * attributes through BaseOptionsHelper, and drawn into the header views, including a row of
 * loyalty stars. The navigation menus are then set up whether or not a body arrived. For a
 * balance, the amounts are shown, cached in the application and sent as attributes. Only kind 0
 * reacts to an error response.
 */
package app.callbacks

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics.AnalyticsProperties
import app.log.BaseOptionsHelper
import app.model.LocationPoint
import app.modules.AnalyticsRegistry
import app.network.ApiResponseCallback
import app.storage.prefs.SharedPrefsManager
import com.bumptech.glide.Glide
import com.wd.games.WDLobbyActivity
import com.wd.games.model.JoshFetchBalanceResponseData
import com.wd.games.model.JoshProfileDetailsResponseData
import com.wd.games.util.AIOApplication
import retrofit2.Response
import text.font.ErrorResponseParser

/**
 * One instance serves one request type, because kind decides which response class the body is cast
 * to; a kind that does not match the request makes that cast throw.
 */
class AccountDataCallback<T>(
    val activity: WDLobbyActivity,
    context: Context,
    val kind: Int
) : ApiResponseCallback<T>(context, 0) {
    override fun onSuccessResponse(result: Response<*>) {
        when (kind) {
            0 -> {
                // The nullable cast lets a missing body through as null; profileDetails is then
                // cleared and everything up to the menu setup is skipped.
                val resp = result.body() as JoshProfileDetailsResponseData?
                activity.profileDetails = resp
                if (resp != null) {
                    val url = resp.getmProfilePicUrl()
                    val lobby = activity.lobbyActivity
                    val prefs = AIOApplication.instance
                    // The returned instance is not kept; getInstance runs before the static put,
                    // the same pairing used in ProfileUpdateCallback.
                    SharedPrefsManager.getInstance(lobby)
                    SharedPrefsManager.putStringPref("aoi_userprofileurl", url)
                    // profileDetails was just set to resp, which is non-null in this branch, so
                    // the !! reads below hold as long as nothing reassigns the field meanwhile.
                    val email = activity.profileDetails!!.getmEmail()
                    AIOApplication.setEmail(lobby, email)
                    val phone = activity.profileDetails!!.getmPhoneNumber()
                    AIOApplication.setUserPhoneNumber(lobby, phone)
                    val username = activity.profileDetails!!.getmUserName()
                    AIOApplication.setUsername(lobby, username)
                    var lat = if (AIOApplication.getCurrentLatitude(lobby) != null &&
                        !AIOApplication.getCurrentLatitude(lobby)!!.trim().isEmpty()) {
                        AIOApplication.getCurrentLatitude(lobby)!!.toDouble()
                    } else {
                        0.0
                    }
                    // Longitude follows the same rule, so a missing coordinate is reported as 0.0
                    // in the location attribute below.
                    var lng = if (AIOApplication.getCurrentLongitude(lobby) != null &&
                        !AIOApplication.getCurrentLongitude(lobby)!!.trim().isEmpty()) {
                        AIOApplication.getCurrentLongitude(lobby)!!.toDouble()
                    } else {
                        0.0
                    }
                    // The name values are read, but only the analytics registry is touched.
                    if (activity.profileDetails!!.getmFirstName() != null) {
                        val a = activity.lobbyActivity
                        val n = activity.profileDetails!!.getmFirstName()
                        val LOGGING_ATTRIBUTE = AnalyticsRegistry.attributes
                    }
                    if (activity.profileDetails!!.getmLastname() != null) {
                        val a = activity.lobbyActivity
                        val n = activity.profileDetails!!.getmLastname()
                        val LOGGING_ATTRIBUTE = AnalyticsRegistry.attributes
                    }
                    if (activity.profileDetails!!.getmUserName() != null) {
                        val a = activity.lobbyActivity
                        val n = activity.profileDetails!!.getmUserName()
                        val LOGGING_ATTRIBUTE = AnalyticsRegistry.attributes
                    }
                    // The location is sent every time, as (0.0, 0.0) when neither coordinate is
                    // stored.
                    val loc = LocationPoint(lat, lng)
                    val a = activity.lobbyActivity
                    BaseOptionsHelper.setAttribute(a, loc, "last_known_location")
                    // The check reads back the phone number saved above instead of the profile
                    // field, so the test and the value passed to setMobile come from the same
                    // stored setting.
                    if (AIOApplication.getUserPhoneNumber(lobby) != null) {
                        val a = activity.lobbyActivity
                        val phone = AIOApplication.getUserPhoneNumber(a)
                        BaseOptionsHelper.setMobile(a, phone!!)
                    }
                    if (activity.profileDetails!!.getmDateOfBirth() != null) {
                        val a = activity.lobbyActivity
                        val bday = activity.profileDetails!!.getmDateOfBirth()
                        BaseOptionsHelper.setBirthday(a, bday)
                    }
                    if (activity.profileDetails!!.getmEmail() != null) {
                        val a = activity.lobbyActivity
                        val email = activity.profileDetails!!.getmEmail()
                        BaseOptionsHelper.setEmail(a, email)
                    }
                    // KYC status is written on every profile load as one of two fixed strings.
                    if (activity.profileDetails!!.ismIsKycVerified()) {
                        BaseOptionsHelper.setAttribute(
                            activity.lobbyActivity, "Verified", "KYC Status"
                        )
                    } else {
                        BaseOptionsHelper.setAttribute(
                            activity.lobbyActivity, "Pending", "KYC Status"
                        )
                    }
                    // userNameText2 must already be bound; a null view throws here and stops every
                    // later step, including the navigation menu setup.
                    activity.userNameText2!!.text = activity.profileDetails!!.getmUserName()
                    if (activity.profileDetails!!.getLoyaltyLevelEnabled() != null) {
                        AIOApplication.pendingValue = activity.profileDetails!!.getLoyaltyLevelEnabled()
                    }
                    // Pictures and stars are drawn only when a loyalty profile exists, so the
                    // profile picture is loaded only for users who have one.
                    if (activity.profileDetails!!.getLoyaltyProfile() != null) {
                        AIOApplication.loyaltyProfile = activity.profileDetails!!.getLoyaltyProfile()
                        if (activity.profileDetails!!.getmProfilePicUrl() != null) {
                            Glide.with(activity.lobbyActivity)
                                .load(activity.profileDetails!!.getmProfilePicUrl())
                                .placeholder(activity.lobbyActivity.getResources().getDrawable(DrawableRes.dummy_profile_pic))
                                .into(activity.profilePicImage2!!)
                        }
                        // The same level image goes into two views, and each shows the bronze
                        // placeholder until the image loads.
                        if (activity.profileDetails!!.getLoyaltyProfile().getLoyaltylevelimage() != null) {
                            Glide.with(activity.lobbyActivity)
                                .load(activity.profileDetails!!.getLoyaltyProfile().getLoyaltylevelimage())
                                .placeholder(activity.lobbyActivity.getResources().getDrawable(DrawableRes.bronze_lp))
                                .into(activity.userLevelImage!!)
                            Glide.with(activity.lobbyActivity)
                                .load(activity.profileDetails!!.getLoyaltyProfile().getLoyaltylevelimage())
                                .placeholder(activity.lobbyActivity.getResources().getDrawable(DrawableRes.bronze_lp))
                                .into(activity.loyaltyHeaderImage2!!)
                        }
                        // The row shows total stars, with the first level of them filled; for
                        // example, level 2 and total 5 give two yellow stars and then three
                        // transparent ones. A total of 0 or less adds no stars.
                        val level = activity.profileDetails!!.getLoyaltyProfile().getLoyaltylevel()
                        val total = activity.profileDetails!!.getLoyaltyProfile().getLlTotalLevel()
                        for (i in 0 until total) {
                            val star = ImageView(activity)
                            star.setImageResource(
                                if (i < level) DrawableRes.star_lp_yellow else DrawableRes.star_lp_transparent
                            )
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and
                            // height.
                            val lp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
                            // Only stars after the first get a 4-pixel left margin, so the row
                            // starts flush and the gaps are even.
                            if (i != 0) {
                                lp.setMargins(4, 0, 0, 0)
                            }
                            star.layoutParams = lp
                            activity.ratingLayout!!.addView(star)
                        }
                    }
                }
                activity.setupNavigationMenus()
            }
            else -> {
                // Unlike the profile branch, this one checks isSuccessful first; the non-null cast
                // means it expects a body on every successful balance reply.
                if (result.isSuccessful()) {
                    val resp = result.body() as JoshFetchBalanceResponseData
                    activity.cashValueText2!!.text = "" + resp.getCurrentBalanceBonusSumAmount()
                    // The balance is cached in four parts. setCurrentBalanceAmount takes the
                    // context first, while the other three setters take it last.
                    AIOApplication.setCurrentBalance(
                        resp.getmCurrentBalanceBonusSum(),
                        activity.lobbyActivity
                    )
                    val currentBalanceBonusSumAmount = resp.getCurrentBalanceBonusSumAmount()
                    AIOApplication.setCurrentBalanceAmount(
                        activity.lobbyActivity, currentBalanceBonusSumAmount
                    )
                    AIOApplication.setCurrentBonusMoney(
                        resp.getmTotalBonus(), activity.lobbyActivity
                    )
                    AIOApplication.setCurrentCashMoney(
                        resp.getmTotalCash(), activity.lobbyActivity
                    )
                    val a = activity.lobbyActivity
                    // Each put below takes the value first and the property name second.
                    val detail = AnalyticsProperties(7)
                    detail.put(resp.getmCurrrentBalance(), "Deposit Cash Balance")
                    detail.put(resp.getmTotalBonus(), "Earned Bonus Balance")
                    detail.put(resp.getLockedBonus(), "Locked Bonus Balance")
                    detail.put(resp.getmWinningCash(), "Withdrawal Cash Balance")
                    detail.put(resp.getmCurrentBalanceBonusSum(), "Total Balance")
                    detail.put(AIOApplication.getUserId(a), "UserId")
                    detail.put("PlayHub", "App Name")
                    val LOGGING_ATTRIBUTE = AnalyticsRegistry.attributes
                    // Each balance part is also set as its own user attribute, again value before
                    // name; the deposit count is sent only this way.
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, resp.getmTotalBonus(), "Bonus Winnings"
                    )
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, resp.getmCurrrentBalance(), "Deposit Cash"
                    )
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, resp.getmWinningCash(), "Winnings"
                    )
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, resp.getmCurrentBalanceBonusSum(), "Balance"
                    )
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, resp.getLockedBonus(), "Locked Bonus"
                    )
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, resp.getNumDeposits(), "Deposit Count"
                    )
                    BaseOptionsHelper.setAttribute(
                        activity.lobbyActivity, "PlayHub", "App Name"
                    )
                }
            }
        }
    }

    /**
     * Only kind 0 handles errors here; any other kind leaves the last shown balance in place.
     */
    override fun onErrorResponse(result: Response<*>) {
        when (kind) {
            0 -> {
                val lobby = activity.lobbyActivity
                activity.dismissProgress()
                val err = ErrorResponseParser.parse(result)
                // The server's own message is preferred, and a fixed not-responding string is used
                // when the parser returns null.
                val msg = if (err != null) {
                    err.getmMessage()
                } else {
                    activity.getResources().getString(StringResources.profile_server_not_responding)
                }
                AIOApplication.showShortToast(lobby, msg)
            }
            else -> {}
        }
    }
}
