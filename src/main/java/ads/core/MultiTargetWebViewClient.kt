/*
 * Routes the WebView callbacks of many different screens through one WebViewClient, picking
 * behaviour with the integer kind and casting target to the type that kind expects. During a page
 * load, onPageStarted injects a postMessage bridge for most game and payment kinds. The error
 * callbacks show a top bar and set a per-screen flag, and onPageFinished hides loaders and hides
 * that bar only if the flag is still false. Some kinds also push JSON built from
 * AIOApplication.pokerGameUrl into page JavaScript once the page finishes.
 * shouldOverrideUrlLoading decides per kind whether the WebView loads a URL itself or the app acts
 * on it, including ad-link handling for kind 0 and deposit-result parsing for kind 3.
 */
package ads.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.google.android.gms.internal.ads.dn
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.u5_2
import com.google.android.gms.internal.ads.zk
import com.google.android.gms.internal.ads.zzcj
import com.wd.games.AffiliateActivity
import com.wd.games.ChatWidgetActivity
import com.wd.games.DepositActivityNew
import com.wd.games.DepositFlowActivity
import com.wd.games.GLPokerGameWebviewActivity
import com.wd.games.GameWebviewActivity
import com.wd.games.LandscapeGameWebviewActivity
import com.wd.games.Mt11GameWebviewActivity
import com.wd.games.PokerGameWebviewActivity
import com.wd.games.PotraitGameWebviewActivity
import com.wd.games.PromotionsActivity
import com.wd.games.WebVwHowtoplayActivity
import com.wd.games.model.AIOApplyCouponResponse
import com.wd.games.model.ApplyPgCouponResponse
import com.wd.games.model.PokerGameUrlResponse
import com.wd.games.util.AIOApplication

import java.io.UnsupportedEncodingException
import java.net.URL
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import app.analytics.AnalyticsProperties
import app.betby.GameWebFragment2
import app.betby.GameWebFragment
import app.betby.HomeFragment
import app.callbacks.ColorIds
import app.callbacks.FeatureFlags
import app.deposit.AnalyticsLogger
import app.log.AppLogger
import app.log.BaseOptionsHelper as UserAttributes
import app.tracking.FirstDepositTracker
import app.web.ActivityUrlHolder
import app.webview.PageRunnable
import org.json.JSONObject

/**
 * One instance serves a single screen, and kind and target must be paired the way each branch
 * casts them. For example, kind 6 needs a GameWebviewActivity and kind 0 needs an AdUrlBuilder. A
 * mismatched pair throws ClassCastException the first time a callback reaches a branch that casts.
 */
class MultiTargetWebViewClient(
    val target: Any,
    val kind: Int,
) : WebViewClient() {

    /**
     * Runs when a load completes. For the game screens it hides the loader and, unless an error
     * handler set that screen's flag during the load, hides the error top bar and tooltip again.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> AIOApplication.dismissProgressDialog()
            2 -> (target as ChatWidgetActivity).hideProgressDialog()
            3 -> (target as DepositActivityNew).hideProgressDialog()
            4 -> AIOApplication.dismissProgressDialog()
            5 -> {
                val activity = target as GLPokerGameWebviewActivity
                activity.hideProgressDialog()
                // The session payload comes from shared application state. If nothing has stored
                // it yet, no event is sent, but the top-bar check below still runs.
                val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrl
                if (response != null) {
                    try {
                        val event = JSONObject()
                        event.put("eventID", response.params.eventId)
                        event.put("contentType", response.params.contentType)
                        // The event time is rendered in UTC with a fixed US locale so the text
                        // does not depend on the device. For example, an eventTime of 0 becomes
                        // "1970-01-01 00:00:00".
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        event.put("eventTime", format.format(Date(response.params.eventTime)))
                        event.put("eventType", response.params.eventType)
                        event.put("source", response.params.source)
                        val data = JSONObject()
                        data.put("user_id", response.params.data.userId)
                        data.put("name", response.params.data.name)
                        data.put("email", response.params.data.email)
                        data.put("mobile_number", response.params.data.mobileNumber)
                        data.put("state", response.params.data.state)
                        data.put("country", response.params.data.country)
                        data.put("session_key", response.params.data.sessionKey)
                        data.put("timestamp", response.params.data.timestamp)
                        data.put("client_id", response.params.data.clientId)
                        data.put("hash", response.params.data.hash)
                        event.put("data", data)
                        // The launch type is matched ignoring case, and a null type takes the else
                        // branch. In the first branch the JSON is written into the script as an
                        // object literal and turned into a string by JSON.stringify on the page.
                        // In the second it arrives already as a string literal, so both page
                        // functions receive text.
                        val gameType: String? = activity.gameLaunchType
                        if (gameType != null && gameType.equals("glrummy", ignoreCase = true)) {
                            activity.webView.loadUrl("javascript:initializeWebviewRummy(JSON.stringify($event));")
                        } else {
                            // Passed as a quoted JS string literal so the payload cannot break out of it
                            activity.webView.loadUrl(
                                "javascript:sendEventToGLGPoker(" + JSONObject.quote(event.toString()) + ");"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // pageLoaded is set to true only by this screen's error handlers. A load whose
                // main URL failed therefore keeps the top bar showing, while a clean load hides
                // it.
                if (!activity.pageLoaded && activity.topBar.visibility == View.VISIBLE) {
                    activity.topBar.visibility = View.GONE
                    activity.toolTipText.visibility = View.GONE
                }
                super.onPageFinished(view, url)
            }
            6 -> {
                val activity = target as GameWebviewActivity
                activity.hideProgressDialog()
                // The same pattern as kind 5, with loadFailed as the error flag. No payload is
                // pushed into the page for this screen.
                if (!activity.loadFailed && activity.topBar.visibility == View.VISIBLE) {
                    activity.topBar.visibility = View.GONE
                    activity.toolTipText.visibility = View.GONE
                }
            }
            7 -> {
                val activity = target as LandscapeGameWebviewActivity
                activity.hideProgressDialog()
                if (!activity.isLoaded && activity.topBarLayout.visibility == View.VISIBLE) {
                    activity.topBarLayout.visibility = View.GONE
                    activity.toolTipText.visibility = View.GONE
                }
            }
            // Forces the page's body text colour to white after every finished load. The view is
            // asserted non-null here, so a null view throws.
            8 -> view!!.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
            9 -> {
                val activity = target as Mt11GameWebviewActivity
                activity.hideProgressDialog()
                if (!activity.pendingFlag && activity.topBar.visibility == View.VISIBLE) {
                    activity.topBar.visibility = View.GONE
                    activity.toolTipText.visibility = View.GONE
                }
            }
            10 -> {
                val activity = target as PokerGameWebviewActivity
                // This screen uses its own loader layout and retry helper instead of a progress
                // dialog. Cancelling the helper on finish stops a pending retry from firing after
                // a successful load.
                activity.loaderLayout.visibility = View.INVISIBLE
                activity.loadRetryHelper.cancel()
                // The background is set to white once the page is up. The kind 10 legacy error
                // handler repeats these three steps, so a failed load also leaves the loader
                // hidden.
                activity.webView.setBackgroundColor(activity.activity.resources.getColor(ColorIds.white))
                if (!activity.isLoading && activity.topBar.visibility == View.VISIBLE) {
                    activity.topBar.visibility = View.GONE
                    activity.toolTipText.visibility = View.GONE
                }
            }
            11 -> {
                val activity = target as PotraitGameWebviewActivity
                activity.hideProgressDialog()
                if (!activity.isReady && activity.topBar.visibility == View.VISIBLE) {
                    activity.topBar.visibility = View.GONE
                    activity.toolTipText.visibility = View.GONE
                }
            }
            13 -> (target as WebVwHowtoplayActivity).hideProgressDialog()
            14 -> {
                val cardGameActivity = target as GameWebFragment
                cardGameActivity.loaderLayout.visibility = View.INVISIBLE
                cardGameActivity.retryHandler.cancel()
                cardGameActivity.webView.setBackgroundColor(cardGameActivity.context.resources.getColor(ColorIds.white))
                if (!cardGameActivity.pageLoaded && cardGameActivity.topBar.visibility == View.VISIBLE) {
                    cardGameActivity.topBar.visibility = View.GONE
                    cardGameActivity.tipText.visibility = View.GONE
                }
            }
            15 -> {
                val gameFragment = target as HomeFragment
                // Builds the renderer config from the betbyResponse part of the shared payload and
                // calls initializeBTRenderer in the fragment's own web view. Any exception while
                // building it is printed and the page is left uninitialised.
                val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrl
                if (response != null) {
                    try {
                        val rendererConfig = JSONObject()
                        rendererConfig.put("token", response.betbyResponse.token)
                        // The theme name is one of two fixed literals, chosen by the global
                        // feature flag at the moment the page finishes.
                        if (FeatureFlags.enabledFlag) {
                            rendererConfig.put("themeName", "default")
                        } else {
                            rendererConfig.put("themeName", "tez888")
                        }
                        rendererConfig.put("brand_id", response.betbyResponse.brand_id)
                        rendererConfig.put("proxyId", response.betbyResponse.proxyId)
                        rendererConfig.put("username", response.betbyResponse.username)
                        rendererConfig.put("lang", response.betbyResponse.language)
                        rendererConfig.put("currency", response.betbyResponse.currency)
                        rendererConfig.put("odds_format", response.betbyResponse.odds_format)
                        // JSONObject.toString output is placed directly into the script as an
                        // object literal argument, not as a quoted string.
                        val script = "javascript:initializeBTRenderer(" + rendererConfig.toString() + ");"
                        gameFragment.betbyWebView.loadUrl(script)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            16 -> {
                val homeFragment = target as GameWebFragment2
                homeFragment.loaderLayout.visibility = View.INVISIBLE
                val pageType: String? = homeFragment.pageType
                // The renderer is initialised only when pageType equals the literal checked,
                // ignoring case. A null pageType skips it.
                if (pageType != null && pageType.equals("betby", ignoreCase = true)) {
                    val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrl
                    if (response != null) {
                        try {
                            val rendererConfig = JSONObject()
                            rendererConfig.put("token", response.betbyResponse.token)
                            if (FeatureFlags.enabledFlag) {
                                rendererConfig.put("themeName", "default")
                            } else {
                                rendererConfig.put("themeName", "tez888")
                            }
                            rendererConfig.put("brand_id", response.betbyResponse.brand_id)
                            rendererConfig.put("proxyId", response.betbyResponse.proxyId)
                            rendererConfig.put("username", response.betbyResponse.username)
                            rendererConfig.put("lang", response.betbyResponse.language)
                            rendererConfig.put("currency", response.betbyResponse.currency)
                            rendererConfig.put("odds_format", response.betbyResponse.odds_format)
                            // Unlike kind 15, this config also pins the bet slip offsets to 0 and
                            // its z-index to 999.
                            rendererConfig.put("betSlipOffsetRight", 0)
                            rendererConfig.put("betSlipOffsetTop", 0)
                            rendererConfig.put("betslipZIndex", 999)
                            val script = "javascript:initializeBTRenderer(" + rendererConfig.toString() + ");"
                            homeFragment.webView.loadUrl(script)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The retry policy is cancelled on every finish, whether or not the renderer
                // branch ran.
                homeFragment.retryPolicy.cancel()
            }
            17 -> {
                val holder = target as ActivityUrlHolder
                // Posts PageRunnable(this, 6) to the UI thread only when a pending URL is set and
                // the finished URL differs from it. For example, with pendingUrl "a" and a
                // finished url "b" it posts, and with "a" it does not. The url is asserted
                // non-null only once pendingUrl is known to be non-empty.
                if (!TextUtils.isEmpty(holder.pendingUrl as String?) && url!! != holder.pendingUrl as String?) {
                    (holder.activity as Activity).runOnUiThread(PageRunnable(this, 6))
                }
                super.onPageFinished(view, url)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Runs at the start of each navigation. The bridge script is loaded into the target's own web
     * view rather than into the view argument. It is re-injected on every page start because a new
     * document drops listeners added to the old one.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The injected script forwards window.postMessage events to the Android JS interface
        when (kind) {
            1 -> AIOApplication.dismissProgressDialog()
            // Kinds 3, 5, 6, 9, 10, 11 and 14 inject the identical script. It calls a JavaScript
            // interface named Android, which the page can only reach if the screen registered one
            // under that name.
            3 -> (target as DepositActivityNew).paymentWebView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            4 -> AIOApplication.dismissProgressDialog()
            5 -> (target as GLPokerGameWebviewActivity).webView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            6 -> (target as GameWebviewActivity).webView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            // The landscape screen gets no bridge from this client, and kinds 15 and 16 below
            // likewise do nothing at page start.
            7 -> {
            }
            9 -> (target as Mt11GameWebviewActivity).gameWebView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            10 -> (target as PokerGameWebviewActivity).webView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            11 -> (target as PotraitGameWebviewActivity).webView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            12 -> super.onPageStarted(view, url, favicon)
            13 -> super.onPageStarted(view, url, favicon)
            14 -> (target as GameWebFragment).webView
                .loadUrl("javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()")
            17 -> super.onPageStarted(view, url, favicon)
            15, 16 -> {
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * For every kind except 0 this defers to super. The platform's default forwards main-frame
     * errors to the four-argument onReceivedError below, so those handlers run from here. Kind 0
     * handles the error itself and never reaches the legacy overload.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            0 -> {
                val adUrlBuilder = target as AdUrlBuilder
                // The ad callback is optional. When it is present, code 0 is passed to callback.M,
                // and a RemoteException is passed with a message to r8_2.q0 rather than thrown.
                if (adUrlBuilder.callback != null) {
                    try {
                        adUrlBuilder.callback.M(0)
                    } catch (e: RemoteException) {
                        r8_2.q0("#007 Could not call remote method.", e)
                    }
                }
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    /**
     * Fires for HTTP error statuses on any resource, including images and scripts. The game kinds
     * therefore act only when the failing URL is exactly the page they launched.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (kind) {
            // Kinds 1, 2 and 4 log the failing URL under a fixed tag. The request is asserted
            // non-null, so a null request throws.
            1 -> AppLogger.logError("com.wd.games.MainActivity", request!!.url.toString())
            2 -> AppLogger.logError("com.wd.games.ChatWidgetActivity", request!!.url.toString())
            4 -> AppLogger.logError("com.wd.games.MainActivity", request!!.url.toString())
            5 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val activity = target as GLPokerGameWebviewActivity
                    if (requestUrl == activity.gameUrl) {
                        activity.topBar.visibility = View.VISIBLE
                        activity.toolTipText.visibility = View.VISIBLE
                        activity.gameNameText.setText(activity.gameName)
                        activity.pageLoaded = true
                    }
                }
            }
            6 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val activity = target as GameWebviewActivity
                    // The expected URL is rebuilt with buildLaunchUrl on each error instead of
                    // being read from a stored field. Kind 11 does the same, and neither of them
                    // sets a game name.
                    if (requestUrl == activity.buildLaunchUrl()) {
                        activity.topBar.visibility = View.VISIBLE
                        activity.toolTipText.visibility = View.VISIBLE
                        activity.loadFailed = true
                    }
                }
            }
            7 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val activity = target as LandscapeGameWebviewActivity
                    if (requestUrl == activity.gameUrl) {
                        activity.topBarLayout.visibility = View.VISIBLE
                        activity.toolTipText.visibility = View.VISIBLE
                        activity.gameNameText.setText(activity.gameName)
                        activity.isLoaded = true
                    }
                }
            }
            9 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val activity = target as Mt11GameWebviewActivity
                    if (requestUrl == activity.gameUrl) {
                        activity.topBar.visibility = View.VISIBLE
                        activity.toolTipText.visibility = View.VISIBLE
                        activity.gameNameText.setText(activity.gameName)
                        activity.pendingFlag = true
                    }
                }
            }
            // Sets isLoading to true as the error flag. onPageFinished then keeps the top bar
            // visible for this load.
            10 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val activity = target as PokerGameWebviewActivity
                    if (requestUrl == activity.gameUrl) {
                        activity.topBar.visibility = View.VISIBLE
                        activity.toolTipText.visibility = View.VISIBLE
                        activity.gameNameText.setText(activity.gameName)
                        activity.isLoading = true
                    }
                }
            }
            11 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val activity = target as PotraitGameWebviewActivity
                    if (requestUrl == activity.buildLaunchUrl()) {
                        activity.topBar.visibility = View.VISIBLE
                        activity.toolTipText.visibility = View.VISIBLE
                        activity.isReady = true
                    }
                }
            }
            14 -> {
                if (request != null && request.url != null) {
                    val requestUrl = request.url.toString()
                    val cardGameActivity = target as GameWebFragment
                    // This fragment stores its URL and title as url and title, and pageLoaded
                    // serves as its error flag.
                    if (requestUrl == cardGameActivity.url) {
                        cardGameActivity.topBar.visibility = View.VISIBLE
                        cardGameActivity.tipText.visibility = View.VISIBLE
                        cardGameActivity.titleText.setText(cardGameActivity.title)
                        cardGameActivity.pageLoaded = true
                    }
                }
            }
            // Kinds 15 and 16 ignore HTTP errors entirely and do not call super.
            15, 16 -> {
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        var handled = true
        when (kind) {
            0 -> {
                var targetUrl = url
                val adUrlBuilder = target as AdUrlBuilder
                // Kind 0 checks the prefixes in order. URLs under the builder's own prefix are
                // loaded in place, and each of the next three prefixes comes from zk.a().f.a with
                // a different dn key.
                if (url!!.startsWith(adUrlBuilder.getUrlPrefix())) {
                    handled = false
                } else if (url.startsWith(zk.a().f.a(dn.s2) as String)) {
                    if (adUrlBuilder.callback != null) {
                        try {
                            adUrlBuilder.callback.M(3)
                        } catch (e: RemoteException) {
                            r8_2.q0("#007 Could not call remote method.", e)
                        }
                    }
                    // This has the same effect as the branch above, except that M receives 0
                    // instead of 3.
                    adUrlBuilder.updateHeight(0)
                } else if (url.startsWith(zk.a().f.a(dn.t2) as String)) {
                    if (adUrlBuilder.callback != null) {
                        try {
                            adUrlBuilder.callback.M(0)
                        } catch (e: RemoteException) {
                            r8_2.q0("#007 Could not call remote method.", e)
                        }
                    }
                    adUrlBuilder.updateHeight(0)
                } else {
                    // The third configured prefix marks a height-change request. The height itself
                    // is taken from the URL's query string.
                    val isResize: Boolean = url.startsWith(zk.a().f.a(dn.u2) as String)
                    val context: Context = adUrlBuilder.context
                    if (isResize) {
                        if (adUrlBuilder.callback != null) {
                            try {
                                adUrlBuilder.callback.Y()
                            } catch (e: RemoteException) {
                                r8_2.q0("#007 Could not call remote method.", e)
                            }
                        }
                        // Examples: "?height=250" parses to 250 before conversion. A missing or
                        // empty parameter, or text such as "12px" that makes parseInt throw,
                        // yields 0.
                        val heightParam: String? = Uri.parse(url).getQueryParameter("height")
                        var height: Int
                        if (!TextUtils.isEmpty(heightParam)) {
                            try {
                                zk.b()
                                // zk.b() is called first, then the parsed number is passed through
                                // u5_2.b with the builder's context. The value from u5_2.b is what
                                // updateHeight receives.
                                height = u5_2.b(context, Integer.parseInt(heightParam))
                            } catch (e: NumberFormatException) {
                                height = 0
                            }
                        } else {
                            height = 0
                        }
                        adUrlBuilder.updateHeight(height)
                    } else if (!url.startsWith("gmsg://")) {
                        if (adUrlBuilder.callback != null) {
                            try {
                                adUrlBuilder.callback.U()
                            } catch (e: RemoteException) {
                                r8_2.q0("#007 Could not call remote method.", e)
                            }
                        }
                        if (adUrlBuilder.urlParser != null) {
                            var resolvedUri = Uri.parse(url)
                            try {
                                // With a parser present, the URI is rewritten through urlParser.a.
                                // If that throws zzcj, the error is passed to r8_2.k0 and the
                                // original URI is used unchanged.
                                resolvedUri = adUrlBuilder.urlParser.a(resolvedUri, context, null, null)
                            } catch (e: zzcj) {
                                r8_2.k0("Unable to process ad data", e)
                            }
                            targetUrl = resolvedUri.toString()
                        }
                        // Opens the resulting URL with ACTION_VIEW from the builder's context.
                        // Nothing here catches a missing handler, and the URL is consumed either
                        // way.
                        val openIntent = Intent("android.intent.action.VIEW")
                        openIntent.setData(Uri.parse(targetUrl))
                        context.startActivity(openIntent)
                    }
                }
            }

            // Kinds 1, 4, 5, 6, 7, 9, 11 and 15 let every URL load in the WebView. Several of them
            // only log it first.
            1 -> {
                handled = false
            }

            2 -> {
                // Only tel:, whatsapp: and tg: links leave the WebView. Everything else loads in
                // place.
                if (!url!!.startsWith("tel:") && !url.startsWith("whatsapp:") && !url.startsWith("tg:")) {
                    handled = false
                } else {
                    val callIntent = Intent("android.intent.action.VIEW")
                    callIntent.setData(Uri.parse(url))
                    // If no app can take the link, the exception is swallowed and the link is
                    // still consumed, so the page simply stays where it is.
                    try {
                        (target as ChatWidgetActivity).startActivity(callIntent)
                    } catch (e: Exception) {
                    }
                }
            }

            // Kind 3 returns directly from inside this branch and never reaches the shared return
            // below. Any URL that is not a status page and uses http or https gets false and loads
            // normally.
            3 -> {
                Log.d("MyGamewebview", url!!)
                val depositTarget: DepositActivityNew = target as DepositActivityNew

                val landingPage: String
                val paymentParams: String
                if (url.contains("?")) {
                    // The URL is split at '?'. The part before it is the landing page and the part
                    // after the first '?' holds the payment parameters. A URL with no '?' leaves
                    // both empty.
                    landingPage = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    paymentParams = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                } else {
                    paymentParams = ""
                    landingPage = ""
                }
                Log.d("Testing", "" + landingPage)

                var callbackPath = ""
                try {
                    // URL("") or any malformed landing page throws, and callbackPath stays empty.
                    // The URL is then treated as an ordinary navigation.
                    callbackPath = URL(landingPage).path
                } catch (e: Exception) {
                }

                // Matching the path alone recognises the status page on any host. The three
                // full-URL checks only matter when the path cannot be parsed.
                if (!callbackPath.equals("/user/transaction-status", ignoreCase = true) &&
                    !landingPage.equals("https://www.gameportal.example/user/transaction-status", ignoreCase = true) &&
                    !landingPage.equals("https://www.playhub.example/user/transaction-status", ignoreCase = true) &&
                    !landingPage.equals("https://playhub-two.example/user/transaction-status", ignoreCase = true)
                ) {
                    // Non-web schemes are handed to an installed app if one resolves. Returning
                    // true either way keeps the WebView from trying to load a scheme it cannot
                    // display.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        if (intent.resolveActivity(depositTarget.packageManager) != null) {
                            depositTarget.startActivity(intent)
                        }
                        return true
                    }
                } else {
                    // The first three parameters are read by position. For
                    // "transactionId=T1&responseCode=000&status=ok" this gives T1, 000 and ok.
                    // substringAfter returns the whole piece when its key is missing, and an
                    // absent position reads as "".
                    val paramParts = paymentParams.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var txnId: String? = paramParts.getOrElse(0) { "" }.substringAfter("transactionId=")
                    Log.d("Testing", url)
                    var responseCode: String? = "responseCode="
                    val responseCodeText = paramParts.getOrElse(1) { "" }.substringAfter("responseCode=")
                    val txnStatus = paramParts.getOrElse(2) { "" }.substringAfter("status=")
                    Log.d(
                        "Testing", "$txnId $responseCodeText $txnStatus"
                    )

                    var amount: String? = ""
                    var pgName: String? = ""
                    try {
                        // Values from parseQueryParams replace the positional ones by name. This
                        // includes txnId, the response code, the amount and the payment channel
                        // stored as pgName.
                        val callbackParams = DepositActivityNew.parseQueryParams(url)
                        responseCode = callbackParams.get("responseCode") as String?
                        txnId = callbackParams.get("transactionId") as String?
                        amount = callbackParams.get("amount") as String?
                        try {
                            val paymentMode = callbackParams.get("paymentMode") as String?
                            pgName = callbackParams.get("paymentChannel") as String?
                        } catch (e: UnsupportedEncodingException) {
                            Log.e("Error", e.message!!)
                            pgName = ""
                        }
                    } catch (e: UnsupportedEncodingException) {
                        amount = ""
                        Log.e("Error", e.message!!)
                        pgName = ""
                    }

                    // Step 7 is always shown on the status page. Its amount text comes from what
                    // the user typed into amountInput, not from the callback's amount.
                    depositTarget.showStep(7)
                    // The amount is prefixed with the rupee sign, followed by a space.
                    depositTarget.amountSuccessText.setText("\u20B9 " + depositTarget.amountInput.text.toString())
                    depositTarget.utrnText.setText(txnId)
                    depositTarget.txnIdTimeText.setText(
                        SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
                    )

                    // Response code 111 counts as a failure and 000 as a success, both compared
                    // ignoring case. Any other code leaves step 7 shown, records nothing and goes
                    // straight to clearWebView.
                    if (responseCode!!.equals("111", ignoreCase = true)) {
                        // A failed payment (111) shows the failure panel, not the success one above.
                        DepositActivityNew.showFailure(depositTarget, amount ?: "", "")
                        // A null or non-numeric amount leaves amt at 0.0. For example, "abc" or a
                        // missing amount both record 0.0, because the NPE from !! and the parse
                        // error are both caught.
                        var amt = 0.0
                        try {
                            amt = amount!!.toDouble()
                        } catch (e: Exception) {
                        }
                        // putProperty takes the value first and the label second.
                        val attrs = AnalyticsProperties(7)
                        attrs.putProperty(pgName, "PSP Name")
                        attrs.putProperty("Failed", "PSP Response")
                        attrs.putProperty("Failed", "Status")
                        attrs.putProperty(txnId, "Transcation ID")
                        attrs.putProperty(depositTarget.depositCount, "Deposit Count")
                        attrs.putProperty(amt, "Amount")
                        attrs.putProperty("", "failureReason")
                    } else if (responseCode.equals("000", ignoreCase = true)) {
                        val couponCode: String? = depositTarget.offerCode
                        var amt = 0.0
                        try {
                            amt = amount!!.toDouble()
                        } catch (e: Exception) {
                        }
                        // Bonus and cash come from the AIO coupon response if there is one,
                        // otherwise from the payment-gateway coupon response, and are 0.0 when
                        // neither was applied.
                        var bonus = 0.0
                        val cash: Double
                        val aioCoupon: AIOApplyCouponResponse? = depositTarget.aioCouponResponse
                        if (aioCoupon != null) {
                            bonus = aioCoupon.getmBonus()
                            cash = depositTarget.aioCouponResponse!!.getmCash()
                        } else {
                            val pgCoupon: ApplyPgCouponResponse? = depositTarget.pgCouponResponse
                            if (pgCoupon != null) {
                                bonus = pgCoupon.getmBonus()
                                cash = depositTarget.pgCouponResponse!!.getmCash()
                            } else {
                                cash = 0.0
                            }
                        }

                        val attrs = AnalyticsProperties(7)
                        attrs.putProperty(couponCode, "Bonus Code")
                        attrs.putProperty(amt, "Amount")
                        attrs.putProperty(pgName, "PSP Name")
                        attrs.putProperty("Initiated", "PSP Response")
                        attrs.putProperty("Raised", "Status")
                        attrs.putProperty(txnId, "Transcation ID")
                        attrs.putProperty(bonus, "Earned Bonus Granted")
                        attrs.putProperty(cash, "Deposit Cash Bonus Granted")
                        attrs.putProperty(depositTarget.offerCode, "Coupon Code")
                        attrs.putProperty(depositTarget.depositCount, "Deposit Count")

                        // The last-deposit attributes and deposit stats are updated on every
                        // successful deposit, using the parsed amount.
                        UserAttributes.setAttribute(depositTarget.activity, Date(), "Last Deposit Date")
                        UserAttributes.setAttribute(depositTarget.activity, amt, "Last Deposit Amount")
                        AnalyticsLogger.updateDepositStats(depositTarget.activity, depositTarget.depositCount, amt)

                        // The first-deposit attributes and tracking run only while
                        // depositInProgress is true. Resetting it below means a later success in
                        // the same activity updates only the last-deposit values.
                        if (depositTarget.depositInProgress) {
                            UserAttributes.setAttribute(depositTarget.activity, Date(), "First Deposit Date")
                            UserAttributes.setAttribute(depositTarget.activity, amt, "First Deposit Amount")
                            AnalyticsLogger.updateFirstDeposit(depositTarget.activity, amt)
                            FirstDepositTracker.trackFirstDeposit(
                                depositTarget.activity,
                                amt, couponCode, txnId, pgName, bonus, cash
                            )
                            depositTarget.depositInProgress = false
                        }
                    }
                    // The status page is cleared after any outcome. The false return then still
                    // lets the WebView proceed with the status URL.
                    depositTarget.clearWebView()
                }
                return false
            }

            4 -> {
                handled = false
            }

            5 -> {
                Log.d("MyGamewebview", url!!)
                handled = false
            }

            6 -> {
                Log.d("MyGamewebview", url!!)
                handled = false
            }

            7 -> {
                AppLogger.logDebug("MyGamewebview", url)
                handled = false
            }

            9 -> {
                AppLogger.logDebug("MyGamewebview", url)
                handled = false
            }

            10 -> {
                Log.d("MyGamewebview", url!!)
                // A navigation to any of the three portal roots closes the poker activity and is
                // consumed. Other URLs load in the game view.
                if (url.startsWith("https://gameportal.example/") || url.startsWith("https://gameportal-in.example/") || url.startsWith("https://gameportal-io.example/")) {
                    (target as PokerGameWebviewActivity).finish()
                } else {
                    handled = false
                }
            }

            11 -> {
                Log.d("MyGamewebview", url!!)
                handled = false
            }

            // Kinds 12 and 13 reload every link into the same view and return true, so the default
            // handling never runs.
            12 -> {
                view!!.loadUrl(url!!)
            }

            13 -> {
                view!!.loadUrl(url!!)
            }

            14 -> {
                Log.d("MyGamewebview", url!!)
                // The same portal roots send this fragment back to its lobby instead of closing an
                // activity.
                if (url.startsWith("https://gameportal.example/") || url.startsWith("https://gameportal-in.example/") || url.startsWith("https://gameportal-io.example/")) {
                    GameWebFragment.goToLobby(target as GameWebFragment)
                } else {
                    handled = false
                }
            }

            15 -> {
                handled = false
            }

            16 -> {
                Log.d("MyGamewebview", url!!)
                if (url.startsWith("https://gameportal.example/") || url.startsWith("https://gameportal-in.example/") || url.startsWith("https://gameportal-io.example/")) {
                    val homeFragment = target as GameWebFragment2
                    val intent = Intent(homeFragment.context, PromotionsActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses an existing PromotionsActivity and removes
                    // the activities above it. NEW_TASK lets the start succeed from whatever
                    // context the fragment supplies.
                    intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    homeFragment.context.startActivity(intent)
                } else {
                    handled = false
                }
            }

            // Kind 17 and unknown kinds use the base class answer, which lets the WebView load the
            // URL.
            17 -> {
                handled = super.shouldOverrideUrlLoading(view, url)
            }

            else -> {
                handled = super.shouldOverrideUrlLoading(view, url)
            }
        }
        // This is only reached by kinds other than 3, which returns from inside its branch.
        return handled
    }

    /**
     * This is the legacy error callback. Besides direct platform calls, it is reached for
     * main-frame errors through the default three-argument onReceivedError above. It therefore
     * sees main-page failures, while onReceivedHttpError covers HTTP statuses.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            1 -> {
                AppLogger.logError("com.wd.games.MainActivity", failingUrl)
                AIOApplication.showShortToast((target as AffiliateActivity).activity, description)
            }
            2 -> {
                AppLogger.logError("com.wd.games.ChatWidgetActivity", failingUrl)
                AIOApplication.showShortToast(target as ChatWidgetActivity, description)
            }
            3 -> AIOApplication.showShortToast((target as DepositActivityNew).activity, description)
            4 -> {
                AppLogger.logError("com.wd.games.MainActivity", failingUrl)
                AIOApplication.showShortToast((target as DepositFlowActivity).activity, description)
            }
            // Unlike the HTTP-error path, these game kinds show the error bar for any failure
            // reported here, without checking the URL against the game's URL.
            5 -> {
                val activityRef: GLPokerGameWebviewActivity = target as GLPokerGameWebviewActivity
                activityRef.topBar.visibility = View.VISIBLE
                activityRef.toolTipText.visibility = View.VISIBLE
                activityRef.gameNameText.setText(activityRef.gameName)
                activityRef.pageLoaded = true
            }
            6 -> {
                val gameWebviewActivity: GameWebviewActivity = target as GameWebviewActivity
                gameWebviewActivity.topBar.visibility = View.VISIBLE
                gameWebviewActivity.toolTipText.visibility = View.VISIBLE
                gameWebviewActivity.loadFailed = true
            }
            7 -> {
                val landscapeActivity: LandscapeGameWebviewActivity = target as LandscapeGameWebviewActivity
                landscapeActivity.topBarLayout.visibility = View.VISIBLE
                landscapeActivity.toolTipText.visibility = View.VISIBLE
                landscapeActivity.gameNameText.setText(landscapeActivity.gameName)
                landscapeActivity.isLoaded = true
            }
            9 -> {
                val mtActivity: Mt11GameWebviewActivity = target as Mt11GameWebviewActivity
                mtActivity.topBar.visibility = View.VISIBLE
                mtActivity.toolTipText.visibility = View.VISIBLE
                mtActivity.gameNameText.setText(mtActivity.gameName)
                mtActivity.pendingFlag = true
            }
            // Poker also clears the loader, cancels the retry helper and whitens the background
            // here. onPageFinished does the same, so the screen recovers even if a finish callback
            // never follows.
            10 -> {
                val pokerActivity: PokerGameWebviewActivity = target as PokerGameWebviewActivity
                pokerActivity.topBar.visibility = View.VISIBLE
                pokerActivity.toolTipText.visibility = View.VISIBLE
                pokerActivity.gameNameText.setText(pokerActivity.gameName)
                pokerActivity.isLoading = true
                pokerActivity.loaderLayout.visibility = View.INVISIBLE
                pokerActivity.loadRetryHelper.cancel()
                pokerActivity.webView.setBackgroundColor(pokerActivity.activity.resources.getColor(ColorIds.white))
            }
            // The portrait screen toasts the platform's error description and then marks its error
            // flag.
            11 -> {
                val portraitActivity: PotraitGameWebviewActivity = target as PotraitGameWebviewActivity
                AIOApplication.showShortToast(portraitActivity.activity, description)
                portraitActivity.topBar.visibility = View.VISIBLE
                portraitActivity.toolTipText.visibility = View.VISIBLE
                portraitActivity.isReady = true
            }
            13 -> {
            }
            // The fragment mirrors kind 10 and additionally restores its title text from the
            // stored title.
            14 -> {
                val cardGameActivity: GameWebFragment = target as GameWebFragment
                cardGameActivity.topBar.visibility = View.VISIBLE
                cardGameActivity.tipText.visibility = View.VISIBLE
                cardGameActivity.titleText.setText(cardGameActivity.title)
                cardGameActivity.pageLoaded = true
                cardGameActivity.loaderLayout.visibility = View.INVISIBLE
                cardGameActivity.retryHandler.cancel()
                cardGameActivity.webView.setBackgroundColor(cardGameActivity.context.resources.getColor(ColorIds.white))
            }
            // Kinds 15 and 16 show a fixed message with no state change. Kind 13 swallows the
            // error without calling super.
            15 -> Toast.makeText(
                (target as HomeFragment).context,
                "Looks like something is wrong..check your internet or try again later..",
                Toast.LENGTH_SHORT
            ).show()
            16 -> Toast.makeText(
                (target as GameWebFragment2).context,
                "Looks like something is wrong..check your internet or try again later..",
                Toast.LENGTH_SHORT
            ).show()
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
