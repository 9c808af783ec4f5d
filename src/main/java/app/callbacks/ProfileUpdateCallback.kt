/*
 * Handles the replies to two Edit Profile server calls, and kind picks which one: kind 0 is the
 * profile update and any other kind is the fetch of the current details. After an update it hides
 * progress, posts an UPDATE_PROFILE_DETAILS event on the default EventBus, toasts the status and
 * sends the typed field values as user attributes. After a fetch it stores the body on the
 * activity, sets whether the username can be edited, fills the form, caches the details in
 * preferences and application settings, and posts the same event. Network failures are toasted
 * only for kind 1.
 */
package app.callbacks

import android.content.Context
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.events.BusEvent
import app.log.BaseOptionsHelper
import app.model.LocationPoint
import app.network.ApiResponseCallback
import app.storage.prefs.SharedPrefsManager
import com.wd.games.EditProfileActivity
import com.wd.games.model.JoshGenericOnlyStatusResponseData
import com.wd.games.model.JoshProfileDetailsResponseData
import com.wd.games.util.AIOApplication
import retrofit2.Call
import retrofit2.Response
import text.font.ErrorResponseParser

class ProfileUpdateCallback<T>(
    val activity: com.wd.games.EditProfileActivity,
    context: Context,
    val kind: Int
) : ApiResponseCallback<T>(context, 0) {
    override fun onSuccessResponse(result: Response<*>) {
        when (kind) {
            0 -> {
                val host = activity.activity
                activity.dismissProgress()
                val flag = EditProfileActivity.DEFAULT_FLAG
                // The event is posted before the status is checked, so subscribers hear of the
                // update even when the reply failed or did not say ok.
                val event = BusEvent(
                    "UPDATE_PROFILE_DETAILS", "com.wd.games.EditProfileActivity"
                )
                EventDispatcher.getDefault().post(event)
                if (result.isSuccessful()) {
                    val body = result.body() as JoshGenericOnlyStatusResponseData
                    // The match ignores case, so "OK" and "ok" both count as success; a null
                    // status or any other status shows the generic failure toast.
                    if (body.getmStatus() != null && body.getmStatus()
                            .equals("ok", true)
                    ) {
                        AIOApplication.showShortToast(
                            activity.activity,
                            host.resources.getString(StringResources.profile_update_success)
                        )
                    } else {
                        AIOApplication.showShortToast(
                            activity.activity,
                            host.resources.getString(StringResources.something_went_wromg)
                        )
                    }
                    // Coordinates follow the same null-or-blank-to-0.0 rule as the lobby profile
                    // callback.
                    var lat = if (AIOApplication.getCurrentLatitude(activity.activity) != null &&
                        !AIOApplication.getCurrentLatitude(activity.activity)!!.trim().isEmpty()) {
                        AIOApplication.getCurrentLatitude(activity.activity)!!.toDouble()
                    } else {
                        0.0
                    }
                    var lng = if (AIOApplication.getCurrentLongitude(activity.activity) != null &&
                        !AIOApplication.getCurrentLongitude(activity.activity)!!.trim().isEmpty()) {
                        AIOApplication.getCurrentLongitude(activity.activity)!!.toDouble()
                    } else {
                        0.0
                    }
                    val a = activity.activity
                    // Attributes come from the edit fields, not from the server reply, so they
                    // carry what the user typed even when the status was not ok.
                    val username = activity.userNameEditText.text.toString()
                    BaseOptionsHelper.setAttribute(
                        a, username, "USER_ATTRIBUTE_USER_NAME"
                    )
                    val a2 = activity.activity
                    val fname = activity.firstNameEditText.text.toString()
                    BaseOptionsHelper.setAttribute(
                        a2, fname, "USER_ATTRIBUTE_USER_FIRST_NAME"
                    )
                    val a3 = activity.activity
                    val lname = activity.lastNameEditText.text.toString()
                    BaseOptionsHelper.setAttribute(
                        a3, lname, "USER_ATTRIBUTE_USER_LAST_NAME"
                    )
                    val loc = LocationPoint(lat, lng)
                    val a4 = activity.activity
                    BaseOptionsHelper.setAttribute(a4, loc, "last_known_location")
                    val a5 = activity.activity
                    val bday = activity.dobEditText.text.toString()
                    BaseOptionsHelper.setBirthday(a5, bday)
                    val a6 = activity.activity
                    val email = activity.emailEditText.text.toString()
                    BaseOptionsHelper.setEmail(a6, email)
                }
            }
            else -> {
                val host = activity.activity
                activity.dismissProgress()
                // A null body clears profileDetails and skips everything else in this branch,
                // including the event.
                val resp = result.body() as JoshProfileDetailsResponseData?
                activity.profileDetails = resp
                if (resp != null) {
                    activity.updateVerifyButton(resp.isEmailVerified())
                    // A value of 1 locks the username field; any other value, including 0, leaves
                    // it editable.
                    if (activity.profileDetails.getUsernameIsupdated() == 1) {
                        activity.userNameEditText.isEnabled = false
                    } else {
                        activity.userNameEditText.isEnabled = true
                    }
                    // fillFields runs after profileDetails is set, so the form shows this reply.
                    activity.fillFields()
                    val firstname = activity.profileDetails.getmFirstName()
                    SharedPrefsManager.getInstance(activity.activity)
                    SharedPrefsManager.putStringPref("aoi_firstname", firstname)
                    val username = activity.profileDetails.getmUserName()
                    AIOApplication.setUsername(activity.activity, username)
                    val phone = activity.profileDetails.getmPhoneNumber()
                    AIOApplication.setUserPhoneNumber(activity.activity, phone)
                    val email = activity.profileDetails.getmEmail()
                    AIOApplication.setEmail(activity.activity, email)
                    val url = activity.profileDetails.getmProfilePicUrl()
                    SharedPrefsManager.getInstance(activity.activity)
                    SharedPrefsManager.putStringPref("aoi_userprofileurl", url)
                    val bankVerified = activity.profileDetails.ismIsBankAcctVerified()
                    SharedPrefsManager.getInstance(activity.activity)
                    SharedPrefsManager.putBooleanPref("aoi_isbankaccount_verified", bankVerified)
                    val kycVerified = activity.profileDetails.ismIsKycVerified()
                    SharedPrefsManager.getInstance(activity.activity)
                    SharedPrefsManager.putBooleanPref("aoi_iskyc_verified", kycVerified)
                    if (activity.profileDetails.getLoyaltyLevelEnabled() != null) {
                        AIOApplication.pendingValue = activity.profileDetails.getLoyaltyLevelEnabled()
                    }
                    if (activity.profileDetails.getLoyaltyProfile() != null) {
                        AIOApplication.loyaltyProfile = activity.profileDetails.getLoyaltyProfile()
                    }
                    // The event is posted last, after preferences and application values hold this
                    // reply, so subscribers that read them see the new data.
                    val flag = EditProfileActivity.DEFAULT_FLAG
                    val event = BusEvent(
                        "UPDATE_PROFILE_DETAILS", "com.wd.games.EditProfileActivity"
                    )
                    EventDispatcher.getDefault().post(event)
                }
            }
        }
    }

    /**
     * An update error only hides progress; a fetch error also toasts the server message, or a
     * fixed update-failed string when the parser returns null.
     */
    override fun onErrorResponse(result: Response<*>) {
        when (kind) {
            0 -> {
                val host = activity.activity
                activity.dismissProgress()
            }
            else -> {
                val host = activity.activity
                activity.dismissProgress()
                val err = ErrorResponseParser.parse(result)
                val msg = if (err != null) {
                    err.getmMessage()
                } else {
                    activity.resources.getString(StringResources.profile_update_failed)
                }
                AIOApplication.showShortToast(activity.activity, msg)
            }
        }
    }

    /**
     * Kind 1 toasts the throwable's message, and every other kind, including 0, falls back to the
     * base class handling.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
        when (kind) {
            1 -> AIOApplication.showShortToast(activity.activity, t.message)
            else -> super.onFailure(call, t)
        }
    }
}
