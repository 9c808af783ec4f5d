/*
 * Mirrors entries of R.string as same-named public static int fields on one abstract holder, so a
 * caller can write StringResources.cancel where it would otherwise write R.string.cancel. Each
 * field is its own variable. Its initializer copies the member's value once, when the class is
 * first initialized, and all initializers run then, top to bottom. No field is final, so an
 * assignment from elsewhere changes what later readers of that field see, while R.string and every
 * other field stay as they were. There are no methods and no logic, and renaming a member on the
 * right breaks its line here at compile time.
 */
package app.callbacks;

import com.wd.games.R;

/**
 * The class is abstract and declares no constructor or method, so its whole state is the fields
 * below. None of them is final, so none is a constant expression. They cannot be used where Java
 * demands a constant, such as an annotation element value or a case label, and the compiler never
 * inlines them into readers.
 */
public abstract class StringResources {
    /**
     * The name keeps its capital letters as written, and it is a different field from
     * enter_your_mobile_no further down. Field names copy the member names letter for letter, so
     * case and spelling here follow the member on the right.
     */
    public static int Enter_Mobile_Number = R.string.Enter_Mobile_Number;
    /**
     * Names with capital letters head the list, first Enter_Mobile_Number and then ODI. This
     * matches plain character order, where capitals sort before lower case. The field holds
     * whatever R.string.ODI holds at class initialization and is tied to no other field.
     */
    public static int ODI = R.string.ODI;
    /**
     * A Java identifier cannot begin with a digit, so the leading underscore is what lets this
     * name start with "1st"; the same holds for the member on the right.
     */
    public static int _1st_prize = R.string._1st_prize;
    /**
     * a_c_holder_name and account_holder_name, two lines down, are separate fields over separate
     * members, as is kyc_pan_card_name further on. What a caller gets depends only on which field
     * it reads, so changing one leaves the others untouched.
     */
    public static int a_c_holder_name = R.string.a_c_holder_name;
    /**
     * ac_num, account_no, account_number and enter_acc_no further on all read different members.
     * Nothing here makes any two of them share a value, and renaming one leaves the rest in place.
     */
    public static int ac_num = R.string.ac_num;
    public static int account_holder_name = R.string.account_holder_name;
    /**
     * The _hint fields, such as this one, address_hint and bio_hint, read their own members and
     * are not computed from the field without the suffix. account_holder_name and
     * account_holder_name_hint can change independently.
     */
    public static int account_holder_name_hint = R.string.account_holder_name_hint;
    public static int account_no = R.string.account_no;
    public static int account_number = R.string.account_number;
    /**
     * account_number1 is a separate field from account_number above and reads a separate member.
     * Nothing in this class says their values are equal, so one cannot stand in for the other
     * without checking both members and all readers.
     */
    public static int account_number1 = R.string.account_number1;
    /**
     * account_number_did_not_match, re_account_number_hint and re_enter_account_no each read their
     * own member. The class compares no account numbers and only exposes the values.
     */
    public static int account_number_did_not_match = R.string.account_number_did_not_match;
    public static int account_number_hint = R.string.account_number_hint;
    public static int account_type = R.string.account_type;
    public static int active_issues_subheading = R.string.active_issues_subheading;
    /**
     * add_amount, add_cash, add_cash_to_wallet, add_deposit_cash and deposit_cash are five
     * distinct fields. The holder offers no fallback from one to another, so a caller gets exactly
     * the member it names.
     */
    public static int add_amount = R.string.add_amount;
    public static int add_bank_account = R.string.add_bank_account;
    public static int add_bank_account_note = R.string.add_bank_account_note;
    public static int add_bankdetails = R.string.add_bankdetails;
    public static int add_cash = R.string.add_cash;
    public static int add_cash_note = R.string.add_cash_note;
    public static int add_cash_to_wallet = R.string.add_cash_to_wallet;
    public static int add_deposit_cash = R.string.add_deposit_cash;
    public static int add_upi = R.string.add_upi;
    public static int address = R.string.address;
    public static int address_hint = R.string.address_hint;
    /**
     * addtoteam runs its words together, while most neighbours use underscores. Writing
     * R.string.add_to_team on the right would name a different member and fail to compile unless
     * such a member exists, so both sides must keep this exact spelling.
     */
    public static int addtoteam = R.string.addtoteam;
    public static int agree_text = R.string.agree_text;
    public static int agreetermsconditionsmsg = R.string.agreetermsconditionsmsg;
    /**
     * aio_desk, aio_helpdesk and aio_support_email put an underscore after aio, while
     * aiogames_reportabuse_msg and the next two join aio to the following word. A search written
     * for one form misses the other.
     */
    public static int aio_desk = R.string.aio_desk;
    public static int aio_helpdesk = R.string.aio_helpdesk;
    public static int aio_support_email = R.string.aio_support_email;
    public static int aiogames_reportabuse_msg = R.string.aiogames_reportabuse_msg;
    public static int aiogamesguides_menu = R.string.aiogamesguides_menu;
    public static int aiogamessuperteam_menu = R.string.aiogamessuperteam_menu;
    public static int all = R.string.all;
    public static int all_teams = R.string.all_teams;
    public static int all_teams_for_contest = R.string.all_teams_for_contest;
    public static int allnewaiogames = R.string.allnewaiogames;
    public static int allow_multiple_teams = R.string.allow_multiple_teams;
    /**
     * allroundeer_short has a double e, unlike allrounder below. Field and member names must match
     * letter for letter, so changing only the left side means updating every reader, and changing
     * only the right side needs a member with the new name.
     */
    public static int allroundeer_short = R.string.allroundeer_short;
    public static int allrounder = R.string.allrounder;
    /**
     * allrounder, allrounder_lbl and allrounder_tabname form a set of three, and batsman has the
     * same three. The bowler set has bowler_lbl but a plural bowlers_tabname, and the wicketkeeper
     * set has _lbl and _tabname but no plain field. A caller moving between roles must pick each
     * field by its exact name.
     */
    public static int allrounder_lbl = R.string.allrounder_lbl;
    public static int allrounder_tabname = R.string.allrounder_tabname;
    public static int alreadyamember = R.string.alreadyamember;
    public static int amount = R.string.amount;
    public static int amount_of_one_deposit = R.string.amount_of_one_deposit;
    public static int amount_paid_in_inr = R.string.amount_paid_in_inr;
    public static int amount_title_string = R.string.amount_title_string;
    /**
     * amount_withdrawan and amt_exceeds_pg_selcet_other keep their spellings as written, and both
     * sides of each line agree. The amount and amt prefixes also split what could look like one
     * group.
     */
    public static int amount_withdrawan = R.string.amount_withdrawan;
    public static int amt_exceeds_pg_selcet_other = R.string.amt_exceeds_pg_selcet_other;
    public static int aoi_server_api_key = R.string.aoi_server_api_key;
    public static int app_name = R.string.app_name;
    public static int app_setting = R.string.app_setting;
    public static int apply = R.string.apply;
    public static int applying_coupon = R.string.applying_coupon;
    public static int appsflyer_dev_key = R.string.appsflyer_dev_key;

    /**
     * Four of the ask_ fields end in _message or _title, but ask_gps_permission has neither
     * suffix, and gps_needed sits apart further on. All are independent members, so there is no
     * pair to keep in step.
     */
    public static int ask_camera_permission_message = R.string.ask_camera_permission_message;
    public static int ask_gps_permission = R.string.ask_gps_permission;
    public static int ask_location_permission_message = R.string.ask_location_permission_message;
    public static int ask_location_permission_title = R.string.ask_location_permission_title;
    public static int ask_storage_permission_message = R.string.ask_storage_permission_message;
    public static int available_bonuses = R.string.available_bonuses;


    /**
     * back and back_name are two fields. back_name is not the value of back with a suffix added;
     * it reads a separate member.
     */
    public static int back = R.string.back;
    public static int back_name = R.string.back_name;
    public static int backtohome = R.string.backtohome;
    public static int balls = R.string.balls;
    public static int bank_ac_xxxxx = R.string.bank_ac_xxxxx;
    public static int bank_transfer  = R.string.bank_transfer ;
    /**
     * banners_laoding, coupons_laoding and luckwheel_laoding spell laoding, while the loading_
     * fields spell loading. A search for one spelling finds only one group.
     */
    public static int banners_laoding = R.string.banners_laoding;
    public static int baseball = R.string.baseball;
    public static int basketball = R.string.basketball;
    /**
     * bat_short, bowler_short, allroundeer_short, wicketkeeper_short, economy_short, overs_short,
     * runs_short, wickets_short and maidens_short are separate members. Nothing derives any _short
     * field from a longer one.
     */
    public static int bat_short = R.string.bat_short;
    public static int batsman = R.string.batsman;
    public static int batsman_lbl = R.string.batsman_lbl;
    public static int batsman_tabname = R.string.batsman_tabname;
    public static int batting = R.string.batting;
    public static int battleroom_closesin = R.string.battleroom_closesin;
    public static int battles = R.string.battles;
    public static int battles_menu = R.string.battles_menu;
    public static int battles_played = R.string.battles_played;
    public static int better_luck_nexttime = R.string.better_luck_nexttime;
    public static int bio = R.string.bio;
    public static int bio_hint = R.string.bio_hint;
    public static int bonus = R.string.bonus;
    public static int bonus_allowed = R.string.bonus_allowed;
    public static int bonus_cash = R.string.bonus_cash;
    public static int bonus_coupon = R.string.bonus_coupon;
    public static int bonus_type = R.string.bonus_type;
    public static int bowler = R.string.bowler;
    public static int bowler_lbl = R.string.bowler_lbl;
    public static int bowler_short = R.string.bowler_short;
    public static int bowlers_tabname = R.string.bowlers_tabname;
    public static int bowling = R.string.bowling;
    /**
     * bugfixed, cleanandsuperfast and improvedperformance are single run-together words. As on
     * every line, the member must exist under exactly that spelling for the class to compile.
     */
    public static int bugfixed = R.string.bugfixed;


    public static int callbreak_game = R.string.callbreak_game;
    public static int camera = R.string.camera;
    /**
     * cancel and cancel_text, like close and closed just below, are pairs of separate fields.
     * Choosing between them changes which member a caller reads.
     */
    public static int cancel = R.string.cancel;
    public static int cancel_text = R.string.cancel_text;
    public static int captain = R.string.captain;
    public static int captain_info_points_system = R.string.captain_info_points_system;
    public static int cash_txn_history = R.string.cash_txn_history;
    public static int cash_won = R.string.cash_won;
    public static int catch_full = R.string.catch_full;
    public static int category = R.string.category;
    public static int change = R.string.change;
    public static int check_the_photo_submit_txt = R.string.check_the_photo_submit_txt;
    public static int check_your_pan_card = R.string.check_your_pan_card;
    public static int choose_your_bonus = R.string.choose_your_bonus;
    public static int choosecapandvicecapmsg = R.string.choosecapandvicecapmsg;
    public static int city = R.string.city;
    public static int city_hint = R.string.city_hint;
    public static int cleanandsuperfast = R.string.cleanandsuperfast;
    public static int clear_all = R.string.clear_all;
    public static int click_backtwice_to_close_msg = R.string.click_backtwice_to_close_msg;
    public static int close = R.string.close;
    public static int closed = R.string.closed;
    public static int code_resend = R.string.code_resend;
    public static int code_sent = R.string.code_sent;
    public static int com_google_firebase_crashlytics_mapping_file_id = R.string.com_google_firebase_crashlytics_mapping_file_id;
    public static int comboboost_coupon_applied = R.string.comboboost_coupon_applied;
    public static int coming_soon = R.string.coming_soon;
    public static int complete_deposit = R.string.complete_deposit;
    public static int confirm_entry = R.string.confirm_entry;
    public static int confirm_new_password = R.string.confirm_new_password;
    public static int confirm_payment = R.string.confirm_payment;
    public static int confirm_popup = R.string.confirm_popup;
    public static int congrats_coupon_applied_cash_bonus = R.string.congrats_coupon_applied_cash_bonus;
    public static int contact_us = R.string.contact_us;
    public static int contact_us_heading = R.string.contact_us_heading;
    public static int contact_us_sumbit_succful_msg = R.string.contact_us_sumbit_succful_msg;
    public static int contactus_email_label = R.string.contactus_email_label;
    public static int contest_cancelled = R.string.contest_cancelled;
    /**
     * contest_cancelled, contest_cancelled_pointone and contest_cancelled_pointtwo share a prefix,
     * while contestcancelled_error joins the first two words. The four are independent, and none
     * is built from another.
     */
    public static int contest_cancelled_pointone = R.string.contest_cancelled_pointone;
    public static int contest_cancelled_pointtwo = R.string.contest_cancelled_pointtwo;
    public static int contest_closed_error = R.string.contest_closed_error;
    public static int contest_full_error = R.string.contest_full_error;
    public static int contest_name = R.string.contest_name;
    /**
     * contest_rules, which follows the four contest_rule_ fields, is a single int like every other
     * field, not a collection holding their values.
     */
    public static int contest_rule_four = R.string.contest_rule_four;
    public static int contest_rule_one = R.string.contest_rule_one;
    public static int contest_rule_three = R.string.contest_rule_three;
    public static int contest_rule_two = R.string.contest_rule_two;
    /**
     * Spaces before the semicolon, here and on many later lines, change nothing in the value or
     * the declaration.
     */
    public static int contest_rules = R.string.contest_rules  ;
    public static int contest_size = R.string.contest_size;
    public static int contest_tab = R.string.contest_tab;
    public static int contest_team_already_registered_error = R.string.contest_team_already_registered_error;
    public static int contestcancelled_error = R.string.contestcancelled_error;
    /**
     * continue is a reserved word in Java, so neither a field nor a member can be named just
     * continue. With the _text suffix the name is legal on both sides.
     */
    public static int continue_text = R.string.continue_text;
    public static int copy = R.string.copy;
    /**
     * Java puts no limit on identifier length, so this long name compiles like any other.
     * Shortening the left side means renaming every reader, while the right side must still match
     * the member exactly.
     */
    public static int copy_the_bank_details_to_do_the_deposit_please_make_sure_your_transfer_amount_matches_with_the_entered_deposit_amount = R.string.copy_the_bank_details_to_do_the_deposit_please_make_sure_your_transfer_amount_matches_with_the_entered_deposit_amount;
    public static int copy_upi_id = R.string.copy_upi_id;
    /**
     * costamountwith_rupee and costamountwith_rupeesign differ only in the trailing sign. The
     * rupee_sign fields further on are a separate group with no link to these two.
     */
    public static int costamountwith_rupee = R.string.costamountwith_rupee;
    public static int costamountwith_rupeesign = R.string.costamountwith_rupeesign;
    public static int country = R.string.country;
    public static int country_hint = R.string.country_hint;
    public static int coupon_applied = R.string.coupon_applied;
    public static int coupon_code_copied = R.string.coupon_code_copied;
    /**
     * coupon_code_copied_and_pasted extends the name coupon_code_copied but reads its own member,
     * and reassigning either field leaves the other as it was.
     */
    public static int coupon_code_copied_and_pasted = R.string.coupon_code_copied_and_pasted;
    public static int coupon_expired = R.string.coupon_expired;
    public static int coupon_expireon_time = R.string.coupon_expireon_time;
    public static int coupon_no_criteria = R.string.coupon_no_criteria;
    public static int coupon_not_applied = R.string.coupon_not_applied;
    public static int coupon_not_valid = R.string.coupon_not_valid;
    public static int coupon_valid = R.string.coupon_valid;
    public static int coupons = R.string.coupons;
    public static int coupons_laoding = R.string.coupons_laoding;
    public static int coupons_tab_heading = R.string.coupons_tab_heading;
    /**
     * create_team_heading, create_teams and createcontest mix underscore and run-together forms.
     * createcontest and registerandcreatecontest further down are also two separate fields.
     */
    public static int create_team_heading = R.string.create_team_heading;
    public static int create_teams = R.string.create_teams;
    public static int createcontest = R.string.createcontest;
    public static int credits = R.string.credits;
    public static int creditsleft = R.string.creditsleft;
    public static int cricket = R.string.cricket  ;
    public static int current_prize_pool = R.string.current_prize_pool;
    public static int current_teams = R.string.current_teams;
    /**
     * This field and date_of_birth on the next line differ only in letter case. Java names are
     * case-sensitive, so these are two fields reading two separate members. Changing either one's
     * case to match the other gives a duplicate-field compile error on the left, or reads the
     * other member on the right.
     */
    public static int date_of_Birth = R.string.date_of_Birth;
    public static int date_of_birth = R.string.date_of_birth;
    /**
     * By spelling, date_of_birth_hint pairs with the all lower-case date_of_birth, not with
     * date_of_Birth. No date_of_Birth_hint field exists here.
     */
    public static int date_of_birth_hint = R.string.date_of_birth_hint;
    public static int default_web_client_id = R.string.default_web_client_id;
    /**
     * deal_rummy and deals_rummy differ by one letter and read two members. A slip between them
     * compiles without error and reads the other value.
     */
    public static int deal_rummy = R.string.deal_rummy;
    public static int deals_rummy = R.string.deals_rummy;
    public static int deposit = R.string.deposit;
    public static int deposit_cash = R.string.deposit_cash;
    public static int deposit_method = R.string.deposit_method;
    public static int deposit_now = R.string.deposit_now;
    public static int deposit_related = R.string.deposit_related;
    public static int deposit_to_below_upi_id_manually = R.string.deposit_to_below_upi_id_manually;
    public static int description = R.string.description;
    public static int disclaimer = R.string.disclaimer  ;
    public static int disclaimer_data = R.string.disclaimer_data;
    /**
     * disconnectingIssue has a capital inside the name, as do fraudIncidentIssue, otherIssues,
     * rankIssue, refundIssue and tdsIssue. Lower-case spellings would name other members and fail
     * to compile unless those exist.
     */
    public static int disconnectingIssue = R.string.disconnectingIssue;
    public static int documents = R.string.documents;
    public static int downloading = R.string.downloading;
    /**
     * downloading_With_percent has a capital W after an underscore, and downloading above it is a
     * separate field.
     */
    public static int downloading_With_percent = R.string.downloading_With_percent;
    public static int duck = R.string.duck;

    public static int earn_more = R.string.earn_more;
    public static int economy_rate = R.string.economy_rate;
    public static int economy_short = R.string.economy_short;
    public static int edit_profile = R.string.edit_profile;
    public static int email_address = R.string.email_address;
    public static int email_withdraw = R.string.email_withdraw;
    public static int emailaddr_hint = R.string.emailaddr_hint;
    /**
     * empty_banners, empty_contest_msg, empty_matchcontest_msg and empty_my_matches are ints read
     * from R.string like all others. The word empty in a name says nothing about the value, which
     * is whatever R.string holds for that member.
     */
    public static int empty_banners = R.string.empty_banners;
    public static int empty_contest_msg = R.string.empty_contest_msg;
    public static int empty_matchcontest_msg = R.string.empty_matchcontest_msg;
    public static int empty_my_matches = R.string.empty_my_matches;
    public static int english = R.string.english;
    public static int enter_acc_no = R.string.enter_acc_no;
    public static int enter_code_here = R.string.enter_code_here;
    public static int enter_contest = R.string.enter_contest;
    public static int enter_contestname = R.string.enter_contestname;
    /**
     * enter_correct_mobileno_errmsg, invalid_mobile_no and invalid_ph_no_try_again are three
     * fields, and nothing here chooses among them.
     */
    public static int enter_correct_mobileno_errmsg = R.string.enter_correct_mobileno_errmsg;
    public static int enter_coupon_code = R.string.enter_coupon_code;
    public static int enter_deposit_amount = R.string.enter_deposit_amount;
    public static int enter_message_hint = R.string.enter_message_hint;
    public static int enter_new_password = R.string.enter_new_password  ;
    public static int enter_password = R.string.enter_password;
    public static int enter_promo_code = R.string.enter_promo_code;
    public static int enter_the_name_as_per_govt_id = R.string.enter_the_name_as_per_govt_id;
    public static int enter_the_top_up_amount = R.string.enter_the_top_up_amount;
    public static int enter_the_utr_number_of_your_deposit_transaction = R.string.enter_the_utr_number_of_your_deposit_transaction;
    public static int enter_upi = R.string.enter_upi;
    public static int enter_withdrawcash_amount = R.string.enter_withdrawcash_amount;
    public static int enter_your_mobile_no = R.string.enter_your_mobile_no;
    public static int enter_your_otp_msg = R.string.enter_your_otp_msg;
    public static int entry = R.string.entry;
    public static int entry_fee = R.string.entry_fee;
    public static int entrycharge = R.string.entrycharge;
    public static int entryprice = R.string.entryprice;
    public static int error = R.string.error;
    public static int error_loading_banners = R.string.error_loading_banners;
    /**
     * error_tryagain joins try and again, while try_again, kyc_failed_try_again and
     * invalid_email_try_again split the two words. Each reads its own member.
     */
    public static int error_tryagain = R.string.error_tryagain;
    public static int extra_bonus = R.string.extra_bonus;
    public static int extras = R.string.extras;
    /**
     * extras_api and total_runs_api end in _api. Each is an int from R.string like its neighbours,
     * and extras on the line above is a separate field.
     */
    public static int extras_api = R.string.extras_api;


    public static int fallofwickets = R.string.fallofwickets;
    public static int fantasy_heading = R.string.fantasy_heading;
    public static int fantasy_tabname = R.string.fantasy_tabname;
    /**
     * The lines are in name order, so "five" sorts before "four" and "one". Position in this file
     * has no effect on any value, because each line reads only its own member.
     */
    public static int faq_five = R.string.faq_five;
    public static int faq_four = R.string.faq_four;
    public static int faq_one = R.string.faq_one;
    public static int faq_three = R.string.faq_three;
    public static int faq_two = R.string.faq_two;
    /**
     * The faqone_ fields give each number word an ans member and a qustn member. All ten are
     * independent, so changing an answer field does not touch its question field.
     */
    public static int faqone_ansfive = R.string.faqone_ansfive;
    public static int faqone_ansfour = R.string.faqone_ansfour;
    public static int faqone_ansone = R.string.faqone_ansone;
    public static int faqone_ansthree = R.string.faqone_ansthree;
    public static int faqone_anstwo = R.string.faqone_anstwo;
    public static int faqone_qustnfive = R.string.faqone_qustnfive;
    public static int faqone_qustnfour = R.string.faqone_qustnfour;
    public static int faqone_qustnone = R.string.faqone_qustnone;
    public static int faqone_qustnthree = R.string.faqone_qustnthree;
    public static int faqone_qustntwo = R.string.faqone_qustntwo;
    public static int faqs = R.string.faqs;
    public static int faqs_text = R.string.faqs_text;
    public static int fast_filling = R.string.fast_filling;
    public static int fcm_sender_id = R.string.fcm_sender_id;
    public static int fcm_server_key = R.string.fcm_server_key;
    public static int fetch_balance = R.string.fetch_balance;
    public static int fetching_contest_details = R.string.fetching_contest_details;
    public static int fetching_match_details = R.string.fetching_match_details;
    public static int fetching_opengames = R.string.fetching_opengames;
    public static int fielding = R.string.fielding;
    /**
     * fifety_number, fifety_tohundred and fifetythousand_andabove spell fifety this way, as does
     * zero_tofifety near the end, and their members carry the same spelling.
     */
    public static int fifety_number = R.string.fifety_number;
    public static int fifety_tohundred = R.string.fifety_tohundred;
    public static int fifetythousand_andabove = R.string.fifetythousand_andabove;
    public static int fill_addcash_entries_error = R.string.fill_addcash_entries_error;
    public static int fill_addcash_entries_error_title = R.string.fill_addcash_entries_error_title;
    public static int filter = R.string.filter;
    public static int filters = R.string.filters;
    public static int finished = R.string.finished;
    public static int finishing = R.string.finishing;
    public static int first_name = R.string.first_name;
    /**
     * five_toten_thousand, one_tofive_thousand, ten_tofifty_thousand, ten_tothousand,
     * hundred_tothousand and three_toten spell their numbers in words. Identifiers may hold digits
     * after the first character, as rummy_209 shows. Each is a plain int, and nothing here
     * compares or orders them by the amounts in their names.
     */
    public static int five_toten_thousand = R.string.five_toten_thousand;
    public static int football = R.string.football;
    public static int forgot_your_password = R.string.forgot_your_password;
    public static int fours = R.string.fours;
    public static int fraudIncidentIssue = R.string.fraudIncidentIssue;
    public static int free_contests = R.string.free_contests;
    public static int freebet_coupon_applied = R.string.freebet_coupon_applied;
    public static int frequently_asked_questions = R.string.frequently_asked_questions;
    public static int frequently_asked_questions_subheading = R.string.frequently_asked_questions_subheading;
    /**
     * frombonus and fromdepositandwinnings are single-word names. winnings and winning_cash near
     * the end are different fields.
     */
    public static int frombonus = R.string.frombonus;
    public static int fromdepositandwinnings = R.string.fromdepositandwinnings;
    /**
     * full_name, kyc_name, profile_name and username are separate fields. full_name_hint,
     * profilename_hint and username_hint relate to them by spelling only, and profilename_hint
     * drops the underscore that profile_name has.
     */
    public static int full_name = R.string.full_name;
    public static int full_name_hint = R.string.full_name_hint;


    public static int gallery = R.string.gallery;
    public static int games_menu = R.string.games_menu;
    /**
     * gcm_defaultSenderId has mixed case within a mostly lower-case list. Like every field here,
     * it must match its member's name exactly, including case.
     */
    public static int gcm_defaultSenderId = R.string.gcm_defaultSenderId;
    public static int gender = R.string.gender;
    public static int gender_hint = R.string.gender_hint;
    public static int get_bonus_from_coupon = R.string.get_bonus_from_coupon;
    public static int get_bonus_from_promocode = R.string.get_bonus_from_promocode;
    public static int get_onedotfivexpoints = R.string.get_onedotfivexpoints;
    public static int get_twoxpoints = R.string.get_twoxpoints;
    public static int go_home = R.string.go_home;
    public static int go_to_kyc = R.string.go_to_kyc;
    /**
     * go_to_permissions_to_grant_storage starts with go_to, while
     * got_to_permissions_to_grant_location below starts with got_to and gotopermissions joins its
     * words. A caller must use each exact name.
     */
    public static int go_to_permissions_to_grant_storage = R.string.go_to_permissions_to_grant_storage ;
    public static int go_to_the_app = R.string.go_to_the_app;
    public static int google_api_key = R.string.google_api_key;
    public static int google_app_id = R.string.google_app_id;
    public static int google_crash_reporting_api_key = R.string.google_crash_reporting_api_key;
    public static int google_storage_bucket = R.string.google_storage_bucket;
    public static int got_to_permissions_to_grant_location = R.string.got_to_permissions_to_grant_location;
    public static int gotopermissions = R.string.gotopermissions;
    public static int govt_id_proof = R.string.govt_id_proof;
    public static int gps_needed = R.string.gps_needed;
    public static int grand_contest = R.string.grand_contest;
    public static int grand_league = R.string.grand_league;
    public static int grandleague_details = R.string.grandleague_details;
    public static int grandleague_short = R.string.grandleague_short;
    public static int grant = R.string.grant;
    /**
     * guaranteed_contests and guarenteed_pooled_contest spell the shared word differently, and
     * each spelling must stay matched to its member.
     */
    public static int guaranteed_contests = R.string.guaranteed_contests;
    public static int guarenteed_pooled_contest = R.string.guarenteed_pooled_contest;


    /**
     * h2h and its _details and _short forms hold a digit after the first letter, which Java
     * allows, and the members on the right are named the same way.
     */
    public static int h2h = R.string.h2h ;
    public static int h2h_details = R.string.h2h_details;
    public static int h2h_short = R.string.h2h_short;
    public static int haptik_base_url = R.string.haptik_base_url;
    public static int haptik_business_id = R.string.haptik_business_id;
    public static int haptik_client_id = R.string.haptik_client_id;

    public static int have_coupon_code = R.string.have_coupon_code;
    /**
     * having_account and alreadyamember are two fields, and so are new_user and signup further on.
     */
    public static int having_account = R.string.having_account;
    public static int havnot_received_payment = R.string.havnot_received_payment;
    public static int havnot_received_payment_check_txn_msg = R.string.havnot_received_payment_check_txn_msg;
    public static int hello_blank_fragment = R.string.hello_blank_fragment;
    public static int help = R.string.help;
    /**
     * help_center_menuy ends in menuy rather than menu, unlike aiogamesguides_menu, battles_menu,
     * games_menu, kycndwithdrawal_menu and tournaments_menu. A search for names ending in _menu
     * misses it.
     */
    public static int help_center_menuy = R.string.help_center_menuy;
    public static int hindi = R.string.hindi;
    public static int host_contest = R.string.host_contest;
    public static int host_fantasy_contest = R.string.host_fantasy_contest  ;
    public static int hot_deals = R.string.hot_deals;
    public static int how_to_deposit = R.string.how_to_deposit;
    public static int how_to_find_utr = R.string.how_to_find_utr;
    public static int how_to_play_fantasy = R.string.how_to_play_fantasy;
    public static int how_to_play_title = R.string.how_to_play_title;
    public static int howtoplay = R.string.howtoplay;
    public static int hundred_number = R.string.hundred_number;
    public static int hundred_tothousand = R.string.hundred_tothousand;
    public static int hundredpercent_secure_payment = R.string.hundredpercent_secure_payment;


    public static int i_paid = R.string.i_paid;
    public static int idfy_account_id = R.string.idfy_account_id;
    public static int idfy_api_key = R.string.idfy_api_key;
    public static int ifsc_code = R.string.ifsc_code;
    public static int ifsc_code_invalid = R.string.ifsc_code_invalid;
    public static int ifsc_hint = R.string.ifsc_hint;
    public static int imp_note = R.string.imp_note;
    public static int improvedperformance = R.string.improvedperformance;
    public static int info_contesttypes = R.string.info_contesttypes;
    public static int initiating_transaction = R.string.initiating_transaction;
    public static int instant_withdrawals = R.string.instant_withdrawals;
    public static int instructions = R.string.instructions;
    public static int insufficient_balance = R.string.insufficient_balance;
    public static int introducing = R.string.introducing;
    public static int invalid_coupon = R.string.invalid_coupon;
    public static int invalid_email_try_again = R.string.invalid_email_try_again;
    public static int invalid_mobile_no = R.string.invalid_mobile_no;
    public static int invalid_otp = R.string.invalid_otp;
    public static int invalid_otp_try_again = R.string.invalid_otp_try_again;
    public static int invalid_ph_no_try_again = R.string.invalid_ph_no_try_again;
    /**
     * The four invalid_team_selected_error_ fields and the max_*_selected fields further on name
     * the same roles with different words, such as all_rounders here and allrounders there. All
     * are independent members.
     */
    public static int invalid_team_selected_error_all_rounders = R.string.invalid_team_selected_error_all_rounders;
    public static int invalid_team_selected_error_batsman = R.string.invalid_team_selected_error_batsman;
    public static int invalid_team_selected_error_bowlers = R.string.invalid_team_selected_error_bowlers;
    public static int invalid_team_selected_error_keepers = R.string.invalid_team_selected_error_keepers;
    public static int invalid_url = R.string.invalid_url;
    public static int invite_bonus_sub_txt = R.string.invite_bonus_sub_txt;
    public static int invite_bonus_txt = R.string.invite_bonus_txt;
    public static int invite_deposit_sub_txt = R.string.invite_deposit_sub_txt;
    public static int invite_deposit_txt = R.string.invite_deposit_txt;
    public static int invite_empty_layout_referrals_msg = R.string.invite_empty_layout_referrals_msg;
    public static int invite_friend = R.string.invite_friend;
    public static int invite_friends_for_bigger_pool = R.string.invite_friends_for_bigger_pool;
    public static int invite_hindi_txt = R.string.invite_hindi_txt;
    public static int invite_refer_frnds_msg = R.string.invite_refer_frnds_msg;
    public static int is_add_cash_success = R.string.is_add_cash_success;
    public static int issues_one = R.string.issues_one;
    public static int issues_raise_concern = R.string.issues_raise_concern;
    public static int issues_two = R.string.issues_two;


    public static int join_contest = R.string.join_contest;
    public static int join_contest_subheading = R.string.join_contest_subheading;
    public static int join_now = R.string.join_now;
    public static int joined_matches = R.string.joined_matches ;
    public static int joined_tab = R.string.joined_tab;
    /**
     * joined_tab, joinedorhosted_tab and contest_tab end in _tab, while fantasy_tabname,
     * leaderboard_tab_name and my_matches_tabname use _tabname or _tab_name. There is no shared
     * suffix to rely on.
     */
    public static int joinedorhosted_tab = R.string.joinedorhosted_tab;
    public static int joining_contest  = R.string.joining_contest ;
    public static int joining_table = R.string.joining_table;

    public static int kyc_approval_pending_msg = R.string.kyc_approval_pending_msg;
    public static int kyc_approved = R.string.kyc_approved;
    public static int kyc_failed_try_again = R.string.kyc_failed_try_again;
    /**
     * kyc_first_name and first_name, and likewise kyc_last_name and last_name, are separate fields
     * over separate members. Updating one leaves the other as it was.
     */
    public static int kyc_first_name = R.string.kyc_first_name;
    public static int kyc_last_name = R.string.kyc_last_name;
    public static int kyc_name = R.string.kyc_name;
    public static int kyc_pan_card = R.string.kyc_pan_card;
    public static int kyc_pan_card_name = R.string.kyc_pan_card_name;
    public static int kyc_pending = R.string.kyc_pending;
    public static int kyc_phone_no = R.string.kyc_phone_no;
    public static int kyc_state = R.string.kyc_state;
    public static int kyc_successfully = R.string.kyc_successfully;
    public static int kyc_upload_document = R.string.kyc_upload_document;
    /**
     * kyc_upload_successfull, mobile_verification_successfull and withdrawal_successfull end in
     * successfull, while payment_successful and kyc_successfully use other endings. Each name must
     * stay exactly as its member is spelled.
     */
    public static int kyc_upload_successfull = R.string.kyc_upload_successfull;
    public static int kyc_upload_valid_doc_error = R.string.kyc_upload_valid_doc_error;
    public static int kycndwithdrawal_menu = R.string.kycndwithdrawal_menu;

    public static int label_total_prize = R.string.label_total_prize;
    public static int last_name = R.string.last_name;
    public static int leaderboard = R.string.leaderboard;
    public static int leaderboard_battle = R.string.leaderboard_battle;
    public static int leaderboard_tab_name = R.string.leaderboard_tab_name;
    public static int leaguetype_heading = R.string.leaguetype_heading  ;
    public static int learn_how_to_play = R.string.learn_how_to_play;

    /**
     * lefthandbat, righthandbat and rightarmoffbreak are run-together names, and each reads a
     * separate member.
     */
    public static int lefthandbat = R.string.lefthandbat;
    public static int legal = R.string.legal;
    public static int legal_text = R.string.legal_text;
    public static int lineup_out = R.string.lineup_out;
    /**
     * link_bank_account and link_bankaccount differ only by one underscore, with link_bank_mobile
     * between them. A slip from one to the other still compiles and reads the other member.
     */
    public static int link_bank_account = R.string.link_bank_account;
    public static int link_bank_mobile = R.string.link_bank_mobile;
    public static int link_bankaccount = R.string.link_bankaccount;
    public static int link_upi = R.string.link_upi;
    public static int link_wallet = R.string.link_wallet;
    public static int live_mymatches = R.string.live_mymatches;
    public static int loading_all_contests_formatch = R.string.loading_all_contests_formatch;
    public static int loading_all_players_formatch = R.string.loading_all_players_formatch;
    public static int loading_callbreak_games = R.string.loading_callbreak_games;
    public static int loading_contest_details = R.string.loading_contest_details;
    public static int loading_coupon = R.string.loading_coupon;
    public static int loading_details = R.string.loading_details;
    public static int loading_faqs = R.string.loading_faqs;
    public static int loading_game = R.string.loading_game;
    public static int loading_ludo_games = R.string.loading_ludo_games;
    public static int loading_match_details = R.string.loading_match_details;
    public static int loading_my_contests_formatch = R.string.loading_my_contests_formatch;
    public static int loading_my_matches = R.string.loading_my_matches;
    public static int loading_payment = R.string.loading_payment;
    public static int loading_payment_gateways = R.string.loading_payment_gateways;
    public static int loading_payment_method = R.string.loading_payment_method;
    public static int loading_profile_details = R.string.loading_profile_details;
    public static int loading_rummy_games = R.string.loading_rummy_games;
    public static int loading_your_teams = R.string.loading_your_teams;
    public static int logging_in_progress = R.string.logging_in_progress   ;
    public static int login = R.string.login;
    public static int logout = R.string.logout;
    public static int luckwheel_laoding = R.string.luckwheel_laoding;
    public static int luckywheel_runningerror = R.string.luckywheel_runningerror  ;


    public static int maidens_short = R.string.maidens_short;
    public static int make_a_top_up = R.string.make_a_top_up;
    public static int manual_deposit_success_desc = R.string.manual_deposit_success_desc;
    /**
     * match and matches are two fields. The extra spaces on this line, around the name and before
     * the semicolon, have no effect.
     */
    public static int match  = R.string.match  ;
    public static int match_countdown_timer  = R.string.match_countdown_timer   ;
    public static int match_is_live_closed_registrations = R.string.match_is_live_closed_registrations;
    public static int match_is_not_live  = R.string.match_is_not_live ;
    public static int match_started = R.string.match_started;
    public static int matches = R.string.matches;
    public static int matchwisefantasyscore = R.string.matchwisefantasyscore;
    /**
     * max_allrounders_selected and the other max_*_selected fields, like max_team_players_exceed,
     * are independent ints. None is a count or a limit; each holds whatever its R.string member
     * holds.
     */
    public static int max_allrounders_selected = R.string.max_allrounders_selected;
    public static int max_batsman_selected = R.string.max_batsman_selected;
    public static int max_bowlers_selected = R.string.max_bowlers_selected;
    public static int max_credits_reached = R.string.max_credits_reached;
    public static int max_keepers_selected = R.string.max_keepers_selected;
    public static int max_players_selected = R.string.max_players_selected;
    public static int max_prize_pool = R.string.max_prize_pool  ;
    public static int max_seven_players = R.string.max_seven_players;
    public static int max_team_players_exceed = R.string.max_team_players_exceed;
    public static int max_teams = R.string.max_teams;
    public static int max_teams_label = R.string.max_teams_label  ;
    public static int maximum = R.string.maximum;
    public static int message_us_subheading = R.string.message_us_subheading;
    /**
     * min_max_amount and minandmax_withdrawal_amount hold plain ints. No minimum or maximum is
     * computed or enforced anywhere in this class.
     */
    public static int min_max_amount = R.string.min_max_amount;
    public static int minandmax_withdrawal_amount = R.string.minandmax_withdrawal_amount;
    public static int minimum_two_teams_point = R.string.minimum_two_teams_point;
    public static int mobile_no_alreadyexist_error = R.string.mobile_no_alreadyexist_error  ;
    public static int mobile_no_not_registered = R.string.mobile_no_not_registered;
    public static int mobile_verification_successfull = R.string.mobile_verification_successfull;
    public static int modify = R.string.modify;
    public static int more_contests = R.string.more_contests;
    public static int more_coupons = R.string.more_coupons;
    /**
     * my_matches and mymatches further down are distinct fields over distinct members; the same
     * goes for my_matches_tabname and mymatches_contest_info.
     */
    public static int my_matches = R.string.my_matches;
    public static int my_matches_tabname = R.string.my_matches_tabname;
    public static int my_wallet = R.string.my_wallet;
    public static int mycoupons = R.string.mycoupons;
    public static int mymatches = R.string.mymatches;
    public static int mymatches_contest_info = R.string.mymatches_contest_info;
    public static int mymatches_disclaimer = R.string.mymatches_disclaimer;

    /**
     * name_on_Card and name_on_PanCard have capitals inside the name, and changing that case names
     * a different member.
     */
    public static int name_on_Card = R.string.name_on_Card;
    public static int name_on_PanCard = R.string.name_on_PanCard;
    public static int needs_permission_to_proceed = R.string.needs_permission_to_proceed;
    public static int needs_permission_to_save_qr = R.string.needs_permission_to_save_qr;
    public static int new_coupons = R.string.new_coupons;
    public static int new_team_created = R.string.new_team_created;
    public static int new_user = R.string.new_user;
    public static int no_bots_allowed = R.string.no_bots_allowed;
    public static int no_coupons_available = R.string.no_coupons_available;
    public static int no_coupons_found = R.string.no_coupons_found;
    public static int no_data = R.string.no_data;
    public static int no_internet_err = R.string.no_internet_err;
    public static int no_matches_found = R.string.no_matches_found;
    public static int no_payment_limit = R.string.no_payment_limit;
    public static int no_special_contests_found = R.string.no_special_contests_found;
    public static int no_tables_found = R.string.no_tables_found;
    public static int noopengames = R.string.noopengames;
    public static int not_referred_any_frnds_txt = R.string.not_referred_any_frnds_txt;
    public static int note = R.string.note;
    public static int note_one = R.string.note_one;
    public static int note_two = R.string.note_two;
    public static int notification_channel_id = R.string.notification_channel_id;
    public static int notnow = R.string.notnow;
    public static int notplaying = R.string.notplaying;


    public static int offer_applied = R.string.offer_applied;
    public static int offer_not_applied = R.string.offer_not_applied;
    public static int offers_details = R.string.offers_details;
    public static int offers_heading = R.string.offers_heading;
    public static int okay = R.string.okay;
    public static int on_successful_completion_txt = R.string.on_successful_completion_txt;
    public static int one_tofive_thousand = R.string.one_tofive_thousand;
    /**
     * onezeroone_pool and twozeroone_pool spell digits as words, while rummy_209 further on writes
     * its digits. All three are legal names because any digits come after a letter.
     */
    public static int onezeroone_pool = R.string.onezeroone_pool;
    public static int oops = R.string.oops;
    public static int optional = R.string.optional;
    public static int otherIssues = R.string.otherIssues;
    public static int other_queries = R.string.other_queries;
    public static int others = R.string.others;
    /**
     * otp_countdowntimer and otp_countdowntimerwithzero are separate members. Nothing in this
     * class formats or changes either value.
     */
    public static int otp_countdowntimer = R.string.otp_countdowntimer;
    public static int otp_countdowntimerwithzero = R.string.otp_countdowntimerwithzero;
    public static int otp_sent_msg = R.string.otp_sent_msg;
    public static int overall_number_of_bets = R.string.overall_number_of_bets;
    public static int overs_short = R.string.overs_short;

    public static int pan_card_text = R.string.pan_card_text;
    public static int pan_card_validation = R.string.pan_card_validation;
    /**
     * The space between "string" and the dot has no effect, because Java allows whitespace around
     * "."; this reads R.string.pan_take_picture_txt like every other line.
     */
    public static int pan_take_picture_txt = R.string .pan_take_picture_txt;
    /**
     * parc_card_no starts with parc, unlike pan_card_text and pan_card_validation above it, and
     * the member on the right uses the same spelling.
     */
    public static int parc_card_no = R.string.parc_card_no;
    public static int paste = R.string.paste;
    public static int paste_below_upi_id = R.string.paste_below_upi_id;
    public static int pay = R.string.pay;
    public static int payment_failed = R.string.payment_failed;
    public static int payment_in_progress = R.string.payment_in_progress;
    public static int payment_processing = R.string.payment_processing;
    public static int payment_successful = R.string.payment_successful;
    public static int payment_type = R.string.payment_type;
    public static int paymenttype_netbanking = R.string.paymenttype_netbanking;
    public static int paymenttype_upi = R.string.paymenttype_upi;
    public static int paytm = R.string.paytm;
    public static int paytm_merchantid = R.string.paytm_merchantid;
    public static int per_team = R.string.per_team;
    public static int pg_bonus = R.string.pg_bonus;
    public static int play = R.string.play;
    public static int play_and_win_tabname = R.string.play_and_win_tabname;
    public static int play_now = R.string.play_now;
    public static int player = R.string.player;
    public static int player_info = R.string.player_info;
    public static int players = R.string.players;
    public static int please_enter_your_amount_to_complete_deposit_and_avail_bonus = R.string.please_enter_your_amount_to_complete_deposit_and_avail_bonus;
    /**
     * plus_fivehundred, plus_forty_nine, plus_hundred, plus_thousand, plus_twothousand and
     * plus_zero are ordinary ints. The number words in their names are not their values, and
     * sorting by name puts fivehundred before forty_nine.
     */
    public static int plus_fivehundred = R.string.plus_fivehundred;
    public static int plus_forty_nine = R.string.plus_forty_nine;
    public static int plus_hundred = R.string.plus_hundred;
    public static int plus_thousand = R.string.plus_thousand;
    public static int plus_twothousand = R.string.plus_twothousand;
    public static int plus_zero = R.string.plus_zero;
    public static int point_system = R.string.point_system;
    public static int points = R.string.points;
    public static int points_content = R.string.points_content;
    public static int points_rummy = R.string.points_rummy;
    public static int position_your_document_inside_the_box = R.string.position_your_document_inside_the_box;
    public static int position_your_photo_inside_the_box = R.string.position_your_photo_inside_the_box;
    public static int practice_contest = R.string.practice_contest;
    public static int practice_match = R.string.practice_match;
    public static int preview = R.string.preview;
    /**
     * price_added_to_bonucash ends in bonucash, next to price_added_to_cash and
     * price_added_to_depositcash. Each name is kept exactly so it matches its member.
     */
    public static int price_added_to_bonucash = R.string.price_added_to_bonucash;
    public static int price_added_to_cash = R.string.price_added_to_cash;
    public static int price_added_to_depositcash = R.string.price_added_to_depositcash;
    /**
     * privacy_policy, privacy_policy_text, privacypolicy and privacypolicy_msg are four distinct
     * fields, two with an underscore and two without, so pick each by its exact name.
     */
    public static int privacy_policy = R.string.privacy_policy;
    public static int privacy_policy_text = R.string.privacy_policy_text;
    public static int privacypolicy = R.string.privacypolicy;
    public static int privacypolicy_msg = R.string.privacypolicy_msg;
    public static int prize = R.string.prize;
    public static int prize_money = R.string.prize_money;
    public static int prize_pool_heading = R.string.prize_pool_heading  ;
    public static int prizepool_point = R.string.prizepool_point;
    public static int prizes_tab_name = R.string.prizes_tab_name;
    public static int proceed_to_add = R.string.proceed_to_add;
    /**
     * proceed_to_add_cash, proceed_to_addcash and proceed_to_add each read their own member. The
     * underscores make them distinct names, so they are kept apart.
     */
    public static int proceed_to_add_cash = R.string.proceed_to_add_cash;
    public static int proceed_to_addcash = R.string.proceed_to_addcash;
    public static int processing_request = R.string.processing_request;
    public static int profile_name = R.string.profile_name;
    public static int profile_server_not_responding = R.string.profile_server_not_responding;
    public static int profile_update_failed = R.string.profile_update_failed;
    public static int profile_update_success = R.string.profile_update_success;
    public static int profilename_hint = R.string.profilename_hint;
    public static int project_id = R.string.project_id;


    /**
     * quota_exceeded is the only name in its letter group. Like every field, it is assigned once
     * during class initialization and keeps that value unless some code assigns to it.
     */
    public static int quota_exceeded = R.string.quota_exceeded;


    public static int raf_terms_conditions_list = R.string.raf_terms_conditions_list;
    public static int raising_withdraw_request = R.string.raising_withdraw_request;
    /**
     * rank, rankIssue and rank_range are three unrelated fields. The camel-case rankIssue goes
     * with the other Issue names, not with rank_range.
     */
    public static int rank = R.string.rank;
    public static int rankIssue = R.string.rankIssue;
    public static int rank_range = R.string.rank_range;
    public static int rate_us = R.string.rate_us;
    public static int rateus_desc = R.string.rateus_desc;
    public static int razorpay_keyid = R.string.razorpay_keyid;
    public static int razorpay_keysecret = R.string.razorpay_keysecret;
    public static int razorpay_prefill_email = R.string.razorpay_prefill_email;
    public static int re_account_number_hint = R.string.re_account_number_hint;
    public static int re_enter_account_no = R.string.re_enter_account_no;
    public static int received_bonus_cash_msg = R.string.received_bonus_cash_msg;
    public static int refer_and_earn_tabname = R.string.refer_and_earn_tabname;
    public static int refer_earn_bonus_txt = R.string.refer_earn_bonus_txt;
    public static int reference_id = R.string.reference_id;
    public static int refreshing = R.string.refreshing;
    public static int refundIssue = R.string.refundIssue;
    public static int register_team_btn_label = R.string.register_team_btn_label;
    public static int registerandcreatecontest = R.string.registerandcreatecontest;
    public static int registerandjoincontest = R.string.registerandjoincontest;
    public static int registered_teams_for_contest = R.string.registered_teams_for_contest;
    public static int registering_in = R.string.registering_in;
    public static int registration_closes_in_time = R.string.registration_closes_in_time;
    /**
     * regsitration_failed keeps its letters in the order written, while registering_in and
     * registration_closes_in_time above spell the word differently.
     */
    public static int regsitration_failed = R.string.regsitration_failed;
    public static int rejoin = R.string.rejoin;
    public static int request_otp = R.string.request_otp;
    public static int resend_otp = R.string.resend_otp;
    public static int resending_otp = R.string.resending_otp;
    public static int result_mymatches = R.string.result_mymatches;
    public static int retry_payment = R.string.retry_payment;
    public static int review_team = R.string.review_team;
    public static int rewards = R.string.rewards;
    public static int rightarmoffbreak = R.string.rightarmoffbreak;
    public static int righthandbat = R.string.righthandbat;
    public static int rng_certified = R.string.rng_certified;
    public static int rules  = R.string.rules  ;
    public static int rummy_209 = R.string.rummy_209;
    public static int rummy_game = R.string.rummy_game;
    public static int rummy_mega = R.string.rummy_mega;
    public static int runoutstumping = R.string.runoutstumping;
    public static int runs = R.string.runs;
    public static int runs_fullform = R.string.runs_fullform;
    public static int runs_short = R.string.runs_short;
    public static int rupee_sign = R.string.rupee_sign;
    /**
     * rupee_sign1 and rupee_sign_1 on the next line differ only by the underscore. They are
     * separate fields reading separate members, next to rupee_sign above.
     */
    public static int rupee_sign1 = R.string.rupee_sign1;
    public static int rupee_sign_1 = R.string.rupee_sign_1;
    /**
     * The rupee_sign_ number fields are sorted as text, not as numbers: 10000, 100000, 2000, 2500,
     * 25000, 500, 5000. The digits in a name are not its value; each field holds only what its
     * member holds.
     */
    public static int rupee_sign_10000 = R.string.rupee_sign_10000;
    public static int rupee_sign_100000 = R.string.rupee_sign_100000;
    public static int rupee_sign_2000 = R.string.rupee_sign_2000;
    public static int rupee_sign_2500 = R.string.rupee_sign_2500;
    public static int rupee_sign_25000 = R.string.rupee_sign_25000;
    public static int rupee_sign_500 = R.string.rupee_sign_500;
    public static int rupee_sign_5000 = R.string.rupee_sign_5000;
    public static int rupees_perpoint = R.string.rupees_perpoint;

    public static int s_no = R.string.s_no;
    public static int save = R.string.save;
    public static int save_bank_account_details = R.string.save_bank_account_details;
    public static int save_changes = R.string.save_changes;
    public static int save_edits = R.string.save_edits;
    public static int save_editsmsg = R.string.save_editsmsg;
    public static int save_qr = R.string.save_qr;
    public static int save_team = R.string.save_team;
    public static int saving_team = R.string.saving_team;
    public static int scan_again = R.string.scan_again;
    public static int scan_now = R.string.scan_now;
    public static int scan_pan_card = R.string.scan_pan_card;
    public static int scan_qr_with_gpay_phonepay_paytm_or_any_other_upi_app = R.string.scan_qr_with_gpay_phonepay_paytm_or_any_other_upi_app;
    public static int scoreboard = R.string.scoreboard;
    public static int scratch_card_how_it_works = R.string.scratch_card_how_it_works;

    public static int scratch_cards = R.string.scratch_cards;
    public static int scratchcards_tab_heading = R.string.scratchcards_tab_heading;


    /**
     * The select_ fields are in name order only loosely. select_countrycode_errmsg comes before
     * select_country_code, although an underscore sorts before the letter c, so check near
     * neighbours too when looking a name up by order.
     */
    public static int select_a_match = R.string.select_a_match;
    public static int select_a_team = R.string.select_a_team;
    public static int select_ar_msg = R.string.select_ar_msg;
    public static int select_batsman_msg = R.string.select_batsman_msg;
    public static int select_bowlers_msg = R.string.select_bowlers_msg;
    public static int select_captain_and_vicecaptain = R.string.select_captain_and_vicecaptain;
    public static int select_contest_to_register = R.string.select_contest_to_register;
    public static int select_countrycode_errmsg = R.string.select_countrycode_errmsg;
    public static int select_country_code = R.string.select_country_code;
    public static int select_kyc_hint = R.string.select_kyc_hint;
    public static int select_match = R.string.select_match;
    public static int select_sport = R.string.select_sport;
    public static int select_team_to_register = R.string.select_team_to_register;
    public static int select_wks_msg = R.string.select_wks_msg;
    public static int selectmultipleteams_note = R.string.selectmultipleteams_note;
    public static int send_money_with_your_bank_app = R.string.send_money_with_your_bank_app ;
    public static int sending_verification_code = R.string.sending_verification_code;
    public static int server_not_responding = R.string.server_not_responding;
    public static int server_not_responding_title = R.string.server_not_responding_title;
    public static int set_contestentryfee = R.string.set_contestentryfee;
    public static int set_forgot_password = R.string.set_forgot_password;
    public static int settings = R.string.settings  ;
    public static int share = R.string.share;
    public static int share_link_to_earn = R.string.share_link_to_earn;
    public static int share_to_earn_more = R.string.share_to_earn_more;
    public static int show_qr = R.string.show_qr;
    /**
     * signin and signup sit apart from login, logout and txt_logout. These are five separate
     * fields, and none is an alias for another.
     */
    public static int signin = R.string.signin  ;
    public static int signup = R.string.signup  ;
    public static int sixes = R.string.sixes;
    public static int skip = R.string.skip  ;
    public static int skipfornow = R.string.skipfornow;
    public static int slots = R.string.slots  ;
    public static int small_league = R.string.small_league;
    public static int smallleague_details = R.string.smallleague_details;
    public static int smallleague_short = R.string.smallleague_short;
    /**
     * The two spaces after "=" do not matter. The field and member names are used exactly as
     * written on both sides.
     */
    public static int something_went_wromg =  R.string.something_went_wromg;
    public static int sort_by = R.string.sort_by;
    public static int special_contest  = R.string.special_contest ;
    public static int special_contests = R.string.special_contests ;
    public static int spin_the_wheel   = R.string.spin_the_wheel  ;
    public static int startingeleven   = R.string.startingeleven ;
    public static int state = R.string.state;
    public static int state_hint = R.string.state_hint;
    public static int stocks = R.string.stocks;
    public static int strike_rate = R.string.strike_rate;
    public static int strike_rate_content = R.string.strike_rate_content;
    /**
     * strike_rate_point_sysytem keeps sysytem as written, and strike_rate and strike_rate_content
     * above are separate members.
     */
    public static int strike_rate_point_sysytem = R.string.strike_rate_point_sysytem;
    public static int submit = R.string.submit;
    public static int submit_utr = R.string.submit_utr;

    public static int support_language = R.string.support_language;
    public static int support_signup = R.string.support_signup;


    /**
     * t10 and t20 begin with a letter and end in digits, which Java accepts as identifiers, and
     * the members have the same names.
     */
    public static int t10 = R.string.t10;
    public static int t20 = R.string.t20;


    public static int tdsIssue = R.string.tdsIssue;
    public static int team = R.string.team  ;
    public static int team_preview = R.string.team_preview     ;
    /**
     * The extra space between int and the name changes nothing. The field is team_registration,
     * and team_registration_success below is a separate one.
     */
    public static int  team_registration = R.string.team_registration  ;
    public static int team_registration_success = R.string.team_registration_success;
    public static int team_view = R.string.team_view ;
    public static int teams_allowed = R.string.teams_allowed   ;
    public static int teams_registered  = R.string.teams_registered    ;
    /**
     * A slash cannot appear in a Java identifier, and this name writes the word instead. The value
     * is still one int, not two counts.
     */
    public static int teams_slash_maxteamsallowed  = R.string.teams_slash_maxteamsallowed    ;
    public static int tech_issue   = R.string.tech_issue  ;
    public static int tech_issue_msg   = R.string.tech_issue_msg  ;
    public static int ten_tofifty_thousand   = R.string.ten_tofifty_thousand  ;
    public static int ten_tothousand   = R.string.ten_tothousand  ;
    /**
     * terms_And_conditions and terms_and_conditions two lines down are distinct fields that differ
     * only in case. Each reads its own member, so merging them changes what one set of readers
     * gets.
     */
    public static int terms_And_conditions   = R.string.terms_And_conditions  ;
    public static int terms_And_conditions_list   = R.string.terms_And_conditions_list  ;
    public static int terms_and_conditions   = R.string.terms_and_conditions  ;
    public static int termsandconditions_msg   = R.string.termsandconditions_msg   ;
    public static int termsofservice  = R.string.termsofservice ;
    /**
     * test reads R.string.test like any other line, and nothing in the class treats it
     * differently.
     */
    public static int test   = R.string.test  ;
    public static int thanks_for_feedback   = R.string.thanks_for_feedback   ;
    public static int thousandandabove   = R.string.thousandandabove  ;
    public static int three_toten   = R.string.three_toten  ;
    public static int ticket_content   = R.string.ticket_content   ;
    public static int ticket_refer_friend  = R.string.ticket_refer_friend ;
    public static int tickets  = R.string.tickets ;
    public static int time_left  = R.string.time_left ;
    public static int title_battles  = R.string.title_battles ;
    public static int title_cash_games  = R.string.title_cash_games ;
    public static int title_rummy  = R.string.title_rummy ;
    public static int title_tournaments  = R.string.title_tournaments ;
    public static int todays_wheel  = R.string.todays_wheel ;
    public static int total_points  = R.string.total_points ;
    public static int total_runs_api  = R.string.total_runs_api ;
    public static int total_winners  = R.string.total_winners ;
    public static int totalruns  = R.string.totalruns ;
    public static int totalslots_heading  = R.string.totalslots_heading  ;
    public static int tournaments_menu  = R.string.tournaments_menu  ;
    public static int tournaments_played  = R.string.tournaments_played  ;
    public static int transaction_number  = R.string.transaction_number ;
    public static int transaction_time  = R.string.transaction_time ;
    public static int trending  = R.string.trending ;
    public static int try_again  = R.string.try_again ;
    public static int try_luckwheel_after  = R.string.try_luckwheel_after ;
    public static int try_to_repeat_the_payment_or_choose_another_payment_method  = R.string.try_to_repeat_the_payment_or_choose_another_payment_method ;
    public static int turnoff_tips = R.string.turnoff_tips  ;
    public static int two   = R.string.two  ;
    public static int twozeroone_pool   = R.string.twozeroone_pool   ;
    /**
     * txn_amt_is_very_low_min_n_req and txn_amt_not_in_range_n_req are plain ints. No amount is
     * compared or checked against a range here.
     */
    public static int txn_amt_is_very_low_min_n_req   = R.string.txn_amt_is_very_low_min_n_req   ;
    public static int txn_amt_not_in_range_n_req   = R.string.txn_amt_not_in_range_n_req   ;
    public static int txn_history   = R.string.txn_history   ;
    /**
     * The txn_type_ fields use txn, while the withdraw_txns_type_ group near the end uses txns.
     * Nothing here links the two groups.
     */
    public static int txn_type_all   = R.string.txn_type_all   ;
    public static int txn_type_bonus   = R.string.txn_type_bonus   ;
    public static int txn_type_deposit   = R.string.txn_type_deposit   ;
    public static int txn_type_winning   = R.string.txn_type_winning   ;
    public static int txt_kyc   = R.string.txt_kyc   ;
    public static int txt_logout   = R.string.txt_logout   ;


    public static int unlocked   = R.string.unlocked  ;
    public static int unregistered_teams_for_contest   = R.string.unregistered_teams_for_contest  ;
    public static int upcoming_mymatches  = R.string.upcoming_mymatches;
    public static int update   = R.string.update  ;
    public static int update_done   = R.string.update_done  ;
    public static int update_email   = R.string.update_email  ;
    public static int update_team_success  = R.string.update_team_success ;
    public static int updating_kyc   = R.string.updating_kyc  ;
    public static int updating_payment_method   = R.string.updating_payment_method  ;
    public static int updating_profiledata   = R.string.updating_profiledata  ;
    public static int updating_team   = R.string.updating_team  ;
    public static int upi_id   = R.string.upi_id  ;
    public static int upload   = R.string.upload  ;
    /**
     * upload_doc, upload_doc_text, kyc_upload_document and verify_documents are separate members,
     * and the doc and document spellings differ between groups.
     */
    public static int upload_doc = R.string.upload_doc ;
    public static int upload_doc_text = R.string.upload_doc_text    ;
    public static int upload_id_proof = R.string.upload_id_proof    ;
    public static int upload_image_failed = R.string.upload_image_failed    ;
    public static int upload_pictures  = R.string.upload_pictures ;
    public static int use_camera = R.string.use_camera ;
    public static int user_estimated_time = R.string.user_estimated_time ;
    public static int username = R.string.username  ;
    public static int username_hint = R.string.username_hint  ;
    public static int utr_number = R.string.utr_number  ;


    public static int valid_coupon_message = R.string.valid_coupon_message  ;
    public static int valid_name = R.string.valid_name  ;
    public static int verification_required = R.string.verification_required  ;
    public static int verify  = R.string.verify ;
    public static int verify_documents = R.string.verify_documents ;
    public static int verify_govt_guidelines_kyc = R.string.verify_govt_guidelines_kyc ;
    public static int verify_otp = R.string.verify_otp ;
    public static int verify_phone = R.string.verify_phone ;
    public static int verify_your_document = R.string.verify_your_document ;
    /**
     * The double space between "static" and "int" is only whitespace; these fields have the same
     * public static, non-final modifiers as the ones above.
     */
    public static  int verify_your_identity = R.string.verify_your_identity ;
    public static  int verifying_otp = R.string.verifying_otp ;
    public static  int version = R.string.version ;
    public static  int vice_captain = R.string.vice_captain ;
    public static  int vice_captain_info_points_system = R.string.vice_captain_info_points_system ;
    public static  int view = R.string.view ;
    public static  int view_all_innings = R.string.view_all_innings ;
    public static  int view_more = R.string.view_more ;
    public static  int view_scoreboard = R.string.view_scoreboard ;
    public static  int view_transactions = R.string.view_transactions ;
    public static  int view_upcoming_matches = R.string.view_upcoming_matches ;
    public static  int vs_heading = R.string.vs_heading ;



    /**
     * wallet_tabname is one of several _tabname fields, while my_wallet and link_wallet are
     * separate fields reading separate members.
     */
    public static  int wallet_tabname = R.string.wallet_tabname ;
    public static  int watch_later = R.string.watch_later ;
    public static  int webengage_license_code = R.string.webengage_license_code ;
    public static  int wicketkeeper_lbl = R.string.wicketkeeper_lbl ;
    public static  int wicketkeeper_short = R.string.wicketkeeper_short ;
    public static  int wicketkeeper_tabname = R.string.wicketkeeper_tabname ;
    public static  int wickets_short = R.string.wickets_short  ;
    public static  int winner_takes_all_contests = R.string.winner_takes_all_contests;
    public static  int winners = R.string.winners  ;
    public static  int winning_cash = R.string.winning_cash ;
    public static  int winningbalance_withamount = R.string.winningbalance_withamount ;
    public static  int winnings = R.string.winnings ;
    public static  int withdraw_btn_text = R.string.withdraw_btn_text ;
    public static  int withdraw_cash = R.string.withdraw_cash ;
    public static  int withdraw_cash_heading = R.string.withdraw_cash_heading ;
    /**
     * The withdraw_ names sit beside the withdrawal_ names below. A search for withdrawal_ misses
     * the withdraw_ fields.
     */
    public static  int withdraw_history = R.string.withdraw_history ;
    public static  int withdraw_need_first_deposit_err = R.string.withdraw_need_first_deposit_err ;
    /**
     * The six withdraw_txns_type_ fields are plain ints listed by name. Nothing here maps any
     * status to one of them.
     */
    public static  int withdraw_txns_type_accepted = R.string.withdraw_txns_type_accepted ;
    public static  int withdraw_txns_type_cancelled = R.string.withdraw_txns_type_cancelled ;
    public static  int withdraw_txns_type_cancelledbyuser = R.string.withdraw_txns_type_cancelledbyuser ;
    public static  int withdraw_txns_type_initiate = R.string.withdraw_txns_type_initiate  ;
    public static  int withdraw_txns_type_inprogress = R.string.withdraw_txns_type_inprogress ;
    public static  int withdraw_txns_type_rejected = R.string.withdraw_txns_type_rejected ;
    public static  int withdrawal_exceed_winning_cash = R.string.withdrawal_exceed_winning_cash ;
    public static  int withdrawal_failure = R.string.withdrawal_failure ;
    public static  int withdrawal_id = R.string.withdrawal_id ;
    public static  int withdrawal_id_withorderid = R.string.withdrawal_id_withorderid ;
    public static  int withdrawal_limits = R.string.withdrawal_limits ;
    public static  int withdrawal_methods = R.string.withdrawal_methods ;
    public static  int withdrawal_success_text = R.string.withdrawal_success_text ;
    public static  int withdrawal_successfull = R.string.withdrawal_successfull ;
    public static  int withdrawalmethod = R.string.withdrawalmethod ;
    public static  int wkts = R.string.wkts ;


    public static  int x_players_notplaying = R.string.x_players_notplaying ;


    public static  int youarepaying = R.string.youarepaying ;
    public static  int your_contests = R.string.your_contests ;
    /**
     * your_refferals keeps refferals as written, while invite_refer_frnds_msg and
     * not_referred_any_frnds_txt use refer and referred. Each must match its member exactly.
     */
    public static  int your_refferals = R.string.your_refferals ;
    public static  int your_teams = R.string.your_teams ;
    public static  int your_teams_with_count = R.string.your_teams_with_count ;
    public static  int your_tickets = R.string.your_tickets ;
    public static  int yourcontest = R.string.yourcontest ;


    /**
     * zero_tofifety and the two zip fields close the list. A field added after them compiles the
     * same as one placed in name order.
     */
    public static  int zero_tofifety = R.string.zero_tofifety ;
    /**
     * zip_code has an underscore but zipcode_hint does not, so adding _hint to the base name does
     * not give the hint field here, unlike account_number and account_number_hint.
     */
    public static  int zip_code = R.string.zip_code ;
    public static  int zipcode_hint = R.string.zipcode_hint ;

}
