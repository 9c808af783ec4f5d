/*
 * Maps names to int ids through public static fields of an abstract class, which callers read
 * directly as ResourceIds.NAME with no instance. Names run in character-code order, with
 * upper-case ones first, so VOIP comes before accessibility_action_clickable_span. The values rise
 * strictly down that order, from 2131361792 to 2131364704, so no two fields share an id and an id
 * maps back to exactly one name. The fields are not final, so they are not constant expressions:
 * they cannot be used as switch case labels, and any assignment elsewhere changes the value that
 * every later reader sees.
 */
package app.resources2;

/**
 * Being abstract keeps the class from being created with new, and with no methods it serves only
 * as a holder for the static fields below.
 */
public abstract class ResourceIds {
    /**
     * The upper-case block runs from AFRIKAANS to VOIP, and its values are not contiguous:
     * AFRIKAANS is 2131361792 but ARABIC is 2131361794, so no id can be derived from a neighbour
     * by adding one.
     */
    public static int AFRIKAANS = 2131361792;
    public static int ARABIC = 2131361794;
    public static int BENGALI = 2131361795;
    /**
     * CENTER sits between BENGALI and CHINESE_SIMPLIFIED only because the list is sorted by name,
     * so where a field appears says nothing about which fields belong together.
     */
    public static int CENTER = 2131361798;
    public static int CHINESE_SIMPLIFIED = 2131361799;
    public static int CHINESE_TRADITIONAL = 2131361800;
    public static int CZECH = 2131361802;
    public static int DANISH = 2131361803;
    public static int DUTCH = 2131361804;
    public static int ENGLISH = 2131361805;
    public static int FARSI = 2131361806;
    /**
     * FIXED_LINE comes before FIXED_LINE_OR_MOBILE because a name that is a prefix of another
     * sorts first, and their values, 2131361807 and 2131361808, follow the same order.
     */
    public static int FIXED_LINE = 2131361807;
    public static int FIXED_LINE_OR_MOBILE = 2131361808;
    public static int FRENCH = 2131361809;
    public static int GERMAN = 2131361811;
    public static int GREEK = 2131361812;
    public static int GUJARATI = 2131361813;
    public static int HEBREW = 2131361814;
    public static int HINDI = 2131361815;
    public static int INDONESIA = 2131361816;
    public static int ITALIAN = 2131361817;
    public static int JAPANESE = 2131361818;
    public static int KAZAKH = 2131361819;
    public static int KOREAN = 2131361820;
    public static int LEFT = 2131361821;
    /**
     * The words LOCALE, NETWORK and SIM are combined in several orders, and each order is a
     * separate field with its own id: LOCALE_NETWORK_SIM is 2131361823 while SIM_NETWORK_LOCALE is
     * 2131361854, so a reader must match the exact name, not just the set of words.
     */
    public static int LOCALE_NETWORK = 2131361822;
    public static int LOCALE_NETWORK_SIM = 2131361823;
    public static int LOCALE_ONLY = 2131361824;
    public static int LOCALE_SIM = 2131361825;
    public static int LOCALE_SIM_NETWORK = 2131361826;
    public static int MARATHI = 2131361827;
    public static int MOBILE = 2131361829;
    public static int NETWORK_LOCALE = 2131361830;
    public static int NETWORK_LOCALE_SIM = 2131361831;
    public static int NETWORK_ONLY = 2131361832;
    public static int NETWORK_SIM = 2131361833;
    public static int NETWORK_SIM_LOCALE = 2131361834;
    public static int PAGER = 2131361836;
    public static int PERSONAL_NUMBER = 2131361837;
    public static int POLISH = 2131361838;
    public static int PORTUGUESE = 2131361839;
    public static int PREMIUM_RATE = 2131361840;
    public static int PUNJABI = 2131361841;
    public static int RIGHT = 2131361842;
    public static int RUSSIAN = 2131361843;
    public static int SHARED_COST = 2131361845;
    public static int SIM_LOCALE = 2131361850;
    public static int SIM_LOCALE_NETWORK = 2131361851;
    public static int SIM_NETWORK = 2131361852;
    public static int SIM_NETWORK_LOCALE = 2131361853;
    public static int SIM_ONLY = 2131361854;
    public static int SLOVAK = 2131361855;
    public static int SLOVENIAN = 2131361856;
    public static int SPANISH = 2131361857;
    public static int SWEDISH = 2131361858;
    public static int TAGALOG = 2131361860;
    public static int THAI = 2131361861;
    public static int TOLL_FREE = 2131361862;
    public static int TURKISH = 2131361865;
    public static int UAN = 2131361866;
    public static int UKRAINIAN = 2131361867;
    public static int UNKNOWN = 2131361868;
    public static int URDU = 2131361869;
    public static int UZBEK = 2131361870;
    public static int VIETNAMESE = 2131361871;
    public static int VOICEMAIL = 2131361872;
    public static int VOIP = 2131361873;
    /**
     * Lower-case names start here and sort after all upper-case ones because capital letters have
     * lower character codes, so accessibility_action_clickable_span, at 2131361886, is the first
     * lower-case id.
     */
    public static int accessibility_action_clickable_span = 2131361886;
    /**
     * The numbered accessibility_custom_action_ fields sort as text, not as numbers: _10 to _19
     * (2131361889 to 2131361898) come before _2 (2131361899). So the id for suffix n is not the id
     * of _0 plus n; _0 is 2131361887 and _2 is 2131361899, not 2131361889.
     */
    public static int accessibility_custom_action_0 = 2131361887;
    public static int accessibility_custom_action_1 = 2131361888;
    public static int accessibility_custom_action_10 = 2131361889;
    public static int accessibility_custom_action_11 = 2131361890;
    public static int accessibility_custom_action_12 = 2131361891;
    public static int accessibility_custom_action_13 = 2131361892;
    public static int accessibility_custom_action_14 = 2131361893;
    public static int accessibility_custom_action_15 = 2131361894;
    public static int accessibility_custom_action_16 = 2131361895;
    public static int accessibility_custom_action_17 = 2131361896;
    public static int accessibility_custom_action_18 = 2131361897;
    public static int accessibility_custom_action_19 = 2131361898;
    public static int accessibility_custom_action_2 = 2131361899;
    public static int accessibility_custom_action_20 = 2131361900;
    public static int accessibility_custom_action_21 = 2131361901;
    public static int accessibility_custom_action_22 = 2131361902;
    public static int accessibility_custom_action_23 = 2131361903;
    public static int accessibility_custom_action_24 = 2131361904;
    public static int accessibility_custom_action_25 = 2131361905;
    public static int accessibility_custom_action_26 = 2131361906;
    public static int accessibility_custom_action_27 = 2131361907;
    public static int accessibility_custom_action_28 = 2131361908;
    public static int accessibility_custom_action_29 = 2131361909;
    public static int accessibility_custom_action_3 = 2131361910;
    public static int accessibility_custom_action_30 = 2131361911;
    public static int accessibility_custom_action_31 = 2131361912;
    public static int accessibility_custom_action_4 = 2131361913;
    public static int accessibility_custom_action_5 = 2131361914;
    public static int accessibility_custom_action_6 = 2131361915;
    public static int accessibility_custom_action_7 = 2131361916;
    public static int accessibility_custom_action_8 = 2131361917;
    public static int accessibility_custom_action_9 = 2131361918;
    /**
     * Within the action_ names, actions (2131361945) comes after action_text (2131361944) because
     * the underscore's code, 95, is lower than the code of s, 115.
     */
    public static int action_bar = 2131361926;
    public static int action_bar_activity_content = 2131361927;
    public static int action_bar_container = 2131361928;
    public static int action_bar_root = 2131361929;
    public static int action_bar_spinner = 2131361930;
    public static int action_bar_subtitle = 2131361931;
    public static int action_bar_title = 2131361932;
    public static int action_container = 2131361934;
    public static int action_context_bar = 2131361935;
    public static int action_divider = 2131361936;
    public static int action_image = 2131361937;
    public static int action_menu_divider = 2131361938;
    public static int action_menu_presenter = 2131361939;
    public static int action_mode_bar = 2131361940;
    public static int action_mode_bar_stub = 2131361941;
    public static int action_mode_close_button = 2131361942;
    public static int action_text = 2131361944;
    public static int actions = 2131361945;
    public static int activity_chooser_view_content = 2131361946;
    public static int add = 2131361949;
    public static int alertTitle = 2131361963;
    public static int async = 2131362013;
    public static int blocking = 2131362058;
    public static int buttonPanel = 2131362237;
    public static int cardViewRoot = 2131362266;
    public static int checkbox = 2131362352;
    public static int checked = 2131362353;
    public static int chronometer = 2131362361;
    public static int content = 2131362398;
    public static int contentPanel = 2131362400;
    public static int countryCodeHolder = 2131362422;
    public static int custom = 2131362452;
    public static int customPanel = 2131362453;
    public static int decor_content_parent = 2131362466;
    public static int default_activity_button = 2131362467;
    public static int dialog_button = 2131362495;
    /**
     * editText_search (2131362552) sorts before edit_query (2131362566) because upper-case T has a
     * lower code than the underscore; imageView_arrow before image_flag and rlClickConsumer before
     * rl_query_holder follow the same rule.
     */
    public static int editText_search = 2131362552;
    public static int edit_query = 2131362566;
    public static int expand_activities_button = 2131362644;
    public static int expanded_menu = 2131362649;
    public static int fastscroll = 2131362664;
    public static int forever = 2131362687;
    public static int fragment_container_view_tag = 2131362690;
    public static int group_divider = 2131362721;
    public static int home = 2131362747;
    public static int icon = 2131362798;
    public static int icon_group = 2131362801;
    public static int image = 2131362816;
    public static int imageView_arrow = 2131362819;
    public static int image_flag = 2131362820;
    public static int img_clear_query = 2131362852;
    public static int img_dismiss = 2131362858;
    public static int info = 2131362955;
    public static int italic = 2131362971;
    public static int item_touch_helper_previous_elevation = 2131362972;
    public static int line1 = 2131363315;
    public static int line3 = 2131363316;
    public static int linear_flag_border = 2131363321;
    public static int linear_flag_holder = 2131363322;
    public static int listMode = 2131363325;
    public static int list_item = 2131363326;
    public static int message = 2131363437;
    public static int multiply = 2131363489;
    public static int none = 2131363533;
    public static int normal = 2131363534;
    public static int notification_background = 2131363536;
    public static int notification_main_column = 2131363538;
    public static int notification_main_column_container = 2131363539;
    public static int off = 2131363545;
    public static int on = 2131363550;
    public static int parentPanel = 2131363600;
    public static int preferenceDivider = 2131363666;
    public static int progress_circular = 2131363691;
    public static int progress_horizontal = 2131363692;
    public static int radio = 2131363707;
    public static int recycler_countryDialog = 2131363722;
    public static int right_icon = 2131363750;
    public static int right_side = 2131363751;
    public static int rlClickConsumer = 2131363753;
    public static int rl_query_holder = 2131363757;
    public static int rl_title = 2131363758;
    public static int screen = 2131363787;
    public static int scrollIndicatorDown = 2131363789;
    public static int scrollIndicatorUp = 2131363790;
    public static int scrollView = 2131363791;
    public static int search_badge = 2131363796;
    public static int search_bar = 2131363797;
    public static int search_button = 2131363798;
    public static int search_close_btn = 2131363799;
    public static int search_edit_frame = 2131363800;
    public static int search_go_btn = 2131363801;
    public static int search_mag_icon = 2131363803;
    public static int search_plate = 2131363804;
    public static int search_src_text = 2131363805;
    public static int search_voice_btn = 2131363806;
    public static int select_dialog_listview = 2131363809;
    public static int shortcut = 2131363829;
    public static int spacer = 2131363849;
    public static int special_effects_controller_view_tag = 2131363858;
    public static int split_action_bar = 2131363869;
    public static int src_atop = 2131363883;
    public static int src_in = 2131363884;
    public static int src_over = 2131363885;
    public static int submenuarrow = 2131363903;
    public static int submit_area = 2131363904;
    public static int tabMode = 2131363923;
    public static int tag_accessibility_actions = 2131363947;
    public static int tag_accessibility_clickable_spans = 2131363948;
    public static int tag_accessibility_heading = 2131363949;
    public static int tag_accessibility_pane_title = 2131363950;
    public static int tag_on_apply_window_listener = 2131363951;
    public static int tag_on_receive_content_listener = 2131363952;
    public static int tag_on_receive_content_mime_types = 2131363953;
    public static int tag_screen_reader_focusable = 2131363954;
    public static int tag_state_description = 2131363956;
    public static int tag_transition_group = 2131363957;
    public static int tag_unhandled_key_event_manager = 2131363958;
    public static int tag_unhandled_key_listeners = 2131363959;
    public static int tag_window_insets_animation_callback = 2131363960;
    public static int text = 2131363990;
    public static int text2 = 2131363991;
    public static int textSpacerNoButtons = 2131363996;
    public static int textSpacerNoTitle = 2131363997;
    public static int textView_code = 2131364001;
    public static int textView_countryName = 2131364002;
    public static int textView_noresult = 2131364003;
    public static int textView_selectedCountry = 2131364004;
    public static int textView_title = 2131364005;
    public static int time = 2131364032;
    public static int title = 2131364037;
    public static int titleDividerNoCustom = 2131364039;
    public static int title_template = 2131364044;
    public static int topPanel = 2131364054;
    /**
     * unchecked is 2131364541 while topPanel just above it is 2131364054, a step of 487, so
     * neighbouring names need not have neighbouring values and only the order of ids carries over.
     */
    public static int unchecked = 2131364541;
    public static int uniform = 2131364544;
    public static int up = 2131364547;
    public static int view_tree_lifecycle_owner = 2131364647;
    public static int view_tree_saved_state_registry_owner = 2131364649;
    public static int view_tree_view_model_store_owner = 2131364650;
    public static int visible_removing_fragment_view_tag = 2131364655;
    /**
     * wrap_content holds the highest value, 2131364704, which is 16,118,943 below
     * Integer.MAX_VALUE, so every id here is a positive int.
     */
    public static int wrap_content = 2131364704;
}
