/*
 * Runs a multi-step deposit screen. It loads payment gateways, takes a gateway choice and an
 * amount, and can apply an offer or a gateway coupon. It then either opens a hosted payment page
 * in a WebView or walks through manual bank, UPI or crypto screens that end with submitting a
 * reference or a hash. showStep(n) is the single switch that decides which content block is
 * visible. Choices made earlier live in fields and are read by later steps, so
 * selectPaymentGateway must run before the amount step. Network responses go to callback objects
 * that receive this activity, and the companion helpers let them show failures and reset coupons.
 */
package com.wd.games

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.u3_2
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsProperties

import com.bumptech.glide.Glide
import com.google.android.gms.internal.firebase_auth_api.k8_2
import com.google.android.gms.internal.firebase_auth_api.l8_2
import com.google.android.gms.internal.firebase_auth_api.AppHelpers
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.x5_2
import com.wd.games.ApiCalls.AIOServicesInterface
import com.wd.games.model.AIOApplyCouponResponse
import com.wd.games.model.ARGSManualCryptoType
import com.wd.games.model.ARGSType
import com.wd.games.model.ApplyPgCouponResponse
import com.wd.games.model.JoshInitiateManualTransactionRequest
import com.wd.games.model.JoshInitiateTransactionRequest
import com.wd.games.model.ManualPGBankDetailsObject
import com.wd.games.model.OffersResponseData
import com.wd.games.model.PgOffersResponseData
import com.wd.games.model.WdPaymentGatewayObject
import com.wd.games.util.AIOApplication

import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.async2.SplashAsyncTask
import com.bumptech.glide.load.engine.DiskCacheStrategy
import imageloading.GifLoadListener
import com.bumptech.glide.request.RequestOptions

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import app.callbacks.AIODialogClickListener
import app.callbacks.ColorIds
import app.callbacks.DepositBalanceCallback
import app.callbacks.DepositDialogClickListener
import app.callbacks.DepositJsBridge
import app.callbacks.DepositTextWatcher
import app.callbacks.DepositWebChromeClient
import app.callbacks.DrawableRes
import app.callbacks.Drawables
import app.callbacks.FeatureFlags
import app.callbacks.KeyboardLayoutListener
import app.callbacks.LayoutIds
import app.callbacks.StringResources
import app.callbacks.ViewIds

import app.network.ApiClient
import app.network.HeaderInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.ui2.DepositHost
import app.ui2.Marker
import app.ui2.MultiTypeAdapter
import app.ui2.OfferSelectionListener
import app.ui2.PaymentGatewayAdapter

import com.google.android.material.bottomsheet.BottomSheetDialog

import tasks.BackgroundInitTask

import com.google.android.material.R.attr as ThemeAttrs
import com.google.android.material.R.style as ThemeStyles

import ads.core.MultiTargetWebViewClient

import app.resources2.CouponDialogDismissListener

class DepositActivityNew : MainActivity(), View.OnClickListener, DepositHost, OfferSelectionListener, Marker {
    //region Deposit controller state
    @JvmField val pgList = ArrayList<WdPaymentGatewayObject>()
    /**
     * Offers shown in the first list of the coupon sheet. onOfferSelected records a position in it
     * as selectedCouponIndex, and onOfferInfoRequested removes entries from it. Each entry carries
     * its own selected flag, which clearCouponSelection resets on every entry.
     */
    val couponList = ArrayList<OffersResponseData>()
    /**
     * Gateway-specific offers shown in the second list of the coupon sheet, indexed by
     * selectedPgCouponIndex. Choosing a regular offer first clears every selected flag in this
     * list through clearPgCouponSelection2.
     */
    val pgCouponList = ArrayList<PgOffersResponseData>()

    /**
     * Display name passed to selectPaymentGateway as its key. The amount step lowercases it to
     * pick an icon, so it must be non-null whenever pgCode is non-empty.
     */
    var pgName: String? = null
    /**
     * Gateway code sent with both hosted and manual transactions. When it is null or empty, the
     * submit button does nothing for non-manual payment types, and the amount step sets no icon
     * for them.
     */
    var pgCode: String? = null
    /**
     * Id of the chosen gateway, which starts as an empty string. showBonusHint compares it with
     * the best-bonus gateway's id without regard to case.
     */
    @JvmField var pgId: String? = ""
    /**
     * Gateway name shown under the selected gateway's name on the amount step.
     */
    @JvmField var pgCodeLabel: String? = null
    /**
     * Holds the gateway's code only when it is one of the four manual codes (manual, manual-upi,
     * manual-upi-scan, manual-crypto), and is empty for every other gateway. The amount, submit,
     * success and failure paths branch on it, ignoring case.
     */
    var selectedPaymentType: String = ""

    /**
     * Minimum and maximum amounts as text from the chosen gateway. Both become empty unless the
     * gateway supplies both. validateAmount then falls back to a fixed range of 500 to 1000000,
     * and the gateway bounds are parsed as floats only when both are set.
     */
    var minAmount: String = ""
    var maxAmount: String = ""
    /**
     * Code of the applied offer, where empty means none. It is sent with every hosted and manual
     * transaction, and the coupon failure helpers clear it.
     */
    @JvmField var offerCode: String = ""

    /**
     * Assigned this at the start of onCreate, before any dialog, Glide call or request uses it. It
     * serves as the Context across the class and in the companion helpers.
     */
    lateinit var activity: DepositActivityNew

    /**
     * Transfer target taken from the first bankList entry of the chosen gateway. The crypto
     * screens reuse its fields: bankName as the token name, ifscCode as the network, accountNumber
     * as the address, plus qrCode and cryptoRate. It keeps its earlier value when a newly chosen
     * gateway has no bank list.
     */
    @JvmField var manualBankDetails: ManualPGBankDetailsObject? = null
    /**
     * Result of applying a regular offer; clearCouponSelection sets it back to null.
     */
    @JvmField var aioCouponResponse: AIOApplyCouponResponse? = null
    /**
     * Result of applying a gateway coupon; clearPgCouponSelection2 sets it back to null.
     */
    @JvmField var pgCouponResponse: ApplyPgCouponResponse? = null

    /**
     * Address that step 6 loads into the payment web view. If it is empty, step 6 shows a toast
     * and leaves an empty web layout visible.
     */
    @JvmField var paymentUrl: String = ""
    /**
     * Position of the chosen entry in couponList, or -1 for none. onCouponFailed indexes the list
     * with it, so it must be a valid position whenever that helper runs.
     */
    var selectedCouponIndex: Int = -1
    /**
     * Position of the chosen entry in pgCouponList, or -1 for none. onPgCouponFailed indexes the
     * list with it, so it must be valid whenever that helper runs.
     */
    @JvmField var selectedPgCouponIndex: Int = -1
    /**
     * Number of usable offers shown by updateCouponCount. Step 2 resets it to 0 before the offer
     * lists are requested again.
     */
    var availableCoupons: Int = 0
    /**
     * Address of the QR image for the manual UPI or crypto screens. Step 1 clears it, and steps 5
     * and 9 fill it from manualBankDetails. Saving the QR only starts when it is non-empty.
     */
    var qrCodeUrl: String = ""

    /**
     * Amount in rupees, set by validateAmount as soon as the field is non-empty, and reset to 0.0
     * when parsing throws. The manual screens display it, offer application sends it, and step 9
     * divides it by the crypto rate.
     */
    @JvmField var depositAmount: Double = 0.0
    /**
     * Whether an offer is currently applied. It is set to false when a coupon is rejected or when
     * an offer is chosen while offline.
     */
    @JvmField var couponApplied: Boolean = false
    /**
     * True while the hosted payment page is loaded, which makes onBackPressed require a second
     * press instead of restarting. clearWebView and an offline submit set it back to false.
     */
    @JvmField var webPaymentActive = false
    // true while the user has no deposit yet: the next successful one is the first deposit
    @JvmField var depositInProgress = false


    /**
     * Set on every back press during a web payment. A press that finds it already true tears down
     * the page and restarts the screen. BackgroundInitTask is posted to run 2000 ms after each
     * such press.
     */
    var backPressedOnce = false

    // true when a back press may close the activity directly
    var canExitDirectly =false

    var isKeyboardVisible = false

    /**
     * Pending result callback of a web file chooser. onActivityResult answers it for request 100
     * and then clears it, so each callback receives at most one value.
     */
    @JvmField var fileChooserCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Formats with two decimals, so 11.976 becomes 11.98. The same text is used for the crypto
     * amount on screen, for the copy icon and in the manual crypto request.
     */
    val amountFormat = DecimalFormat("0.00")
    /**
     * Type of the offer last chosen, stored by onOfferSelected.
     */
    var selectedOfferType: String = ""
    /**
     * Deposit count added to the properties built by trackFailedDeposit.
     */
    @JvmField var depositCount: Int = 0
    /**
     * Deposit amount converted to the token, computed in step 9 as depositAmount / cryptoRate. It
     * keeps its earlier value when the rate is zero or below.
     */
    var cryptoAmount : Double = 0.0

    /**
     * Drops any gateway coupon: the index returns to -1, the stored response becomes null and
     * every entry is unmarked, then the list redraws. On an empty list only the reset and the
     * redraw happen. pgCouponAdapter must already exist, so this is only safe after onCreate.
     */
    fun clearPgCouponSelection2() {
        selectedPgCouponIndex = -1
        pgCouponResponse = null
        if (pgCouponList.size > 0) {
            for (i in pgCouponList.indices) {
                pgCouponList[i].setPgCouponSelected(false)
            }
        }
        pgCouponAdapter.notifyDataSetChanged()
    }

    /**
     * Does the same as clearPgCouponSelection2 for regular offers, and needs couponAdapter, so it
     * only works after onCreate.
     */
    fun clearCouponSelection() {
        selectedCouponIndex = -1
        aioCouponResponse = null
        if (couponList.size > 0) {
            for (i in couponList.indices) {
                couponList[i].setCouponSelected(false)
            }
        }
        couponAdapter.notifyDataSetChanged()
    }

    // Suggests the manual gateway with the highest bonus when it is not the selected one
    fun showBonusHint(manual: Boolean, crypto: Boolean) {
        // Only entries whose pgCode is one of the three manual codes take their code field; all
        // others keep an empty code and fail the bonus test. The bonus float is truncated, so 7.9
        // counts as 7. The strict greater-than test keeps the first of equal bonuses: manual
        // entries with bonuses 5, 10 and 10 pick index 1.
        var maxPgBonus = 0
        var maxPgBonusPGId = 0
        if (pgList.size > 0) {
            for (i in pgList.indices) {
                var code: String? = ""
                if (pgList[i].pgCode != null && pgList[i].pgCode.equals("manual", ignoreCase = true)
                    || pgList[i].pgCode.equals("manual-upi", ignoreCase = true)
                    || pgList[i].pgCode.equals("manual-upi-scan", ignoreCase = true)) {
                    code = pgList[i].code
                }
                if (pgList[i].pgBonus > 0 && !code!!.isEmpty()) {
                    val pgB = pgList[i].pgBonus.toInt()
                    if (pgB > maxPgBonus) {
                        maxPgBonus = pgB
                        maxPgBonusPGId = i
                    }
                }
            }

            // Nothing is shown when no qualifying entry has a bonus above zero, or when the best
            // one already has the chosen pgId. With manual true the hint goes to
            // chooseOtherPgLayout; otherwise, with crypto true, it goes to chooseOtherPgContainer.
            if (maxPgBonus > 0) {
                if (!pgList[maxPgBonusPGId].id.equals(pgId, ignoreCase = true)) {
                    if (manual) {
                        chooseOtherPgLayout.visibility = View.VISIBLE
                        // Html.fromHtml renders the bold and italic tags, and the name and bonus
                        // are inserted as plain concatenated text. A float bonus of 10 therefore
                        // reads as up to 10.0% bonus.
                        choosePgText.text =
                            Html.fromHtml(
                                "Try depositing through <b><i>" + pgList[maxPgBonusPGId].name +
                                        "</i></b> for <b><i>up to " + pgList[maxPgBonusPGId].pgBonus +
                                        "% bonus!</i></b>"
                            )
                    }else if (crypto){
                        chooseOtherPgContainer.visibility = View.VISIBLE
                        chooseOtherPgNextText.text =
                            Html.fromHtml(
                                "Try depositing with <b><i>" + pgList[maxPgBonusPGId].name +
                                        "</i></b> for <b><i>up to " + pgList[maxPgBonusPGId].pgBonus +
                                        "% bonus!</i></b>"
                            )
                    }
                }
            }
        }
    }


    lateinit var loaderGifImage: AppCompatImageView

    lateinit var utrDialog: Dialog
    lateinit var manualInstructionsDialog: Dialog
    lateinit var showQrDialog: Dialog
    lateinit var couponDialog: BottomSheetDialog
    lateinit var logoLoaderDialog: Dialog

    lateinit var gridAdapter: PaymentGatewayAdapter
    lateinit var couponAdapter: MultiTypeAdapter
    lateinit var pgCouponAdapter: MultiTypeAdapter

    lateinit var paymentGatewayRecycler: RecyclerView
    lateinit var paymentWebView: WebView

    lateinit var pgLayout: View
    lateinit var amountLayout: View
    lateinit var manualBankLayout: View
    lateinit var manualUtrLayout: View
    lateinit var manualUpiLayout: View
    lateinit var depositSuccessLayout: View
    lateinit var depositFailureLayout: View

    lateinit var howToDepositLayout: LinearLayout

    lateinit var loaderDialog: Dialog
    lateinit var webViewLayout: View

    lateinit var manualCryptoLayout: View
    lateinit var manualCryptoHashLayout: View
    lateinit var depositCryptoSuccessLayout: View

    lateinit var choosePgText: AppCompatTextView
    lateinit var copyAccountNumberIcon: AppCompatImageView
    lateinit var copyIfscIcon: AppCompatImageView
    lateinit var copyBankNameIcon: AppCompatImageView
    lateinit var copyAccountNameIcon: AppCompatImageView
    lateinit var closeUtrImage: AppCompatImageView
    lateinit var failureRetryButton: AppCompatButton
    lateinit var manualUtrInstructionsLayout : RelativeLayout
    lateinit var manualInstructionsLayout: RelativeLayout
    lateinit var manualInstructionsButton: AppCompatButton
    lateinit var closeQrImage: AppCompatImageView
    lateinit var minMaxText: AppCompatTextView
    lateinit var amountChip500: AppCompatTextView
    lateinit var amountChip1000: AppCompatTextView
    lateinit var amountChip2500: AppCompatTextView
    lateinit var amountChip5000: AppCompatTextView
    lateinit var noCouponsText: AppCompatTextView
    lateinit var couponsLayout: RelativeLayout
    lateinit var amountInput: AppCompatEditText
    lateinit var submitButton: AppCompatButton
    lateinit var noAvailableCouponsText: AppCompatTextView
    lateinit var amountStatusLayout: RelativeLayout
    lateinit var amountStatusHeaderText: AppCompatTextView
    lateinit var amountStatusIcon: AppCompatImageView
    lateinit var amountStatusText: AppCompatTextView
    lateinit var manualAmountText: AppCompatTextView
    lateinit var manualAccountNumberText: AppCompatTextView
    lateinit var ifscCodeText: AppCompatTextView
    lateinit var bankNameText: AppCompatTextView
    lateinit var accountHolderNameText: AppCompatTextView
    lateinit var manualBankDetailsButton: AppCompatButton
    lateinit var manualUtrInput: AppCompatEditText
    lateinit var manualUtrButton: AppCompatButton
    lateinit var upiAmountText: AppCompatTextView
    lateinit var showQrLayout: RelativeLayout
    lateinit var saveQrLayout: RelativeLayout
    lateinit var upiQrImage: AppCompatImageView
    lateinit var qrIconLayout: LinearLayout
    lateinit var orLayout: LinearLayout
    lateinit var manualUpiIdText: AppCompatTextView
    lateinit var upiUtrInput: AppCompatEditText
    lateinit var findUpiUtrText: AppCompatTextView
    lateinit var upiSubmitButton: AppCompatButton
    lateinit var selectedPgNameText: AppCompatTextView
    lateinit var selectedPgCodeText: AppCompatTextView
    lateinit var selectedPgIcon: AppCompatImageView
    lateinit var changePgText: AppCompatTextView
    lateinit var amountSuccessText: AppCompatTextView
    lateinit var utrnText: AppCompatTextView
    lateinit var txnIdTimeText: AppCompatTextView
    lateinit var successHomeButton: AppCompatButton
    lateinit var errorDescriptionText: AppCompatTextView
    lateinit var failureDateText: AppCompatTextView
    lateinit var failureTimeText: AppCompatTextView
    lateinit var failurePgIcon: AppCompatImageView
    lateinit var failureAmountText: AppCompatTextView
    lateinit var navigateBackIcon: AppCompatImageView
    lateinit var chooseOtherPgLayout: LinearLayout
    lateinit var chooseOtherPgContainer: ConstraintLayout
    lateinit var copyUpiIdLayout: LinearLayout
    lateinit var chooseOtherPgNextText: AppCompatTextView
    lateinit var pgValueText: AppCompatTextView
    lateinit var amountInrValueText: AppCompatTextView
    lateinit var amountCryptoText: AppCompatTextView
    lateinit var amountCryptoValueText: AppCompatTextView
    lateinit var cryptoHashValueText: AppCompatTextView
    lateinit var cryptoHashInput: AppCompatEditText
    lateinit var manualCryptoDetailsButton: AppCompatButton
    lateinit var manualCryptoHashButton: AppCompatButton
    lateinit var manualCryptoNetworkText: AppCompatTextView
    lateinit var cryptoNameNoteText: AppCompatTextView
    lateinit var cryptoPaymentAddressText: AppCompatTextView
    lateinit var cryptoAmountText: AppCompatTextView
    lateinit var cryptoAmountLabelText: AppCompatTextView
    lateinit var cryptoConvertText: AppCompatTextView
    lateinit var cryptoQrImage: AppCompatImageView
    lateinit var cryptoCurrencyText: AppCompatTextView
    lateinit var copyCryptoAddressIcon: AppCompatImageView
    lateinit var copyCryptoAmountIcon: AppCompatImageView
    lateinit var cryptoSuccessHomeButton: AppCompatButton

    lateinit var rootView: View
    lateinit var clipboardManager: ClipboardManager

    var chooseBonusText: AppCompatTextView? = null
    var appliedCouponTitleText: AppCompatTextView? = null
    var appliedCouponLayout: LinearLayout? = null

    lateinit var couponsRecycler: RecyclerView
    lateinit var pgCouponsRecycler: RecyclerView

    lateinit var pgBonusLayout: LinearLayout
    lateinit var extraBonusLayout: LinearLayout
    //endregion

    //region Deposit lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order here matters: the stub layout must be inflated before any findViewById, and
        // activity must be set before the dialogs and Glide use it. The method wires every
        // clickable view to onClick and attaches watchers to the four inputs. It builds each
        // dialog once for reuse and binds the three adapters. Finally it requests the balance and
        // calls showStep(1), which loads the gateway list.
        super.onCreate(savedInstanceState)
        inflateStubLayout(LayoutIds.activity_deposit_new)
        activity = this
        checkFingerprintActivation(activity)
        cryptoSuccessHomeButton = findViewById<AppCompatButton>(ViewIds.crypto_success_home)
        depositCryptoSuccessLayout = findViewById<View>(ViewIds.deposit_crypto_success)
        pgValueText = findViewById<AppCompatTextView>(ViewIds.pg_value_ps_tv)
        amountInrValueText = findViewById<AppCompatTextView>(ViewIds.amt_inr_value_ps_tv)
        amountCryptoText = findViewById<AppCompatTextView>(ViewIds.amount_crypto_ps_tv)
        amountCryptoValueText = findViewById<AppCompatTextView>(ViewIds.amt_crypto_value_ps_tv)
        cryptoHashValueText = findViewById<AppCompatTextView>(ViewIds.crypto_hash_value_ps_tv)
        manualCryptoHashLayout = findViewById<View>(ViewIds.manual_crypto_hash_layout)
        cryptoHashInput = findViewById<AppCompatEditText>(ViewIds.crypto_hash_value)
        val cryptoAmountInput = findViewById<AppCompatEditText>(ViewIds.crypto_amount_value)
        manualCryptoHashButton = findViewById<AppCompatButton>(ViewIds.manual_crypto_hash_btn)
        manualCryptoLayout = findViewById<View>(ViewIds.manual_crypto_layout)
        manualCryptoDetailsButton = findViewById<AppCompatButton>(ViewIds.manual_crypto_details_btn)
        manualCryptoNetworkText = findViewById<AppCompatTextView>(ViewIds.manual_crypto_network_tv)
        cryptoNameNoteText = findViewById<AppCompatTextView>(ViewIds.crypto_name_note)
        cryptoPaymentAddressText =
            findViewById<AppCompatTextView>(ViewIds.manual_crypto_payment_address_tv)
        cryptoAmountText = findViewById<AppCompatTextView>(ViewIds.deposit_amount_crypto_tv)
        cryptoAmountLabelText = findViewById<AppCompatTextView>(ViewIds.deposit_amount_crypto_text)
        cryptoConvertText = findViewById<AppCompatTextView>(ViewIds.crypto_convert_tv)
        cryptoQrImage = findViewById<AppCompatImageView>(ViewIds.manual_crypto_qr_iv)
        cryptoCurrencyText = findViewById<AppCompatTextView>(ViewIds.deposit_crypto_currency_tv)
        copyCryptoAddressIcon =
            findViewById<AppCompatImageView>(ViewIds.copy_crypto_payment_address_tv)
        copyCryptoAmountIcon = findViewById<AppCompatImageView>(ViewIds.copy_crypto_amount_tv)
        // Stored once so copyToClipboard can reuse the same system service on every copy.
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager


        chooseOtherPgLayout = findViewById<LinearLayout>(ViewIds.choose_other_pg_ll)
        copyUpiIdLayout = findViewById<LinearLayout>(ViewIds.copy_manual_upi_id_ll)
        chooseOtherPgNextText = findViewById<AppCompatTextView>(ViewIds.choose_other_pg_nxt_tv)
        chooseOtherPgContainer = findViewById<ConstraintLayout>(ViewIds.choose_other_pg_cl)
        choosePgText = findViewById<AppCompatTextView>(ViewIds.choose_other_pg_tv)
        paymentGatewayRecycler = findViewById<RecyclerView>(ViewIds.payment_gateway_rv)
        pgLayout = findViewById<View>(ViewIds.pg_layout)
        amountLayout = findViewById<View>(ViewIds.amount_layout)
        amountInput = findViewById<AppCompatEditText>(ViewIds.input_money_et)
        minMaxText = findViewById<AppCompatTextView>(ViewIds.min_max_tv)
        amountChip500 = findViewById<AppCompatTextView>(ViewIds.btn_500)
        amountChip1000 = findViewById<AppCompatTextView>(ViewIds.btn_1000)
        amountChip2500 = findViewById<AppCompatTextView>(ViewIds.btn_2500)
        amountChip5000 = findViewById<AppCompatTextView>(ViewIds.btn_5000)
        noAvailableCouponsText = findViewById<AppCompatTextView>(ViewIds.no_avail_coupons_tv)
        couponsLayout = findViewById<RelativeLayout>(ViewIds.coupons_rl)
        val bonusCouponLayout = findViewById<RelativeLayout>(ViewIds.bonus_coupon_rl)
        amountStatusLayout = findViewById<RelativeLayout>(ViewIds.amount_status_rl)
        amountStatusHeaderText =
            findViewById<AppCompatTextView>(ViewIds.enter_amount_status_header_tv)
        amountStatusIcon = findViewById<AppCompatImageView>(ViewIds.enter_amount_status_icon)
        amountStatusText = findViewById<AppCompatTextView>(ViewIds.enter_amount_status_tv)
        submitButton = findViewById<AppCompatButton>(ViewIds.input_amt_submit)
        manualBankLayout = findViewById<View>(ViewIds.manual_bank_layout)
        manualAmountText = findViewById<AppCompatTextView>(ViewIds.amount_manual_txt)
        manualAccountNumberText = findViewById<AppCompatTextView>(ViewIds.manual_accno_tv)
        ifscCodeText = findViewById<AppCompatTextView>(ViewIds.ifsc_code_tv)
        bankNameText = findViewById<AppCompatTextView>(ViewIds.bank_name_tv)
        accountHolderNameText = findViewById<AppCompatTextView>(ViewIds.acc_name_tv)
        copyAccountNumberIcon = findViewById<AppCompatImageView>(ViewIds.cpoy_accno_tv)
        copyIfscIcon = findViewById<AppCompatImageView>(ViewIds.copy_ifsc_code_tv)
        copyBankNameIcon = findViewById<AppCompatImageView>(ViewIds.copy_bank_name_tv)
        copyAccountNameIcon = findViewById<AppCompatImageView>(ViewIds.copy_acc_name_tv)
        manualBankDetailsButton = findViewById<AppCompatButton>(ViewIds.manual_bank_details_btn)
        manualUtrLayout = findViewById<View>(ViewIds.manual_utr_layout)
        manualUtrInput = findViewById<AppCompatEditText>(ViewIds.manual_utr_et)
        manualUtrInstructionsLayout = findViewById<RelativeLayout>(ViewIds.instructions_manual_utr_rl)
        manualInstructionsLayout = findViewById<RelativeLayout>(ViewIds.instructions_manual_rl)
        manualUtrButton = findViewById<AppCompatButton>(ViewIds.manual_utr_btn)
        upiAmountText = findViewById<AppCompatTextView>(ViewIds.upi_amount_tv)
        manualUpiLayout = findViewById<View>(ViewIds.manual_upi_layout)
        qrIconLayout = findViewById<LinearLayout>(ViewIds.qr_icon_ll)
        showQrLayout = findViewById<RelativeLayout>(ViewIds.show_qr_rl)
        saveQrLayout = findViewById<RelativeLayout>(ViewIds.save_qr_rl)
        orLayout = findViewById<LinearLayout>(ViewIds.or_ll)
        manualUpiIdText = findViewById<AppCompatTextView>(ViewIds.manual_upi_id_tv)
        val copyManualUpiIdText = findViewById<AppCompatImageView>(ViewIds.copy_manual_upi_id_tv)
        upiUtrInput = findViewById<AppCompatEditText>(ViewIds.upi_utr_et)
        findUpiUtrText = findViewById<AppCompatTextView>(ViewIds.find_upi_utr_tv)
        upiSubmitButton = findViewById<AppCompatButton>(ViewIds.upi_payment_submit)
        selectedPgNameText = findViewById<AppCompatTextView>(ViewIds.selected_pg_name_tv)
        selectedPgCodeText = findViewById<AppCompatTextView>(ViewIds.selected_pg_code_tv)

        changePgText = findViewById<AppCompatTextView>(ViewIds.chnage_pg_tv)
        paymentWebView = findViewById<WebView>(ViewIds.payment_webview)
        webViewLayout = findViewById<View>(ViewIds.webview_layout)
        depositSuccessLayout = findViewById<View>(ViewIds.deposit_success)
        amountSuccessText = findViewById<AppCompatTextView>(ViewIds.amount_success_tv)
        utrnText = findViewById<AppCompatTextView>(ViewIds.utrn_value_ps_tv)
        txnIdTimeText = findViewById<AppCompatTextView>(ViewIds.txnid_time_value_ps_tv)
        successHomeButton = findViewById<AppCompatButton>(ViewIds.success_home)
        depositFailureLayout = findViewById<View>(ViewIds.deposit_failure)
        errorDescriptionText = findViewById<AppCompatTextView>(ViewIds.error_desc_tv)
        failureDateText = findViewById<AppCompatTextView>(ViewIds.failure_date_tv)
        failureTimeText = findViewById<AppCompatTextView>(ViewIds.failure_time_tv)
        failurePgIcon = findViewById<AppCompatImageView>(ViewIds.failure_pg_iv)
        failureAmountText = findViewById<AppCompatTextView>(ViewIds.failure_amount_tv)
        failureRetryButton = findViewById<AppCompatButton>(ViewIds.failure_try_again_btn)
        navigateBackIcon = findViewById<AppCompatImageView>(ViewIds.navigateBack)
        howToDepositLayout = findViewById<LinearLayout>(ViewIds.how_to_deposit_ll)
        selectedPgIcon = findViewById<AppCompatImageView>(ViewIds.selected_pg_icon)
        chooseBonusText = findViewById<AppCompatTextView>(ViewIds.choose_bonus_tv)
        appliedCouponTitleText = findViewById<AppCompatTextView>(ViewIds.applied_coupon_title_tv)
        appliedCouponLayout = findViewById<LinearLayout>(ViewIds.applied_coupon_ll)
        // All of these views share this activity as their click listener, and onClick tells them
        // apart by identity.
        manualCryptoDetailsButton.setOnClickListener(this)
        manualCryptoHashButton.setOnClickListener(this)
        cryptoSuccessHomeButton.setOnClickListener(this)
        copyCryptoAddressIcon.setOnClickListener(this)
        copyCryptoAmountIcon.setOnClickListener(this)
        amountChip500.setOnClickListener(this)
        amountChip1000.setOnClickListener(this)
        amountChip2500.setOnClickListener(this)
        amountChip5000.setOnClickListener(this)
        couponsLayout.setOnClickListener(this)
        submitButton.setOnClickListener(this)
        copyAccountNumberIcon.setOnClickListener(this)
        copyIfscIcon.setOnClickListener(this)
        copyBankNameIcon.setOnClickListener(this)
        copyAccountNameIcon.setOnClickListener(this)
        manualBankDetailsButton.setOnClickListener(this)
        manualUtrInstructionsLayout.setOnClickListener(this)
        manualInstructionsLayout.setOnClickListener(this)
        manualUtrButton.setOnClickListener(this)
        showQrLayout.setOnClickListener(this)
        saveQrLayout.setOnClickListener(this)
        copyUpiIdLayout.setOnClickListener(this)
        findUpiUtrText.setOnClickListener(this)
        upiSubmitButton.setOnClickListener(this)
        changePgText.setOnClickListener(this)

        successHomeButton.setOnClickListener(this)
        failureRetryButton.setOnClickListener(this)
        navigateBackIcon.setOnClickListener(this)
        howToDepositLayout.setOnClickListener(this)
        // Watchers are attached only after the inputs are found. Any later setText on these
        // fields, such as the default amount in step 2, fires them.
        amountInput.addTextChangedListener(DepositTextWatcher(this, 0))
        upiUtrInput.addTextChangedListener(DepositTextWatcher(this, 2))
        manualUtrInput.addTextChangedListener(DepositTextWatcher(this, 1))
        cryptoHashInput.addTextChangedListener(DepositTextWatcher(this, 3))

        // Gif loader dialog
        val logoLoaderView = layoutInflater.inflate(LayoutIds.item_logo_loader, null)
        // Full-screen dialog showing the animated logo loader. It is shown before manual and
        // hosted transaction requests are sent.
        logoLoaderDialog = Dialog(
            activity,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        // From API 28, the dialog window may draw into the display cutout on the short edges. The
        // same window setup is repeated for every dialog built below.
        if (Build.VERSION.SDK_INT >= 28) {
            logoLoaderDialog.window!!.setFlags(512, 512)
            logoLoaderDialog.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        logoLoaderDialog.setContentView(logoLoaderView)
        loaderGifImage = logoLoaderView.findViewById<AppCompatImageView>(ViewIds.logo_loader_gif)
        // Loads the loader animation as a GIF with automatic disk caching. dontAnimate turns off
        // only Glide's transition, not the GIF's own frames, and GifLoadListener observes the
        // load.
        Glide.with(activity)
            .asGif()
            .load(Drawables.tez_loader)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .dontAnimate()
            .listener(GifLoadListener(this, 1))
            .into(loaderGifImage)

        // Gif Loader for full view
        val loaderView = layoutInflater.inflate(LayoutIds.item_loader, null)
        // Second full-screen loader, which onOfferSelected shows while an offer is being applied.
        loaderDialog = Dialog(
            activity,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        if (Build.VERSION.SDK_INT >= 28) {
            loaderDialog.window!!.setFlags(512, 512)
            loaderDialog.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        loaderDialog.setContentView(loaderView)

        // Coupon Dialog View
        val couponDialogView = layoutInflater.inflate(LayoutIds.item_deposit_coupons_dialog, null)

        // coupon dialog
        val localContext = activity
        val typedValue = TypedValue()
        val theme = localContext.theme
        val themeId2: Int
        // Uses the bottomSheetDialogTheme attribute when the current theme defines it, and
        // otherwise the Material light bottom sheet style.
        themeId2 =
            if (theme.resolveAttribute(ThemeAttrs.bottomSheetDialogTheme, typedValue, true)) typedValue.resourceId else ThemeStyles.Theme_Design_Light_BottomSheetDialog
        val bottomSheetDialog =
            BottomSheetDialog(localContext, themeId2)


        // The coupon sheet closes on back or on a touch outside it. Every dismissal, including the
        // cancel in onOfferSelected, reaches CouponDialogDismissListener.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.getDelegate().requestWindowFeature(1)
        couponDialog = bottomSheetDialog
        if (Build.VERSION.SDK_INT >= 28) {
            couponDialog.window!!.setFlags(512, 512)
            couponDialog.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        couponDialog.setContentView(couponDialogView)
        couponDialog.window!!
            .setBackgroundDrawableResource(ColorIds.primary_blue_88)
        couponDialog.setCancelable(true)

        // Both coupon lists, the bonus rows and the no-coupons text live inside the sheet's own
        // view. That is why they are looked up on couponDialogView rather than on the activity.
        couponsRecycler = couponDialogView.findViewById<RecyclerView>(ViewIds.coupons_rv)
        pgCouponsRecycler = couponDialogView.findViewById<RecyclerView>(ViewIds.pg_coupons_rv)
        pgBonusLayout = couponDialogView.findViewById<LinearLayout>(ViewIds.pg_bonus_ll)
        extraBonusLayout = couponDialogView.findViewById<LinearLayout>(ViewIds.extra_bonus_ll)
        noCouponsText = couponDialogView.findViewById<AppCompatTextView>(ViewIds.no_coupons_tv)

        couponDialog.setOnDismissListener(CouponDialogDismissListener(this, 1))

        // Manual instructions dialog view
        val manualInstructionsView =
            layoutInflater.inflate(LayoutIds.item_deposit_manual_instructions_dialog, null)
        // Instructions dialog opened from both manual instruction rows. Its close icon and its
        // button each get their own DepositDialogClickListener.
        manualInstructionsDialog = Dialog(
            activity,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        if (Build.VERSION.SDK_INT >= 28) {
            manualInstructionsDialog.window!!.setFlags(512, 512)
            manualInstructionsDialog.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        manualInstructionsDialog.setContentView(manualInstructionsView)
        manualInstructionsDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        closeUtrImage = manualInstructionsView.findViewById<AppCompatImageView>(ViewIds.close_manual_utr_iv)
        manualInstructionsButton =
            manualInstructionsView.findViewById<AppCompatButton>(ViewIds.manual_ins_btn)

        closeUtrImage.setOnClickListener(DepositDialogClickListener(this, 1))
        manualInstructionsButton.setOnClickListener(DepositDialogClickListener(this, 2))

        // Show UPI QR Dialog View
        val showQrView =
            layoutInflater.inflate(LayoutIds.item_deposit_upi_show_qr_dialog, null)
        // QR preview dialog opened from showQrLayout. Step 5 loads the QR image into the
        // upiQrImage view inside it.
        showQrDialog = Dialog(
            activity,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        if (Build.VERSION.SDK_INT >= 28) {
            showQrDialog.window!!.setFlags(512, 512)
            showQrDialog.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        showQrDialog.setContentView(showQrView)
        showQrDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        closeQrImage = showQrView.findViewById<AppCompatImageView>(ViewIds.close_qr_iv)
        upiQrImage = showQrView.findViewById<AppCompatImageView>(ViewIds.upi_qr_iv)

        closeQrImage.setOnClickListener(DepositDialogClickListener(this, 3))

        // UPI UTR dialog view
        val utrDialogView =
            layoutInflater.inflate(LayoutIds.item_deposit_upi_utr_dialog, null)
        // Sample dialog opened from findUpiUtrText.
        utrDialog = Dialog(
            activity,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        if (Build.VERSION.SDK_INT >= 28) {
            utrDialog.window!!.setFlags(512, 512)
            utrDialog.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        utrDialog.setContentView(utrDialogView)
        utrDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        // This local val shadows the closeUtrImage field. Only the sample dialog's icon is wired
        // here, and the field keeps pointing at the instructions dialog's icon.
        val closeUtrImage = utrDialogView.findViewById<AppCompatImageView>(ViewIds.close_utr_sample_iv)
        closeUtrImage.setOnClickListener(DepositDialogClickListener(this, 0))

        // prepare grid adapter
        gridAdapter = PaymentGatewayAdapter()
        // The grid starts with no tile selected. It shows pgList and has this activity set as both
        // its context and its listener.
        gridAdapter.selectedIndex = -1
        LayoutInflater.from(this)
        gridAdapter.items = pgList
        gridAdapter.context = this
        gridAdapter.listener = this
        // Gateways are laid out three per row.
        paymentGatewayRecycler.setLayoutManager(
            GridLayoutManager(
                this, 3
            )
        )
        paymentGatewayRecycler.setAdapter(gridAdapter)

        // prepare recycler adapter
        couponList.addAll(couponList)
        // couponsRecycler shows couponList and pgCouponsRecycler shows pgCouponList, each through
        // its own MultiTypeAdapter built on this activity.
        couponAdapter = MultiTypeAdapter(activity, couponList, 2, 0)
        AppHelpers.setLinearLayout(1, couponsRecycler)
        couponsRecycler.setAdapter(couponAdapter)

        // prepare recycler adapter

        pgCouponAdapter = MultiTypeAdapter(activity, pgCouponList, 7, 0)
        AppHelpers.setLinearLayout(1, pgCouponsRecycler)
        pgCouponsRecycler.setAdapter(pgCouponAdapter)

        // load balances by page
        val call = ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
            .getBalanceByPage(
                resources.getString(StringResources.aoi_server_api_key),
                AIOApplication.getAuthToken(
                    activity
                ),
                "deposit"
            )
        call.enqueue(DepositBalanceCallback(this, activity, 0))

        // The screen opens on the gateway list, and this call also starts the gateway request.
        showStep(1)

        // The keyboard listener is registered for global layout changes of the window's content
        // root.
        rootView = getWindow().decorView.findViewById<View>(android.R.id.content)
        rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(KeyboardLayoutListener(this))
    }
    //endregion

    //region Deposit UI navigation
    fun showBonusSection(type: Int, title: String?) {
        // Type 0 shows the choose-bonus prompt and hides the applied-coupon row, and type 1 does
        // the reverse. Both set the title, and any other type changes nothing. The casts need
        // onCreate to have found all three views.
        if (type == 0) {
            (appliedCouponLayout as LinearLayout).visibility = View.GONE
            (chooseBonusText as AppCompatTextView).visibility = View.VISIBLE
            (appliedCouponTitleText as AppCompatTextView).text = title
        } else if (type == 1) {
            (chooseBonusText as AppCompatTextView).visibility = View.GONE
            (appliedCouponLayout as LinearLayout).visibility = View.VISIBLE
            (appliedCouponTitleText as AppCompatTextView).text = title
        }
    }

    /**
     * Switches the screen between its content blocks; each step hides the blocks it does not show.
     * The steps are: 1 gateways, 2 amount, 3 manual bank, 4 manual UTR, 5 manual UPI, 6 hosted
     * page, 7 success, 8 failure, 9 crypto details, 10 crypto hash, 11 crypto success. Steps 1 and
     * 2 also start network requests. Among the steps, only step 1 sets canExitDirectly to true.
     */
    fun showStep(step: Int) {
        when (step) {
            1 -> {
                // show the deposit methods block
                howToDepositLayout.setVisibility(View.GONE)
                // Back may close the screen only from this block; every other step sets the flag
                // to false.
                canExitDirectly = true
                // Cleared so that Save QR does nothing until step 5 or step 9 sets a new address.
                qrCodeUrl = ""
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)

                pgLayout.setVisibility(View.VISIBLE)

                // load payment gateways
                AIOApplication.showLoader(
                    activity,
                    activity.resources.getString(StringResources.loading_payment_gateways)
                )

                // Requests the deposit gateways after showing a loader; DepositBalanceCallback
                // with tag 1 receives the response.
                ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                    .getPaymentGatewayTypes(
                        resources.getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(
                            activity
                        ), "deposit"
                    )
                    .enqueue(DepositBalanceCallback(this, activity, 1))
            }

            2 -> {
                // show the amount block
                howToDepositLayout.setVisibility(View.VISIBLE)
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)

                depositFailureLayout.setVisibility(View.GONE)

                amountLayout.setVisibility(View.VISIBLE)

                // Plain manual bank transfer: it shows the bank icon and the top-up label, plus
                // the bonus hint in the manual layout.
                if (selectedPaymentType != null && selectedPaymentType.equals("manual", ignoreCase = true)) {
                    selectedPgIcon.setImageResource(DrawableRes.bank_icon)
                    submitButton.setText(activity.resources.getString(StringResources.make_a_top_up))
                    showBonusHint(true, false)
                } else if (selectedPaymentType != null && selectedPaymentType.equals(
                        "manual-upi",
                        ignoreCase = true
                    )
                    || selectedPaymentType.equals("manual-upi-scan", ignoreCase = true)
                ) {
                    // Both manual UPI codes use the UPI icon and the complete-deposit label, plus
                    // the same manual bonus hint.
                    selectedPgIcon.setImageResource(DrawableRes.upi_img)
                    submitButton.setText(activity.resources.getString(StringResources.complete_deposit))
                    showBonusHint(true, false)
                } else if (!pgCode.isNullOrEmpty()) {
                    // Any other gateway with a code picks its icon from the display name, testing
                    // upi before crypto. A name containing both gets the UPI icon, a name like
                    // Crypto Pay gets the crypto icon, and anything else gets the bank icon.
                    submitButton.setText(activity.resources.getString(StringResources.complete_deposit))
                    if (pgName!!.lowercase(Locale.getDefault()).contains("upi")) {
                        selectedPgIcon.setImageResource(DrawableRes.upi_img)
                    } else if (pgName!!.lowercase(Locale.getDefault()).contains("crypto")) {
                        selectedPgIcon.setImageResource(DrawableRes.crypto_img)
                    } else {
                        selectedPgIcon.setImageResource(DrawableRes.bank_icon)
                    }
                }
                // The coupon count starts again at zero before both offer lists are fetched.
                availableCoupons = 0
                selectedPgNameText.text = pgName
                selectedPgCodeText.text = pgCodeLabel

                // Prefills 1000 on every entry to this step, which fires the amount watcher.
                amountInput.setText("1000")

                // Shows the gateway's own bounds. These are empty strings when the gateway gave
                // none, even though validateAmount then applies 500 to 1000000.
                minMaxText.text = resources.getString(StringResources.min_max_amount, minAmount, maxAmount)

                // load coupons
                if (AIOApplication.isNetworkAvailable(
                        activity
                    )
                ) {
                    AIOApplication.showLoader(
                        activity,
                        activity.resources.getString(StringResources.loading_coupon)
                    )

                    // The responses go to l8_2 and k8_2, each built with this activity and an int
                    // tag.
                    AIOApplication.getOffersCall(
                        activity.resources.getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(
                            activity
                        )
                    ).enqueue(l8_2(this, 23))
                } else {
                    AIOApplication.showErrorToast(
                        activity,
                        activity.resources.getString(StringResources.no_internet_err)
                    )
                }

                if (AIOApplication.isNetworkAvailable(
                        activity
                    )
                ) {
                    AIOApplication.showLoader(
                        activity,
                        activity.resources.getString(StringResources.loading_coupon)
                    )

                    ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                        .getPgOffers(
                            activity.resources.getString(StringResources.aoi_server_api_key), AIOApplication.getAuthToken(
                                activity
                            )
                        )
                        .enqueue(k8_2(this, 26))
                } else {
                    AIOApplication.showErrorToast(
                        activity,
                        activity.resources.getString(StringResources.no_internet_err)
                    )
                }
            }

            3 -> { // show the manual bank block
                howToDepositLayout.setVisibility(View.VISIBLE)
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)

                manualUtrLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.VISIBLE)
                // depositAmount is a Double, so 1500 is shown as ₹ 1500.0.
                manualAmountText.setText("\u20B9 $depositAmount")
                // The bank fields are filled only when details exist; otherwise they keep whatever
                // text they had before.
                if (manualBankDetails != null && !manualBankDetails!!.equals("")) {
                    manualAccountNumberText.setText(manualBankDetails!!.accountNumber)
                    ifscCodeText.setText(manualBankDetails!!.ifscCode)
                    bankNameText.setText(manualBankDetails!!.bankName)
                    accountHolderNameText.setText(manualBankDetails!!.accountHolderName)
                }
            }

            4 -> { // show the manual utr block
                howToDepositLayout.setVisibility(View.VISIBLE)
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)

                // Reached from the bank block's continue button; manualUtrButton submits the UTR
                // typed here.
                manualUtrLayout.setVisibility(View.VISIBLE)
            }

            5 -> { // show the manual upi block
                howToDepositLayout.setVisibility(View.VISIBLE)
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)

                manualUpiLayout.setVisibility(View.VISIBLE)
                upiAmountText.setText("\u20B9 $depositAmount")
                if (manualBankDetails != null && !manualBankDetails!!.equals("")) {
                    // The UPI id that is shown here, and copied by copyUpiIdLayout, comes from the
                    // accountHolderName field of the details.
                    manualUpiIdText.setText(manualBankDetails!!.accountHolderName)
                    // The QR loads through Glide with a sample QR as placeholder. qrCodeUrl keeps
                    // its address for Save QR.
                    if (manualBankDetails!!.qrCode != null) {
                        qrCodeUrl = manualBankDetails!!.qrCode
                        Glide.with(activity)
                            .load(qrCodeUrl)
                            .placeholder(activity.resources.getDrawable(DrawableRes.sample_qr))
                            .into(upiQrImage)
                    }
                }
                // manual-upi offers only the UPI id, so the QR icon and the or separator are
                // hidden; manual-upi-scan shows both.
                if (selectedPaymentType != null && selectedPaymentType.equals(
                        "manual-upi",
                        ignoreCase = true
                    )
                ) {
                    qrIconLayout.setVisibility(View.GONE)
                    orLayout.setVisibility(View.GONE)
                } else if (selectedPaymentType != null && selectedPaymentType.equals(
                        "manual-upi-scan",
                        ignoreCase = true
                    )
                ) {
                    qrIconLayout.setVisibility(View.VISIBLE)
                    orLayout.setVisibility(View.VISIBLE)
                }
            }

            6 -> { // show the payment web view
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)

                webViewLayout.setVisibility(View.VISIBLE)

                if (paymentUrl != null || !paymentUrl.isEmpty()) {
                    val urlKey = paymentUrl
                    Log.d(DepositActivityNew::class.java.getName(), "initTrnasction$urlKey")

                    // With an empty address the method only shows a toast, and the web layout
                    // stays visible but blank.
                    if (urlKey == null || urlKey.isEmpty() || paymentWebView == null) {
                        AIOApplication.showToast(
                            activity,
                            "Payment Url is empty"
                        )
                    } else {
                        // The flag is set before the page loads, so a back press during loading
                        // already takes the double-press path.
                        webPaymentActive = true

                        showProgress(
                            activity
                                .resources
                                .getString(StringResources.loading_payment)
                        )
                        // Navigation events go to MultiTargetWebViewClient and chrome events go to
                        // DepositWebChromeClient, both built with this activity.
                        paymentWebView.setWebViewClient(MultiTargetWebViewClient(this, 3))
                        paymentWebView.setWebChromeClient(DepositWebChromeClient(this))
                        paymentWebView.visibility = View.VISIBLE
                        // Script, DOM storage and database access are enabled. DepositJsBridge,
                        // built with this activity, is exposed to the page's scripts as the global
                        // object Android.
                        paymentWebView.getSettings().javaScriptEnabled = true
                        paymentWebView.getSettings().domStorageEnabled = true
                        paymentWebView.getSettings().databaseEnabled = true
                        paymentWebView.addJavascriptInterface(DepositJsBridge(this), "Android")
                        paymentWebView.loadUrl(urlKey)
                        // Remote debugging follows FeatureFlags.enabledFlag. This is a static
                        // WebView setting, so it applies to every WebView in the process.
                        WebView.setWebContentsDebuggingEnabled(FeatureFlags.enabledFlag)
                    }
                }
            }

            7 -> { // show the deposit success block
                howToDepositLayout.setVisibility(View.VISIBLE)
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)

                depositSuccessLayout.setVisibility(View.VISIBLE)
                if (selectedPaymentType != null && (selectedPaymentType.equals(
                        "manual",
                        ignoreCase = true
                    ) || selectedPaymentType.equals("manual-upi", ignoreCase = true) || selectedPaymentType.equals(
                        "manual-upi-scan",
                        ignoreCase = true
                    ))
                ) {
                    // After a manual deposit succeeds, the bonus hint is offered again, this time
                    // in the container used for the crypto variant.
                    showBonusHint(false, true)
                }
            }

            8 -> { // show the deposit failure block
                howToDepositLayout.setVisibility(View.VISIBLE)
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.VISIBLE)
            }

            9 -> { // show the manual crypto details block
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)

                manualCryptoLayout.setVisibility(View.VISIBLE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)

                if (manualBankDetails != null && !manualBankDetails!!.equals("")) {
                    if (manualBankDetails!!.qrCode != null) {
                        qrCodeUrl = manualBankDetails!!.qrCode
                        Glide.with(activity)
                            .load(qrCodeUrl)
                            .into(cryptoQrImage)
                    }
                    // Network text is the name followed by the network in brackets; a bankName of
                    // TOKEN and an ifscCode of NET read TOKEN(NET).
                    manualCryptoNetworkText.setText(
                        manualBankDetails!!.bankName + "(" + manualBankDetails!!.ifscCode + ")"
                    )
                    cryptoNameNoteText.text = ("Please only send "
                            + manualBankDetails!!.bankName + " token")
                    // Masking keeps the first four and the last four characters and stars each one
                    // between. A 12-character address 0x12AB34CD56 becomes 0x12****CD56, and a
                    // 9-character one gets a single star.
                    var maskedVIRTUAL_ADDRESS: String = manualBankDetails!!.accountNumber

                    // Addresses of 8 or fewer characters are shown unmasked. The copy icon always
                    // copies the full address from the details.
                    if (manualBankDetails!!.accountNumber.length > 0 && manualBankDetails!!.accountNumber.length > 8) {
                        var i = 4
                        while (i < manualBankDetails!!.accountNumber.length - 4) {
                            val start = maskedVIRTUAL_ADDRESS.substring(0, i)
                            val end = maskedVIRTUAL_ADDRESS.substring(i + 1)
                            maskedVIRTUAL_ADDRESS = start + "*" + end
                            i++
                        }
                        cryptoPaymentAddressText.setText(maskedVIRTUAL_ADDRESS)
                    } else {
                        cryptoPaymentAddressText.setText(manualBankDetails!!.accountNumber)
                    }
                    cryptoAmountLabelText.setText(
                        "Deposit Amount in " + manualBankDetails!!.bankName
                    )

                    // The conversion runs only for a positive rate. For example, 1000 at a rate of
                    // 83.5 gives 11.976..., shown as 11.98. For a zero or negative rate, the
                    // details button is disabled instead, so the hash step cannot be reached.
                    if (manualBankDetails!!.cryptoRate > 0) {
                        cryptoAmount = depositAmount / manualBankDetails!!.cryptoRate

                        cryptoConvertText.setText(
                            "1 " + manualBankDetails!!.bankName + " = " + manualBankDetails!!.cryptoRate + " INR"
                        )
                        cryptoAmountText.text = amountFormat.format(cryptoAmount).toString()
                        cryptoCurrencyText.setText(
                            " " + manualBankDetails!!.bankName
                        )
                    } else {
                        manualCryptoDetailsButton.setEnabled(false)
                        AIOApplication.showErrorToast(activity, "crypto rate can't be equal to 0")
                    }
                }
            }

            10 -> { // show the crypto hash block
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                depositCryptoSuccessLayout.setVisibility(View.GONE)

                // Hash entry block, reached from the crypto details button; manualCryptoHashButton
                // submits what is typed here.
                manualCryptoHashLayout.setVisibility(View.VISIBLE)
            }

            11 -> { // show the crypto success block
                canExitDirectly = false
                pgLayout.setVisibility(View.GONE)
                amountLayout.setVisibility(View.GONE)
                manualBankLayout.setVisibility(View.GONE)
                manualUpiLayout.setVisibility(View.GONE)
                manualUtrLayout.setVisibility(View.GONE)
                webViewLayout.setVisibility(View.GONE)
                depositSuccessLayout.setVisibility(View.GONE)
                depositFailureLayout.setVisibility(View.GONE)
                manualCryptoLayout.setVisibility(View.GONE)
                manualCryptoHashLayout.setVisibility(View.GONE)

                depositCryptoSuccessLayout.setVisibility(View.VISIBLE)
            }
        }
    }
    //endregion

    //region Deposit actions
    override fun onOfferSelected(data: OffersResponseData, i: Int) {
        // Applying a regular offer first drops any gateway coupon. The code is trimmed of
        // surrounding spaces and control characters. The request sends depositAmount, which
        // validateAmount set before the sheet could open. The sheet is cancelled on every path,
        // which also runs its dismiss listener.
        clearPgCouponSelection2()
        offerCode = data.getmOfferCode().trim { it <= ' ' }
        selectedCouponIndex = i
        selectedOfferType = data.getmOfferType()
        if (AIOApplication.isNetworkAvailable(activity)) {
            loaderDialog.show()
            // The apply request goes to x5_2 together with a tag, this activity and the chosen
            // offer; the full loader stays shown until that callback handles it.
            AIOApplication.getApplyCouponCall(
                activity.resources.getString(StringResources.aoi_server_api_key),
                AIOApplication.getAuthToken(activity),
                offerCode,
                depositAmount
            ).enqueue(x5_2(19, this, data))
        } else {
            couponApplied = false
            AIOApplication.showErrorToast(
                activity,
                activity.resources.getString(StringResources.no_internet_err)
            )
        }
        couponDialog.cancel()
    }

    override fun onOfferInfoRequested(data: OffersResponseData) {
        // Assigning the amount text to itself fires the amount watcher again. The offer is then
        // removed by equality, so the first equal entry goes, and the list redraws;
        // selectedCouponIndex is left as it was.
        amountInput.setText(amountInput.getText().toString())
        couponList.remove(data)
        couponAdapter.notifyDataSetChanged()
    }

    fun initiateManualDeposit(
        amount: String,
        type: String,
        couponCode: String,
        utr: String,
        pgCode: String?,
        amountInCrypto: String, code: String, name: String, convertedAmount: String, cryptoRate: String
    ) {
        if (AIOApplication.isNetworkAvailable(activity)) {
            logoLoaderDialog.show()

            val argSManualCryptoType: ARGSManualCryptoType = ARGSManualCryptoType()
            // The crypto details travel in their own args object, set in this order: the platform,
            // then amountInCrypto, code, name, convertedAmount and cryptoRate.
            argSManualCryptoType.setArgs(
                "android",
                amountInCrypto,
                code,
                name,
                convertedAmount,
                cryptoRate
            )
            // The request carries the API key, the auth token, and the device id, device type and
            // app version. These go alongside the amount, type, coupon, gateway code, UTR and
            // crypto args.
            ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                .getInitiateManualTransactionApi(
                    activity.resources.getString(StringResources.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity),
                    AIOApplication.getDeviceId(activity),
                    AIOApplication.getDeviceType(activity),
                    AIOApplication.getAppVersion(activity),
                    JoshInitiateManualTransactionRequest(
                        amount.toDouble(),
                        type,
                        couponCode,
                        pgCode,
                        utr,
                        argSManualCryptoType
                    )
                )
                .enqueue(u3_2().also { calllback ->
                    calllback.w = this
                    // The callback is given this activity and the request's type, amount, crypto
                    // amount, UTR, gateway code and coupon before it is queued.
                    calllback.a = type
                    calllback.b = amount
                    calllback.d = amountInCrypto
                    calllback.e = utr
                    calllback.i = pgCode
                    calllback.v = couponCode
                })
        } else {
            AIOApplication.showToast(
                activity,
                activity.resources.getString(StringResources.no_internet_err)
            )
        }
    }

    fun selectPaymentGateway(paymentGatewayObject: WdPaymentGatewayObject, key: String?) {
        // Records the tapped gateway and moves to the amount step. The key becomes pgName, and the
        // gateway's name becomes the label shown under it.
        pgCode = paymentGatewayObject.pgCode
        pgName = key
        pgCodeLabel = paymentGatewayObject.name
        pgId = paymentGatewayObject.id
        val bonus: Float = paymentGatewayObject.pgBonus
        // Bounds are kept only when both are present; otherwise both become empty so that
        // validateAmount uses its fixed range.
        if (paymentGatewayObject.minAllowedAmount != null && paymentGatewayObject.maxAllowedAmount != null) {
            minAmount = paymentGatewayObject.minAllowedAmount
            maxAmount = paymentGatewayObject.maxAllowedAmount
        } else {
            minAmount = ""
            maxAmount = ""
        }
        // Only the first entry of a non-empty bank list is used; an empty or missing list leaves
        // manualBankDetails unchanged.
        if (paymentGatewayObject.bankList != null && !paymentGatewayObject.bankList.isEmpty()) {
            manualBankDetails = paymentGatewayObject.bankList.get(0)
        }
        // For example, a code of manual-upi is stored as manual-upi, while any non-manual code
        // leaves selectedPaymentType empty and the hosted path is used.
        if (((paymentGatewayObject.code != null && paymentGatewayObject.code.equals(
                "manual",
                ignoreCase = true
            )) || paymentGatewayObject.code.equals(
                "manual-upi",
                ignoreCase = true
            )) || paymentGatewayObject.code.equals(
                "manual-upi-scan",
                ignoreCase = true
            ) || paymentGatewayObject.code.equals("manual-crypto", ignoreCase = true)
        ) {
            selectedPaymentType = paymentGatewayObject.code
        } else {
            selectedPaymentType = ""
        }
        showStep(2)
    }

    /**
     * Relaunches this screen with its own intent and finishes the current instance, so every
     * field, dialog and list starts over at step 1. canExitDirectly is set before this happens.
     */
    fun restartActivity() {
        canExitDirectly = true
        startActivity(intent)
        finish()
    }

    /**
     * Puts plain text on the clipboard under a fixed label and confirms with a toast. The copy
     * handlers in onClick only call it with non-empty text.
     */
    fun copyToClipboard(text: String?) {
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboardManager.setPrimaryClip(clip)
        AIOApplication.showToast(activity, "Copied")
    }

    /**
     * Highlights the chip at the given index and resets the other three chips to the default look.
     * An index outside 0 to 3 just resets all four.
     */
    fun selectAmountChip(index: Int, amount: String) {
        val amountChips =
            arrayOfNulls<AppCompatTextView>(4)
        amountChips[0] = amountChip500
        amountChips[1] = amountChip1000
        amountChips[2] = amountChip2500
        amountChips[3] = amountChip5000
        for (i in amountChips.indices) {
            if (i == index) { // Selected state
                amountChips[i]!!.background =
                    activity.resources
                        .getDrawable(DrawableRes.selected_chip_amount_bg)
                amountChips[i]!!.setTextColor(activity.resources.getColor(ColorIds.porcelain))
                // Only the selected chip writes the amount. Every character except letters and
                // digits is removed, so a label such as ₹ 2,500 becomes 2500.
                amountInput.setText(amount.replace("[^a-zA-Z0-9]".toRegex(), ""))
            } else { // Default state
                amountChips[i]!!.background = activity.resources.getDrawable(
                    DrawableRes.porcelain_bg
                )
                amountChips[i]!!.setTextColor(activity.resources.getColor(ColorIds.grey_84))
            }
        }
    }

    /**
     * Empties the payment page: child views are removed, history and cache (including disk files)
     * are cleared, and a blank page is loaded. Then the flag is turned off and the view hidden.
     * Loading about:blank replaces the payment page, so its scripts stop running.
     */
    fun clearWebView() {
        paymentWebView.removeAllViews()
        paymentWebView.clearHistory()
        paymentWebView.clearCache(true)
        paymentWebView.loadUrl("about:blank")
        webPaymentActive = false
        paymentWebView.setVisibility(View.GONE)
    }

    /**
     * A count of 3 shows 3 Available! and hides the empty-list text. Zero or a negative count
     * shows 0 Available! and the empty-list text.
     */
    fun updateCouponCount() {
        if (availableCoupons > 0) {
            noAvailableCouponsText.text = availableCoupons.toString() + " Available!"
            noCouponsText.visibility = View.GONE
        } else {
            noAvailableCouponsText.text = "0 Available!"
            noCouponsText.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only when the amount parses and lies within the gateway's bounds, ends
     * included. When either bound is empty, the range 500 to 1000000 is used instead. Each failure
     * shows the red status box with a message, and success hides the box. Any exception, such as
     * non-numeric text, resets depositAmount to 0.0 and returns false.
     */
    fun validateAmount(): Boolean {
        val amtTxt = amountInput.getText().toString()
        try {
            if (minAmount.equals("", ignoreCase = true) || maxAmount.equals("", ignoreCase = true)) {
                val minAmount = 500
                val maxAmount = 1000000
                // Empty text only asks for an amount and leaves depositAmount as it was.
                if (amtTxt.equals("", ignoreCase = true) || amtTxt.isEmpty()) {
                    amountStatusLayout.setVisibility(View.VISIBLE)
                    amountStatusLayout.setBackground(
                        resources.getDrawable(
                            DrawableRes.deposit_error_bg
                        )
                    )
                    amountStatusIcon.setImageResource(DrawableRes.error_info_icon)
                    amountStatusHeaderText.setTextColor(resources.getColor(ColorIds.error_red))
                    amountStatusText.setTextColor(resources.getColor(ColorIds.error_red))
                    amountStatusHeaderText.setText(getString(StringResources.enter_deposit_amount))
                    amountStatusText.setText(getString(StringResources.please_enter_your_amount_to_complete_deposit_and_avail_bonus))
                    return false
                } else {
                    depositAmount = amtTxt.toDouble()

                    // With the fixed range, 250 gets the minimum message and 2000000 gets the
                    // range message, while 500 and 1000000 themselves pass.
                    if (depositAmount < minAmount || depositAmount > maxAmount) {
                        if (!(amountInput.getText()!!.equals("") || amountInput.getText()!!.length == 0)
                        ) {
                            if (depositAmount < minAmount) {
                                amountStatusText.setText(getString(StringResources.txn_amt_is_very_low_min_n_req,
                                    minAmount.toString()
                                ))
                            }
                            if (depositAmount > maxAmount) {
                                amountStatusText.setText(getString(StringResources.txn_amt_not_in_range_n_req, maxAmount.toString()
                                ))
                            }
                        } else {
                            amountStatusText.setText(getString(StringResources.txn_amt_is_very_low_min_n_req,
                                minAmount.toString()
                            ))
                        }
                        amountStatusLayout.setVisibility(View.VISIBLE)
                        amountStatusLayout.setBackground(
                            resources.getDrawable(
                                DrawableRes.deposit_error_bg
                            )
                        )
                        amountStatusIcon.setImageResource(DrawableRes.error_info_icon)
                        amountStatusHeaderText.setTextColor(resources.getColor(ColorIds.error_red))
                        amountStatusText.setTextColor(resources.getColor(ColorIds.error_red))
                        amountStatusHeaderText.setText(getString(StringResources.oops))
                        return false
                    } else {
                        amountStatusLayout.setVisibility(View.GONE)
                        return true
                    }
                }
            } else {
                // Gateway bounds are parsed as floats; text such as 1,000 throws here and lands in
                // the outer catch.
                val min = minAmount.toFloat()
                val max = maxAmount.toFloat()
                if (amtTxt.equals("", ignoreCase = true) || amtTxt.isEmpty()) {
                    amountStatusLayout.setVisibility(View.VISIBLE)
                    amountStatusLayout.setBackground(
                        resources.getDrawable(
                            DrawableRes.deposit_error_bg
                        )
                    )
                    amountStatusIcon.setImageResource(DrawableRes.error_info_icon)
                    amountStatusHeaderText.setTextColor(resources.getColor(ColorIds.error_red))
                    amountStatusText.setTextColor(resources.getColor(ColorIds.error_red))
                    amountStatusHeaderText.setText(getString(StringResources.enter_deposit_amount))
                    amountStatusText.setText(getString(StringResources.please_enter_your_amount_to_complete_deposit_and_avail_bonus))
                    return false
                }
                depositAmount = amtTxt.toDouble()

                if (depositAmount < min || depositAmount > max) {
                    if (!(amountInput.getText()!!.equals("") || amountInput.getText()!!.length == 0)
                    ) {
                        if (depositAmount < min) {
                            amountStatusText.setText(getString(StringResources.txn_amt_is_very_low_min_n_req,
                                        minAmount
                            ))
                        }
                        // Inside the out-of-range branch, an amount above min is above max. The
                        // loop looks for a gateway whose bounds strictly contain the amount and
                        // names the first match. For example, 60000 with a max of 50000, where
                        // another gateway allows 1000 to 100000, names that gateway. With no
                        // match, the range message with maxAmount is shown.
                        if (depositAmount > min) {
                            try {
                                var eligibleText: String = ""
                                if (pgList.size > 0) {
                                    for (index in pgList.indices) {
                                        if (pgList.get(index)
                                                .minAllowedAmount != null && pgList.get(
                                                index
                                            ).maxAllowedAmount != null
                                        ) {
                                            val eMin =
                                                pgList.get(index).minAllowedAmount.toFloat()
                                            val eMax =
                                                pgList.get(index).maxAllowedAmount.toFloat()
                                            if (depositAmount > eMin && depositAmount < eMax) {
                                                eligibleText =
                                                    getString(StringResources.amt_exceeds_pg_selcet_other, pgList.get(index).getName())
                                                break
                                            }
                                        }
                                    }
                                }
                                if (eligibleText.equals(
                                        "",
                                        ignoreCase = true
                                    )
                                ) amountStatusText.setText(getString(StringResources.txn_amt_not_in_range_n_req,
                                    maxAmount
                                ))
                                else amountStatusText.setText(eligibleText)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                depositAmount = 0.0
                                return false
                            }
                        }
                    } else {
                        amountStatusText.setText(getString(StringResources.txn_amt_is_very_low_min_n_req,
                                    minAmount
                        ))
                    }
                    try {
                        amountStatusLayout.setVisibility(View.VISIBLE)
                        amountStatusLayout.setBackground(
                            resources.getDrawable(
                                DrawableRes.deposit_error_bg
                            )
                        )
                        amountStatusIcon.setImageResource(DrawableRes.error_info_icon)
                        amountStatusHeaderText.setTextColor(resources.getColor(ColorIds.error_red))
                        amountStatusText.setTextColor(resources.getColor(ColorIds.error_red))
                        amountStatusHeaderText.setText(getString(StringResources.oops))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        depositAmount = 0.0
                        return false
                    }
                    return false
                } else {
                    amountStatusLayout.setVisibility(View.GONE)
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            depositAmount = 0.0
            return false
        }
    }

    /**
     * Only request 100 is passed on to the file chooser. parseResult turns the result code and
     * intent into URIs, or null when cancelled, and clearing the callback keeps it from being
     * answered twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (fileChooserCallback == null) return
            fileChooserCallback!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            fileChooserCallback = null
        }
    }

    /**
     * Back has three paths. During a web payment a second press is needed. On the gateway list, or
     * after restartActivity, the system back runs. On any other step the screen restarts, which
     * returns it to the gateway list.
     */
    override fun onBackPressed() {
        // if payment webview is active, handle back press for webview
        val webActive = webPaymentActive
        if (webActive) {
            if (backPressedOnce) {
                if (webActive) {
                    webPaymentActive = false
                    clearWebView()
                    restartActivity()
                } else {
                    super.onBackPressed()
                }
            } else {
                // The first press only shows a warning; the flag is still set just below.
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            }
            backPressedOnce = true
            Handler(Looper.getMainLooper()).postDelayed(
                BackgroundInitTask(this, 7),
                2000
            )
        } else if (canExitDirectly) {
            // Only reached when no web payment is active and step 1 or restartActivity set the
            // flag.
            super.onBackPressed()
        } else {
            restartActivity()
        }
    }

    /**
     * Handles clicks for every view wired in onCreate, matched by identity in the order below.
     * Submit routes the manual types to their screens (3, 5 or 9) without any request, and sends a
     * hosted transaction for any other gateway that has a code.
     */
    override fun onClick(v: View?) {
        if (v === amountChip500) {
            selectAmountChip(0, amountChip500.getText().toString())
        } else if (v === amountChip1000) {
            selectAmountChip(1, amountChip1000.getText().toString())
        } else if (v === amountChip2500) {
            selectAmountChip(2, amountChip2500.getText().toString())
        } else if (v === amountChip5000) {
            selectAmountChip(3, amountChip5000.getText().toString())
        } else if (v === couponsLayout) {
            // The sheet opens only for a valid amount, because applying an offer sends
            // depositAmount.
            if (validateAmount()) {
                couponDialog.show()
            } else {
                Toast.makeText(activity, "Please enter valid amount", Toast.LENGTH_SHORT).show()
            }
        } else if (v === submitButton) {
            if (selectedPaymentType != null && selectedPaymentType.equals(
                    "manual",
                    ignoreCase = true
                )
            ) {
                showStep(3)
            } else if (selectedPaymentType != null && selectedPaymentType.equals(
                    "manual-upi",
                    ignoreCase = true
                )
                || selectedPaymentType.equals("manual-upi-scan", ignoreCase = true)
            ) {
                showStep(5)
            } else if (selectedPaymentType != null && selectedPaymentType.equals(
                    "manual-crypto",
                    ignoreCase = true
                )
            ) {
                showStep(9)
            } else if (!pgCode.isNullOrEmpty()) {
                // Disabled so that repeated taps do not submit twice; the parse-failure and
                // offline branches below enable it again.
                submitButton.setEnabled(false)

                // post deposit amount to server
                val amt = amountInput.getText().toString()
                // Each submit gets a new random transaction id.
                val transactionId = UUID.randomUUID().toString()
                try {
                    // The parse here only checks the text; the value is parsed again while the
                    // request is built.
                    val dAmount = amt.toDouble()
                } catch (e: Exception) {
                    AIOApplication.showToast(
                        activity,
                        "Please Enter a Valid Amount"
                    )
                    submitButton.setEnabled(true)
                    return
                }

                if (AIOApplication.isNetworkAvailable(
                        activity
                    )
                ) {
                    if (aioCouponResponse != null) {
                        aioCouponResponse!!.getmBonus()
                        aioCouponResponse!!.getmCash()
                    } else if (pgCouponResponse != null) {
                        pgCouponResponse!!.getmBonus()
                        pgCouponResponse!!.getmCash()
                    }
                    logoLoaderDialog.show()
                    val gatewayCode = pgCode
                    val argsType = ARGSType()
                    argsType.setArgs("android")
                    // One gateway code gets an explicit empty UPI address in the args.
                    if (gatewayCode.equals("nexapay", ignoreCase = true)) {
                        argsType.setUpiAddress("")
                    }
                    val servicesInterface: AIOServicesInterface
                    // For one gateway code, a separate Retrofit instance with the shared header
                    // interceptor is built on the first submit and cached on ApiClient. Later
                    // submits reuse it.
                    if (gatewayCode.equals("payrush", ignoreCase = true)) {
                        val clientBuilder = OkHttpClient.Builder()
                            .addInterceptor(HeaderInterceptor(ApiClient.requestHeaders))
                        if (ApiClient.payrushRetrofit == null) {
                            ApiClient.payrushRetrofit = Retrofit.Builder()
                                .baseUrl("https://pay-api.example")
                                .addConverterFactory(GsonConverterFactory.create())
                                .client(clientBuilder.build()).build()
                        }
                        servicesInterface = ApiClient.payrushRetrofit!!.create(AIOServicesInterface::class.java)
                    } else {
                        servicesInterface = ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                    }
                    // The hosted request sends the amount, transaction id, gateway code, offer
                    // code and args. Its response goes to b5_2 together with a tag, this activity
                    // and the amount text.
                    servicesInterface
                        .getInitiatePaytmTransactionApi2(
                            activity.resources.getString(StringResources.aoi_server_api_key),
                            AIOApplication.getAuthToken(
                                activity
                            ),
                            AIOApplication.getDeviceId(activity),
                            AIOApplication.getDeviceType(activity),
                            AIOApplication.getAppVersion(activity),
                            JoshInitiateTransactionRequest(amt.toDouble(),
                                transactionId,
                                gatewayCode,
                                offerCode,
                                argsType
                            )
                        )
                        .enqueue(b5_2(22, this, amt))
                } else {
                    webPaymentActive = false
                    submitButton.setEnabled(true)
                    AIOApplication.hideLoader()
                    AIOApplication.showToast(
                        activity,
                        activity.resources.getString(StringResources.no_internet_err)
                    )
                }
            }
        } else if (v === copyAccountNumberIcon) {
            // Each copy icon copies only non-empty text and then switches to the copied icon.
            if (manualAccountNumberText != null && !manualAccountNumberText.getText()
                    .toString().isEmpty()
            ) {
                copyToClipboard(manualAccountNumberText.getText().toString())
                copyAccountNumberIcon.setImageResource(DrawableRes.copied_icon)
            }
        } else if (v === copyIfscIcon) {
            if (ifscCodeText != null && !ifscCodeText.getText().toString().isEmpty()) {
                copyToClipboard(ifscCodeText.getText().toString())
                copyIfscIcon.setImageResource(DrawableRes.copied_icon)
            }
        } else if (v === copyBankNameIcon) {
            if (bankNameText != null && !bankNameText.getText().toString().isEmpty()) {
                copyToClipboard(bankNameText.getText().toString())
                copyBankNameIcon.setImageResource(DrawableRes.copied_icon)
            }
        } else if (v === copyAccountNameIcon) {
            if (accountHolderNameText != null && !accountHolderNameText.getText()
                    .toString().isEmpty()
            ) {
                copyToClipboard(accountHolderNameText.getText().toString())
                copyAccountNameIcon.setImageResource(DrawableRes.copied_icon)
            }
        } else if (v === manualBankDetailsButton) {
            // The bank details block continues to UTR entry (step 4).
            showStep(4)
        } else if (v === manualUtrInstructionsLayout || v === manualInstructionsLayout) {
            manualInstructionsDialog.show()
        } else if (v === manualUtrButton) {
            // Disabled before submitting. The UPI and crypto submit buttons below follow the same
            // pattern, and all three send the offline_manual_dep or crypto-manual-dep type with
            // offerCode and pgCode.
            manualUtrButton.setEnabled(false)
            initiateManualDeposit(
                amountInput.getText().toString(),
                "offline_manual_dep",
                offerCode,
                manualUtrInput.getText().toString(),
                pgCode, "", "", "", "", ""
            )
        } else if (v === showQrLayout) {
            showQrDialog.show()
        } else if (v === saveQrLayout) {
            // On API 33 and later, the three media permissions must all be granted; earlier
            // versions need only read external storage.
            val storagePermissionGranted: Boolean
            storagePermissionGranted =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ) ==
                            PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }

            if (storagePermissionGranted) {
                if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
                    // SplashAsyncTask receives the QR address, and nothing starts while the
                    // address is empty.
                    SplashAsyncTask(this, 4).execute(qrCodeUrl)
                }
            } else {
                // Permissions to request
                val permissionList: Array<String>
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList = arrayOf<String>(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    // Before API 33, both read and write storage permissions are requested.
                    permissionList = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                // Request code 2925 is matched in onRequestPermissionsResult, which starts the
                // save once every permission is granted.
                ActivityCompat.requestPermissions(
                    this,
                    permissionList,
                    2925
                )
            }
        } else if (v === copyUpiIdLayout) {
            if (manualUpiIdText != null && !manualUpiIdText.getText().toString().isEmpty()) {
                copyToClipboard(manualUpiIdText.getText().toString())
            }
        } else if (v === findUpiUtrText) {
            utrDialog.show()
        } else if (v === upiSubmitButton) {
            upiSubmitButton.setEnabled(false)
            initiateManualDeposit(
                amountInput.getText().toString(),
                "offline_manual_dep",
                offerCode,
                upiUtrInput.getText().toString(),
                pgCode, "", "", "", "", ""
            )
        } else if (v === changePgText) {
            // Changing the gateway restarts the screen rather than going back a single step.
            restartActivity()
        } else if (v === successHomeButton) {
            // Opens the lobby with a page extra of 5. CLEAR_TOP removes activities above an
            // existing lobby instance in its task, and NEW_TASK is also set.
            val lobbyIntent = Intent(activity, WDLobbyActivity::class.java)
            lobbyIntent.putExtra("lobby_navigate_to_page", 5)
            lobbyIntent.putExtra(
                "to_open_pagetag", WDLobbyActivity::class.java.getName()
            )
            lobbyIntent.putExtra("is_coming_from_deeplinking", false)
            lobbyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            AIOApplication.launchActivity(activity, lobbyIntent)
        } else if (v === failureRetryButton) {
            restartActivity()
        } else if (v === navigateBackIcon) {
            onBackPressed()
        } else if (v === howToDepositLayout) {
            val depositFlowIntent = Intent(activity, DepositFlowActivity::class.java)
            AIOApplication.launchActivity(activity, depositFlowIntent)
        } else if (v === manualCryptoDetailsButton) {
            showStep(10)
        } else if (v === manualCryptoHashButton) {
            // Spaces are stripped from the hash. The formatted crypto amount is sent as both the
            // crypto amount and the converted amount. The code, name and rate come from
            // manualBankDetails, which must be non-null here.
            manualCryptoHashButton.setEnabled(false)
            initiateManualDeposit(
                amountInput.getText().toString(),
                "crypto-manual-dep",
                offerCode,
                cryptoHashInput.getText().toString().replace(" ", ""),
                pgCode,
                amountFormat.format(cryptoAmount).toString(),
                manualBankDetails!!.ifscCode,
                manualBankDetails!!.bankName,
                amountFormat.format(cryptoAmount).toString(),
                manualBankDetails!!.cryptoRate.toString()
            )
        } else if (v === copyCryptoAddressIcon) {
            if (cryptoPaymentAddressText != null && !cryptoPaymentAddressText.getText()
                    .toString().isEmpty()
            ) {
                // Copies the full address from the details, not the masked text shown on screen.
                copyToClipboard(manualBankDetails!!.accountNumber)
                copyCryptoAddressIcon.setImageResource(DrawableRes.copied_icon)
            }
        } else if (v === copyCryptoAmountIcon) {
            if (cryptoAmountText != null && !cryptoAmountText.getText().toString().isEmpty()) {
                copyToClipboard(cryptoAmountText.getText().toString())
                copyCryptoAmountIcon.setImageResource(DrawableRes.copied_icon)
            }
        }
    }

    /**
     * For request 2925, the first denied result stops processing. If the system would not show a
     * rationale for the main read permission, a dialog offers to open settings; otherwise a toast
     * reports the denial. When every result is granted, the QR save starts as it does in onClick.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2925) {
            // An empty result array, which Android delivers when the request is interrupted, skips
            // this loop and goes straight to the save.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    val permission: String?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permission = Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        permission = Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    // Only one permission is asked about here: the images permission on API 33 and
                    // later, and read external storage before that.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // Permission denied, and "Don't ask again" was checked
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Permission Required")
                        builder.setMessage("Media permissions required. Please enable it in app settings.")
                        builder.setPositiveButton("Open Settings", AIODialogClickListener(this, 2))
                        builder.setNegativeButton("Cancel", null)
                        builder.show()
                    } else {
                        // Permission denied but can be asked again
                        Toast.makeText(
                            this,
                            "Storage permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return
                }
            }
            if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
                SplashAsyncTask(this, 4).execute(qrCodeUrl)
            }
        }
    }

    /**
     * Static helpers that receive the activity as an explicit argument, so callback classes can
     * call them.
     */
    companion object {
        /**
         * Passed to showBonusSection as type 0, the branch that shows the choose-bonus prompt
         * again.
         */
        const val DEFAULT_INT = 0

        /**
         * Returns the pairs after the first question mark, decoding only the values as UTF-8,
         * where plus becomes a space. For pay?status=ok&msg=a%20b&flag&k= the result is status=ok
         * and msg=a b. Here flag and k are skipped because they have no non-empty value. Input
         * with no question mark gives an empty map, and for a repeated key the last value wins.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun parseQueryParams(query: String): HashMap<String, String> {
            val idx = query.indexOf("?")
            val queryPairs = HashMap<String, String>()
            if (idx > -1) {
                val query_str = query.substring(query.indexOf("?") + 1)
                val pairs = query_str.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (pair in pairs) {
                    val idx2 = pair.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // A split with limit 2 keeps any later equals signs in the value, so t=a=b
                    // maps t to a=b.
                    if (idx2.size > 1) {
                        queryPairs[idx2[0]] =
                            URLDecoder.decode(idx2[1], "UTF-8")
                    }
                }
            }
            return queryPairs
        }

        /**
         * Builds a property set for a failed manual deposit. It holds fixed Manual and Failed
         * labels, plus the transaction id, the activity's deposit count, the amount and the
         * reason. An amount that does not parse is recorded as 0.0, and each add call takes the
         * value first and the key second.
         */
        @JvmStatic
        fun trackFailedDeposit(
            activity: DepositActivityNew,
            amount: String,
            transactionId: String,
            failureReason: String
        ) {
            var deposit_amount = 0.0

            try {
                deposit_amount = amount.toDouble()
            } catch (e: Exception) {
                // do nothing
            }
            val clevertapEvent = AnalyticsProperties(7)
            clevertapEvent.add("Manual", "PSP Name")
            clevertapEvent.add("Failed", "PSP Response")
            clevertapEvent.add("Failed", "Status")
            clevertapEvent.add(transactionId, "Transcation ID")
            clevertapEvent.add(activity.depositCount, "Deposit Count")
            clevertapEvent.add(deposit_amount, "Amount")
            clevertapEvent.add(failureReason, "failureReason")
        }

        /**
         * Moves to the failure step first, so the block is visible, and then fills it in. The
         * amount is shown as given with a rupee sign. The icon is the UPI image for the two manual
         * UPI codes and the bank icon otherwise. The current date and time are formatted as
         * dd-MM-yyyy and HH:mm:ss in the device locale.
         */
        @JvmStatic
        fun showFailure(
            activity: DepositActivityNew,
            amount: String,
            errorMessage: String
        ) {
            activity.showStep(8)
            // The two date views are looked up again by the same ids that onCreate used.
            activity.failureDateText =
                activity.findViewById<AppCompatTextView>(ViewIds.failure_date_tv)
            activity.failureTimeText =
                activity.findViewById<AppCompatTextView>(ViewIds.failure_time_tv)
            activity.failureAmountText.setText("\u20B9 $amount")
            if (activity.selectedPaymentType != null && activity.selectedPaymentType.equals(
                    "manual",
                    ignoreCase = true
                )
            ) {
                activity.failurePgIcon.setImageResource(DrawableRes.bank_icon)
            } else if (activity.selectedPaymentType != null && activity.selectedPaymentType.equals(
                    "manual-upi",
                    ignoreCase = true
                )
                || activity.selectedPaymentType.equals(
                    "manual-upi-scan",
                    ignoreCase = true
                )
            ) {
                activity.failurePgIcon.setImageResource(DrawableRes.upi_img)
            } else {
                activity.failurePgIcon.setImageResource(DrawableRes.bank_icon)
            }

            // An empty message falls back to the default text suggesting the user repeat the
            // payment or choose another method.
            if (errorMessage != "" && !errorMessage.isEmpty()) {
                activity.errorDescriptionText.setText(errorMessage)
            } else {
                activity.errorDescriptionText.setText(
                    activity.activity
                        .getString(StringResources.try_to_repeat_the_payment_or_choose_another_payment_method)
                )
            }
            activity.failureDateText.setText(
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
            )
            activity.failureTimeText.setText(
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
            )
        }

        /**
         * Reverts a rejected regular offer: the applied flag is turned off, the choose-bonus
         * prompt returns and offerCode is cleared. The selected entry is unmarked, and the status
         * box shows a red invalid-coupon message. selectedCouponIndex must still point at an
         * entry, because get throws for -1.
         */
        @JvmStatic
        fun onCouponFailed(depositActivityNew: DepositActivityNew) {
            depositActivityNew.couponApplied = false
            depositActivityNew.showBonusSection(DEFAULT_INT, "")
            depositActivityNew.offerCode = ""
            depositActivityNew.couponList.get(depositActivityNew.selectedCouponIndex)
                .setCouponSelected(false)

            depositActivityNew.couponAdapter.notifyDataSetChanged()
            depositActivityNew.amountStatusLayout.setVisibility(View.VISIBLE)
            depositActivityNew.amountStatusLayout.setBackground(
                depositActivityNew.resources
                    .getDrawable(DrawableRes.deposit_error_bg)
            )
            depositActivityNew.amountStatusIcon
                .setImageResource(DrawableRes.error_info_icon)
            depositActivityNew
                .amountStatusHeaderText
                .setTextColor(
                    depositActivityNew.resources.getColor(ColorIds.error_red)
                )
            depositActivityNew.amountStatusText
                .setTextColor(
                    depositActivityNew.resources.getColor(ColorIds.error_red)
                )
            depositActivityNew.amountStatusHeaderText
                .setText(depositActivityNew.getString(StringResources.oops))
            depositActivityNew.amountStatusText
                .setText(
                    depositActivityNew.resources.getString(StringResources.coupon_not_valid)
                )
        }

        /**
         * Reverts a rejected gateway coupon in the same way and redraws both coupon lists.
         * selectedPgCouponIndex must still point at an entry of pgCouponList.
         */
        @JvmStatic
        fun onPgCouponFailed(depositActivityNew: DepositActivityNew) {
            depositActivityNew.couponApplied = false
            depositActivityNew.showBonusSection(DEFAULT_INT, "")
            depositActivityNew.offerCode = ""
            depositActivityNew.pgCouponList.get(depositActivityNew.selectedPgCouponIndex)
                .setPgCouponSelected(false)

            depositActivityNew.pgCouponAdapter.notifyDataSetChanged()
            depositActivityNew.couponAdapter.notifyDataSetChanged()
            depositActivityNew.amountStatusLayout.setVisibility(View.VISIBLE)
            depositActivityNew.amountStatusLayout.setBackground(
                depositActivityNew.resources
                    .getDrawable(DrawableRes.deposit_error_bg)
            )
            depositActivityNew.amountStatusIcon
                .setImageResource(DrawableRes.error_info_icon)
            depositActivityNew
                .amountStatusHeaderText
                .setTextColor(
                    depositActivityNew.resources.getColor(ColorIds.error_red)
                )
            depositActivityNew.amountStatusText
                .setTextColor(
                    depositActivityNew.resources.getColor(ColorIds.error_red)
                )
            depositActivityNew.amountStatusHeaderText
                .setText(depositActivityNew.getString(StringResources.oops))
            depositActivityNew.amountStatusText
                .setText(
                    depositActivityNew.resources.getString(StringResources.coupon_not_valid)
                )
        }
    }
}
