/*
 * Maps 2127 names to fixed int values using public static fields alone, with no methods, so any
 * use of this code is a read or an assignment of one field. Fields are listed by name in
 * character-code order: capitals, digits and underscores sort ahead of lowercase letters, and the
 * values climb in step with that order. Every initializer runs once, top to bottom, when the class
 * is first initialized. Because no field is final, any later assignment replaces the value for all
 * subsequent readers.
 */
package app.callbacks;

/**
 * Declared abstract with no abstract members, so new ViewIds() does not compile, while a subclass
 * can still extend it and use the fields without the class prefix. Reading a field through a
 * subclass name initializes ViewIds only, since Java initializes just the class that declares a
 * static field. The first value is 2131361844 and the last is 2131364715, a span of 2872 integers
 * against 2127 fields, so at least 745 integers inside that span belong to no field.
 */
public abstract class ViewIds {
    /**
     * Sorts first because capital R (code 82) comes before every lowercase letter (97 and up),
     * which also gives it the smallest value in the class. The next field, a1, sits 30 higher, so
     * the 29 integers from 2131361845 to 2131361873 match no field here.
     */
    public static int Redeem_earned_layout                  = 2131361844;
    /**
     * No field in this class is final, so each one is an ordinary static variable rather than a
     * compile-time constant. Other classes therefore read the current value from ViewIds at run
     * time instead of having the number copied in when they compile. These fields cannot appear as
     * switch case labels or as annotation values, and a single assignment anywhere changes what
     * every later reader sees.
     */
    public static int a1                                    = 2131361874;
    /**
     * The four aadhar names hold the consecutive values 2131361875 through 2131361878. Their
     * order, Image, Layout, Selection, Tv, comes from the first letter after the shared prefix: I
     * (73), L (76), S (83), T (84).
     */
    public static int aadharImage                           = 2131361875;
    public static int aadharLayout                          = 2131361876;
    public static int aadharSelection                       = 2131361877;
    public static int aadharTv                              = 2131361878;
    /**
     * about_us_layout continues the run one above aadharTv, and from a1 through acc_no_rl eleven
     * fields sit on eleven consecutive values with no gap.
     */
    public static int about_us_layout                       = 2131361879;
    public static int ac_text_tv                            = 2131361880;
    public static int acc_name_rl                           = 2131361881;
    public static int acc_name_text_tv                      = 2131361882;
    public static int acc_name_tv                           = 2131361883;
    public static int acc_no_rl                             = 2131361884;
    /**
     * account_number is 35 above acc_no_rl, so the 34 integers from 2131361885 to 2131361918 have
     * no field. Name order, not value spacing, decides where a field appears.
     */
    public static int account_number                        = 2131361919;
    /**
     * action_button_layout is 14 above account_number, and activity_main is 14 above that. The
     * spacing varies from gap to gap with no fixed step, so a value cannot be worked out from a
     * neighbour's value.
     */
    public static int action_button_layout                  = 2131361933;
    public static int activity_main                         = 2131361947;
    /**
     * activity_webview is one above activity_main, but add_bank_group skips 2131361949 and lands
     * on 2131361950, so even names that sit next to each other are not always one apart.
     */
    public static int activity_webview                      = 2131361948;
    public static int add_bank_group                        = 2131361950;
    public static int add_cash_group                        = 2131361951;
    public static int add_cash_layout                       = 2131361952;
    public static int add_cash_popup                        = 2131361953;
    /**
     * add_fab precedes addcash_top_bar because the underscore after "add" (code 95) is lower than
     * c (99). The same rule puts any name with an underscore at a given position ahead of names
     * with a lowercase letter there.
     */
    public static int add_fab                               = 2131361954;
    public static int addcash_top_bar                       = 2131361955;
    public static int aio_banner                            = 2131361958;
    public static int aio_icon                              = 2131361959;
    public static int aio_logo                              = 2131361960;
    /**
     * alert403_popup sorts before alertDes because the digit 4 (52) is lower than capital D (68),
     * and alertDes precedes alertTitle because D is lower than T. The three take 2131361961 to
     * 2131361963 in that order.
     */
    public static int alert403_popup                        = 2131361961;
    public static int alertDes                              = 2131361962;
    public static int alertTitle                            = 2131361963;
    public static int allrounder_heading                    = 2131361969;
    public static int allrounder_layout                     = 2131361970;
    public static int allrounder_players_recyclerview       = 2131361971;
    /**
     * allteam_prizeamount and the two allteams names are separate fields. The underscore (95) is
     * lower than s (115), so allteam_prizeamount takes the value one below
     * allteams_heading_layout.
     */
    public static int allteam_prizeamount                   = 2131361972;
    public static int allteams_heading_layout               = 2131361973;
    public static int allteams_recyclerview                 = 2131361974;
    /**
     * From amount through amt_tv, 18 fields take the 18 consecutive values 2131361976 to
     * 2131361993 with no gap, so amt_tv minus amount is 17.
     */
    public static int amount                                = 2131361976;
    public static int amount_account                        = 2131361977;
    public static int amount_chips_ll                       = 2131361978;
    public static int amount_crypto_ps_tv                   = 2131361979;
    public static int amount_crypto_rl                      = 2131361980;
    public static int amount_from                           = 2131361981;
    public static int amount_history                        = 2131361982;
    public static int amount_info                           = 2131361983;
    public static int amount_inr_ps_tv                      = 2131361984;
    public static int amount_layout                         = 2131361985;
    public static int amount_manual_txt                     = 2131361986;
    public static int amount_rl                             = 2131361987;
    public static int amount_status_rl                      = 2131361988;
    public static int amount_success_tv                     = 2131361989;
    public static int amount_to_deposit_txt                 = 2131361990;
    public static int amt_crypto_value_ps_tv                = 2131361991;
    public static int amt_inr_value_ps_tv                   = 2131361992;
    public static int amt_tv                                = 2131361993;
    /**
     * app_version is 7 above amt_tv, so the six integers 2131361994 through 2131361999 match no
     * field here.
     */
    public static int app_version                           = 2131362000;
    public static int applied_coupon_ll                     = 2131362001;
    public static int applied_coupon_title_tv               = 2131362002;
    /**
     * The four ar names are ordered by the spelled word after the prefix (four, one, three, two),
     * not by the number that word names. So ar_one (2131362004) is one above ar_four, and ar_two
     * minus ar_one is 2.
     */
    public static int ar_four                               = 2131362003;
    public static int ar_one                                = 2131362004;
    public static int ar_three                              = 2131362005;
    public static int ar_two                                = 2131362006;
    /**
     * arrow precedes arrow_selector because a name that is a prefix of another sorts first. The
     * two values differ by 3, leaving 2131362009 and 2131362010 without a field.
     */
    public static int arrow                                 = 2131362008;
    public static int arrow_selector                        = 2131362011;
    /**
     * available_bonuses_txt and avilable_points_tv are two distinct fields one apart, each reached
     * only by its exact spelling. They sort this way because a comes before i at the third letter.
     */
    public static int available_bonuses_txt                 = 2131362019;
    public static int avilable_points_tv                    = 2131362020;
    /**
     * backImgApprovalStatus precedes back_lp_iv because capital I (73) is lower than the
     * underscore (95). frontImgApprovalStatus, built the same way, sits far off at 2131362701
     * because it sorts under f.
     */
    public static int backImgApprovalStatus                 = 2131362021;
    public static int back_lp_iv                            = 2131362022;
    public static int back_lpi_iv                           = 2131362023;
    public static int background_itemView                   = 2131362024;
    public static int bal_info_icon                         = 2131362025;
    /**
     * bankShimmerLayout comes before bank_details_recyclerview because capital S (83) is lower
     * than the underscore. The same camel-case rule puts other ShimmerLayout names at the head of
     * their prefix groups.
     */
    public static int bankShimmerLayout                     = 2131362026;
    public static int bank_details_recyclerview             = 2131362027;
    public static int bank_icon                             = 2131362028;
    public static int bank_name_rl                          = 2131362029;
    public static int bank_name_text_tv                     = 2131362030;
    public static int bank_name_tv                          = 2131362031;
    public static int banners_area_view                     = 2131362032;
    public static int banners_recyclerview                  = 2131362033;
    /**
     * bat_players_recyclerview is 3 above banners_recyclerview, leaving 2131362034 and 2131362035
     * without a field.
     */
    public static int bat_players_recyclerview              = 2131362036;
    /**
     * The six batsman names run five, four, one, six, three, two by spelling. batsman_heading,
     * batsman_heading_layout and batsman_layout fall between four and one because h and l sort
     * between f and o, so batsman_two minus batsman_one is 3.
     */
    public static int batsman_five                          = 2131362037;
    public static int batsman_four                          = 2131362038;
    public static int batsman_heading                       = 2131362039;
    public static int batsman_heading_layout                = 2131362040;
    public static int batsman_layout                        = 2131362041;
    public static int batsman_one                           = 2131362042;
    public static int batsman_six                           = 2131362043;
    public static int batsman_three                         = 2131362044;
    public static int batsman_two                           = 2131362045;
    public static int batting_info_layout                   = 2131362046;
    public static int battles                               = 2131362047;
    public static int battles_layout                        = 2131362048;
    /**
     * bet_count_ll is 4 above battles_layout, so 2131362049 through 2131362051 have no field.
     * betby_webview follows it because the underscore after "bet" is lower than b.
     */
    public static int bet_count_ll                          = 2131362052;
    public static int betby_webview                         = 2131362053;
    public static int bg_message                            = 2131362054;
    /**
     * bg_update_circle and bg_update_circle2 differ only by the trailing digit and hold adjacent
     * values, the shorter name first because a prefix sorts ahead of any extension of it.
     */
    public static int bg_update_circle                      = 2131362055;
    public static int bg_update_circle2                     = 2131362056;
    public static int blank_view                            = 2131362057;
    public static int board_txt                             = 2131362059;
    /**
     * The bonus names from bonus_amount to bonus_tv fill the 14 consecutive values 2131362060 to
     * 2131362073 without a gap.
     */
    public static int bonus_amount                          = 2131362060;
    public static int bonus_coupon_rl                       = 2131362061;
    public static int bonus_coupon_txt                      = 2131362062;
    public static int bonus_desc                            = 2131362063;
    /**
     * Appending a suffix keeps a name directly after its base unless another name shares the
     * longer prefix. So bonus_desc_place_holder is one above bonus_desc, and
     * bonus_earned_value_place_holder is one above bonus_earned_value.
     */
    public static int bonus_desc_place_holder               = 2131362064;
    public static int bonus_earned_layout                   = 2131362065;
    public static int bonus_earned_value                    = 2131362066;
    public static int bonus_earned_value_place_holder       = 2131362067;
    public static int bonus_iv                              = 2131362068;
    public static int bonus_layout                          = 2131362069;
    public static int bonus_percentage_tv                   = 2131362070;
    public static int bonus_popup                           = 2131362071;
    public static int bonus_status                          = 2131362072;
    public static int bonus_tv                              = 2131362073;
    /**
     * bottomView takes 2131362075, ahead of bottom_bg, because capital V (86) is lower than the
     * underscore. 2131362074, just below it, belongs to no field.
     */
    public static int bottomView                            = 2131362075;
    public static int bottom_bg                             = 2131362076;
    public static int bottom_divider                        = 2131362077;
    /**
     * bottom_layout2 extends bottom_layout by one digit, so it directly follows it, one higher.
     */
    public static int bottom_layout                         = 2131362078;
    public static int bottom_layout2                        = 2131362079;
    /**
     * bowler_five is 6 above bottom_layout2, leaving the five integers 2131362080 through
     * 2131362084 without a field.
     */
    public static int bowler_five                           = 2131362085;
    public static int bowler_four                           = 2131362086;
    public static int bowler_heading                        = 2131362087;
    public static int bowler_heading_layout                 = 2131362088;
    public static int bowler_layout                         = 2131362089;
    public static int bowler_one                            = 2131362090;
    /**
     * bowler_players_recyclerview and bowlerplayers_recyclerview are separate fields 4 apart.
     * bowler_six, bowler_three and bowler_two fall between them: s and t sort after p, and every
     * bowler_ name precedes bowlerplayers because the underscore is lower than p.
     */
    public static int bowler_players_recyclerview           = 2131362091;
    public static int bowler_six                            = 2131362092;
    public static int bowler_three                          = 2131362093;
    public static int bowler_two                            = 2131362094;
    public static int bowlerplayers_recyclerview            = 2131362095;
    public static int bowlers_heading_layout                = 2131362096;
    public static int bowlerscoreboard_cardview             = 2131362097;
    public static int bowling_info_layout                   = 2131362098;
    public static int brainy_games_grid                     = 2131362099;
    /**
     * btnClose, btn_Close, btn_close and button_close are four separate fields valued 2131362105,
     * 2131362114, 2131362142 and 2131362238. They differ only in capitals and underscores, so
     * using one in place of another compiles and quietly yields a different number.
     */
    public static int btnClose                              = 2131362105;
    public static int btnProceed                            = 2131362106;
    public static int btnRetry                              = 2131362107;
    public static int btnShareFantasy                       = 2131362108;
    public static int btnShareRummy                         = 2131362109;
    /**
     * btn_1000, btn_2500, btn_500 and btn_5000 are ordered character by character, not by amount.
     * 1 comes before 2 before 5, then btn_500 precedes btn_5000 as its prefix, giving 2131362110
     * to 2131362113 in that order.
     */
    public static int btn_1000                              = 2131362110;
    public static int btn_2500                              = 2131362111;
    public static int btn_500                               = 2131362112;
    public static int btn_5000                              = 2131362113;
    /**
     * btn_Close and btn_Inactive sort ahead of btn_add_bank_details because capital C (67) and I
     * (73) are lower than lowercase a (97).
     */
    public static int btn_Close                             = 2131362114;
    public static int btn_Inactive                          = 2131362115;
    public static int btn_add_bank_details                  = 2131362116;
    public static int btn_add_cash                          = 2131362117;
    public static int btn_add_insufficient_cash_layout      = 2131362118;
    public static int btn_addcash                           = 2131362119;
    public static int btn_addemail                          = 2131362120;
    public static int btn_addplayer                         = 2131362121;
    public static int btn_agreeterms                        = 2131362122;
    public static int btn_applycoupon                       = 2131362123;
    public static int btn_applyfilters                      = 2131362124;
    public static int btn_back                              = 2131362125;
    /**
     * btn_back, btn_back_bg, btn_back_to_wallet and btn_back_to_wallet_close precede
     * btn_backtohome because the underscore after "back" is lower than t. The five names run
     * 2131362125 to 2131362129.
     */
    public static int btn_back_bg                           = 2131362126;
    public static int btn_back_to_wallet                    = 2131362127;
    public static int btn_back_to_wallet_close              = 2131362128;
    public static int btn_backtohome                        = 2131362129;
    public static int btn_bal_popup_close                   = 2131362130;
    public static int btn_bet_exchange                      = 2131362131;
    public static int btn_betby                             = 2131362132;
    public static int btn_bottom_insufficient_cash_layout   = 2131362133;
    public static int btn_bottomlayout                      = 2131362134;
    /**
     * btn_cancel_insufficient_cash_layout extends btn_cancel, so it sits exactly one above it.
     */
    public static int btn_cancel                            = 2131362135;
    public static int btn_cancel_insufficient_cash_layout   = 2131362136;
    public static int btn_cashpg_close                      = 2131362137;
    public static int btn_cashpg_got_it                     = 2131362138;
    public static int btn_change_pwd                        = 2131362139;
    public static int btn_chat                              = 2131362140;
    public static int btn_clearall                          = 2131362141;
    /**
     * btn_close is 37 above btnClose. The names that extend it, from btn_close_confirmentry
     * through btn_closespinningwheellayout, follow in unbroken steps up to 2131362149.
     */
    public static int btn_close                             = 2131362142;
    public static int btn_close_confirmentry                = 2131362143;
    public static int btn_close_cp_iv                       = 2131362144;
    public static int btn_close_redeem                      = 2131362145;
    public static int btn_close_signup                      = 2131362146;
    public static int btn_closefilterlayout                 = 2131362147;
    public static int btn_closeselectprofileimagelayout     = 2131362148;
    public static int btn_closespinningwheellayout          = 2131362149;
    public static int btn_continuecreateteam                = 2131362150;
    public static int btn_continuesignin                    = 2131362151;
    public static int btn_continuesignup                    = 2131362152;
    public static int btn_copy_couponcode                   = 2131362153;
    public static int btn_copy_couponcode_place_holder      = 2131362154;
    public static int btn_createteam_contest                = 2131362155;
    public static int btn_createteams                       = 2131362156;
    public static int btn_dialog                            = 2131362157;
    public static int btn_download_invoice                  = 2131362158;
    public static int btn_dream_sports                      = 2131362159;
    public static int btn_edit                              = 2131362160;
    public static int btn_editteam                          = 2131362161;
    public static int btn_email                             = 2131362162;
    public static int btn_fair_exchange                     = 2131362163;
    /**
     * The 17 btn_filter names occupy 2131362164 through 2131362180 consecutively. They are ordered
     * by the letters of each name, so btn_filter_entryprice_zerofifety comes last of the
     * entryprice ones, and btn_filter_fiftythousand precedes btn_filter_fivektotenk.
     */
    public static int btn_filter_entryprice_fifetytohundred = 2131362164;
    public static int btn_filter_entryprice_hundredtothousand = 2131362165;
    public static int btn_filter_entryprice_thousandabve    = 2131362166;
    public static int btn_filter_entryprice_zerofifety      = 2131362167;
    public static int btn_filter_fiftythousand              = 2131362168;
    public static int btn_filter_fivektotenk                = 2131362169;
    public static int btn_filter_guaranteed                 = 2131362170;
    public static int btn_filter_leaguetype_freeleague      = 2131362171;
    public static int btn_filter_leaguetype_h2h             = 2131362172;
    public static int btn_filter_leaguetype_winnertakesallleague = 2131362173;
    public static int btn_filter_more                       = 2131362174;
    public static int btn_filter_onetofivek                 = 2131362175;
    public static int btn_filter_slots_tentothousand        = 2131362176;
    public static int btn_filter_slots_threetoten           = 2131362177;
    public static int btn_filter_slots_two                  = 2131362178;
    public static int btn_filter_tenktofifetyk              = 2131362179;
    public static int btn_filter_totalslot_thousandabve     = 2131362180;
    /**
     * btn_go_2 sorts before btn_go_to_app because the digit 2 (50) is lower than t (116). btn_go,
     * btn_go_2 and btn_go_to_app take three consecutive values.
     */
    public static int btn_go                                = 2131362181;
    public static int btn_go_2                              = 2131362182;
    public static int btn_go_to_app                         = 2131362183;
    public static int btn_got_it                            = 2131362184;
    public static int btn_instant_cash                      = 2131362185;
    public static int btn_invitefriend                      = 2131362186;
    /**
     * btn_join_contest and btn_joincontest are distinct fields one apart, 2131362187 and
     * 2131362188, the underscore form first.
     */
    public static int btn_join_contest                      = 2131362187;
    public static int btn_joincontest                       = 2131362188;
    public static int btn_jointournament                    = 2131362189;
    public static int btn_kyc                               = 2131362190;
    /**
     * btn_linkaccount_netbanking and btn_linkaccount_netbanking1 form an adjacent pair.
     * netbanking_icon_id with netbanking_icon_id1, and txt_paymenttype_netbanking with
     * txt_paymenttype_netbanking1, repeat the same shape further down.
     */
    public static int btn_linkaccount_netbanking            = 2131362191;
    public static int btn_linkaccount_netbanking1           = 2131362192;
    public static int btn_lotus_exchange                    = 2131362193;
    public static int btn_nextspinewheel_ll                 = 2131362194;
    /**
     * btn_ok and btn_okay hold adjacent values, the shorter name first.
     */
    public static int btn_ok                                = 2131362195;
    public static int btn_okay                              = 2131362196;
    public static int btn_payandconfirm                     = 2131362197;
    public static int btn_play                              = 2131362198;
    public static int btn_play_game                         = 2131362199;
    /**
     * btn_preview and btn_previewteam are adjacent. btn_teampreview, built from the same words in
     * the other order, sits 28 above btn_previewteam at 2131362229.
     */
    public static int btn_preview                           = 2131362200;
    public static int btn_previewteam                       = 2131362201;
    public static int btn_profile                           = 2131362202;
    public static int btn_promo_close                       = 2131362203;
    public static int btn_promotion_play                    = 2131362204;
    public static int btn_radio                             = 2131362205;
    public static int btn_raise_a_concern                   = 2131362206;
    public static int btn_redeem                            = 2131362207;
    public static int btn_refresh                           = 2131362208;
    public static int btn_registerteam                      = 2131362209;
    public static int btn_remove_player                     = 2131362210;
    public static int btn_resendotp                         = 2131362211;
    public static int btn_retrypayment                      = 2131362212;
    public static int btn_save                              = 2131362213;
    public static int btn_saveedits                         = 2131362214;
    public static int btn_scan_now                          = 2131362215;
    /**
     * btn_select_captain and btn_select_vicecaptain are adjacent because c sorts before v.
     */
    public static int btn_select_captain                    = 2131362216;
    public static int btn_select_vicecaptain                = 2131362217;
    public static int btn_share                             = 2131362218;
    public static int btn_share_place_holder                = 2131362219;
    public static int btn_showwithdrawcashhistory           = 2131362220;
    public static int btn_six_player                        = 2131362221;
    public static int btn_spinthewheel                      = 2131362222;
    public static int btn_start                             = 2131362223;
    public static int btn_status                            = 2131362224;
    /**
     * btn_tag_1 is 2 above btn_status, so 2131362225 has no field. btn_tag_1 through btn_tag_3
     * then run consecutively.
     */
    public static int btn_tag_1                             = 2131362226;
    public static int btn_tag_2                             = 2131362227;
    public static int btn_tag_3                             = 2131362228;
    public static int btn_teampreview                       = 2131362229;
    public static int btn_two_player                        = 2131362230;
    public static int btn_update                            = 2131362231;
    public static int btn_upload                            = 2131362232;
    /**
     * btn_verify_doc precedes btn_verifyotp because the underscore (95) is lower than o (111).
     */
    public static int btn_verify_doc                        = 2131362233;
    public static int btn_verifyotp                         = 2131362234;
    public static int btn_viewscoreboard                    = 2131362235;
    public static int btn_withdrawcash                      = 2131362236;
    /**
     * button_close is 2 above btn_withdrawcash, leaving 2131362237 without a field. Every btn name
     * ends before it because t (116) is lower than u (117) at the second letter.
     */
    public static int button_close                          = 2131362238;
    /**
     * camera_layout and captain_indicator each sit 3 above the field before them, leaving
     * 2131362239 to 2131362240 and 2131362242 to 2131362243 without a field.
     */
    public static int camera_layout                         = 2131362241;
    public static int captain_indicator                     = 2131362244;
    /**
     * cardBtnDeposit is 17 above captain_indicator, so the 16 integers from 2131362245 to
     * 2131362260 match no field. The camel-case card names precede card_account_number because
     * capitals sort ahead of the underscore.
     */
    public static int cardBtnDeposit                        = 2131362261;
    public static int cardBtnWithdraw                       = 2131362262;
    public static int cardItem                              = 2131362263;
    public static int cardUploadBackImage                   = 2131362264;
    public static int cardUploadFrontImage                  = 2131362265;
    /**
     * The 50 card_ names from card_account_number to card_withdraw fill 2131362267 through
     * 2131362316 without a gap, so card_withdraw minus card_account_number is 49.
     */
    public static int card_account_number                   = 2131362267;
    public static int card_add_amount                       = 2131362268;
    public static int card_app_settings                     = 2131362269;
    /**
     * card_bankNew_acc sorts before card_bank_details because capital N (78) is lower than the
     * underscore (95).
     */
    public static int card_bankNew_acc                      = 2131362270;
    public static int card_bank_details                     = 2131362271;
    public static int card_bank_link                        = 2131362272;
    public static int card_batting                          = 2131362273;
    public static int card_bell                             = 2131362274;
    public static int card_bg                               = 2131362275;
    public static int card_bonus_earned                     = 2131362276;
    public static int card_bottom_continue                  = 2131362277;
    public static int card_bottom_go_to_app                 = 2131362278;
    public static int card_bottom_scan                      = 2131362279;
    public static int card_bottom_upload                    = 2131362280;
    public static int card_bottom_verify                    = 2131362281;
    public static int card_bowling                          = 2131362282;
    public static int card_cash                             = 2131362283;
    public static int card_cash_info                        = 2131362284;
    public static int card_circular_pan                     = 2131362285;
    public static int card_coin                             = 2131362286;
    public static int card_contest_size                     = 2131362287;
    public static int card_deposit                          = 2131362288;
    public static int card_deposit_cash                     = 2131362289;
    public static int card_economy_rate                     = 2131362290;
    public static int card_edt_bio                          = 2131362291;
    public static int card_edt_city                         = 2131362292;
    public static int card_edt_state                        = 2131362293;
    public static int card_edt_username                     = 2131362294;
    public static int card_entry                            = 2131362295;
    public static int card_fielding                         = 2131362296;
    public static int card_full_name                        = 2131362297;
    public static int card_games_grid                       = 2131362298;
    public static int card_games_grid_spinner               = 2131362299;
    public static int card_get_more                         = 2131362300;
    public static int card_headings                         = 2131362301;
    public static int card_img                              = 2131362302;
    public static int card_info                             = 2131362303;
    public static int card_kyc_info                         = 2131362304;
    public static int card_label_ifsc_code                  = 2131362305;
    public static int card_others                           = 2131362306;
    public static int card_redeem_cash                      = 2131362307;
    public static int card_refresh                          = 2131362308;
    public static int card_rummy                            = 2131362309;
    public static int card_six_player                       = 2131362310;
    public static int card_strike_rate                      = 2131362311;
    public static int card_two_player                       = 2131362312;
    public static int card_user                             = 2131362313;
    public static int card_wallet                           = 2131362314;
    public static int card_winning_cash                     = 2131362315;
    public static int card_withdraw                         = 2131362316;
    /**
     * cardlayout_bank_details and cardview1 follow every card_ name because the underscore (95) is
     * lower than l (108) and v (118).
     */
    public static int cardlayout_bank_details               = 2131362317;
    public static int cardview1                             = 2131362318;
    /**
     * cash_history is 2 above cardview1, leaving 2131362319 without a field.
     */
    public static int cash_history                          = 2131362320;
    public static int cash_layout                           = 2131362321;
    public static int cash_layout_wallet_frg                = 2131362322;
    public static int cashback_value                        = 2131362323;
    /**
     * casino_faq_view is followed by casino_month_tv, casino_today_tv and casino_year_tv, three
     * consecutive values in alphabetical order. The live_casino and sports names further down
     * repeat the same month, today, year pattern.
     */
    public static int casino_faq_view                       = 2131362324;
    public static int casino_month_tv                       = 2131362325;
    public static int casino_today_tv                       = 2131362326;
    public static int casino_year_tv                        = 2131362327;
    public static int casual_games_rv                       = 2131362328;
    public static int category_banners_rv                   = 2131362329;
    public static int category_list_rv                      = 2131362330;
    /**
     * centerView is 9 above category_list_rv, leaving the eight integers 2131362331 to 2131362338
     * without a field.
     */
    public static int centerView                            = 2131362339;
    public static int change_bank_rl                        = 2131362345;
    public static int change_password_btn                   = 2131362346;
    public static int change_password_cl                    = 2131362347;
    public static int change_pw_tv                          = 2131362348;
    public static int check_account                         = 2131362349;
    public static int check_box                             = 2131362350;
    public static int check_box2                            = 2131362351;
    /**
     * chnage_pg_tv is 3 above check_box2, leaving 2131362352 and 2131362353 without a field. It
     * sorts between the check names and the choose names because n lies between e and o.
     */
    public static int chnage_pg_tv                          = 2131362354;
    public static int choose_bonus_tv                       = 2131362355;
    public static int choose_other_pg_cl                    = 2131362356;
    public static int choose_other_pg_ll                    = 2131362357;
    public static int choose_other_pg_nxt_tv                = 2131362358;
    public static int choose_other_pg_tv                    = 2131362359;
    public static int choose_tv1                            = 2131362360;
    /**
     * close_cp_iv (2131362371) and btn_close_cp_iv (2131362144) are different fields 227 apart;
     * the prefix alone decides which value a reader gets.
     */
    public static int close_cp_iv                           = 2131362371;
    public static int close_lpi_ll                          = 2131362372;
    public static int close_lpi_tv                          = 2131362373;
    public static int close_manual_utr_iv                   = 2131362374;
    public static int close_qr_iv                           = 2131362375;
    public static int close_utr_sample_iv                   = 2131362376;
    public static int completed_contests_divider            = 2131362380;
    public static int completed_contests_txt                = 2131362381;
    public static int completed_layout                      = 2131362382;
    public static int confirmentry_layout                   = 2131362385;
    public static int confirmrummycallbreakentry_layout     = 2131362386;
    /**
     * confrim_password_et is used as declared. It sorts after confirmrummycallbreakentry_layout
     * because i (105) comes before r (114) at the fifth letter.
     */
    public static int confrim_password_et                   = 2131362387;
    /**
     * These six constraint and constratint names sit on consecutive values. constraintLayout
     * precedes constraint_layout because capital L beats the underscore, and the constratint
     * spellings follow because i (105) is lower than t (116) at the eighth letter.
     */
    public static int constraint                            = 2131362388;
    public static int constraintLayout                      = 2131362389;
    public static int constraint_layout                     = 2131362390;
    public static int constraint_parent                     = 2131362391;
    public static int constratint_recylerview               = 2131362392;
    public static int constratint_recylerviewd              = 2131362393;
    public static int contact_email                         = 2131362394;
    public static int contact_us_icon                       = 2131362395;
    public static int contact_us_layout                     = 2131362396;
    public static int contest_nested_scroll_view            = 2131362401;
    /**
     * The contest_rule names go four, one, three, two by spelling, so contest_rule_one is
     * 2131362403 and contest_rule_two is 2131362405.
     */
    public static int contest_rule_four                     = 2131362402;
    public static int contest_rule_one                      = 2131362403;
    public static int contest_rule_three                    = 2131362404;
    public static int contest_rule_two                      = 2131362405;
    public static int contest_title                         = 2131362406;
    public static int contests_layout                       = 2131362407;
    public static int contests_recyclerview                 = 2131362408;
    /**
     * The eight copy_ names fill 2131362412 to 2131362419 with no gap; coupon_apply then starts 4
     * higher.
     */
    public static int copy_acc_name_tv                      = 2131362412;
    public static int copy_bank_name_tv                     = 2131362413;
    public static int copy_couponcode_icon                  = 2131362414;
    public static int copy_crypto_amount_tv                 = 2131362415;
    public static int copy_crypto_payment_address_tv        = 2131362416;
    public static int copy_ifsc_code_tv                     = 2131362417;
    public static int copy_manual_upi_id_ll                 = 2131362418;
    public static int copy_manual_upi_id_tv                 = 2131362419;
    public static int coupon_apply                          = 2131362423;
    public static int coupon_desc1                          = 2131362424;
    public static int coupon_desc2                          = 2131362425;
    public static int coupon_recyclerview                   = 2131362426;
    public static int coupons_layout                        = 2131362427;
    public static int coupons_recyclerview                  = 2131362428;
    public static int coupons_rl                            = 2131362429;
    /**
     * cp_err_msg sorts before cpoy_accno_tv because the underscore is lower than o. Both follow
     * every coupon name because o in "co" is lower than p in "cp".
     */
    public static int coupons_rv                            = 2131362430;
    public static int cp_err_msg                            = 2131362431;
    public static int cpoy_accno_tv                         = 2131362432;
    /**
     * crd_circular_aadhaar and card_circular_pan, alike in shape, sit 149 apart at 2131362434 and
     * 2131362285 because "crd" and "card" sort into different places.
     */
    public static int crd_circular_aadhaar                  = 2131362434;
    public static int crd_proceed                           = 2131362435;
    public static int createteam_sliding_tabs               = 2131362436;
    public static int createteam_viewpager                  = 2131362437;
    public static int crown_img                             = 2131362438;
    public static int crypto_amount_value                   = 2131362439;
    public static int crypto_convert_tv                     = 2131362440;
    public static int crypto_hash_desc1                     = 2131362441;
    public static int crypto_hash_desc2                     = 2131362442;
    public static int crypto_hash_desc3                     = 2131362443;
    public static int crypto_hash_value                     = 2131362444;
    public static int crypto_hash_value_ps_tv               = 2131362445;
    public static int crypto_name_note                      = 2131362446;
    public static int crypto_qr_ll                          = 2131362447;
    public static int crypto_success_home                   = 2131362448;
    public static int current_amount                        = 2131362450;
    public static int cursorView                            = 2131362451;
    public static int custom_toast_layout_id                = 2131362454;
    /**
     * date, datePickerArrow and datetextView come in that order because P (80) is lower than t
     * (116). datetextView is 2 above datePickerArrow, so 2131362460 has no field.
     */
    public static int date                                  = 2131362458;
    public static int datePickerArrow                       = 2131362459;
    public static int datetextView                          = 2131362461;
    public static int deals_tab_divider                     = 2131362462;
    /**
     * The 18 deposit names from deposit_amount_crypto_text to deposit_view run 2131362470 to
     * 2131362487 without a gap. deposit_success precedes deposit_sucess_line_tv because c (99) is
     * lower than e (101) at the twelfth character.
     */
    public static int deposit_amount_crypto_text            = 2131362470;
    public static int deposit_amount_crypto_tv              = 2131362471;
    public static int deposit_bonus_value                   = 2131362472;
    public static int deposit_cash_layout                   = 2131362473;
    public static int deposit_cash_value                    = 2131362474;
    public static int deposit_cash_value_place_holder       = 2131362475;
    public static int deposit_crypto_currency_tv            = 2131362476;
    public static int deposit_crypto_success                = 2131362477;
    public static int deposit_failure                       = 2131362478;
    public static int deposit_faq_view                      = 2131362479;
    public static int deposit_flow_webview                  = 2131362480;
    public static int deposit_gift_iv                       = 2131362481;
    public static int deposit_img                           = 2131362482;
    public static int deposit_lp_btn                        = 2131362483;
    public static int deposit_method_tv                     = 2131362484;
    public static int deposit_success                       = 2131362485;
    public static int deposit_sucess_line_tv                = 2131362486;
    public static int deposit_view                          = 2131362487;
    public static int details_layout                        = 2131362493;
    public static int disable_layer                         = 2131362502;
    public static int disable_txt                           = 2131362503;
    /**
     * The 20 divider names from divider to dividers fill 2131362505 through 2131362524 with no
     * gap. The digit-suffixed ones come first, then the underscore names, whose spelled numbers
     * run five, four, one, six, three, two, interleaved with category names such as divider_top
     * and divider_trending.
     */
    public static int divider                               = 2131362505;
    public static int divider1                              = 2131362506;
    public static int divider2                              = 2131362507;
    public static int divider3                              = 2131362508;
    public static int divider4                              = 2131362509;
    public static int divider5                              = 2131362510;
    public static int divider_allgames                      = 2131362511;
    public static int divider_cardgames                     = 2131362512;
    public static int divider_featured_games                = 2131362513;
    public static int divider_five                          = 2131362514;
    public static int divider_four                          = 2131362515;
    public static int divider_one                           = 2131362516;
    public static int divider_six                           = 2131362517;
    public static int divider_special_events                = 2131362518;
    public static int divider_sportsgames                   = 2131362519;
    public static int divider_three                         = 2131362520;
    public static int divider_top                           = 2131362521;
    public static int divider_trending                      = 2131362522;
    public static int divider_two                           = 2131362523;
    public static int dividers                              = 2131362524;
    public static int dobLayout                             = 2131362525;
    public static int download_icon_iv                      = 2131362526;
    /**
     * economy_info_layout is 17 above download_icon_iv, so the 16 integers from 2131362527 to
     * 2131362542 have no field.
     */
    public static int economy_info_layout                   = 2131362543;
    public static int editBtn                               = 2131362545;
    /**
     * editText1 through editText6 take six consecutive values in digit order. editBtn sits just
     * before them because B (66) is lower than T (84), and 2131362544 below editBtn has no field.
     */
    public static int editText1                             = 2131362546;
    public static int editText2                             = 2131362547;
    public static int editText3                             = 2131362548;
    public static int editText4                             = 2131362549;
    public static int editText5                             = 2131362550;
    public static int editText6                             = 2131362551;
    /**
     * edit_account is 2 above editText6. The edit_ group itself skips 2131362566 and 2131362568 to
     * 2131362569, so its names are not evenly spaced.
     */
    public static int edit_account                          = 2131362553;
    public static int edit_address                          = 2131362554;
    public static int edit_bio                              = 2131362555;
    public static int edit_city                             = 2131362556;
    public static int edit_country                          = 2131362557;
    public static int edit_email                            = 2131362558;
    public static int edit_first_name                       = 2131362559;
    public static int edit_full_name                        = 2131362560;
    public static int edit_icon                             = 2131362561;
    public static int edit_ifsc                             = 2131362562;
    public static int edit_last_name                        = 2131362563;
    public static int edit_profile_layout                   = 2131362564;
    public static int edit_profileimage_mainlayout          = 2131362565;
    public static int edit_state                            = 2131362567;
    public static int edit_txt_redeem_code                  = 2131362570;
    public static int edit_user_name                        = 2131362571;
    public static int edit_zipcode                          = 2131362572;
    /**
     * edtDob, edt_dateofbirth and edt_dob are three separate fields at 2131362573, 2131362579 and
     * 2131362580. edtDob sorts first because capital D is lower than the underscore.
     */
    public static int edtDob                                = 2131362573;
    public static int edt_account_holder_name               = 2131362574;
    public static int edt_add_amount                        = 2131362575;
    public static int edt_address                           = 2131362576;
    public static int edt_amounttoadd                       = 2131362577;
    public static int edt_country                           = 2131362578;
    public static int edt_dateofbirth                       = 2131362579;
    public static int edt_dob                               = 2131362580;
    public static int edt_email                             = 2131362581;
    public static int edt_enter_confirm_pwd                 = 2131362582;
    public static int edt_enter_new_pwd                     = 2131362583;
    public static int edt_enter_old_pwd                     = 2131362584;
    public static int edt_entercouponcode                   = 2131362585;
    /**
     * edit_first_name, edt_first_name and edt_firstname are three distinct fields, the last two
     * adjacent. The name a reader uses picks between 2131362559, 2131362586 and 2131362587.
     */
    public static int edt_first_name                        = 2131362586;
    public static int edt_firstname                         = 2131362587;
    public static int edt_gender                            = 2131362588;
    public static int edt_img_close                         = 2131362589;
    public static int edt_last_name                         = 2131362590;
    public static int edt_lastname                          = 2131362591;
    public static int edt_mobile                            = 2131362592;
    public static int edt_phoneno                           = 2131362593;
    /**
     * edt_profileavatar and edt_profileavatardummy are adjacent. img_profileavatar and
     * img_profileavatardummy mirror them at 2131362910 and 2131362911.
     */
    public static int edt_profileavatar                     = 2131362594;
    public static int edt_profileavatardummy                = 2131362595;
    public static int edt_promocode                         = 2131362596;
    public static int edt_search                            = 2131362597;
    public static int edt_txt_remove                        = 2131362598;
    public static int edt_username                          = 2131362599;
    public static int edt_zipcode                           = 2131362600;
    /**
     * The per-count player indicator names are scattered by spelling rather than by number.
     * eightplayer and elevenplayer land here among the e names, while oneplayer, twoplayer and the
     * rest sit under their own first letters, so the value named for eleven is below the one named
     * for one.
     */
    public static int eightplayer_selected_indicator        = 2131362601;
    public static int elevenplayer_selected_indicator       = 2131362603;
    /**
     * emailLayout precedes email_prompt_layout and email_valid_msg because capital L is lower than
     * the underscore; the three are consecutive.
     */
    public static int emailLayout                           = 2131362604;
    public static int email_prompt_layout                   = 2131362605;
    public static int email_valid_msg                       = 2131362606;
    public static int empty_contests_layout                 = 2131362608;
    public static int empty_mymatches_layout                = 2131362609;
    public static int emptymymatches_icon                   = 2131362610;
    /**
     * enterAmountLayout and enterAmountLayouta are separate adjacent fields that differ only by a
     * trailing lowercase a.
     */
    public static int enterAmountLayout                     = 2131362617;
    public static int enterAmountLayouta                    = 2131362618;
    public static int enter_amount_status_header_tv         = 2131362619;
    public static int enter_amount_status_icon              = 2131362620;
    public static int enter_amount_status_tv                = 2131362621;
    public static int enter_amount_top_layout               = 2131362622;
    public static int enter_password_et                     = 2131362623;
    public static int enterotp_otp_tv                       = 2131362624;
    /**
     * err_msg, errorMsg and error_msg are three fields at 2131362627, 2131362631 and 2131362635.
     * errorMsg sorts ahead of error_msg because capital M beats the underscore, and 2131362630 has
     * no field.
     */
    public static int entry_fee                             = 2131362625;
    public static int err_msg                               = 2131362627;
    public static int err_msg_tv                            = 2131362628;
    public static int errorEditText                         = 2131362629;
    public static int errorMsg                              = 2131362631;
    public static int errorServiceCharge                    = 2131362632;
    public static int error_desc_tv                         = 2131362633;
    public static int error_lp_tv                           = 2131362634;
    public static int error_msg                             = 2131362635;
    public static int exchange_title_layout                 = 2131362640;
    public static int exit_popup                            = 2131362642;
    public static int exp_date_lp_tv                        = 2131362643;
    public static int expand_iv                             = 2131362645;
    public static int expand_ll                             = 2131362646;
    public static int expand_text                           = 2131362647;
    public static int extra_bonus_ll                        = 2131362651;
    /**
     * The eight failure names run 2131362653 through 2131362660 without a gap.
     */
    public static int failure_amount_tv                     = 2131362653;
    public static int failure_date_tv                       = 2131362654;
    public static int failure_details_ll                    = 2131362655;
    public static int failure_error_iv                      = 2131362656;
    public static int failure_error_tv                      = 2131362657;
    public static int failure_pg_iv                         = 2131362658;
    public static int failure_time_tv                       = 2131362659;
    public static int failure_try_again_btn                 = 2131362660;
    public static int faq_icon                              = 2131362661;
    public static int faq_layout                            = 2131362662;
    public static int faq_recyclerview                      = 2131362663;
    public static int featured_games_recyclerview           = 2131362665;
    public static int featured_games_shimmer                = 2131362666;
    public static int featured_layout                       = 2131362667;
    public static int fee_amount                            = 2131362668;
    /**
     * feilding_info_layout, like img_feilding_arrow, is reached only by this exact spelling.
     */
    public static int feilding_info_layout                  = 2131362669;
    public static int filters_mainlayout                    = 2131362674;
    public static int find_upi_utr_tv                       = 2131362675;
    public static int firstNameLayout                       = 2131362676;
    /**
     * fiveplayer_selected_indicator and fourplayer_selected_indicator are 7 apart. The fm_ and
     * forgot_ names sort between them because m and o fall between i and ou.
     */
    public static int fiveplayer_selected_indicator         = 2131362682;
    public static int fm_title_layout                       = 2131362686;
    public static int forgot_password_tv                    = 2131362688;
    public static int fourplayer_selected_indicator         = 2131362689;
    public static int frame                                 = 2131362691;
    public static int frame_special_contests                = 2131362692;
    /**
     * The frnd names fill 2131362693 to 2131362699 in label, title, total_value, value order by
     * spelling. The my_bonus names repeat the shape at 2131363490 to 2131363493.
     */
    public static int frnd_bonus_label                      = 2131362693;
    public static int frnd_bonus_title                      = 2131362694;
    public static int frnd_bonus_total_value                = 2131362695;
    public static int frnd_bonus_value                      = 2131362696;
    public static int frnd_does_label                       = 2131362697;
    public static int frnd_does_title                       = 2131362698;
    public static int frnd_does_value                       = 2131362699;
    public static int frontImgApprovalStatus                = 2131362701;
    public static int full_name                             = 2131362703;
    public static int game_cards_rv                         = 2131362705;
    public static int game_history_recyclerview             = 2131362706;
    public static int games_grid                            = 2131362707;
    public static int games_grid_spinner                    = 2131362708;
    public static int games_recyclerview                    = 2131362709;
    public static int games_rv                              = 2131362710;
    /**
     * getCurrentAmount is an int field like the others, not a method. Reading it yields
     * 2131362711, and calling it with parentheses does not compile.
     */
    public static int getCurrentAmount                      = 2131362711;
    public static int gift_box_img                          = 2131362714;
    public static int golden_round_img                      = 2131362716;
    /**
     * group_coupon_applied_data and group_non_bonus_ids are 2 apart, leaving 2131362721 without a
     * field.
     */
    public static int group_coupon_applied_data             = 2131362720;
    public static int group_non_bonus_ids                   = 2131362722;
    public static int guideTitle                            = 2131362725;
    public static int guideline2                            = 2131362726;
    public static int guideline_layout                      = 2131362727;
    public static int hash_ps_tv                            = 2131362729;
    public static int header                                = 2131362730;
    public static int header_deposit_flow_rl                = 2131362733;
    public static int header_deposit_rl                     = 2131362734;
    public static int header_frame_layout                   = 2131362735;
    public static int header_lp_ll                          = 2131362736;
    public static int header_lpi_ll                         = 2131362737;
    public static int heading_layout                        = 2131362739;
    public static int help_arrow                            = 2131362740;
    public static int help_layout                           = 2131362741;
    /**
     * The three history camel-case names are consecutive, ordered by the capitals F, T and W.
     */
    public static int historyFieldLayout                    = 2131362744;
    public static int historyTransactionRv                  = 2131362745;
    public static int historyWithdrawRv                     = 2131362746;
    /**
     * home2_ names sort before home_ names because the digit 2 (50) is lower than the underscore
     * (95). So home2_banners_area_view, at 2131362748, is 4 below home_banners_area_view.
     */
    public static int home2_banners_area_view               = 2131362748;
    public static int home2_lbl_loadingbanner               = 2131362749;
    public static int home2_spinner_banner                  = 2131362750;
    public static int home_banners_area_view                = 2131362752;
    public static int home_faq_view                         = 2131362753;
    public static int home_footer                           = 2131362754;
    public static int home_layout                           = 2131362755;
    public static int home_lbl_loadingbanner                = 2131362756;
    public static int home_spinner_banner                   = 2131362757;
    /**
     * hot_deals_recyclerview is 36 above home_spinner_banner, so the 35 integers from 2131362758
     * to 2131362792 match no field here.
     */
    public static int hot_deals_recyclerview                = 2131362793;
    public static int how_to_deposit_ll                     = 2131362794;
    public static int how_to_play_layout                    = 2131362795;
    public static int howitworks_recyclerview               = 2131362796;
    public static int howtoplay_icon                        = 2131362797;
    public static int icon_add_bg                           = 2131362799;
    public static int icon_deposit_bg                       = 2131362800;
    public static int icon_logo                             = 2131362802;
    public static int icon_right                            = 2131362804;
    public static int icon_right_faq                        = 2131362805;
    public static int icon_right_support                    = 2131362806;
    public static int icon_right_vouchers                   = 2131362807;
    public static int icon_search                           = 2131362808;
    public static int icon_wallet                           = 2131362809;
    public static int ifsc_code_rl                          = 2131362811;
    public static int ifsc_code_text_tv                     = 2131362812;
    public static int ifsc_code_tv                          = 2131362813;
    /**
     * imageView, image_pager and imageviewCrown sort by their sixth character: capital V (86),
     * then the underscore (95), then lowercase v (118). The same word in different case therefore
     * lands in different places.
     */
    public static int imageView                             = 2131362818;
    public static int image_pager                           = 2131362821;
    public static int imageviewCrown                        = 2131362823;
    public static int imgAffiliate                          = 2131362824;
    /**
     * img_209_rummy opens the img_ names because digits sort ahead of letters. The img_ names then
     * continue to img_winners at 2131362949.
     */
    public static int img_209_rummy                         = 2131362825;
    public static int img_209_rummy_layout                  = 2131362826;
    public static int img_about_us                          = 2131362827;
    public static int img_aio_icon                          = 2131362828;
    public static int img_arrow                             = 2131362829;
    /**
     * img_arrow, img_arrow_1 and img_arrow_down are consecutive. img_arrow_1 precedes
     * img_arrow_down because 1 (49) is lower than d (100).
     */
    public static int img_arrow_1                           = 2131362830;
    public static int img_arrow_down                        = 2131362831;
    public static int img_arrow_economy_rate                = 2131362832;
    public static int img_arrow_strike_rate                 = 2131362833;
    public static int img_atm                               = 2131362834;
    public static int img_bank                              = 2131362835;
    public static int img_banner                            = 2131362836;
    public static int img_banner_big                        = 2131362837;
    public static int img_bannerleft                        = 2131362838;
    public static int img_bannerright                       = 2131362839;
    public static int img_batting_arrow                     = 2131362840;
    public static int img_battle                            = 2131362841;
    public static int img_bell                              = 2131362842;
    public static int img_bell1                             = 2131362843;
    public static int img_bonus                             = 2131362844;
    public static int img_bottom_layer                      = 2131362845;
    public static int img_bowling_arrow                     = 2131362846;
    public static int img_camera                            = 2131362847;
    /**
     * The four img_casino_category names run 2131362848 to 2131362851, with the _bg_all form last
     * because it extends _bg.
     */
    public static int img_casino_category                   = 2131362848;
    public static int img_casino_category_all               = 2131362849;
    public static int img_casino_category_bg                = 2131362850;
    public static int img_casino_category_bg_all            = 2131362851;
    /**
     * img_close_entry_popup is 2 above img_casino_category_bg_all, leaving 2131362852 without a
     * field. 2131362858 is skipped in the same way just before img_dummy.
     */
    public static int img_close_entry_popup                 = 2131362853;
    public static int img_coming_soon                       = 2131362854;
    public static int img_coming_soon_special_contests      = 2131362855;
    public static int img_deal_rummy                        = 2131362856;
    public static int img_deals_rummy_layout                = 2131362857;
    public static int img_dummy                             = 2131362859;
    public static int img_edit                              = 2131362860;
    public static int img_editprofilelayout                 = 2131362861;
    /**
     * img_eightplayer_selected_indicator and img_elevenplayer_selected_indicator are adjacent.
     * Like the plain family, this img_ indicator family follows the spelled count: eight, eleven,
     * five, four, nine, one, seven, six, ten, three, two.
     */
    public static int img_eightplayer_selected_indicator    = 2131362862;
    public static int img_elevenplayer_selected_indicator   = 2131362863;
    public static int img_facebook                          = 2131362864;
    public static int img_faq                               = 2131362865;
    public static int img_feilding_arrow                    = 2131362866;
    public static int img_fiveplayer_selected_indicator     = 2131362867;
    public static int img_fourplayer_selected_indicator     = 2131362868;
    public static int img_free1                             = 2131362869;
    public static int img_free2                             = 2131362870;
    public static int img_gallery                           = 2131362871;
    public static int img_gift_bg                           = 2131362872;
    public static int img_guideline                         = 2131362873;
    public static int img_home                              = 2131362875;
    public static int img_home_category                     = 2131362876;
    public static int img_home_category_banner              = 2131362877;
    public static int img_how_to_play                       = 2131362878;
    public static int img_info                              = 2131362879;
    public static int img_insta                             = 2131362880;
    public static int img_kyc_shadow                        = 2131362881;
    public static int img_label_special_offer               = 2131362882;
    public static int img_level_1                           = 2131362883;
    public static int img_logout                            = 2131362884;
    public static int img_mega_rummy                        = 2131362885;
    public static int img_mega_rummy_layout                 = 2131362886;
    public static int img_middle                            = 2131362887;
    public static int img_next_arrow                        = 2131362888;
    public static int img_nineplayer_selected_indicator     = 2131362889;
    public static int img_noofplayers                       = 2131362890;
    public static int img_notification                      = 2131362891;
    public static int img_offer                             = 2131362892;
    public static int img_offer_popup_close                 = 2131362893;
    public static int img_one                               = 2131362894;
    public static int img_oneplayer_selected_indicator      = 2131362895;
    public static int img_others_arrow                      = 2131362896;
    public static int img_overlay                           = 2131362897;
    /**
     * img_payment and its four suffix forms (completed, failed, processing, successful) take
     * 2131362898 to 2131362902. The layout_payment names reuse the last three suffixes at
     * 2131363172 to 2131363174.
     */
    public static int img_payment                           = 2131362898;
    public static int img_paymentcompleted                  = 2131362899;
    public static int img_paymentfailed                     = 2131362900;
    public static int img_paymentprocessing                 = 2131362901;
    public static int img_paymentsuccessful                 = 2131362902;
    /**
     * img_player is 2 above img_paymentsuccessful, leaving 2131362903 without a field.
     */
    public static int img_player                            = 2131362904;
    public static int img_playerone                         = 2131362905;
    public static int img_players                           = 2131362906;
    public static int img_plus                              = 2131362907;
    public static int img_policy                            = 2131362908;
    public static int img_preview                           = 2131362909;
    public static int img_profileavatar                     = 2131362910;
    public static int img_profileavatardummy                = 2131362911;
    public static int img_profilelayout                     = 2131362912;
    public static int img_promotion                         = 2131362913;
    public static int img_radio                             = 2131362915;
    public static int img_radio_buttom                      = 2131362916;
    public static int img_rank                              = 2131362917;
    public static int img_refer_and_earn                    = 2131362918;
    public static int img_reload                            = 2131362919;
    public static int img_remote_icon                       = 2131362920;
    public static int img_right_arrow                       = 2131362921;
    public static int img_rummy                             = 2131362922;
    public static int img_rummy_layout                      = 2131362923;
    public static int img_scoring_system                    = 2131362924;
    public static int img_sevenplayer_selected_indicator    = 2131362925;
    public static int img_share                             = 2131362926;
    public static int img_sixplayer_selected_indicator      = 2131362928;
    public static int img_support                           = 2131362929;
    public static int img_support_desk                      = 2131362930;
    /**
     * img_team_one, img_team_two, img_teamone and img_teamtwo are four fields on consecutive
     * values. The underscore forms come first because the underscore (95) is lower than o (111).
     */
    public static int img_team_one                          = 2131362931;
    public static int img_team_two                          = 2131362932;
    public static int img_teamone                           = 2131362933;
    public static int img_teamtwo                           = 2131362934;
    public static int img_telegram                          = 2131362935;
    public static int img_tenplayer_selected_indicator      = 2131362936;
    public static int img_terms                             = 2131362937;
    public static int img_threeplayer_selected_indicator    = 2131362938;
    public static int img_timer                             = 2131362939;
    public static int img_top                               = 2131362940;
    public static int img_trophy                            = 2131362941;
    public static int img_twitter                           = 2131362942;
    public static int img_twoplayer_selected_indicator      = 2131362943;
    public static int img_vg_remote_icon                    = 2131362944;
    public static int img_wallet                            = 2131362945;
    public static int img_warring                           = 2131362946;
    public static int img_winner                            = 2131362947;
    public static int img_winner_icon                       = 2131362948;
    public static int img_winners                           = 2131362949;
    /**
     * imvw_myteams_indicator and imvw_scoring_indicator follow every img_ name because v (118) is
     * higher than g (103) at the third letter.
     */
    public static int imvw_myteams_indicator                = 2131362951;
    public static int imvw_scoring_indicator                = 2131362952;
    public static int innings_title                         = 2131362957;
    public static int input_amt_submit                      = 2131362958;
    public static int input_money_et                        = 2131362959;
    public static int instant_cash_amount                   = 2131362960;
    public static int instant_cash_value                    = 2131362961;
    public static int instant_cash_value_place_holder       = 2131362962;
    public static int instructionBackTv                     = 2131362963;
    public static int instructionFrontTv                    = 2131362964;
    public static int instructions_manual_rl                = 2131362965;
    public static int instructions_manual_utr_rl            = 2131362966;
    public static int instructions_tv                       = 2131362967;
    public static int insufficient_balance_layout           = 2131362968;
    public static int iv_image                              = 2131362973;
    public static int iv_partition                          = 2131362974;
    public static int keeper_layout                         = 2131362977;
    public static int know_more_ll                          = 2131362978;
    public static int know_more_tv                          = 2131362979;
    public static int kyc_progress                          = 2131362980;
    public static int kyc_screen_title                      = 2131362981;
    /**
     * The 151 label_ names from label_acc_delete_msg to label_zipcode fill 2131362982 through
     * 2131363132 with no gap, so each label_ value is exactly one above the label_ name before it.
     */
    public static int label_acc_delete_msg                  = 2131362982;
    public static int label_addcash                         = 2131362983;
    public static int label_address                         = 2131362984;
    public static int label_all                             = 2131362985;
    public static int label_all_games                       = 2131362986;
    public static int label_amt                             = 2131362987;
    public static int label_app_settings                    = 2131362988;
    public static int label_apply                           = 2131362989;
    public static int label_balance                         = 2131362990;
    public static int label_bankname                        = 2131362991;
    public static int label_bat                             = 2131362992;
    public static int label_battles                         = 2131362993;
    public static int label_begins_in                       = 2131362994;
    public static int label_bio                             = 2131362995;
    public static int label_bonus_earned                    = 2131362996;
    public static int label_bonus_txt                       = 2131362997;
    public static int label_bow                             = 2131362998;
    public static int label_brainy_games                    = 2131362999;
    public static int label_card_games                      = 2131363000;
    public static int label_cashTypes                       = 2131363001;
    public static int label_casual_games                    = 2131363002;
    public static int label_chose_heading                   = 2131363003;
    public static int label_city                            = 2131363004;
    public static int label_complete_kyc_now                = 2131363005;
    public static int label_completed_kyc                   = 2131363006;
    public static int label_confirm_exit                    = 2131363007;
    public static int label_confirm_exit_msg                = 2131363008;
    public static int label_contestinfo_msg                 = 2131363009;
    public static int label_contests                        = 2131363010;
    public static int label_copy_code                       = 2131363011;
    public static int label_country                         = 2131363012;
    public static int label_coupons                         = 2131363013;
    public static int label_create_team                     = 2131363014;
    public static int label_deposit                         = 2131363015;
    public static int label_deposit_cash                    = 2131363016;
    public static int label_dob                             = 2131363017;
    public static int label_email                           = 2131363018;
    public static int label_empty_msg                       = 2131363019;
    public static int label_empty_msg_special               = 2131363020;
    public static int label_emptycontests_msg               = 2131363021;
    public static int label_emptycoupons_msg                = 2131363022;
    public static int label_emptymatches_msg                = 2131363023;
    public static int label_emptytables_msg                 = 2131363024;
    public static int label_enter_number                    = 2131363025;
    public static int label_entry_fee                       = 2131363026;
    public static int label_faq                             = 2131363027;
    public static int label_featured_games                  = 2131363028;
    public static int label_filter                          = 2131363029;
    public static int label_firstname                       = 2131363030;
    public static int label_gallery                         = 2131363031;
    public static int label_gender                          = 2131363032;
    public static int label_get_more                        = 2131363033;
    public static int label_guidelines                      = 2131363034;
    public static int label_help                            = 2131363035;
    public static int label_home                            = 2131363036;
    public static int label_hot_deals                       = 2131363037;
    public static int label_howitworks                      = 2131363038;
    public static int label_howitworks_desc                 = 2131363039;
    public static int label_ifsc_code                       = 2131363040;
    public static int label_instant_cash                    = 2131363041;
    public static int label_item                            = 2131363042;
    public static int label_joined                          = 2131363043;
    public static int label_lastname                        = 2131363044;
    public static int label_layout                          = 2131363045;
    public static int label_leaderboard                     = 2131363046;
    public static int label_level                           = 2131363047;
    public static int label_live_matches                    = 2131363048;
    public static int label_logout                          = 2131363049;
    public static int label_maxteams                        = 2131363050;
    public static int label_more                            = 2131363051;
    public static int label_more_offers                     = 2131363052;
    public static int label_my_teams                        = 2131363053;
    public static int label_my_wallet                       = 2131363054;
    public static int label_mymatches                       = 2131363055;
    public static int label_no_games                        = 2131363056;
    public static int label_note                            = 2131363057;
    public static int label_notification                    = 2131363058;
    public static int label_or                              = 2131363059;
    public static int label_page_title                      = 2131363060;
    public static int label_payment                         = 2131363061;
    public static int label_pgcode                          = 2131363062;
    public static int label_player_id                       = 2131363063;
    public static int label_player_image                    = 2131363064;
    public static int label_player_name                     = 2131363065;
    public static int label_players                         = 2131363066;
    public static int label_point_value                     = 2131363067;
    public static int label_policy                          = 2131363068;
    /**
     * label_prize, label_prize2, label_prize3, label_prize4 and label_prize_pool run
     * consecutively. The digit forms precede label_prize_pool because digits are lower than the
     * underscore, and prize_amt through prize_amt4 repeat the pattern at 2131363673 to 2131363676.
     */
    public static int label_prize                           = 2131363069;
    public static int label_prize2                          = 2131363070;
    public static int label_prize3                          = 2131363071;
    public static int label_prize4                          = 2131363072;
    public static int label_prize_pool                      = 2131363073;
    public static int label_quick_earner_games              = 2131363074;
    public static int label_redeem_code                     = 2131363075;
    public static int label_referral_ldb                    = 2131363076;
    public static int label_referral_rewards                = 2131363077;
    public static int label_reg_mobileno                    = 2131363078;
    public static int label_rgstr_closes_timer              = 2131363079;
    public static int label_rules                           = 2131363080;
    public static int label_rummy                           = 2131363081;
    public static int label_scoring_system                  = 2131363082;
    public static int label_scratchcards                    = 2131363083;
    public static int label_sent_to                         = 2131363084;
    public static int label_settings                        = 2131363085;
    public static int label_special_contests                = 2131363086;
    public static int label_special_events                  = 2131363087;
    public static int label_sports_games                    = 2131363088;
    public static int label_state                           = 2131363089;
    public static int label_support                         = 2131363090;
    public static int label_techissue_msg                   = 2131363091;
    public static int label_terms                           = 2131363092;
    public static int label_text_player                     = 2131363093;
    public static int label_text_prize                      = 2131363094;
    public static int label_text_rank                       = 2131363095;
    public static int label_timer                           = 2131363096;
    public static int label_title                           = 2131363097;
    public static int label_title_2                         = 2131363098;
    public static int label_total                           = 2131363099;
    public static int label_total_cash_bal                  = 2131363100;
    public static int label_total_cash_bal_value            = 2131363101;
    public static int label_total_referrals_count           = 2131363102;
    public static int label_tournaments                     = 2131363103;
    public static int label_trending                        = 2131363104;
    public static int label_txn_history                     = 2131363105;
    public static int label_txt_1                           = 2131363106;
    public static int label_txt_2                           = 2131363107;
    public static int label_txt_3                           = 2131363108;
    public static int label_txt_4                           = 2131363109;
    public static int label_txt_history                     = 2131363110;
    public static int label_txt_timer                       = 2131363111;
    public static int label_upcoming_matches                = 2131363112;
    public static int label_username                        = 2131363113;
    public static int label_value                           = 2131363114;
    public static int label_verify                          = 2131363115;
    public static int label_version                         = 2131363116;
    /**
     * label_vs and label_vs1 are adjacent. txtvs, another vs name, sits near the end of the class
     * at 2131364540.
     */
    public static int label_vs                              = 2131363117;
    public static int label_vs1                             = 2131363118;
    public static int label_winners                         = 2131363119;
    public static int label_winning_cash                    = 2131363120;
    public static int label_winning_cash_desc               = 2131363121;
    public static int label_winningamount                   = 2131363122;
    public static int label_winnings                        = 2131363123;
    public static int label_withdraw                        = 2131363124;
    public static int label_withdraw_cash                   = 2131363125;
    public static int label_withdraw_to                     = 2131363126;
    public static int label_withdraw_to1                    = 2131363127;
    public static int label_withdraw_to_bank                = 2131363128;
    public static int label_withdrawlimits                  = 2131363129;
    public static int label_wk                              = 2131363130;
    public static int label_your_referral_code              = 2131363131;
    public static int label_zipcode                         = 2131363132;
    /**
     * language_tv is 2 above label_zipcode, and lastNameLayout is 2 above language_tv, so
     * 2131363133 and 2131363135 have no field.
     */
    public static int language_tv                           = 2131363134;
    public static int lastNameLayout                        = 2131363136;
    /**
     * The 58 names from layout through layoutbtnProceed cover 2131363137 to 2131363195, a span of
     * 59, because only 2131363166 between layout_matchtimer and layout_next_arrow is skipped.
     */
    public static int layout                                = 2131363137;
    public static int layoutMainItem                        = 2131363138;
    /**
     * layoutTxnsItem and layout_txns_item are separate fields 50 apart. The camel-case one sorts
     * near the top of the group because capital T is lower than the underscore.
     */
    public static int layoutTxnsItem                        = 2131363139;
    public static int layout_all_games_category             = 2131363140;
    public static int layout_allteam_leaderboard            = 2131363141;
    public static int layout_amt                            = 2131363142;
    public static int layout_bank_detail                    = 2131363143;
    public static int layout_bank_details                   = 2131363144;
    public static int layout_banner_trending                = 2131363145;
    public static int layout_bottombuttons                  = 2131363146;
    public static int layout_bottommenu                     = 2131363147;
    public static int layout_cashdetails                    = 2131363148;
    public static int layout_change_pwd                     = 2131363149;
    public static int layout_check                          = 2131363150;
    public static int layout_coupon                         = 2131363151;
    public static int layout_couponcode                     = 2131363152;
    public static int layout_edit_bonus_code                = 2131363153;
    public static int layout_edit_number                    = 2131363154;
    public static int layout_edit_number_signup             = 2131363155;
    public static int layout_enter_otp                      = 2131363156;
    public static int layout_error_msg                      = 2131363157;
    public static int layout_final                          = 2131363158;
    public static int layout_game_category                  = 2131363159;
    public static int layout_game_details                   = 2131363160;
    public static int layout_gametypefilter                 = 2131363161;
    public static int layout_headers                        = 2131363162;
    public static int layout_main_home_fragment             = 2131363163;
    public static int layout_match                          = 2131363164;
    public static int layout_matchtimer                     = 2131363165;
    public static int layout_next_arrow                     = 2131363167;
    public static int layout_offerbanner                    = 2131363168;
    public static int layout_one                            = 2131363169;
    public static int layout_options                        = 2131363170;
    public static int layout_page_indicator_container       = 2131363171;
    public static int layout_paymentfailed                  = 2131363172;
    public static int layout_paymentprocessing              = 2131363173;
    public static int layout_paymentsuccessful              = 2131363174;
    public static int layout_pg                             = 2131363175;
    public static int layout_promotion                      = 2131363176;
    public static int layout_scan                           = 2131363177;
    public static int layout_search                         = 2131363178;
    public static int layout_slider                         = 2131363179;
    public static int layout_special_coupon_info            = 2131363180;
    public static int layout_stub                           = 2131363181;
    public static int layout_teamname                       = 2131363182;
    public static int layout_teamname1                      = 2131363183;
    public static int layout_teamnametwo                    = 2131363184;
    public static int layout_teamnametwo2                   = 2131363185;
    public static int layout_teamstype                      = 2131363186;
    public static int layout_timer                          = 2131363187;
    public static int layout_titles                         = 2131363188;
    public static int layout_txns_item                      = 2131363189;
    /**
     * layout_unUpload and layout_unUploadBack are adjacent, the shorter name first.
     */
    public static int layout_unUpload                       = 2131363190;
    public static int layout_unUploadBack                   = 2131363191;
    public static int layout_verify                         = 2131363192;
    public static int layout_vs_linesup_out                 = 2131363193;
    public static int layout_wallet                         = 2131363194;
    public static int layoutbtnProceed                      = 2131363195;
    /**
     * The 100 lbl_ names from lbl_4_5_wkts to lbl_youarepaying occupy 2131363196 through
     * 2131363295 with no gap. lbl_4_5_wkts comes first because a digit sorts ahead of any letter.
     */
    public static int lbl_4_5_wkts                          = 2131363196;
    public static int lbl_4_5_wktsresult                    = 2131363197;
    public static int lbl_allrounder                        = 2131363198;
    public static int lbl_allrounder_count                  = 2131363199;
    public static int lbl_allrounder_heading                = 2131363200;
    public static int lbl_balls                             = 2131363201;
    public static int lbl_balls_value                       = 2131363202;
    public static int lbl_batsman                           = 2131363203;
    public static int lbl_batsman_count                     = 2131363204;
    public static int lbl_batsman_heading                   = 2131363205;
    public static int lbl_bonus                             = 2131363206;
    public static int lbl_bonusresult                       = 2131363207;
    public static int lbl_bowler                            = 2131363208;
    public static int lbl_bowler_count                      = 2131363209;
    public static int lbl_bowler_heading                    = 2131363210;
    public static int lbl_bowlerplayer                      = 2131363211;
    public static int lbl_bowlerruns                        = 2131363212;
    public static int lbl_captain                           = 2131363213;
    public static int lbl_captainresult                     = 2131363214;
    public static int lbl_catch                             = 2131363215;
    public static int lbl_catchresult                       = 2131363216;
    public static int lbl_category                          = 2131363217;
    public static int lbl_congrats                          = 2131363218;
    public static int lbl_creditsleft                       = 2131363219;
    public static int lbl_depositandwinnings                = 2131363220;
    public static int lbl_duck                              = 2131363221;
    public static int lbl_duckresult                        = 2131363222;
    public static int lbl_economy                           = 2131363223;
    public static int lbl_economy_rate                      = 2131363224;
    public static int lbl_economy_rateresult                = 2131363225;
    public static int lbl_economy_value                     = 2131363226;
    public static int lbl_entrycharge                       = 2131363227;
    public static int lbl_extraruns                         = 2131363228;
    public static int lbl_fifties                           = 2131363229;
    public static int lbl_fiftiesresult                     = 2131363230;
    public static int lbl_fours                             = 2131363231;
    public static int lbl_fours_value                       = 2131363232;
    public static int lbl_foursresult                       = 2131363233;
    public static int lbl_get2xmsg                          = 2131363234;
    public static int lbl_hundreds                          = 2131363235;
    public static int lbl_hundredsresult                    = 2131363236;
    public static int lbl_loadingbanner                     = 2131363237;
    public static int lbl_maiden_over                       = 2131363238;
    public static int lbl_maiden_overresult                 = 2131363239;
    public static int lbl_maiden_value                      = 2131363240;
    public static int lbl_maidens                           = 2131363241;
    public static int lbl_max_playersfromteam               = 2131363242;
    public static int lbl_mycoupons                         = 2131363243;
    public static int lbl_overs                             = 2131363244;
    public static int lbl_overs_value                       = 2131363245;
    public static int lbl_paying_fee                        = 2131363246;
    public static int lbl_player                            = 2131363247;
    public static int lbl_players                           = 2131363248;
    public static int lbl_points                            = 2131363249;
    /**
     * The 17 lbl_pointsfor names take 2131363250 to 2131363266 in alphabetical order of the text
     * after pointsfor, so lbl_pointsfor4_5_wkts leads and lbl_pointsforwkts ends.
     */
    public static int lbl_pointsfor4_5_wkts                 = 2131363250;
    public static int lbl_pointsforbonus                    = 2131363251;
    public static int lbl_pointsforcaptain                  = 2131363252;
    public static int lbl_pointsforcatch                    = 2131363253;
    public static int lbl_pointsforduck                     = 2131363254;
    public static int lbl_pointsforeconomy_rate             = 2131363255;
    public static int lbl_pointsforfifties                  = 2131363256;
    public static int lbl_pointsforfours                    = 2131363257;
    public static int lbl_pointsforhundreds                 = 2131363258;
    public static int lbl_pointsformaiden_over              = 2131363259;
    public static int lbl_pointsforrunoutstumping           = 2131363260;
    public static int lbl_pointsforruns                     = 2131363261;
    public static int lbl_pointsforsixes                    = 2131363262;
    public static int lbl_pointsforstartingeleven           = 2131363263;
    public static int lbl_pointsforstrike_rate              = 2131363264;
    public static int lbl_pointsforvice_captain             = 2131363265;
    public static int lbl_pointsforwkts                     = 2131363266;
    public static int lbl_rank                              = 2131363267;
    public static int lbl_runoutstumping                    = 2131363268;
    public static int lbl_runoutstumpingresult              = 2131363269;
    public static int lbl_runs                              = 2131363270;
    public static int lbl_runs_value                        = 2131363271;
    public static int lbl_runsresult                        = 2131363272;
    public static int lbl_sixes                             = 2131363273;
    public static int lbl_sixes_value                       = 2131363274;
    public static int lbl_sixesresult                       = 2131363275;
    public static int lbl_startingeleven                    = 2131363276;
    public static int lbl_startingelevenresult              = 2131363277;
    public static int lbl_strike_rate                       = 2131363278;
    public static int lbl_strike_rateresult                 = 2131363279;
    public static int lbl_strikerate                        = 2131363280;
    public static int lbl_strikerate_value                  = 2131363281;
    public static int lbl_team                              = 2131363282;
    public static int lbl_totalruns                         = 2131363283;
    public static int lbl_vice_captain                      = 2131363284;
    public static int lbl_vice_captainresult                = 2131363285;
    public static int lbl_vicecaptain                       = 2131363286;
    public static int lbl_wicketkeeper                      = 2131363287;
    public static int lbl_wicketkeeper_count                = 2131363288;
    public static int lbl_wickets                           = 2131363289;
    public static int lbl_wickets_value                     = 2131363290;
    public static int lbl_winnings                          = 2131363291;
    public static int lbl_wk_heading                        = 2131363292;
    public static int lbl_wkts                              = 2131363293;
    public static int lbl_wktsresult                        = 2131363294;
    public static int lbl_youarepaying                      = 2131363295;
    /**
     * ldb_prizes, ldb_rank and ldb_score continue straight on from lbl_youarepaying, starting at
     * 2131363296, because d (100) follows b (98).
     */
    public static int ldb_prizes                            = 2131363296;
    public static int ldb_rank                              = 2131363297;
    public static int ldb_score                             = 2131363298;
    public static int leaderboard_cardview                  = 2131363299;
    public static int leaderboard_recyclerview              = 2131363300;
    public static int leaderboard_shimmerLayout             = 2131363301;
    public static int leaner_edit_acc_holder_name_layout    = 2131363302;
    public static int leaner_edit_acc_layout                = 2131363303;
    public static int leaner_edit_confirm_acc_layout        = 2131363304;
    public static int leaner_edit_ifsc_layout               = 2131363305;
    public static int leaner_slider                         = 2131363306;
    /**
     * left_guideline is 3 above leaner_slider, leaving 2131363307 and 2131363308 without a field.
     */
    public static int left_guideline                        = 2131363309;
    public static int level_status_lp_iv                    = 2131363312;
    public static int level_status_lp_tv                    = 2131363313;
    /**
     * line_103 is 4 above level_status_lp_tv, so 2131363314 to 2131363316 have no field.
     */
    public static int line_103                              = 2131363317;
    public static int linear_bank_details                   = 2131363319;
    public static int linear_basic_informatiodn             = 2131363320;
    public static int linear_playerlist                     = 2131363324;
    public static int live_casino_faq_view                  = 2131363327;
    public static int live_casino_month_tv                  = 2131363328;
    public static int live_casino_today_tv                  = 2131363329;
    public static int live_casino_year_tv                   = 2131363330;
    public static int live_divider                          = 2131363331;
    public static int live_icon                             = 2131363332;
    public static int live_layout                           = 2131363333;
    public static int live_matches_layout                   = 2131363334;
    public static int live_matches_recyclerview             = 2131363335;
    /**
     * The ll_ names run consecutively to ll_myteams_recyclerview, then ll_offers_layout jumps to
     * 2131363349, leaving three integers without a field. ll_page_indicator_container here and
     * layout_page_indicator_container at 2131363171 are different fields.
     */
    public static int ll_bonus_info                         = 2131363336;
    public static int ll_card_games                         = 2131363337;
    public static int ll_contests_recyclerview              = 2131363338;
    public static int ll_coupon                             = 2131363339;
    public static int ll_error_msg                          = 2131363340;
    public static int ll_game_types                         = 2131363341;
    public static int ll_help_layout                        = 2131363342;
    public static int ll_hot_deals                          = 2131363343;
    public static int ll_lp_iv                              = 2131363344;
    public static int ll_myteams_recyclerview               = 2131363345;
    public static int ll_offers_layout                      = 2131363349;
    public static int ll_page_indicator_container           = 2131363350;
    public static int ll_tabs                               = 2131363351;
    /**
     * loadDataPb precedes loader because capital D (68) is lower than e (101). loader, loader_gif
     * and loader_message follow consecutively.
     */
    public static int loadDataPb                            = 2131363352;
    public static int loader                                = 2131363353;
    public static int loader_gif                            = 2131363354;
    public static int loader_message                        = 2131363355;
    public static int lobby_promo_htmltxt                   = 2131363356;
    public static int lobby_promo_webview                   = 2131363357;
    public static int locked_bg_lpa_iv                      = 2131363358;
    public static int locked_lp_iv                          = 2131363359;
    /**
     * login_password_tv and logo_loader_gif are adjacent, login first because i comes before o.
     */
    public static int login_password_tv                     = 2131363361;
    public static int logo_loader_gif                       = 2131363362;
    public static int logout_icon                           = 2131363363;
    public static int logout_layout                         = 2131363364;
    public static int logout_text                           = 2131363365;
    public static int loyalty_header_iv                     = 2131363367;
    public static int loyalty_info                          = 2131363368;
    public static int loyalty_info_text                     = 2131363369;
    public static int loyalty_program_pb                    = 2131363370;
    public static int loyalty_rl                            = 2131363371;
    /**
     * lp_header_tv, lp_shimmer and luckyWheel take three consecutive values, 2131363372 to
     * 2131363374.
     */
    public static int lp_header_tv                          = 2131363372;
    public static int lp_shimmer                            = 2131363373;
    public static int luckyWheel                            = 2131363374;
    public static int macthpointstextView                   = 2131363376;
    public static int main                                  = 2131363377;
    public static int main_sports_sliding_tabs              = 2131363378;
    public static int main_sports_viewpager                 = 2131363379;
    /**
     * The 22 manual_ names fill 2131363380 to 2131363401 without a gap.
     */
    public static int manual_accno_tv                       = 2131363380;
    public static int manual_amount_crypto_ll               = 2131363381;
    public static int manual_bank_details_btn               = 2131363382;
    public static int manual_bank_layout                    = 2131363383;
    public static int manual_crypto_details_btn             = 2131363384;
    public static int manual_crypto_hash_btn                = 2131363385;
    public static int manual_crypto_hash_layout             = 2131363386;
    public static int manual_crypto_layout                  = 2131363387;
    public static int manual_crypto_network_text            = 2131363388;
    public static int manual_crypto_network_tv              = 2131363389;
    public static int manual_crypto_payment_address_ll      = 2131363390;
    public static int manual_crypto_payment_address_text    = 2131363391;
    public static int manual_crypto_payment_address_tv      = 2131363392;
    public static int manual_crypto_qr_iv                   = 2131363393;
    public static int manual_ins_btn                        = 2131363394;
    public static int manual_ins_iv                         = 2131363395;
    public static int manual_upi_id_tv                      = 2131363396;
    public static int manual_upi_layout                     = 2131363397;
    public static int manual_utr_btn                        = 2131363398;
    public static int manual_utr_et                         = 2131363399;
    public static int manual_utr_ins_cl                     = 2131363400;
    public static int manual_utr_layout                     = 2131363401;
    /**
     * marqueeText is 8 above manual_utr_layout, so 2131363402 through 2131363408 have no field.
     */
    public static int marqueeText                           = 2131363409;
    public static int matchesTextView                       = 2131363413;
    /**
     * maximum_points_tv is 22 above matchesTextView, leaving the 21 integers 2131363414 to
     * 2131363434 without a field.
     */
    public static int maximum_points_tv                     = 2131363435;
    /**
     * messageBonus, messageDeposit and messageLocked are consecutive. messageWithdraw skips
     * 2131363441 and sits 2 above messageLocked.
     */
    public static int messageBonus                          = 2131363438;
    public static int messageDeposit                        = 2131363439;
    public static int messageLocked                         = 2131363440;
    public static int messageWithdraw                       = 2131363442;
    public static int mid_divider                           = 2131363443;
    public static int min_max_tv                            = 2131363445;
    public static int mobileLayout                          = 2131363449;
    public static int more_details_lp_ll                    = 2131363457;
    /**
     * msg11_txt_tv and msg12_txt_tv precede msg1_header_tv because their second digit, 1 (49) or 2
     * (50), is lower than the underscore (95) that follows msg1 in the third name.
     */
    public static int msg11_txt_tv                          = 2131363459;
    public static int msg12_txt_tv                          = 2131363460;
    public static int msg1_header_tv                        = 2131363461;
    public static int msg2_header_tv                        = 2131363462;
    public static int msg2_txt_tv                           = 2131363463;
    public static int msg3_header_tv                        = 2131363464;
    public static int msg3_txt_tv                           = 2131363465;
    public static int my_bonus_label                        = 2131363490;
    public static int my_bonus_title                        = 2131363491;
    public static int my_bonus_total_value                  = 2131363492;
    public static int my_bonus_value                        = 2131363493;
    /**
     * my_drawer_layout, my_matches_layout, my_teams_layout and my_teams_recyclerview follow the
     * my_bonus names directly, with no gap.
     */
    public static int my_drawer_layout                      = 2131363494;
    public static int my_matches_layout                     = 2131363495;
    public static int my_teams_layout                       = 2131363496;
    /**
     * my_teams_recyclerview, mymatches_recyclerview and myteams_recyclerview are three fields on
     * consecutive values. The underscore form sorts first, and mymatches precedes myteams because
     * m comes before t.
     */
    public static int my_teams_recyclerview                 = 2131363497;
    public static int mymatches_recyclerview                = 2131363498;
    public static int myteams_recyclerview                  = 2131363499;
    /**
     * navigateBack and navigate_back are separate adjacent fields, the camel-case one first.
     * navigation_icon then sits 8 above navigation_bar, leaving 2131363504 to 2131363510 without a
     * field.
     */
    public static int nav_host_fragment                     = 2131363500;
    public static int navigateBack                          = 2131363501;
    public static int navigate_back                         = 2131363502;
    public static int navigation_bar                        = 2131363503;
    public static int navigation_icon                       = 2131363511;
    public static int navigation_icon_1                     = 2131363512;
    public static int navigation_layout                     = 2131363513;
    public static int navigation_rv                         = 2131363514;
    public static int navigation_title                      = 2131363515;
    public static int navigation_title_1                    = 2131363516;
    /**
     * Three fields end in nested_scroll_view: this one, contest_nested_scroll_view at 2131362401
     * and raf_nested_scroll_view at 2131363708. Each holds its own value.
     */
    public static int nested_scroll_view                    = 2131363520;
    public static int netbanking_icon_id                    = 2131363521;
    public static int netbanking_icon_id1                   = 2131363522;
    public static int new_lp_iv                             = 2131363526;
    public static int next_level_lp_tv                      = 2131363527;
    public static int nineplayer_selected_indicator         = 2131363528;
    /**
     * no_avail_coupons_tv and no_coupons_tv are adjacent because a comes before c.
     */
    public static int no_avail_coupons_tv                   = 2131363531;
    public static int no_coupons_tv                         = 2131363532;
    public static int notification_layout                   = 2131363537;
    public static int notification_message                  = 2131363540;
    public static int npci_rules_txt_tv                     = 2131363541;
    /**
     * num_players, number_of_player and numofplayers_indicator are consecutive. num_ sorts first
     * because the underscore (95) is lower than b (98) and o (111).
     */
    public static int num_players                           = 2131363542;
    public static int number_of_player                      = 2131363543;
    public static int numofplayers_indicator                = 2131363544;
    public static int offers_arrow                          = 2131363546;
    public static int offers_layout                         = 2131363547;
    public static int offers_recyclerview                   = 2131363548;
    public static int old_pws_til                           = 2131363549;
    public static int one_tab_divider                       = 2131363554;
    public static int oneplayer_selected_indicator          = 2131363555;
    /**
     * or_ll is 15 above oneplayer_selected_indicator, leaving the 14 integers 2131363556 to
     * 2131363569 without a field.
     */
    public static int or_ll                                 = 2131363570;
    public static int others_info_layout                    = 2131363571;
    /**
     * otp1_et through otp6_et run 2131363572 to 2131363577 in digit order and precede otp_back_iv
     * because digits sort ahead of the underscore. 2131363578 has no field.
     */
    public static int otp1_et                               = 2131363572;
    public static int otp2_et                               = 2131363573;
    public static int otp3_et                               = 2131363574;
    public static int otp4_et                               = 2131363575;
    public static int otp5_et                               = 2131363576;
    public static int otp6_et                               = 2131363577;
    public static int otp_back_iv                           = 2131363579;
    /**
     * otp_fl1 through otp_fl6 take the six values directly after otp_back_iv, so otp_fl1 minus
     * otp1_et is 8.
     */
    public static int otp_fl1                               = 2131363580;
    public static int otp_fl2                               = 2131363581;
    public static int otp_fl3                               = 2131363582;
    public static int otp_fl4                               = 2131363583;
    public static int otp_fl5                               = 2131363584;
    public static int otp_fl6                               = 2131363585;
    public static int otp_popup                             = 2131363586;
    public static int otp_secondary_tv                      = 2131363587;
    public static int otp_timer_tv                          = 2131363588;
    public static int pager_dots                            = 2131363593;
    /**
     * panCard, panLayout and panTv are consecutive, ordered by the capitals C, L and T.
     */
    public static int panCard                               = 2131363594;
    public static int panLayout                             = 2131363595;
    public static int panTv                                 = 2131363596;
    /**
     * parentLayout and parent_layout are 3 apart, 2131363599 and 2131363602, the camel-case one
     * first.
     */
    public static int parentLayout                          = 2131363599;
    public static int parent_layout                         = 2131363602;
    public static int parent_layout_scoring_system          = 2131363603;
    public static int parent_layout_terms_conditions        = 2131363604;
    public static int parent_lp_ll                          = 2131363605;
    public static int password_et                           = 2131363607;
    public static int password_ll                           = 2131363608;
    public static int payment_gateway_rv                    = 2131363612;
    public static int payment_icon_right                    = 2131363613;
    public static int payment_layout                        = 2131363614;
    public static int payment_progres_tv                    = 2131363615;
    public static int payment_type_success_ll               = 2131363616;
    public static int payment_type_tv                       = 2131363617;
    public static int payment_type_value_ps_tv              = 2131363618;
    public static int payment_view                          = 2131363619;
    public static int payment_webview                       = 2131363620;
    public static int pending_withdraw                      = 2131363622;
    /**
     * pg_INR_ps_ll leads the pg_ names because capitals sort ahead of lowercase letters.
     */
    public static int pg_INR_ps_ll                          = 2131363624;
    public static int pg_bonus_cl                           = 2131363625;
    public static int pg_bonus_ll                           = 2131363626;
    public static int pg_code_tv                            = 2131363627;
    public static int pg_coupon_apply_tv                    = 2131363628;
    public static int pg_coupon_desc_tv                     = 2131363629;
    public static int pg_coupons_rv                         = 2131363630;
    public static int pg_crypto_ps_ll                       = 2131363631;
    public static int pg_hash_ps_ll                         = 2131363632;
    public static int pg_layout                             = 2131363633;
    public static int pg_name_tv                            = 2131363634;
    public static int pg_ps_tv                              = 2131363635;
    public static int pg_success_ll                         = 2131363636;
    public static int pg_value_ps_tv                        = 2131363637;
    /**
     * pgcode follows every pg_ name because the underscore is lower than c. pgcode, pg_code_tv,
     * label_pgcode and selected_pg_code_tv are four separate fields at 2131363638, 2131363627,
     * 2131363062 and 2131363812.
     */
    public static int pgcode                                = 2131363638;
    public static int pieView                               = 2131363639;
    public static int player_data_layout                    = 2131363641;
    public static int player_details_layout                 = 2131363642;
    public static int player_image                          = 2131363643;
    public static int player_layout                         = 2131363644;
    public static int player_score_detail                   = 2131363645;
    public static int playerdetails_layout                  = 2131363646;
    public static int playerone_capvicecap_indicator        = 2131363647;
    public static int players_cap_vicecap_pointsdata        = 2131363648;
    public static int players_layout                        = 2131363649;
    public static int players_recyclerview                  = 2131363650;
    public static int players_select                        = 2131363651;
    public static int players_selected_data_layout          = 2131363652;
    public static int playerscoredetails_mainlayout         = 2131363653;
    public static int playersdetails_recyclerview           = 2131363654;
    public static int playersselected_layout                = 2131363655;
    public static int playerwicket_details_layout           = 2131363656;
    public static int points_tab_divider                    = 2131363657;
    public static int pointstextView                        = 2131363658;
    public static int policy_icon                           = 2131363659;
    public static int policy_layout                         = 2131363660;
    /**
     * popup and popup_icon are adjacent, popup first as the prefix.
     */
    public static int popup                                 = 2131363662;
    public static int popup_icon                            = 2131363663;
    public static int preview_layout                        = 2131363668;
    public static int priorityLayout                        = 2131363669;
    public static int privileges_cv                         = 2131363670;
    public static int privileges_data_ll                    = 2131363671;
    public static int privileges_slider                     = 2131363672;
    /**
     * prize_amt through prize_amt4 and prize_pool take five consecutive values; each digit form
     * follows the name it extends.
     */
    public static int prize_amt                             = 2131363673;
    public static int prize_amt2                            = 2131363674;
    public static int prize_amt3                            = 2131363675;
    public static int prize_amt4                            = 2131363676;
    public static int prize_pool                            = 2131363677;
    public static int prizes_heading_layout                 = 2131363678;
    public static int processing_icon_iv                    = 2131363679;
    public static int profileCV                             = 2131363680;
    public static int profileLinearLayout                   = 2131363681;
    public static int profile_details_ll                    = 2131363682;
    public static int profile_navigation_layout             = 2131363683;
    public static int profile_navigation_rv                 = 2131363684;
    public static int profile_pic_cv                        = 2131363685;
    public static int profile_pic_iv                        = 2131363686;
    public static int profile_verify_btn                    = 2131363687;
    public static int progress_bar                          = 2131363689;
    public static int progress_bar_lp_ll                    = 2131363690;
    public static int progress_left_level                   = 2131363693;
    public static int progress_right_iv                     = 2131363694;
    public static int progress_right_iv_ll                  = 2131363695;
    public static int progress_right_level                  = 2131363696;
    public static int promo_popup_id                        = 2131363697;
    public static int promo_scroll_view                     = 2131363698;
    public static int promocode_group                       = 2131363699;
    public static int promotions_recyclerView               = 2131363700;
    public static int qr_cl                                 = 2131363701;
    public static int qr_icon_iv                            = 2131363702;
    public static int qr_icon_ll                            = 2131363703;
    public static int qr_show_ll                            = 2131363704;
    public static int quick_earner_games_grid               = 2131363705;
    public static int raf_nested_scroll_view                = 2131363708;
    /**
     * rank, rankTextView, rank_1_icon, rank_2_icon and rank_3_icon are consecutive. rankTextView
     * precedes the underscore names because capital T (84) is lower than 95, and the digits after
     * the underscore keep their own order.
     */
    public static int rank                                  = 2131363709;
    public static int rankTextView                          = 2131363710;
    public static int rank_1_icon                           = 2131363711;
    public static int rank_2_icon                           = 2131363712;
    public static int rank_3_icon                           = 2131363713;
    public static int rank_position                         = 2131363714;
    public static int rank_recyclerview                     = 2131363715;
    public static int rank_value                            = 2131363716;
    /**
     * rating_lp_ll, rating_lpa_ll and rating_lpm_ll are consecutive. rating_lp_ll comes first
     * because the underscore (95) is lower than a (97) and m (109).
     */
    public static int rating_lp_ll                          = 2131363717;
    public static int rating_lpa_ll                         = 2131363718;
    public static int rating_lpm_ll                         = 2131363719;
    public static int recycler_scrollview                   = 2131363723;
    public static int recyclerview                          = 2131363724;
    public static int recyclerview_howToPlay                = 2131363725;
    public static int redeem_box                            = 2131363726;
    public static int redeem_code_popup_id                  = 2131363727;
    public static int redeem_top_icon                       = 2131363728;
    public static int reference_id_ins_tv                   = 2131363729;
    /**
     * rel_cashlayout and rel_instantcashlaysout are adjacent, each reached only by its exact
     * spelling.
     */
    public static int rel_cashlayout                        = 2131363730;
    public static int rel_instantcashlaysout                = 2131363731;
    public static int release_amount                        = 2131363732;
    /**
     * resendOtpGroup and resend_otp_ll are adjacent. btn_resendotp and txt_resendotp, elsewhere,
     * hold their own values.
     */
    public static int resendOtpGroup                        = 2131363734;
    public static int resend_otp_ll                         = 2131363735;
    public static int revertWithdraw                        = 2131363739;
    public static int rewards_bottom_layout                 = 2131363740;
    public static int rewards_cardview                      = 2131363741;
    public static int rewards_heading_layout                = 2131363742;
    public static int rewards_middle_layout                 = 2131363743;
    public static int rewards_recyclerview                  = 2131363744;
    public static int right_btn                             = 2131363748;
    public static int right_guideline                       = 2131363749;
    public static int rl_code_layout                        = 2131363754;
    public static int rl_edit_amt_layout                    = 2131363755;
    public static int rl_edt_txt_layout                     = 2131363756;
    /**
     * rules_cardview is 10 above rl_edt_txt_layout, leaving the nine integers 2131363757 to
     * 2131363765 without a field.
     */
    public static int rules_cardview                        = 2131363766;
    public static int rummyShimmerLayout                    = 2131363767;
    public static int rummy_tabs                            = 2131363768;
    public static int rupee_txt_sign                        = 2131363769;
    public static int rvHistoryLayout                       = 2131363770;
    public static int rvPriorityList                        = 2131363771;
    /**
     * sNoTextView sorts ahead of save_qr_rl because capital N (78) is lower than a (97).
     * 2131363773 and 2131363774, between them, have no field.
     */
    public static int sNoTextView                           = 2131363772;
    public static int save_qr_rl                            = 2131363775;
    public static int savedits_layout                       = 2131363776;
    public static int scan_again_view                       = 2131363779;
    public static int scan_layout                           = 2131363780;
    public static int score                                 = 2131363781;
    public static int score_card                            = 2131363782;
    public static int scoreboarddividerone                  = 2131363783;
    public static int scoreboarddividertwo                  = 2131363784;
    public static int scoring_system_layout                 = 2131363785;
    public static int scratch_cards_recyclerview            = 2131363786;
    /**
     * scrollView, scrollViewLayout and scrollViewNested come before scrollview_filter because
     * capital V (86) is lower than lowercase v (118). 2131363794 has no field.
     */
    public static int scrollView                            = 2131363791;
    public static int scrollViewLayout                      = 2131363792;
    public static int scrollViewNested                      = 2131363793;
    public static int scrollview_filter                     = 2131363795;
    public static int search_layout                         = 2131363802;
    /**
     * selectBankTitle and selectPP precede select_type because capitals sort before the
     * underscore. select_type skips 2131363809.
     */
    public static int selectBankTitle                       = 2131363807;
    public static int selectPP                              = 2131363808;
    public static int select_type                           = 2131363810;
    public static int selected_pg_code_tv                   = 2131363812;
    public static int selected_pg_icon                      = 2131363813;
    public static int selected_pg_name_tv                   = 2131363814;
    public static int selectplayers_heading                 = 2131363816;
    public static int send_money_manual_desc_txt            = 2131363817;
    public static int send_money_manual_txt                 = 2131363818;
    public static int sevenplayer_selected_indicator        = 2131363821;
    public static int shimmerLayout                         = 2131363825;
    public static int shimmerLayout_header                  = 2131363826;
    public static int shimmer_animation                     = 2131363827;
    public static int shimmer_view_container                = 2131363828;
    public static int show_qr_rl                            = 2131363833;
    public static int signup_popup                          = 2131363834;
    public static int sixplayer_selected_indicator          = 2131363836;
    public static int slider                                = 2131363840;
    public static int sort_by_money                         = 2131363847;
    public static int special_applied_label                 = 2131363850;
    public static int special_contest_card_view             = 2131363851;
    public static int special_contest_icon                  = 2131363852;
    public static int special_contest_layout                = 2131363853;
    public static int special_contest_status                = 2131363854;
    public static int special_contests_layout               = 2131363855;
    public static int special_contests_recyclerview         = 2131363856;
    public static int special_contests_shimmerLayout        = 2131363857;
    public static int special_events_rv                     = 2131363859;
    public static int special_offer_layout                  = 2131363860;
    public static int spinner_banner                        = 2131363861;
    public static int spinner_gender                        = 2131363862;
    public static int spinner_kyc_type                      = 2131363863;
    public static int spinner_provider_type                 = 2131363864;
    public static int spinner_text                          = 2131363865;
    public static int spinningwheel_mainlayout              = 2131363866;
    public static int splash_progress                       = 2131363867;
    /**
     * sportsBtns_layout leads the sports names because capital B sorts first. The sports_ names
     * follow, and sportsbook_btn, sportsbook_title_layout and sportsexchange_btn come last because
     * the underscore is lower than b and e. All nine run 2131363870 to 2131363878.
     */
    public static int sportsBtns_layout                     = 2131363870;
    public static int sports_games_rv                       = 2131363871;
    public static int sports_layout                         = 2131363872;
    public static int sports_month_tv                       = 2131363873;
    public static int sports_today_tv                       = 2131363874;
    public static int sports_year_tv                        = 2131363875;
    public static int sportsbook_btn                        = 2131363876;
    public static int sportsbook_title_layout               = 2131363877;
    public static int sportsexchange_btn                    = 2131363878;
    /**
     * star and status are 9 apart, 2131363887 and 2131363896, with no field in between.
     */
    public static int star                                  = 2131363887;
    public static int status                                = 2131363896;
    public static int status_heading_layout                 = 2131363898;
    public static int strike_rate_info_layout               = 2131363902;
    public static int submit_hash_text                      = 2131363905;
    public static int submit_utr_txt_tv                     = 2131363906;
    public static int submit_utr_txt_tv2                    = 2131363907;
    public static int subtract                              = 2131363908;
    public static int success_home                          = 2131363909;
    public static int support_icon                          = 2131363912;
    public static int support_layout                        = 2131363913;
    public static int sv                                    = 2131363914;
    /**
     * swipeContainer, swipe_to_get_more_data and swiperefresh are consecutive, ordered capital C,
     * then underscore, then r.
     */
    public static int swipeContainer                        = 2131363915;
    public static int swipe_to_get_more_data                = 2131363916;
    public static int swiperefresh                          = 2131363917;
    public static int switch_bank_details                   = 2131363918;
    /**
     * tab1 through tab4 run 2131363919 to 2131363922 in digit order. tab_layout_main follows 2
     * higher, leaving 2131363923 without a field.
     */
    public static int tab1                                  = 2131363919;
    public static int tab2                                  = 2131363920;
    public static int tab3                                  = 2131363921;
    public static int tab4                                  = 2131363922;
    public static int tab_layout_main                       = 2131363924;
    public static int tab_one                               = 2131363925;
    public static int tab_two                               = 2131363926;
    /**
     * The 18 tabdivider names fill 2131363927 to 2131363944 in the alphabetical order of their
     * spelled suffixes. So tabdividerone is 2131363935, tabdividerthree is 2131363942 and
     * tabdividertwo is the largest, 2131363944.
     */
    public static int tabdivider                            = 2131363927;
    public static int tabdividereight                       = 2131363928;
    public static int tabdividereleven                      = 2131363929;
    public static int tabdividerfifteen                     = 2131363930;
    public static int tabdividerfive                        = 2131363931;
    public static int tabdividerfour                        = 2131363932;
    public static int tabdividerfourteen                    = 2131363933;
    public static int tabdividernine                        = 2131363934;
    public static int tabdividerone                         = 2131363935;
    public static int tabdividerseven                       = 2131363936;
    public static int tabdividerseventeen                   = 2131363937;
    public static int tabdividersix                         = 2131363938;
    public static int tabdividersixteen                     = 2131363939;
    public static int tabdividerten                         = 2131363940;
    public static int tabdividerthirteen                    = 2131363941;
    public static int tabdividerthree                       = 2131363942;
    public static int tabdividertwelve                      = 2131363943;
    public static int tabdividertwo                         = 2131363944;
    public static int tabs_divider                          = 2131363945;
    public static int tabs_layout                           = 2131363946;
    /**
     * tag_specialcontest is 9 above tabs_layout, so 2131363947 to 2131363954 have no field.
     * tags_layout lies 6 higher again.
     */
    public static int tag_specialcontest                    = 2131363955;
    public static int tags_layout                           = 2131363961;
    public static int tastyLayout                           = 2131363962;
    /**
     * teamJoinedtextView leads the team names because capital J (74) is lower than the underscore.
     * teams_joined, a different field, sits at 2131363978.
     */
    public static int teamJoinedtextView                    = 2131363963;
    public static int team_layout                           = 2131363964;
    public static int team_name                             = 2131363965;
    public static int team_prize                            = 2131363966;
    public static int team_prizeamount                      = 2131363967;
    public static int team_ranking                          = 2131363968;
    public static int team_reg_status                       = 2131363969;
    public static int team_scoreboard_sliding_tabs          = 2131363970;
    public static int team_scoreboard_viewpager             = 2131363971;
    public static int team_selected_indicator               = 2131363972;
    public static int team_success_icon                     = 2131363973;
    public static int team_total_prize                      = 2131363974;
    public static int team_view                             = 2131363975;
    public static int teamimage_layout                      = 2131363976;
    /**
     * teamsShimmerLayout and teams_joined are adjacent, the capital-S form first.
     */
    public static int teamsShimmerLayout                    = 2131363977;
    public static int teams_joined                          = 2131363978;
    public static int teams_joined_progressbar              = 2131363979;
    public static int teams_list_view_group                 = 2131363980;
    public static int tech_issue_layout                     = 2131363981;
    public static int tenplayer_selected_indicator          = 2131363982;
    public static int term_condition                        = 2131363983;
    public static int terms_and_conditions                  = 2131363984;
    public static int terms_and_conditions_indicator        = 2131363985;
    public static int terms_and_conditions_layout           = 2131363986;
    public static int terms_icon                            = 2131363987;
    public static int terms_layout                          = 2131363988;
    public static int terms_top_layout                      = 2131363989;
    /**
     * text2, textInputEmail, textPoints, textView1 and text_details are ordered 2, I, P, V, then
     * underscore by character code. The integers 2131364001 to 2131364006 before text_details have
     * no field.
     */
    public static int text2                                 = 2131363991;
    public static int textInputEmail                        = 2131363994;
    public static int textPoints                            = 2131363995;
    public static int textView1                             = 2131364000;
    public static int text_details                          = 2131364007;
    public static int text_dialog                           = 2131364008;
    public static int text_from                             = 2131364009;
    public static int text_ll                               = 2131364013;
    public static int text_player                           = 2131364014;
    public static int text_player_name                      = 2131364015;
    public static int text_player_prize                     = 2131364016;
    public static int text_player_score                     = 2131364017;
    public static int text_priceWinning                     = 2131364018;
    public static int text_prize                            = 2131364019;
    public static int text_rank                             = 2131364020;
    public static int text_transaction_id                   = 2131364021;
    public static int text_view_message                     = 2131364023;
    public static int threeplayer_selected_indicator        = 2131364030;
    public static int thumbnail                             = 2131364031;
    public static int time                                  = 2131364032;
    public static int time_duration                         = 2131364033;
    /**
     * timer_layout_begins, timer_layout_endsin and timer_layout_endsin1 are consecutive, the digit
     * form right after its prefix.
     */
    public static int timer_layout_begins                   = 2131364034;
    public static int timer_layout_endsin                   = 2131364035;
    public static int timer_layout_endsin1                  = 2131364036;
    /**
     * title, titleBack, titleInstructionLayout and titleLayout precede title_layout because
     * capitals are lower than the underscore. 2131364039 is skipped after titleBack, and
     * 2131364044 is skipped before title_top_bar.
     */
    public static int title                                 = 2131364037;
    public static int titleBack                             = 2131364038;
    public static int titleInstructionLayout                = 2131364040;
    public static int titleLayout                           = 2131364041;
    public static int title_layout                          = 2131364042;
    public static int title_layout_2                        = 2131364043;
    public static int title_top_bar                         = 2131364045;
    public static int title_txn_date                        = 2131364046;
    public static int toggle                                = 2131364047;
    public static int toggle_fast_filling                   = 2131364048;
    public static int toggle_sms                            = 2131364049;
    public static int tool_tip_game                         = 2131364050;
    /**
     * top1_icon sorts ahead of the top_ names because the digit 1 (49) is lower than the
     * underscore. It sits 2 below top_bar.
     */
    public static int top1_icon                             = 2131364053;
    public static int top_bar                               = 2131364055;
    public static int top_bar_layout                        = 2131364056;
    public static int top_bar_redeem                        = 2131364057;
    public static int top_divider                           = 2131364058;
    public static int top_icon                              = 2131364059;
    /**
     * top_img_rank_1 through top_img_rank_3 hold three consecutive values. rank_1_icon and
     * txt_rank_1 are separate fields with values of their own.
     */
    public static int top_img_rank_1                        = 2131364060;
    public static int top_img_rank_2                        = 2131364061;
    public static int top_img_rank_3                        = 2131364062;
    /**
     * top_margin and its four suffixed forms run 2131364064 to 2131364068, and top_section follows
     * at 2131364069.
     */
    public static int top_layout                            = 2131364063;
    public static int top_margin                            = 2131364064;
    public static int top_margin_confirmentry               = 2131364065;
    public static int top_margin_insufficient_bal_layout    = 2131364066;
    public static int top_margin_savedits                   = 2131364067;
    public static int top_margin_spinningwheel              = 2131364068;
    public static int top_section                           = 2131364069;
    public static int top_up_amount                         = 2131364071;
    /**
     * totalEarningLayout and totalPointstextView sort before total_cash_bal_value_place_holder
     * because capitals are lower than the underscore. All five total names are consecutive.
     */
    public static int totalEarningLayout                    = 2131364072;
    public static int totalPointstextView                   = 2131364073;
    public static int total_cash_bal_value_place_holder     = 2131364074;
    public static int total_pointsvalue                     = 2131364075;
    public static int total_referrals_count                 = 2131364076;
    public static int tournament_card                       = 2131364078;
    public static int tournament_row_view                   = 2131364079;
    public static int tournaments                           = 2131364080;
    public static int tournaments_recyclerview              = 2131364081;
    public static int transactionDate                       = 2131364082;
    public static int transactionHistoryRvLayout            = 2131364083;
    public static int transactionId                         = 2131364084;
    public static int transactionType                       = 2131364085;
    public static int transaction_id                        = 2131364086;
    /**
     * transparent_40_iv is 11 above transaction_id, so 2131364087 to 2131364096 have no field.
     */
    public static int transparent_40_iv                     = 2131364097;
    public static int trending_games_recyclerview           = 2131364098;
    /**
     * trxnDate, trxnIdentification, trxnType and trxn_id are consecutive, with the underscore name
     * last. 2131364099, between trending_games_recyclerview and trxnDate, has no field.
     */
    public static int trxnDate                              = 2131364100;
    public static int trxnIdentification                    = 2131364101;
    public static int trxnType                              = 2131364102;
    public static int trxn_id                               = 2131364103;
    public static int turup_rummygame_webview               = 2131364104;
    /**
     * The seven tv camel-case names run 2131364105 to 2131364111. tv_entry sits 11 higher, leaving
     * ten integers without a field.
     */
    public static int tvAction                              = 2131364105;
    public static int tvEmail                               = 2131364106;
    public static int tvGuideMsgFront                       = 2131364107;
    public static int tvInstructionBack                     = 2131364108;
    public static int tvMessage                             = 2131364109;
    public static int tvTitle                               = 2131364110;
    public static int tvUsername                            = 2131364111;
    public static int tv_entry                              = 2131364122;
    /**
     * two_tab_divider is 16 above tv_entry, so 2131364123 to 2131364137 have no field.
     */
    public static int two_tab_divider                       = 2131364138;
    public static int twoplayer_selected_indicator          = 2131364139;
    public static int txn_des                               = 2131364140;
    public static int txn_time_ll                           = 2131364141;
    public static int txn_top_bar                           = 2131364142;
    public static int txnid_time_ps_tv                      = 2131364143;
    public static int txnid_time_value_ps_tv                = 2131364144;
    /**
     * From txt1 to txtvs, 396 names fill 2131364145 through 2131364540 with no gap, so within that
     * stretch each value is exactly one above the name before it.
     */
    public static int txt1                                  = 2131364145;
    public static int txtBalanceAmt                         = 2131364146;
    public static int txtBonusAmt                           = 2131364147;
    public static int txtDepositAmt                         = 2131364148;
    public static int txtEmptyGames                         = 2131364149;
    public static int txtGameName                           = 2131364150;
    public static int txtGameTypeName                       = 2131364151;
    public static int txtHelp                               = 2131364152;
    public static int txtHowToPlay                          = 2131364153;
    public static int txtIssues                             = 2131364154;
    public static int txtLockedBonus                        = 2131364155;
    public static int txtMatchStatus                        = 2131364156;
    public static int txtPercent                            = 2131364157;
    public static int txtPriorityDescription                = 2131364158;
    public static int txtPriorityName                       = 2131364159;
    public static int txtWinningAmt                         = 2131364160;
    /**
     * txt_8_ball_pool starts the txt_ names because digits sort first. txt_Bonus_Cash,
     * txt_Commission, txt_InvalidRedeemCode and txt_Timer come next because capitals precede
     * lowercase letters.
     */
    public static int txt_8_ball_pool                       = 2131364161;
    public static int txt_Bonus_Cash                        = 2131364162;
    public static int txt_Commission                        = 2131364163;
    public static int txt_InvalidRedeemCode                 = 2131364164;
    /**
     * txt_Timer (2131364165) and txt_timer (2131364495) differ by one capital yet sit 330 apart.
     * label_timer, label_txt_timer and txt_matchtimer are further distinct fields.
     */
    public static int txt_Timer                             = 2131364165;
    public static int txt_acc_number                        = 2131364166;
    public static int txt_accept_the_terms                  = 2131364167;
    public static int txt_account_holder_name               = 2131364168;
    public static int txt_account_no                        = 2131364169;
    public static int txt_account_no_not_match              = 2131364170;
    public static int txt_account_number                    = 2131364171;
    public static int txt_add                               = 2131364172;
    public static int txt_add_bank                          = 2131364173;
    public static int txt_add_cash_to_wallet                = 2131364174;
    public static int txt_add_special_coupon                = 2131364175;
    public static int txt_added_to                          = 2131364176;
    public static int txt_adjustedAmt                       = 2131364177;
    public static int txt_alert403_ok                       = 2131364178;
    public static int txt_all_in_poker                      = 2131364179;
    public static int txt_all_offers                        = 2131364180;
    public static int txt_allmatches                        = 2131364181;
    public static int txt_allteams                          = 2131364182;
    public static int txt_amount                            = 2131364183;
    public static int txt_amount_cashback                   = 2131364184;
    /**
     * txt_amount_to_add and txt_amounttoadd are 2 apart with txt_amount_value between them.
     * edt_amounttoadd, at 2131362577, is a third field.
     */
    public static int txt_amount_to_add                     = 2131364185;
    public static int txt_amount_value                      = 2131364186;
    public static int txt_amounttoadd                       = 2131364187;
    public static int txt_answer                            = 2131364188;
    public static int txt_bank_ifsc                         = 2131364189;
    public static int txt_bank_title                        = 2131364190;
    /**
     * txt_banktypde and txt_banktype are adjacent separate fields. banktypde comes first because d
     * (100) is lower than e (101) at the twelfth character.
     */
    public static int txt_banktypde                         = 2131364191;
    public static int txt_banktype                          = 2131364192;
    public static int txt_basket_bash                       = 2131364193;
    public static int txt_batting                           = 2131364194;
    public static int txt_batting_100_bonus                 = 2131364195;
    public static int txt_batting_100_value                 = 2131364196;
    public static int txt_batting_50_bonus                  = 2131364197;
    public static int txt_batting_50_value                  = 2131364198;
    public static int txt_batting_boundary_bonus            = 2131364199;
    public static int txt_batting_boundary_bonus_value      = 2131364200;
    public static int txt_batting_dismissal_for_duck        = 2131364201;
    public static int txt_batting_dismissal_for_duck_value  = 2131364202;
    public static int txt_batting_run                       = 2131364203;
    public static int txt_batting_run_value                 = 2131364204;
    public static int txt_batting_six_bonus                 = 2131364205;
    public static int txt_batting_six_bonus_value           = 2131364206;
    public static int txt_battle_desc                       = 2131364207;
    public static int txt_bingo                             = 2131364208;
    public static int txt_bonus                             = 2131364209;
    public static int txt_bonus_amount_msg                  = 2131364210;
    public static int txt_bonusamt                          = 2131364211;
    public static int txt_bottle_shoot                      = 2131364212;
    public static int txt_bottom                            = 2131364213;
    public static int txt_bottom_gray                       = 2131364214;
    public static int txt_bouncy                            = 2131364215;
    public static int txt_bowling                           = 2131364216;
    public static int txt_bowling_4wicket_bonus             = 2131364217;
    public static int txt_bowling_4wicket_bonus_value       = 2131364218;
    public static int txt_bowling_5wicket_bonus             = 2131364219;
    public static int txt_bowling_5wicket_bonus_value       = 2131364220;
    public static int txt_bowling_catch                     = 2131364221;
    public static int txt_bowling_catch_value               = 2131364222;
    public static int txt_bowling_maiden_over               = 2131364223;
    public static int txt_bowling_maiden_over_value         = 2131364224;
    public static int txt_bowling_wicket                    = 2131364225;
    public static int txt_bowling_wicket_value              = 2131364226;
    public static int txt_brainy_ludo                       = 2131364227;
    public static int txt_callbreak                         = 2131364228;
    public static int txt_camera                            = 2131364229;
    public static int txt_cancel                            = 2131364230;
    public static int txt_candy_feast                       = 2131364231;
    public static int txt_captain                           = 2131364232;
    public static int txt_captain_heading                   = 2131364233;
    public static int txt_captainname                       = 2131364234;
    public static int txt_carrom_combat                     = 2131364235;
    public static int txt_cash_value                        = 2131364236;
    public static int txt_cashamount                        = 2131364237;
    public static int txt_casino_faq                        = 2131364238;
    public static int txt_category_name                     = 2131364239;
    public static int txt_classic_ludo                      = 2131364240;
    public static int txt_confirm_account_no                = 2131364241;
    public static int txt_confirmentry                      = 2131364242;
    public static int txt_contact_us                        = 2131364243;
    public static int txt_contest                           = 2131364244;
    public static int txt_contest_name                      = 2131364245;
    public static int txt_contest_time                      = 2131364246;
    public static int txt_contest_time_leaderboard          = 2131364247;
    public static int txt_contestheading                    = 2131364248;
    public static int txt_countrycode                       = 2131364249;
    public static int txt_coupon_applied                    = 2131364250;
    public static int txt_coupon_code_name                  = 2131364251;
    public static int txt_coupon_errormsg                   = 2131364252;
    public static int txt_coupon_info                       = 2131364253;
    public static int txt_creditsleft                       = 2131364254;
    public static int txt_date                              = 2131364255;
    public static int txt_date_value                        = 2131364256;
    public static int txt_deals_value                       = 2131364257;
    public static int txt_deposit                           = 2131364258;
    public static int txt_deposit_cash                      = 2131364259;
    public static int txt_deposit_faq                       = 2131364260;
    public static int txt_des_value                         = 2131364261;
    public static int txt_desc                              = 2131364262;
    public static int txt_details                           = 2131364263;
    public static int txt_did_you_receive_otp               = 2131364264;
    public static int txt_disclaimer                        = 2131364265;
    public static int txt_economy_rate                      = 2131364266;
    public static int txt_editprofile_heading               = 2131364267;
    public static int txt_ends_in                           = 2131364268;
    public static int txt_entry_fee                         = 2131364269;
    public static int txt_entry_fees                        = 2131364270;
    public static int txt_entry_value                       = 2131364271;
    public static int txt_entryprice_heading                = 2131364272;
    /**
     * The txt_er_ names follow character order: 2to3, 3to4, 7to8, 8to9, above9, below2. Each is
     * trailed by its _value name one higher, and txt_er_below2 comes last, at 2131364283, because
     * letters sort after digits.
     */
    public static int txt_er_2to3                           = 2131364273;
    public static int txt_er_2to3_value                     = 2131364274;
    public static int txt_er_3to4                           = 2131364275;
    public static int txt_er_3to4_value                     = 2131364276;
    public static int txt_er_7to8                           = 2131364277;
    public static int txt_er_7to8_value                     = 2131364278;
    public static int txt_er_8to9                           = 2131364279;
    public static int txt_er_8to9_value                     = 2131364280;
    public static int txt_er_above9                         = 2131364281;
    public static int txt_er_above9_value                   = 2131364282;
    public static int txt_er_below2                         = 2131364283;
    public static int txt_er_below2_value                   = 2131364284;
    /**
     * txt_err_npwd and txt_err_pwd precede txt_error because the underscore after err is lower
     * than o. txt_errormsg and txt_errormsg1 are adjacent.
     */
    public static int txt_err_npwd                          = 2131364285;
    public static int txt_err_pwd                           = 2131364286;
    public static int txt_error                             = 2131364287;
    public static int txt_errormsg                          = 2131364288;
    public static int txt_errormsg1                         = 2131364289;
    public static int txt_extrasheading                     = 2131364290;
    public static int txt_fallofwickets                     = 2131364291;
    public static int txt_fallofwickets_data                = 2131364292;
    public static int txt_fantasy_cricket                   = 2131364293;
    public static int txt_fantasymatches                    = 2131364294;
    public static int txt_faq_desc                          = 2131364295;
    public static int txt_fast_filling                      = 2131364296;
    public static int txt_fielding                          = 2131364297;
    public static int txt_filters_heading                   = 2131364298;
    /**
     * Number words sort by spelling: txt_fivehundred (2131364299), txt_hundred (2131364322),
     * txt_thousand (2131364490) and txt_twothousand (2131364512).
     */
    public static int txt_fivehundred                       = 2131364299;
    public static int txt_football_fire                     = 2131364300;
    public static int txt_format                            = 2131364301;
    public static int txt_format_round                      = 2131364302;
    public static int txt_free_contests                     = 2131364303;
    public static int txt_freeticket                        = 2131364304;
    public static int txt_from                              = 2131364305;
    public static int txt_from_value                        = 2131364306;
    public static int txt_fruit_chopper                     = 2131364307;
    /**
     * The four txt_fullteamname names take consecutive values: the bare form, then 1, then _two,
     * then _two2, since digits come ahead of the underscore.
     */
    public static int txt_fullteamname                      = 2131364308;
    public static int txt_fullteamname1                     = 2131364309;
    public static int txt_fullteamname_two                  = 2131364310;
    public static int txt_fullteamname_two2                 = 2131364311;
    public static int txt_gameName                          = 2131364312;
    public static int txt_game_name                         = 2131364313;
    public static int txt_guaranteed                        = 2131364314;
    public static int txt_h2hmatches                        = 2131364315;
    public static int txt_heading                           = 2131364316;
    public static int txt_heading_1                         = 2131364317;
    public static int txt_heading_2                         = 2131364318;
    public static int txt_heading_3                         = 2131364319;
    public static int txt_home_desc                         = 2131364320;
    public static int txt_home_faq                          = 2131364321;
    public static int txt_hundred                           = 2131364322;
    /**
     * txt_ifsc_code_invalid and txt_ifsc_code_invsalid are distinct adjacent fields. The second
     * sorts after the first because a (97) is lower than s (115).
     */
    public static int txt_ifsc_code_invalid                 = 2131364323;
    public static int txt_ifsc_code_invsalid                = 2131364324;
    public static int txt_ifsc_no                           = 2131364325;
    public static int txt_insufficient_bal_layout           = 2131364326;
    public static int txt_just_cricket                      = 2131364327;
    public static int txt_knife_smack                       = 2131364328;
    public static int txt_know_more                         = 2131364329;
    public static int txt_label1                            = 2131364330;
    public static int txt_label_quick_pay_options           = 2131364331;
    public static int txt_label_special_offer               = 2131364332;
    public static int txt_leaguetype_heading                = 2131364333;
    public static int txt_linesup_out                       = 2131364334;
    public static int txt_live                              = 2131364335;
    public static int txt_live_casino_faq                   = 2131364336;
    public static int txt_login                             = 2131364337;
    public static int txt_ludo                              = 2131364338;
    /**
     * txt_matchheading and txt_matchheading1 come before txt_matchheading_five1. The underscore
     * forms continue five, four, one, three, two, ending at 2131364345.
     */
    public static int txt_matchheading                      = 2131364339;
    public static int txt_matchheading1                     = 2131364340;
    public static int txt_matchheading_five1                = 2131364341;
    public static int txt_matchheading_four1                = 2131364342;
    public static int txt_matchheading_one1                 = 2131364343;
    public static int txt_matchheading_three1               = 2131364344;
    public static int txt_matchheading_two1                 = 2131364345;
    public static int txt_matchtimer                        = 2131364346;
    public static int txt_maxteams                          = 2131364347;
    public static int txt_more_contests                     = 2131364348;
    public static int txt_msg_info                          = 2131364349;
    public static int txt_msg_ldb                           = 2131364350;
    public static int txt_mymatchresult                     = 2131364351;
    public static int txt_mymatchresult1                    = 2131364352;
    public static int txt_nameteamone                       = 2131364353;
    public static int txt_nameteamtwo                       = 2131364354;
    public static int txt_noofplayers                       = 2131364355;
    public static int txt_noofplayersortablelimit           = 2131364356;
    public static int txt_noteheading                       = 2131364357;
    public static int txt_numPlayers                        = 2131364358;
    public static int txt_odi                               = 2131364359;
    public static int txt_offer                             = 2131364360;
    public static int txt_offer_applied                     = 2131364361;
    public static int txt_ok                                = 2131364362;
    public static int txt_others                            = 2131364363;
    public static int txt_others_captain                    = 2131364364;
    public static int txt_others_captain_value              = 2131364365;
    public static int txt_others_starting11                 = 2131364366;
    public static int txt_others_starting11_value           = 2131364367;
    public static int txt_others_vice_captain               = 2131364368;
    public static int txt_others_vice_captain_value         = 2131364369;
    public static int txt_otpsenttomsg                      = 2131364370;
    public static int txt_payment_desc                      = 2131364371;
    public static int txt_paymentfailed                     = 2131364372;
    public static int txt_paymentsuccessful                 = 2131364373;
    public static int txt_paymenttype_netbanking            = 2131364374;
    public static int txt_paymenttype_netbanking1           = 2131364375;
    /**
     * txt_playNow precedes txt_play_now because capital N (78) is lower than the underscore, and
     * the two are adjacent.
     */
    public static int txt_percent                           = 2131364376;
    public static int txt_playNow                           = 2131364377;
    public static int txt_play_now                          = 2131364378;
    public static int txt_played                            = 2131364379;
    public static int txt_played_value                      = 2131364380;
    /**
     * txt_playerName and txt_playername differ only in one capital and are 7 apart, at 2131364381
     * and 2131364388.
     */
    public static int txt_playerName                        = 2131364381;
    public static int txt_player_credits                    = 2131364382;
    public static int txt_player_credits_value              = 2131364383;
    public static int txt_player_points                     = 2131364384;
    public static int txt_player_points_value               = 2131364385;
    public static int txt_playerdetails                     = 2131364386;
    public static int txt_playerfullname                    = 2131364387;
    public static int txt_playername                        = 2131364388;
    public static int txt_playerone_notplaying              = 2131364389;
    public static int txt_playeronename                     = 2131364390;
    public static int txt_playerpoints                      = 2131364391;
    public static int txt_players_value                     = 2131364392;
    public static int txt_playerstatus                      = 2131364393;
    public static int txt_playertype                        = 2131364394;
    public static int txt_playertypebowler                  = 2131364395;
    public static int txt_playerwicketstatus                = 2131364396;
    public static int txt_plyer_info                        = 2131364397;
    public static int txt_points                            = 2131364398;
    public static int txt_points_value                      = 2131364399;
    public static int txt_poker                             = 2131364400;
    public static int txt_priceaddedtobonuscash             = 2131364401;
    public static int txt_priceaddedtodepositcash           = 2131364402;
    public static int txt_prizemoney                        = 2131364403;
    public static int txt_prizepool_heading                 = 2131364404;
    public static int txt_prizes                            = 2131364405;
    public static int txt_prizewon                          = 2131364406;
    public static int txt_pro_tip                           = 2131364407;
    public static int txt_processingpayment                 = 2131364408;
    public static int txt_promo_desc                        = 2131364409;
    public static int txt_promo_title                       = 2131364410;
    public static int txt_question                          = 2131364411;
    public static int txt_quick_archery                     = 2131364412;
    public static int txt_rank                              = 2131364413;
    /**
     * txt_rank_1, txt_rank_1_name and the matching pairs for 2 and 3 run 2131364414 to 2131364419,
     * each _name form one above its number.
     */
    public static int txt_rank_1                            = 2131364414;
    public static int txt_rank_1_name                       = 2131364415;
    public static int txt_rank_2                            = 2131364416;
    public static int txt_rank_2_name                       = 2131364417;
    public static int txt_rank_3                            = 2131364418;
    public static int txt_rank_3_name                       = 2131364419;
    public static int txt_read                              = 2131364420;
    public static int txt_reason                            = 2131364421;
    public static int txt_redeem_code_desc                  = 2131364422;
    public static int txt_reg_teams                         = 2131364423;
    public static int txt_resendotp                         = 2131364424;
    public static int txt_result                            = 2131364425;
    public static int txt_rummy                             = 2131364426;
    public static int txt_run_out                           = 2131364427;
    public static int txt_run_out_value                     = 2131364428;
    public static int txt_rupeesign                         = 2131364429;
    public static int txt_savedditsmsg                      = 2131364430;
    public static int txt_score                             = 2131364431;
    public static int txt_selectateamheading                = 2131364432;
    public static int txt_signup                            = 2131364433;
    public static int txt_signup_with_otp                   = 2131364434;
    public static int txt_skip                              = 2131364435;
    public static int txt_snl                               = 2131364436;
    public static int txt_solitaire_delights                = 2131364437;
    public static int txt_special_coupon_amt                = 2131364438;
    public static int txt_special_coupon_cashback_amt       = 2131364439;
    public static int txt_special_coupon_timer              = 2131364440;
    public static int txt_special_coupon_value              = 2131364441;
    public static int txt_spinningwheel_heading             = 2131364442;
    public static int txt_static_upload_msg_1               = 2131364443;
    public static int txt_static_upload_msg_2               = 2131364444;
    public static int txt_static_upload_msg_3               = 2131364445;
    public static int txt_status                            = 2131364446;
    public static int txt_strike_rate                       = 2131364447;
    /**
     * The txt_strike_rate suffixes sort 40_50, 50_60, below40, less_50, rule5, rule6, each _value
     * name one above its base, spanning 2131364448 to 2131364459.
     */
    public static int txt_strike_rate_40_50                 = 2131364448;
    public static int txt_strike_rate_40_50_value           = 2131364449;
    public static int txt_strike_rate_50_60                 = 2131364450;
    public static int txt_strike_rate_50_60_value           = 2131364451;
    public static int txt_strike_rate_below40               = 2131364452;
    public static int txt_strike_rate_below40_value         = 2131364453;
    public static int txt_strike_rate_less_50               = 2131364454;
    public static int txt_strike_rate_less_50_value         = 2131364455;
    public static int txt_strike_rate_rule5                 = 2131364456;
    public static int txt_strike_rate_rule5_value           = 2131364457;
    public static int txt_strike_rate_rule6                 = 2131364458;
    public static int txt_strike_rate_rule6_value           = 2131364459;
    public static int txt_stumping                          = 2131364460;
    public static int txt_stumping_value                    = 2131364461;
    public static int txt_sub_dismissal_for_duck            = 2131364462;
    public static int txt_sub_economy_rate                  = 2131364463;
    public static int txt_sub_strike_rate                   = 2131364464;
    public static int txt_sub_title                         = 2131364465;
    public static int txt_sub_title_leaderboard             = 2131364466;
    public static int txt_support_desc                      = 2131364467;
    /**
     * txt_t10 and txt_t20 precede txt_tab_deals because digits are lower than a.
     */
    public static int txt_t10                               = 2131364468;
    public static int txt_t20                               = 2131364469;
    public static int txt_tab_deals                         = 2131364470;
    public static int txt_tab_points                        = 2131364471;
    public static int txt_tab_pool                          = 2131364472;
    public static int txt_team_name                         = 2131364473;
    public static int txt_teamname                          = 2131364474;
    public static int txt_teamname_two                      = 2131364475;
    public static int txt_teamoneovers                      = 2131364476;
    public static int txt_teamoneplayersselected            = 2131364477;
    public static int txt_teamonescore                      = 2131364478;
    public static int txt_teampoints                        = 2131364479;
    public static int txt_teams_count                       = 2131364480;
    public static int txt_teamtwoovers                      = 2131364481;
    public static int txt_teamtwoplayersselected            = 2131364482;
    public static int txt_teamtwoscore                      = 2131364483;
    public static int txt_techissues                        = 2131364484;
    public static int txt_teen_patti                        = 2131364485;
    public static int txt_terms_list                        = 2131364486;
    public static int txt_terms_uses                        = 2131364487;
    public static int txt_termsofservice                    = 2131364488;
    public static int txt_test                              = 2131364489;
    public static int txt_thousand                          = 2131364490;
    public static int txt_ticket_amount                     = 2131364491;
    public static int txt_ticket_info                       = 2131364492;
    public static int txt_time                              = 2131364493;
    public static int txt_time_value                        = 2131364494;
    /**
     * txt_timer, txt_timer_begins and txt_timer_ends are consecutive, the bare name first.
     */
    public static int txt_timer                             = 2131364495;
    public static int txt_timer_begins                      = 2131364496;
    public static int txt_timer_ends                        = 2131364497;
    public static int txt_title                             = 2131364498;
    public static int txt_title_all                         = 2131364499;
    public static int txt_title_change_pwd                  = 2131364500;
    public static int txt_to                                = 2131364501;
    public static int txt_to_value                          = 2131364502;
    public static int txt_totalplayersneeded                = 2131364503;
    public static int txt_totalplayersselected              = 2131364504;
    public static int txt_totalpoints                       = 2131364505;
    public static int txt_totalpointsvalue                  = 2131364506;
    public static int txt_totalreferrals                    = 2131364507;
    public static int txt_totalrunsheading                  = 2131364508;
    public static int txt_totalslots_heading                = 2131364509;
    public static int txt_tower_twist                       = 2131364510;
    public static int txt_transaction_history               = 2131364511;
    public static int txt_twothousand                       = 2131364512;
    public static int txt_txndate                           = 2131364513;
    public static int txt_txndesc                           = 2131364514;
    public static int txt_txnheading                        = 2131364515;
    public static int txt_txnnumber                         = 2131364516;
    public static int txt_txnnumber_paymentfailed           = 2131364517;
    public static int txt_txnprice                          = 2131364518;
    public static int txt_type                              = 2131364519;
    public static int txt_type_value                        = 2131364520;
    public static int txt_unreg_teams                       = 2131364521;
    public static int txt_upcoming                          = 2131364522;
    public static int txt_version                           = 2131364523;
    public static int txt_vice_captain                      = 2131364524;
    public static int txt_vice_captain_heading              = 2131364525;
    public static int txt_vicecaptainname                   = 2131364526;
    public static int txt_view_all                          = 2131364527;
    /**
     * txt_wehavenotreceivepayment and its _check form are adjacent, the shorter name first.
     */
    public static int txt_wehavenotreceivepayment           = 2131364528;
    public static int txt_wehavenotreceivepayment_check     = 2131364529;
    public static int txt_winner_count                      = 2131364530;
    public static int txt_winner_takes_all                  = 2131364531;
    public static int txt_winners_value                     = 2131364532;
    public static int txt_winning_cash                      = 2131364533;
    public static int txt_withdraw_faq                      = 2131364534;
    public static int txt_withdraw_success                  = 2131364535;
    public static int txt_won                               = 2131364536;
    public static int txt_won_value                         = 2131364537;
    public static int txt_you_will_get                      = 2131364538;
    /**
     * txtcash and txtvs follow every txt_ name because the underscore (95) is lower than c and v.
     * txtvs, at 2131364540, is the last value in the unbroken stretch that begins at txt1.
     */
    public static int txtcash                               = 2131364539;
    public static int txtvs                                 = 2131364540;
    /**
     * underline_category is 2 above txtvs, leaving 2131364541 without a field.
     * underline_category_all follows it directly.
     */
    public static int underline_category                    = 2131364542;
    public static int underline_category_all                = 2131364543;
    /**
     * upcoming_contests_divider sits 5 above underline_category_all, skipping the four integers
     * 2131364544 to 2131364547.
     */
    public static int upcoming_contests_divider             = 2131364548;
    public static int upcoming_contests_layout              = 2131364549;
    public static int upcoming_contests_txt                 = 2131364550;
    public static int upcoming_divider                      = 2131364551;
    public static int upcoming_icon                         = 2131364552;
    public static int upcoming_layout                       = 2131364553;
    public static int upcoming_matches_layout               = 2131364554;
    public static int upcoming_matches_recyclerview         = 2131364555;
    public static int upcoming_txt                          = 2131364556;
    /**
     * updateProgressBar precedes updated_img because capital P (80) is lower than d (100).
     * updated_img and updated_img_preview are adjacent.
     */
    public static int updateProgressBar                     = 2131364557;
    public static int updated_img                           = 2131364558;
    public static int updated_img_preview                   = 2131364559;
    /**
     * The 11 upi_ names fill 2131364560 to 2131364570 with no gap.
     */
    public static int upi_amount_tv                         = 2131364560;
    public static int upi_id_txt_tv                         = 2131364561;
    public static int upi_id_txt_tv1                        = 2131364562;
    public static int upi_iv                                = 2131364563;
    public static int upi_payment_submit                    = 2131364564;
    public static int upi_qr_iv                             = 2131364565;
    public static int upi_scanner_cl                        = 2131364566;
    public static int upi_timer_rl                          = 2131364567;
    public static int upi_utr_cl                            = 2131364568;
    public static int upi_utr_et                            = 2131364569;
    public static int upi_value_ll                          = 2131364570;
    /**
     * uploadBI sorts before uploadBackImage because capital I (73) is lower than a (97), and
     * uploadFI precedes uploadFrontImage for the same reason. The four are consecutive.
     */
    public static int uploadBI                              = 2131364571;
    public static int uploadBackImage                       = 2131364572;
    public static int uploadFI                              = 2131364573;
    public static int uploadFrontImage                      = 2131364574;
    public static int upload_group                          = 2131364575;
    /**
     * user_fullname opens the user_ names 2 above upload_group, leaving 2131364576 without a
     * field.
     */
    public static int user_fullname                         = 2131364577;
    public static int user_icon                             = 2131364578;
    public static int user_id                               = 2131364579;
    public static int user_image                            = 2131364580;
    public static int user_leaderboard                      = 2131364581;
    public static int user_logo                             = 2131364582;
    public static int user_lp_level                         = 2131364583;
    public static int user_name                             = 2131364584;
    public static int user_name_lp                          = 2131364585;
    public static int user_rank                             = 2131364586;
    public static int user_team_name                        = 2131364587;
    /**
     * usernEsitmTextView precedes usernameLayout because capital E (69) is lower than a (97); it
     * is reached only by this exact spelling.
     */
    public static int usernEsitmTextView                    = 2131364588;
    public static int usernameLayout                        = 2131364589;
    public static int usernameTextView                      = 2131364590;
    public static int username_value                        = 2131364591;
    public static int uses_term_tv                          = 2131364592;
    public static int uses_terms_rv                         = 2131364593;
    public static int utr_show_ll                           = 2131364594;
    public static int utr_success_ll                        = 2131364595;
    public static int utrn_ps_tv                            = 2131364596;
    public static int utrn_value_ps_tv                      = 2131364597;
    /**
     * value_bonus through value_youarepaying run 2131364598 to 2131364602. lbl_bonus,
     * lbl_depositandwinnings, lbl_entrycharge, lbl_paying_fee and lbl_youarepaying share their
     * suffixes but hold values inside the lbl_ block.
     */
    public static int value_bonus                           = 2131364598;
    public static int value_depositandwinnings              = 2131364599;
    public static int value_entrycharge                     = 2131364600;
    public static int value_paying_fee                      = 2131364601;
    public static int value_youarepaying                    = 2131364602;
    public static int vector_spinthewheel                   = 2131364603;
    /**
     * vicecaptain_indicator is 19 above verify_otp_btn, leaving the 18 integers 2131364605 to
     * 2131364622 without a field.
     */
    public static int verify_otp_btn                        = 2131364604;
    public static int vicecaptain_indicator                 = 2131364623;
    /**
     * view1, view2 and view3 run in digit order. viewDisableLayout comes 2 after view3 and
     * precedes every view_ name because capital D is lower than the underscore.
     */
    public static int view1                                 = 2131364624;
    public static int view2                                 = 2131364625;
    public static int view3                                 = 2131364626;
    /**
     * viewDisableLayout and view_disable_mood are separate fields 9 apart.
     */
    public static int viewDisableLayout                     = 2131364628;
    public static int view_change_password_popup            = 2131364635;
    public static int view_coupons_1                        = 2131364636;
    public static int view_disable_mood                     = 2131364637;
    public static int view_divider                          = 2131364638;
    public static int view_filter                           = 2131364639;
    public static int view_header                           = 2131364640;
    public static int view_scoreboard_ph                    = 2131364643;
    public static int view_signup_popup                     = 2131364644;
    public static int view_spinwheel_bottom                 = 2131364645;
    /**
     * view_whatsapp is 6 above view_spinwheel_bottom, leaving 2131364646 to 2131364650 without a
     * field. viewpager follows it because the underscore is lower than p.
     */
    public static int view_whatsapp                         = 2131364651;
    public static int viewpager                             = 2131364652;
    public static int vip_level_value                       = 2131364653;
    public static int vouchers_layout                       = 2131364656;
    public static int vp_carousel                           = 2131364657;
    public static int wager_value                           = 2131364658;
    /**
     * walletFragment precedes wallet_img because capital F is lower than the underscore. The
     * wallet names run 2131364659 to 2131364662.
     */
    public static int walletFragment                        = 2131364659;
    public static int wallet_img                            = 2131364660;
    public static int wallet_popup_layout                   = 2131364661;
    public static int wallet_top_bar                        = 2131364662;
    public static int wam_busy_bar                          = 2131364663;
    /**
     * webView, webview_layout and webview_top_bar are consecutive, the capital-V name first.
     */
    public static int webView                               = 2131364664;
    public static int webview_layout                        = 2131364665;
    public static int webview_top_bar                       = 2131364666;
    public static int whatsapp_lp_ll                        = 2131364668;
    public static int whatsapp_pl_cl                        = 2131364669;
    public static int wicketkeeper_heading                  = 2131364670;
    /**
     * win_percent and win_percent_specialcontest are adjacent. Both come before winning_amount
     * because the underscore is lower than n.
     */
    public static int win_percent                           = 2131364672;
    public static int win_percent_specialcontest            = 2131364673;
    /**
     * winning_amount through winnings_recyclerview fill 2131364674 to 2131364681.
     * winningsShimmerLayout precedes winnings_cardview because capital S is lower than the
     * underscore.
     */
    public static int winning_amount                        = 2131364674;
    public static int winning_cash_layout                   = 2131364675;
    public static int winning_cash_value                    = 2131364676;
    public static int winning_cash_value_place_holder       = 2131364677;
    public static int winningsShimmerLayout                 = 2131364678;
    public static int winnings_cardview                     = 2131364679;
    public static int winnings_heading_layout               = 2131364680;
    public static int winnings_recyclerview                 = 2131364681;
    /**
     * withdrawHistoryRvLayout is 3 above winnings_recyclerview, leaving 2131364682 and 2131364683
     * without a field.
     */
    public static int withdrawHistoryRvLayout               = 2131364684;
    public static int withdraw_cash_layout                  = 2131364685;
    public static int withdraw_faq                          = 2131364686;
    public static int withdraw_faq_view                     = 2131364687;
    public static int withdraw_history_recyclerview         = 2131364688;
    public static int withdraw_processing_layout            = 2131364689;
    public static int withdraw_recyclerview                 = 2131364690;
    public static int withdraw_request                      = 2131364691;
    public static int withdraw_successLayout                = 2131364692;
    public static int withdraw_top_bar                      = 2131364693;
    /**
     * withdrawal_msg and withdrawal_value follow every withdraw_ name because the underscore (95)
     * is lower than a (97).
     */
    public static int withdrawal_msg                        = 2131364694;
    public static int withdrawal_value                      = 2131364695;
    /**
     * The wk_ names go four, one, players_recyclerview, three, two, so wk_players_recyclerview
     * sits between the spelled numbers at 2131364699.
     */
    public static int wk_four                               = 2131364697;
    public static int wk_one                                = 2131364698;
    public static int wk_players_recyclerview               = 2131364699;
    public static int wk_three                              = 2131364700;
    public static int wk_two                                = 2131364701;
    /**
     * your_score is 7 above wk_two, leaving 2131364702 to 2131364707 without a field. your_score,
     * your_score_percent and your_score_value are consecutive.
     */
    public static int your_score                            = 2131364708;
    public static int your_score_percent                    = 2131364709;
    public static int your_score_value                      = 2131364710;
    /**
     * yourmatchcontests_recyclerview follows every your_ name because the underscore is lower than
     * m, and the yourteam names continue to the end of the class.
     */
    public static int yourmatchcontests_recyclerview        = 2131364711;
    public static int yourteam_name                         = 2131364712;
    public static int yourteam_points                       = 2131364713;
    public static int yourteam_prizeamount                  = 2131364714;
    /**
     * The last and largest value, 2131364715, is 16118932 below Integer.MAX_VALUE (2147483647), so
     * an int sum of this value and 16118932 or more overflows to a negative number.
     */
    public static int yourteam_ranking                      = 2131364715;
}
