/*
 * Routes a banner's call-to-action to a screen. navigate first fills in an empty page-to-open from
 * the numeric page id and writes the result back into the response, then in both branches hands
 * off to openDestination. openDestination gives a valid URL key priority and opens it in an in-app
 * web view; otherwise it tries page names in a fixed order and launches the matching activity or
 * switches the lobby tab. The caller's fromPage decides between a fresh lobby launch, an in-place
 * tab switch or doing nothing, and HomeFragment.page_id is read to skip the screen already shown.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.DepositActivityNew;
import com.wd.games.GameHistoryActivity;
import com.wd.games.PromotionsActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.WebVwHowtoplayActivity;
import com.wd.games.model.AIOBannersResponse;
import com.wd.games.util.AIOApplication;

import app.betby.HomeFragment;

public abstract class DeepLinkRouter {

    /**
     * Expects a non-null call-to-action. The page-to-open counts as missing when it is null or
     * empty, and only then is the page id consulted.
     */
    public static void navigate(String fromPage, AIOBannersResponse aioBannersResponse, Context mCtx) {
        if (aioBannersResponse.getmCallToAction().getmPageToOpen() == null ||
                aioBannersResponse.getmCallToAction().getmPageToOpen().isEmpty()) {
            String targetPage;

            // Maps page id strings to page names, ignoring case. For example, id "43" becomes
            // "deposit" and "4" becomes "sportsbook". Any other id, or a null id, yields an empty
            // name.
            if (aioBannersResponse.getmCallToAction().getmPageId() != null) {
                String st = aioBannersResponse.getmCallToAction().getmPageId();
                if (st.equalsIgnoreCase("1")) {
                    targetPage = "home";
                } else if (st.equalsIgnoreCase("2")) {
                    targetPage = "Casino";
                } else if (st.equalsIgnoreCase("3")) {
                    targetPage = "Live Casino";
                } else if (st.equalsIgnoreCase("43")) {
                    targetPage = "deposit";
                } else if (st.equalsIgnoreCase("33")) {
                    targetPage = "promotions";
                } else if (st.equalsIgnoreCase("4")) {
                    targetPage = "sportsbook";
                } else if (st.equalsIgnoreCase("5")) {
                    targetPage = "exchange";
                } else {
                    targetPage = "";
                }
            } else {
                targetPage = "";
            }

            // Writes the chosen name back onto the shared response object, so later reads of that
            // banner see the derived page instead of an empty one.
            aioBannersResponse.getmCallToAction().setmPageToOpen(targetPage);
            openDestination(fromPage, aioBannersResponse, mCtx);
        } else {
            // A page name that is already present is used as is, even if it disagrees with the
            // page id.
            openDestination(fromPage, aioBannersResponse, mCtx);
        }
    }

    /**
     * Checks run top to bottom and the first match wins, so a valid URL key overrides any page
     * name; a page matching none of the checks opens nothing.
     */
    public static void openDestination(String fromPage, AIOBannersResponse aioBannersResponse, Context mCtx) {
        final String url = aioBannersResponse.getmCallToAction().getmKey();
        // A null or invalid key falls through to the page-name checks.
        if (url != null && URLUtil.isValidUrl(url)) {
            Intent webViewIntent = new Intent(mCtx, WebVwHowtoplayActivity.class);
            Uri parsedUrl = Uri.parse(url);
            final String scheme = parsedUrl.getScheme();
            final String finalUrl;
            // Only http and https links without a source query parameter get one appended. A URL
            // ending in ?a=1 becomes ...?a=1&source=app, while one already carrying source=web
            // passes through untouched, as do other schemes.
            if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
                    parsedUrl.getQueryParameter("source") == null) {
                finalUrl = parsedUrl
                        .buildUpon()
                        .appendQueryParameter("source", "app")
                        .build()
                        .toString();
            } else {
                finalUrl = url;
            }
            webViewIntent.putExtra("how_to_play_link", finalUrl);
            AIOApplication.startActivityWithoutAnimation(mCtx, webViewIntent);
        } else if (AppHelpers.opensPage(aioBannersResponse, "deposit")) {
            final Intent depositIntent = new Intent(mCtx, DepositActivityNew.class);
            depositIntent.putExtra("is_coming_from_deeplinking", true);
            depositIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AIOApplication.startActivityWithoutAnimation(mCtx, depositIntent);
        } else if (AppHelpers.opensPage(aioBannersResponse, "home")) {
            // page_id 1 is treated as home already being shown, so only a toast appears, unless
            // the caller is PromotionsActivity, which always gets a lobby launch. fromPage must be
            // non-null from here on, since its equals method is called.
            if (HomeFragment.page_id == 1 && !fromPage.equals("PromotionsActivity")) {
                AIOApplication.showShortToast(mCtx, "Already in Home screen!");
            } else {
                // From promotions the lobby starts on tab 5 and the method returns, so home uses
                // page_id 1 for the check but lobby tab 5 for navigation.
                if (fromPage.equals("PromotionsActivity")) {
                    final Intent aioHomePageIntent = new Intent(mCtx, WDLobbyActivity.class);
                    aioHomePageIntent.putExtra("lobby_navigate_to_page", 5);
                    aioHomePageIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                    aioHomePageIntent.putExtra("is_coming_from_deeplinking", true);
                    // Every lobby launch carries the target tab in lobby_navigate_to_page and the
                    // lobby class name in to_open_pagetag, plus the deep-link marker.
                    aioHomePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AIOApplication.startActivityWithoutAnimation(mCtx, aioHomePageIntent);
                    return;
                }
                // On the lobby path, fromPage is compared to the class name ignoring case. A
                // context that is not a WDLobbyActivity gets a new launch, while the lobby itself
                // just switches to tab 5 in place. Any other fromPage does nothing.
                if (fromPage.equalsIgnoreCase(WDLobbyActivity.class.getName())) {
                    if (!(mCtx instanceof WDLobbyActivity)) {
                        final Intent aioHomePageIntent = new Intent(mCtx, WDLobbyActivity.class);
                        aioHomePageIntent.putExtra("lobby_navigate_to_page", 5);
                        aioHomePageIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                        aioHomePageIntent.putExtra("is_coming_from_deeplinking", true);
                        aioHomePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AIOApplication.startActivityWithoutAnimation(mCtx, aioHomePageIntent);
                        return;
                    }
                    ((WDLobbyActivity) mCtx).selectPage(5);
                }
            }
        } else if (AppHelpers.opensPage(aioBannersResponse, "Casino")) {
            // Same pattern as home: page_id 2 triggers the toast, and both the launch and the
            // in-place switch target lobby tab 1.
            if (HomeFragment.page_id == 2 && !fromPage.equals("PromotionsActivity")) {
                AIOApplication.showShortToast(mCtx, "Already in Casino screen!");
            } else {
                if (fromPage.equals("PromotionsActivity")) {
                    final Intent casinoIntent = new Intent(mCtx, WDLobbyActivity.class);
                    casinoIntent.putExtra("lobby_navigate_to_page", 1);
                    casinoIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                    casinoIntent.putExtra("is_coming_from_deeplinking", true);
                    casinoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AIOApplication.startActivityWithoutAnimation(mCtx, casinoIntent);
                    return;
                }
                if (fromPage.equalsIgnoreCase(WDLobbyActivity.class.getName())) {
                    if (!(mCtx instanceof WDLobbyActivity)) {
                        final Intent casinoIntent = new Intent(mCtx, WDLobbyActivity.class);
                        casinoIntent.putExtra("lobby_navigate_to_page", 1);
                        casinoIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                        casinoIntent.putExtra("is_coming_from_deeplinking", true);
                        casinoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AIOApplication.startActivityWithoutAnimation(mCtx, casinoIntent);
                        return;
                    }
                    ((WDLobbyActivity) mCtx).selectPage(1);
                }
            }
        } else if (AppHelpers.opensPage(aioBannersResponse, "Live Casino")) {
            // Same pattern again with page_id 3 and lobby tab 0. Here the two lobby outcomes are
            // an if-else rather than an early return, with the same effect.
            if (HomeFragment.page_id == 3 && !fromPage.equals("PromotionsActivity")) {
                AIOApplication.showShortToast(mCtx, "Already in Live Casino screen!");
            } else {
                if (fromPage.equals("PromotionsActivity")) {
                    final Intent liveCasinoIntent = new Intent(mCtx, WDLobbyActivity.class);
                    liveCasinoIntent.putExtra("lobby_navigate_to_page", 0);
                    liveCasinoIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                    liveCasinoIntent.putExtra("is_coming_from_deeplinking", true);
                    liveCasinoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AIOApplication.startActivityWithoutAnimation(mCtx, liveCasinoIntent);
                    return;
                }
                if (fromPage.equalsIgnoreCase(WDLobbyActivity.class.getName())) {
                    if (!(mCtx instanceof WDLobbyActivity)) {
                        final Intent liveCasinoIntent = new Intent(mCtx, WDLobbyActivity.class);
                        liveCasinoIntent.putExtra("lobby_navigate_to_page", 0);
                        liveCasinoIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                        liveCasinoIntent.putExtra("is_coming_from_deeplinking", true);
                        liveCasinoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AIOApplication.startActivityWithoutAnimation(mCtx, liveCasinoIntent);
                    } else {
                        ((WDLobbyActivity) mCtx).selectPage(0);
                    }
                }
            }
        } else if (AppHelpers.opensPage(aioBannersResponse, "promotions")) {
            // Promotions opens without any already-here check or fromPage test.
            final Intent promotionIntent = new Intent(mCtx, PromotionsActivity.class);
            promotionIntent.putExtra("to_open_pagetag", PromotionsActivity.class.getName());
            promotionIntent.putExtra("is_coming_from_deeplinking", true);
            promotionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AIOApplication.startActivityWithoutAnimation(mCtx, promotionIntent);
        } else if (AppHelpers.opensPage(aioBannersResponse, "exchange")) {
            // Exchange and sportsbook skip the page_id toast check entirely and launch with
            // CLEAR_TOP instead of SINGLE_TOP; exchange targets lobby tab 2.
            if (fromPage.equals("PromotionsActivity")) {
                final Intent exchangeIntent = new Intent(mCtx, WDLobbyActivity.class);
                exchangeIntent.putExtra("lobby_navigate_to_page", 2);
                exchangeIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                exchangeIntent.putExtra("is_coming_from_deeplinking", true);
                exchangeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityWithoutAnimation(mCtx, exchangeIntent);
                return;
            }
            if (fromPage.equalsIgnoreCase(WDLobbyActivity.class.getName())) {
                if (!(mCtx instanceof WDLobbyActivity)) {
                    final Intent exchangeIntent = new Intent(mCtx, WDLobbyActivity.class);
                    exchangeIntent.putExtra("lobby_navigate_to_page", 2);
                    exchangeIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                    exchangeIntent.putExtra("is_coming_from_deeplinking", true);
                    exchangeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AIOApplication.startActivityWithoutAnimation(mCtx, exchangeIntent);
                    return;
                }
                ((WDLobbyActivity) mCtx).selectPage(2);
            }
        } else if (AppHelpers.opensPage(aioBannersResponse, "sportsbook")) {
            // Sportsbook mirrors exchange but targets lobby tab 3.
            if (fromPage.equals("PromotionsActivity")) {
                final Intent sportsBookIntent = new Intent(mCtx, WDLobbyActivity.class);
                sportsBookIntent.putExtra("lobby_navigate_to_page", 3);
                sportsBookIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                sportsBookIntent.putExtra("is_coming_from_deeplinking", true);
                sportsBookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AIOApplication.startActivityWithoutAnimation(mCtx, sportsBookIntent);
                return;
            }
            if (fromPage.equalsIgnoreCase(WDLobbyActivity.class.getName())) {
                // As with exchange, a non-lobby context on the lobby path gets a launch, and the
                // lobby itself switches to tab 3.
                if (!(mCtx instanceof WDLobbyActivity)) {
                    final Intent sportsBookIntent = new Intent(mCtx, WDLobbyActivity.class);
                    sportsBookIntent.putExtra("lobby_navigate_to_page", 3);
                    sportsBookIntent.putExtra("to_open_pagetag", WDLobbyActivity.class.getName());
                    sportsBookIntent.putExtra("is_coming_from_deeplinking", true);
                    sportsBookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AIOApplication.startActivityWithoutAnimation(mCtx, sportsBookIntent);
                    return;
                }
                ((WDLobbyActivity) mCtx).selectPage(3);
            }
        } else if (AppHelpers.opensPage(aioBannersResponse, "raf")) {
            // The raf page opens GameHistoryActivity and marks the request with a raf extra whose
            // value is also raf.
            final Intent rafIntent = new Intent(mCtx, GameHistoryActivity.class);
            rafIntent.putExtra("raf", "raf");
            rafIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AIOApplication.startActivityWithoutAnimation(mCtx, rafIntent);
        }
    }
}
