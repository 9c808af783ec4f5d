/*
 * Declares the server calls as Retrofit methods; each returns a Call that sends nothing until it
 * is executed or enqueued with a Callback. Callers create the service from ApiClient.getClient()
 * and hand the Call a callback object such as b5_2, x5_2 or FantasyContestCallback, which casts
 * response.body() to the type declared here. Most calls carry both the api key and the login
 * token, while several name the user only by a userId query. Paging parameters are plain Strings
 * whose order differs between methods, so arguments swapped by mistake still compile.
 */
package com.wd.games.ApiCalls;

import com.google.gson.JsonObject;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.AIOApplyRedeemCodeResponse;
import com.wd.games.model.AIOBannersResponse;
import com.wd.games.model.AIOIDFYExtractAadhaarDetailsRequestData;
import com.wd.games.model.AIOIDFYExtractAadhaarDetailsResponse;
import com.wd.games.model.AIOIDFYExtractPanDetailsRequestData;
import com.wd.games.model.AIOIDFYExtractPanDetailsResponse;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.AIORefreshTokenResponseData;
import com.wd.games.model.AIOUpdateDetailsResponse;
import com.wd.games.model.AIOWinningsTransactionsResponseData;
import com.wd.games.model.AioReferAFriendResponseData;
import com.wd.games.model.ApplyPgCouponResponse;
import com.wd.games.model.BankEnableDisableRequestData;
import com.wd.games.model.BonusTransactionResponseData;
import com.wd.games.model.ChangePwdRequestData;
import com.wd.games.model.DepositHistoryResponseData;
import com.wd.games.model.EventTickerResponseData;
import com.wd.games.model.FantasyAllMatchesResponseData;
import com.wd.games.model.FantasyAllPromotionsResponseData;
import com.wd.games.model.FantasyContestDetailsWithMatchAndPlayerData;
import com.wd.games.model.FantasyContestsForMatchResponseData;
import com.wd.games.model.FantasyCreateTeamRequestData;
import com.wd.games.model.FantasyCreateTeamResponseData;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.FantasyGetMyTeamsResponseData;
import com.wd.games.model.FantasyJoinContestRequestData;
import com.wd.games.model.FantasyJoinContestResponseData;
import com.wd.games.model.FingerprintActivation;
import com.wd.games.model.GameHistoryResponse;
import com.wd.games.model.GamePagesCategoriesList;
import com.wd.games.model.GamePagesList;
import com.wd.games.model.GamesProviderList;
import com.wd.games.model.JoshAllTransactionsResponseData;
import com.wd.games.model.JoshBuyInCallResponseData;
import com.wd.games.model.JoshBuyinRequestData;
import com.wd.games.model.JoshCancelWithdrawRequestData;
import com.wd.games.model.JoshFCMTokenUpdateRequestData;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshGenericOnlyStatusResponseData;
import com.wd.games.model.JoshInitiateManualTransactionRequest;
import com.wd.games.model.JoshInitiateTransactionRequest;
import com.wd.games.model.JoshInitiateTransactionResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.model.JoshLoginRequestData;
import com.wd.games.model.JoshLoginResponseData;
import com.wd.games.model.JoshOpenGamesResponseData;
import com.wd.games.model.JoshPendingTransactionCount;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.JoshRaiseWithdrawRequestData;
import com.wd.games.model.JoshReadReceiptAcknowledgement;
import com.wd.games.model.JoshRegisterRequestData;
import com.wd.games.model.JoshRegisterResponseData;
import com.wd.games.model.JoshUpdateEmailRequest;
import com.wd.games.model.JoshUpdateProfileRequest;
import com.wd.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.wd.games.model.JoshWithdrawalTransactionsResponseData;
import com.wd.games.model.KycResponseDetailsData;
import com.wd.games.model.GameDeatailsObject;
import com.wd.games.model.LobbyGamesResponse;
import com.wd.games.model.LoginPwdRequestData;
import com.wd.games.model.LoyaltyPrivilegesData;
import com.wd.games.model.MPokerBuyinRequestData;
import com.wd.games.model.ManualPGBankDetailsObject;
import com.wd.games.model.OffersResponseData;
import com.wd.games.model.PgOffersResponseData;
import com.wd.games.model.PlayerPublicKey;
import com.wd.games.model.PokerGameUrlResponse;
import com.wd.games.model.PriorityListResponseData;
import com.wd.games.model.QuizBuyinRequestData;
import com.wd.games.model.QuizContest;
import com.wd.games.model.QuizContestDetailsWithPrizeData;
import com.wd.games.model.QuizLeaderboard;
import com.wd.games.model.RAFLeaderBoardData;
import com.wd.games.model.ResetPwdRequestData;
import com.wd.games.model.SASOtpResponse;
import com.wd.games.model.SasEnabledResponse;
import com.wd.games.model.ScratchCardResponseData;
import com.wd.games.model.SendSasEmailOtpRequestData;
import com.wd.games.model.SendSasOtpRequestData;
import com.wd.games.model.SpecialContestData;
import com.wd.games.model.SpecialContestDataLeaderBoardData;
import com.wd.games.model.UserBetData;
import com.wd.games.model.VerifySASOtpResponse;
import com.wd.games.model.VerifySasEmailOtpRequestData;
import com.wd.games.model.VerifySasOtpRequestData;
import com.wd.games.model.WdPaymentGatewayObject;
import com.wd.games.model.WithdrawalHistoryResponseData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The platform's API. Every path is "api/" plus the method name; overloads share their path and
 * differ only in the parameters they send. The api key goes in the "api-key" header and the login
 * token in "auth-token".
 */
public interface AIOServicesInterface {

    // Start, sign-up and sign-in

    @GET("api/getUpdateDetailsApi")
    Call<AIOUpdateDetailsResponse> getUpdateDetailsApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("packageId") String packageId);

    /**
     * A POST with no body and only the api key; the answer is a status-only object.
     */
    @POST("api/sendInstallData")
    Call<JoshGenericOnlyStatusResponseData> sendInstallData(@Header("api-key") String apiKey);

    /**
     * Its answers are only logged by x5_2 kinds 20 and 21, and on the splash screen the app moves
     * on whether or not this call succeeds.
     */
    @POST("api/sendFcmTokenUpdateData")
    Call<JoshGenericOnlyStatusResponseData> sendFcmTokenUpdateData(@Header("api-key") String apiKey, @Body JoshFCMTokenUpdateRequestData fcmTokenUpdateRequestData);

    /**
     * The only method here answering FingerprintActivation; b5_2 kind 20 fetches a request id when
     * getPlayer360() is true and stores "false" for every other outcome.
     */
    @GET("api/getFingerPrintActivationDetail")
    Call<FingerprintActivation> getFingerPrintActivationDetail(@Header("api-key") String apiKey);

    /**
     * Sends neither api-key nor auth-token; requestId travels in the query and the parameters as a
     * raw Gson JsonObject body.
     */
    @POST("api/getRequestId2")
    Call<PlayerPublicKey> getRequestId2(@Query("requestId") String requestId, @Body JsonObject params);

    /**
     * Needs the login token, unlike getSasOtp and VerifySasOtp below.
     */
    @GET("api/getSasEnabled")
    Call<SasEnabledResponse> getSasEnabled(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Sends the api key and a product-id header but no auth-token.
     */
    @POST("api/getSasOtp")
    Call<SASOtpResponse> getSasOtp(@Header("api-key") String apiKey, @Header("product-id") String productId, @Body SendSasOtpRequestData sendSasOtpRequestData);

    /**
     * Same headers as getSasOtp; the path keeps the capital V of the method name, while
     * getSasOtp's starts in lower case.
     */
    @POST("api/VerifySasOtp")
    Call<VerifySASOtpResponse> VerifySasOtp(@Header("api-key") String apiKey, @Header("product-id") String productId, @Body VerifySasOtpRequestData verifySasOtpRequestData);

    /**
     * Same headers, body type and answer type as sendRegisterData; only the path differs. The two
     * fingerprint request ids and the ad id go as three separate headers.
     */
    @POST("api/SASSignup")
    Call<JoshRegisterResponseData> SASSignup(@Header("api-key") String apiKey, @Header("fp-request-id") String fingerprintRequestId, @Header("fp-request-id2") String fingerprintRequestId2, @Header("unique-ad-id") String uniqueAdId, @Body JoshRegisterRequestData registerRequestData);

    /**
     * Carries the two fingerprint request ids and the ad id as headers alongside the register
     * body.
     */
    @POST("api/sendRegisterData")
    Call<JoshRegisterResponseData> sendRegisterData(@Header("api-key") String apiKey, @Header("fp-request-id") String fingerprintRequestId, @Header("fp-request-id2") String fingerprintRequestId2, @Header("unique-ad-id") String uniqueAdId, @Body JoshRegisterRequestData registerRequestData);

    /**
     * Unlike loginWithPassword, sends only the api key and the body, with no fingerprint or ad-id
     * headers.
     */
    @POST("api/sendLoginData")
    Call<JoshLoginResponseData> sendLoginData(@Header("api-key") String apiKey, @Body JoshLoginRequestData loginRequestData);

    /**
     * Answers with the same type as sendLoginData, so one login callback can read either answer.
     */
    @POST("api/loginWithPassword")
    Call<JoshLoginResponseData> loginWithPassword(@Header("api-key") String apiKey, @Header("fp-request-id") String fingerprintRequestId, @Header("fp-request-id2") String fingerprintRequestId2, @Header("unique-ad-id") String uniqueAdId, @Body LoginPwdRequestData loginPwdRequestData);

    /**
     * Sends the current auth-token and a login body together; its answer type is shared with
     * fetchDashboard.
     */
    @POST("api/refreshToken")
    Call<AIORefreshTokenResponseData> refreshToken(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshLoginRequestData loginRequestData);

    /**
     * Needs no auth-token.
     */
    @POST("api/resetPassword")
    Call<JoshGenericOnlyStatusResponseData> resetPassword(@Header("api-key") String apiKey, @Body ResetPwdRequestData resetPwdRequestData);

    /**
     * Same body and answer types as resetPassword at its own path, and also without auth-token.
     */
    @POST("api/sasResetPassword")
    Call<JoshGenericOnlyStatusResponseData> sasResetPassword(@Header("api-key") String apiKey, @Body ResetPwdRequestData resetPwdRequestData);

    /**
     * Unlike the two reset calls, needs the login token.
     */
    @POST("api/changePassword")
    Call<JoshGenericOnlyStatusResponseData> changePassword(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body ChangePwdRequestData changePwdRequestData);

    // Profile, e-mail and KYC

    @GET("api/getProfileDetails")
    Call<JoshProfileDetailsResponseData> getProfileDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Returns only a status, not the updated profile.
     */
    @POST("api/updateProfile")
    Call<JoshGenericOnlyStatusResponseData> updateProfile(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshUpdateProfileRequest updateProfileRequest);

    @Multipart
    @POST("api/uploadProfilePic")
    Call<JoshGenericOnlyStatusResponseData> uploadProfilePic(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Part MultipartBody.Part profilePic);

    /**
     * Takes a JoshUpdateEmailRequest and returns only a status.
     */
    @POST("api/getUpdateEmailApi")
    Call<JoshGenericOnlyStatusResponseData> getUpdateEmailApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshUpdateEmailRequest updateEmailRequest);

    /**
     * Shares its answer types with the phone OTP pair, SASOtpResponse and VerifySASOtpResponse,
     * but sends auth-token instead of product-id.
     */
    @POST("api/sendSasEmailOtp")
    Call<SASOtpResponse> sendSasEmailOtp(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body SendSasEmailOtpRequestData sendSasEmailOtpRequestData);

    /**
     * Pairs with sendSasEmailOtp; both take the login token.
     */
    @POST("api/verifySasEmailOtp")
    Call<VerifySASOtpResponse> verifySasEmailOtp(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body VerifySasEmailOtpRequestData verifySasEmailOtpRequestData);

    /**
     * Sends only the two headers, with no query or body.
     */
    @GET("api/getKycDetails")
    Call<KycResponseDetailsData> getKycDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Two text parts and a file part with a status answer; a second overload further down posts to
     * the same path with an identityDetails part and a raw answer.
     */
    @Multipart
    @POST("api/uploadKycDocument")
    Call<JoshGenericOnlyStatusResponseData> uploadKycDocument(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Part("idType") RequestBody idType, @Part("idNumber") RequestBody idNumber, @Part MultipartBody.Part idFile);

    /**
     * The extract calls take account-id as their first argument, ahead of the api key, so callers
     * must pass it first.
     */
    @POST("api/extractAadhaarDetails")
    Call<AIOIDFYExtractAadhaarDetailsResponse> extractAadhaarDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractAadhaarDetailsRequestData extractAadhaarDetailsRequestData);

    /**
     * Its request and answer types are reused by the next two calls.
     */
    @POST("api/extractPanDetails")
    Call<AIOIDFYExtractPanDetailsResponse> extractPanDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractPanDetailsRequestData extractPanDetailsRequestData);

    /**
     * Uses the same request and answer types as extractPanDetails; only the path tells the server
     * which document is sent.
     */
    @POST("api/extractDrivingLicenseDetails")
    Call<AIOIDFYExtractPanDetailsResponse> extractDrivingLicenseDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractPanDetailsRequestData extractPanDetailsRequestData);

    /**
     * Same types again, at its own path.
     */
    @POST("api/extractVoterIdDetails")
    Call<AIOIDFYExtractPanDetailsResponse> extractVoterIdDetails(@Header("account-id") String accountId, @Header("api-key") String apiKey, @Body AIOIDFYExtractPanDetailsRequestData extractPanDetailsRequestData);

    // Lobby

    @GET("api/getGamePages")
    Call<List<GamePagesList>> getGamePages(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Selects banners by pageId, while getBannersForPage below uses page and tableType queries.
     */
    @GET("api/getBannersByPageId")
    Call<List<AIOBannersResponse>> getBannersByPageId(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("pageId") String pageId);

    @GET("api/getBannersForPage")
    Call<List<AIOBannersResponse>> getBannersForPage(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("page") String page, @Query("tableType") String tableType);

    /**
     * pageId is an int and is always sent; withGames is a String query that Retrofit leaves out
     * when it is null.
     */
    @GET("api/getCategoriesByPagesId")
    Call<List<GamePagesCategoriesList>> getCategoriesByPagesId(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("pageId") int pageId, @Query("withGames") String withGames);

    /**
     * The answer is a list even though a single pageType is asked for.
     */
    @GET("api/getEventTickerText")
    Call<List<EventTickerResponseData>> getEventTickerText(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("pageType") String pageType);

    /**
     * Without a provider query; the overload below adds one, and both go to the same path.
     */
    @GET("api/getSearchProviderDetails")
    Call<List<GamesProviderList>> getSearchProviderDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("pageId") int pageId);

    @GET("api/getSearchProviderDetails")
    Call<List<GamesProviderList>> getSearchProviderDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("pageId") int pageId, @Query("provider") String provider);

    /**
     * Java picks between the two overloads from the argument types at compile time: a String last
     * selects this one with its category query, an int last selects the next one with pageId.
     */
    @GET("api/getSearchGamesDetails")
    Call<List<GamePagesCategoriesList>> getSearchGamesDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("category") String category, @Query("search") String search, @Query("provider") String provider);

    @GET("api/getSearchGamesDetails")
    Call<List<GamePagesCategoriesList>> getSearchGamesDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("search") String search, @Query("provider") String provider, @Query("pageId") int pageId);

    /**
     * categoryId is an int, while limit and page are Strings; this call pages by page number, not
     * offset.
     */
    @GET("api/getGamesByCategoryId")
    Call<List<GameDeatailsObject>> getGamesByCategoryId(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("categoryId") int categoryId, @Query("limit") String limit, @Query("page") String page);

    /**
     * Takes no query, so the whole list comes in one answer without paging.
     */
    @GET("api/getLobbyAllGames")
    Call<List<LobbyGamesResponse>> getLobbyAllGames(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Without a provider; the overload below adds it at the same path.
     */
    @GET("api/getRwitcGameUrl")
    Call<PokerGameUrlResponse> getRwitcGameUrl(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("gameId") String gameId);

    @GET("api/getRwitcGameUrl")
    Call<PokerGameUrlResponse> getRwitcGameUrl(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("gameId") String gameId, @Query("provider") String provider);

    /**
     * The nested PromotionReward class of this answer type also answers redeemPromotionsCoupon.
     */
    @GET("api/getAllPromotions")
    Call<List<FantasyAllPromotionsResponseData>> getAllPromotions(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    @GET("api/getLoyaltyPrivilegesObject")
    Call<List<LoyaltyPrivilegesData>> getLoyaltyPrivilegesObject(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    @GET("api/referAFriend")
    Call<AioReferAFriendResponseData> referAFriend(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Sends the api key only, and the body comes back as a raw ResponseBody that the caller reads
     * and closes itself.
     */
    @GET("api/getFaqsByPageName")
    Call<ResponseBody> getFaqsByPageName(@Header("api-key") String apiKey, @Query("pageName") String pageName);

    // Table games

    @GET("api/getRummyBalance")
    Call<JoshFetchBalanceResponseData> getRummyBalance(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Location and game choice go as the String queries lat, lng, variant and gametype.
     */
    @GET("api/getRummyTables")
    Call<List<JoshLobbyCardListResponseData>> getRummyTables(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("lat") String lat, @Query("lng") String lng, @Query("variant") String variant, @Query("gametype") String gametype);

    /**
     * Shares its answer type with sendQuizBuyInData; b5_2 kind 23 opens the url of such an answer
     * in the landscape game page and handles a 403 on its own.
     */
    @POST("api/sendBuyInData")
    Call<JoshBuyInCallResponseData> sendBuyInData(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshBuyinRequestData buyinRequestData);

    @POST("api/sendMPokerRequestData")
    Call<PokerGameUrlResponse> sendMPokerRequestData(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body MPokerBuyinRequestData mPokerBuyinRequestData);

    /**
     * offset comes before limit here, while getGameHistory below takes limit first.
     */
    @GET("api/getOpenGames")
    Call<List<JoshOpenGamesResponseData>> getOpenGames(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("offset") String offset, @Query("limit") String limit, @Query("gameKey") String gameKey, @Query("tableType") String tableType);

    @GET("api/getGameHistory")
    Call<List<GameHistoryResponse>> getGameHistory(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("gameName") String gameName, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * Only the api key and a userId query; no auth-token is sent.
     */
    @GET("api/getUserBetData")
    Call<UserBetData> getUserBetData(@Header("api-key") String apiKey, @Query("userId") String userId);

    // Fantasy

    @GET("api/getAllMatchesList")
    Call<List<FantasyAllMatchesResponseData>> getAllMatchesList(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("limit") String limit, @Query("page") String page, @Query("status") String status);

    /**
     * Pages by offset, while getAllMatchesList pages by page number; both filter by status.
     */
    @GET("api/getMyMatchesList")
    Call<List<FantasyAllMatchesResponseData>> getMyMatchesList(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("limit") String limit, @Query("offset") String offset, @Query("status") String status);

    /**
     * matchId is an int query here and in the next three calls.
     */
    @GET("api/getMatchDetails")
    Call<FantasyGetMatchDetailsResponseData> getMatchDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("matchId") int matchId);

    @GET("api/getAllContestsForTheMatch")
    Call<List<FantasyContestsForMatchResponseData>> getAllContestsForTheMatch(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("matchId") int matchId);

    @GET("api/getMyContests")
    Call<List<FantasyContestsForMatchResponseData>> getMyContests(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("matchId") int matchId);

    @GET("api/getMyTeamsForTheMatch")
    Call<List<FantasyGetMyTeamsResponseData>> getMyTeamsForTheMatch(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("matchId") int matchId);

    /**
     * Answers with a single item of the type getMyTeamsForTheMatch returns as a list.
     */
    @GET("api/getTeamDetailsByTeamId")
    Call<FantasyGetMyTeamsResponseData> getTeamDetailsByTeamId(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("teamId") int teamId);

    /**
     * d0_2 pages through this with limit "10" and offset set to the rows already held: with 20
     * rows it sends offset "20".
     */
    @GET("api/getContestDetailsIncludingMatchAndPlayerDetails")
    Call<FantasyContestDetailsWithMatchAndPlayerData> getContestDetailsIncludingMatchAndPlayerDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("runningContestId") int runningContestId, @Query("limit") String limit, @Query("offset") String offset);

    @POST("api/createMyFantasyTeam")
    Call<FantasyCreateTeamResponseData> createMyFantasyTeam(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body FantasyCreateTeamRequestData createTeamRequestData);

    /**
     * Same body and answer as createMyFantasyTeam, plus a teamId query naming the team to change.
     */
    @POST("api/editMyFantasyTeam")
    Call<FantasyCreateTeamResponseData> editMyFantasyTeam(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body FantasyCreateTeamRequestData createTeamRequestData, @Query("teamId") int teamId);

    /**
     * contestId is a String query here, while the other contest ids in this interface are int.
     */
    @POST("api/joinContest")
    Call<FantasyJoinContestResponseData> joinContest(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("contestId") String contestId, @Body FantasyJoinContestRequestData joinContestRequestData);

    // Quiz, special contests and referral

    @GET("api/getQuizContests")
    Call<List<QuizContest>> getQuizContests(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Unlike getQuizContests, pages with limit and offset.
     */
    @GET("api/getQuizMyContests")
    Call<List<QuizContest>> getQuizMyContests(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("limit") String limit, @Query("offset") String offset);

    @GET("api/getQuizDetailsIncludingPrizeDetails")
    Call<QuizContestDetailsWithPrizeData> getQuizDetailsIncludingPrizeDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("contestId") int contestId);

    /**
     * Keyed by the same int contestId as the detail call above.
     */
    @GET("api/getQuizLeaderboardDetails")
    Call<List<QuizLeaderboard>> getQuizLeaderboardDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("contestId") int contestId);

    /**
     * Shares its answer type with sendBuyInData.
     */
    @POST("api/sendQuizBuyInData")
    Call<JoshBuyInCallResponseData> sendQuizBuyInData(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body QuizBuyinRequestData quizBuyinRequestData);

    @GET("api/getAllSpecialContestsList")
    Call<List<SpecialContestData>> getAllSpecialContestsList(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("gameType") String gameType, @Query("variant") String variant, @Query("status") String status);

    /**
     * Same answer type as getRAFLeaderBoardDetails below.
     */
    @GET("api/getSpecialContestDetails")
    Call<SpecialContestData> getSpecialContestDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("contestId") int contestId);

    /**
     * limit and offset are Strings that follow the int contestId.
     */
    @GET("api/getSpecialContestLeaderBoardDetails")
    Call<SpecialContestDataLeaderBoardData> getSpecialContestLeaderBoardDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("contestId") int contestId, @Query("limit") String limit, @Query("offset") String offset);

    @GET("api/getRAFLeaderBoardDetails")
    Call<SpecialContestData> getRAFLeaderBoardDetails(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Pages by page number, as getGamesByCategoryId does.
     */
    @GET("api/getRAFLeaderBoardLeaderData")
    Call<List<RAFLeaderBoardData>> getRAFLeaderBoardLeaderData(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("limit") String limit, @Query("page") String page);

    // Wallet, offers and deposit

    @GET("api/getBalanceByPage")
    Call<JoshFetchBalanceResponseData> getBalanceByPage(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("page") String page);

    /**
     * An item of this list is what x5_2 kind 19 takes as the offer being applied.
     */
    @GET("api/getAllOffers")
    Call<List<OffersResponseData>> getAllOffers(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * The only method here answering AIOApplyCouponResponse, which x5_2 kind 19 reads; the amount
     * is a double, so 500 goes out as "500.0".
     */
    @GET("api/applyAndValidateCoupon")
    Call<AIOApplyCouponResponse> applyAndValidateCoupon(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("couponCode") String couponCode, @Query("amount") double amount);

    @GET("api/getPgOffers")
    Call<List<PgOffersResponseData>> getPgOffers(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * The only method here answering ApplyPgCouponResponse, which b5_2 kind 21 reads; offerCode
     * and pgId are Strings, and an amount of 250 goes out as "250.0".
     */
    @GET("api/applyAndValidatePgCoupon")
    Call<ApplyPgCouponResponse> applyAndValidatePgCoupon(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("offerCode") String offerCode, @Query("pgId") String pgId, @Query("amount") double amount);

    /**
     * A POST with the code as a query and no body.
     */
    @POST("api/redeemPromotionsCoupon")
    Call<FantasyAllPromotionsResponseData.PromotionReward> redeemPromotionsCoupon(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("code") String code);

    @GET("api/getAllScratchCards")
    Call<List<ScratchCardResponseData>> getAllScratchCards(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Also a POST carrying only a code query.
     */
    @POST("api/redeemScratchCode")
    Call<AIOApplyRedeemCodeResponse> redeemScratchCode(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("code") String code);

    @GET("api/getPaymentGatewayTypes")
    Call<List<WdPaymentGatewayObject>> getPaymentGatewayTypes(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("type") String type);

    /**
     * The shorter overload, without device headers; answers of this type are what b5_2 kind 22
     * reads for txnToken.
     */
    @POST("api/getInitiatePaytmTransactionApi2")
    Call<JoshInitiateTransactionResponseData> getInitiatePaytmTransactionApi2(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshInitiateTransactionRequest initiateTransactionRequest);

    /**
     * Adds device-id, device-type and app-version headers between the token and the body; the two
     * overloads differ only in these.
     */
    @POST("api/getInitiatePaytmTransactionApi2")
    Call<JoshInitiateTransactionResponseData> getInitiatePaytmTransactionApi2(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Header("device-id") String deviceId, @Header("device-type") String deviceType, @Header("app-version") String appVersion, @Body JoshInitiateTransactionRequest initiateTransactionRequest);

    /**
     * Same answer type as the other initiate call, so one callback can read either answer.
     */
    @POST("api/getInitiateManualTransactionApi")
    Call<JoshInitiateTransactionResponseData> getInitiateManualTransactionApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshInitiateManualTransactionRequest initiateManualTransactionRequest);

    /**
     * Takes the same three device headers as the longer initiate overload.
     */
    @POST("api/getInitiateManualTransactionApi")
    Call<JoshInitiateTransactionResponseData> getInitiateManualTransactionApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Header("device-id") String deviceId, @Header("device-type") String deviceType, @Header("app-version") String appVersion, @Body JoshInitiateManualTransactionRequest initiateManualTransactionRequest);

    // Withdraw and bank accounts

    @GET("api/getLinkedPaymentMethods")
    Call<List<AIOLinkPaymentMethodRequestData>> getLinkedPaymentMethods(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Its body type is the item type that getLinkedPaymentMethods returns.
     */
    @POST("api/linkPaymentMethod")
    Call<JoshGenericOnlyStatusResponseData> linkPaymentMethod(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body AIOLinkPaymentMethodRequestData linkPaymentMethodRequestData);

    @POST("api/setBankEnableDisable")
    Call<JoshGenericOnlyStatusResponseData> setBankEnableDisable(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body BankEnableDisableRequestData bankEnableDisableRequestData);

    @GET("api/getPriorityList")
    Call<PriorityListResponseData> getPriorityList(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Raising and cancelling a withdrawal share one answer type.
     */
    @POST("api/getRaiseWithdrawRequestApi")
    Call<JoshWithdrawRaiseOrcancelResponse> getRaiseWithdrawRequestApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshRaiseWithdrawRequestData raiseWithdrawRequestData);

    @POST("api/getCancelWithdrawRequestApi")
    Call<JoshWithdrawRaiseOrcancelResponse> getCancelWithdrawRequestApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshCancelWithdrawRequestData cancelWithdrawRequestData);

    @GET("api/getWithdrawRequestListApi")
    Call<JoshWithdrawalTransactionsResponseData> getWithdrawRequestListApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * Sends only the two headers and answers with a count type.
     */
    @GET("api/getWithdrawalsPending")
    Call<JoshPendingTransactionCount> getWithdrawalsPending(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    @POST("api/sendReadReceiptAcknowledgement")
    Call<JoshGenericOnlyStatusResponseData> sendReadReceiptAcknowledgement(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Body JoshReadReceiptAcknowledgement readReceiptAcknowledgement);

    // History

    @GET("api/getAllTransactionsApi")
    Call<List<JoshAllTransactionsResponseData>> getAllTransactionsApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    @GET("api/getBonusTransactionsApi")
    Call<List<BonusTransactionResponseData>> getBonusTransactionsApi(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    @GET("api/getDepositHistory")
    Call<List<DepositHistoryResponseData>> getDepositHistory(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    @GET("api/getPaymentWithdrawNew")
    Call<List<WithdrawalHistoryResponseData>> getPaymentWithdrawNew(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * userId is a String query here, but an int in the two calls below.
     */
    @GET("api/getWinningsTransactionsApi")
    Call<List<AIOWinningsTransactionsResponseData>> getWinningsTransactionsApi(@Header("api-key") String apiKey, @Query("userId") String userId, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Answers with a raw ResponseBody that the caller parses; userId is an int query.
     */
    @GET("api/getBonusesTransactionsApi")
    Call<ResponseBody> getBonusesTransactionsApi(@Header("api-key") String apiKey, @Query("userId") int userId, @Query("offset") String offset, @Query("limit") String limit);

    @GET("api/getDepositsTransactionsApi")
    Call<ResponseBody> getDepositsTransactionsApi(@Header("api-key") String apiKey, @Query("userId") int userId, @Query("offset") String offset, @Query("limit") String limit);

    // Calls made through AIOApplication wrappers

    @GET("api/fetchDashboard")
    Call<AIORefreshTokenResponseData> fetchDashboard(@Header("api-key") String apiKey, @Query("userId") String userId, @Query("userName") String userName, @Query("platformId") String platformId, @Query("avatar") String avatar);

    @GET("api/getManualBankDetailsCall")
    Call<ManualPGBankDetailsObject> getManualBankDetailsCall(@Header("api-key") String apiKey, @Header("auth-token") String authToken);

    /**
     * The auth-token header is filled from a parameter named sessionToken.
     */
    @GET("api/getSessionRequest")
    Call<JoshGenericOnlyStatusResponseData> getSessionRequest(@Header("api-key") String apiKey, @Header("auth-token") String sessionToken);

    /**
     * Sends the api key and an int userId query only.
     */
    @GET("api/getUserBalance")
    Call<JoshFetchBalanceResponseData> getUserBalance(@Header("api-key") String apiKey, @Query("userId") int userId);

    /**
     * Five named text parts plus one MultipartBody.Part for the image, with a raw answer.
     */
    @Multipart
    @POST("api/contactUs")
    Call<ResponseBody> contactUs(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Part("email") RequestBody email, @Part("category") RequestBody category, @Part("description") RequestBody description, @Part("mobile") RequestBody mobile, @Part MultipartBody.Part image);

    /**
     * userId goes as a text part here, not as a query.
     */
    @Multipart
    @POST("api/raiseConcern")
    Call<ResponseBody> raiseConcern(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Part("userId") RequestBody userId, @Part("subject") RequestBody subject, @Part("category") RequestBody category, @Part("description") RequestBody description, @Part MultipartBody.Part image);

    /**
     * Takes limit before offset, the reverse of getAllTransactionsApi.
     */
    @GET("api/getAllTransactions")
    Call<List<JoshAllTransactionsResponseData>> getAllTransactions(@Header("api-key") String apiKey, @Query("userId") int userId, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * Same userId, limit, offset order as getAllTransactions above.
     */
    @GET("api/getWinningsTransactions")
    Call<List<AIOWinningsTransactionsResponseData>> getWinningsTransactions(@Header("api-key") String apiKey, @Query("userId") int userId, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * Same path, idType part and file part as the first uploadKycDocument, with identityDetails in
     * place of idNumber and the body returned raw; the file part comes before the last
     * RequestBody, and that order tells the two overloads apart.
     */
    @Multipart
    @POST("api/uploadKycDocument")
    Call<ResponseBody> uploadKycDocument(@Header("api-key") String apiKey, @Header("auth-token") String authToken, @Part("idType") RequestBody idType, @Part MultipartBody.Part idFile, @Part("identityDetails") RequestBody identityDetails);
}
