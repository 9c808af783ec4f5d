/*
 * Keeps a table of named int values as public static fields of one abstract holder, with no
 * methods and no logic. Each value is set by its field initializer when the class is initialized.
 * Going down the list the values rise strictly, so every field holds a larger number than any
 * field above it and no two fields share a value. Readers look a value up by name. Nothing here
 * maps a number back to a name, so finding the field that holds a given value means scanning the
 * list.
 */
package app.callbacks;

/**
 * Holds only static int fields. Being abstract, it is never instantiated, and every value is read
 * through the class name. The fields are not final, so they are not compile-time constants: they
 * cannot serve as switch case labels, and an assignment anywhere changes the value for every
 * reader.
 */
public abstract class ColorIds {
    /**
     * Values rise in the order the fields are listed, but not always by one. In this run of eleven
     * fields they do step by one, from 2131099648 to 2131099658, so DrawerTransaprentBG_50 equals
     * DrawerTransaprentBG plus 6. That arithmetic holds only inside such a run.
     */
    public static int DrawerTransaprentBG	    = 2131099648;
    /**
     * Suffix digits are not offsets. _05 is DrawerTransaprentBG plus 1 (2131099648 + 1 =
     * 2131099649), not plus 5, and each later suffix adds one more, so no value can be computed
     * from the digits in a name.
     */
    public static int DrawerTransaprentBG_05	= 2131099649;
    public static int DrawerTransaprentBG_10	= 2131099650;
    public static int DrawerTransaprentBG_20	= 2131099651;
    public static int DrawerTransaprentBG_30	= 2131099652;
    public static int DrawerTransaprentBG_40	= 2131099653;
    public static int DrawerTransaprentBG_50	= 2131099654;
    public static int DrawerTransaprentBG_60	= 2131099655;
    public static int DrawerTransaprentBG_70	= 2131099656;
    public static int DrawerTransaprentBG_80	= 2131099657;
    /**
     * _90 closes this run at DrawerTransaprentBG plus 10 (2131099648 + 10 = 2131099658). The very
     * next value, 2131099659, belongs to DrawerTransaprentWhiteBG, so adding 11 to
     * DrawerTransaprentBG lands in the other run and not on some further field of this one.
     */
    public static int DrawerTransaprentBG_90	= 2131099658;
    /**
     * This run continues straight on from DrawerTransaprentBG_90 (2131099658, then 2131099659) and
     * has nine fields, ending at 2131099667. It has no _05 or _90 entry, so a suffix in one run
     * does not promise a matching field in the other.
     */
    public static int DrawerTransaprentWhiteBG	    = 2131099659;
    /**
     * The same suffix sits at a different offset in each run. Here _10 is the base plus 1
     * (2131099659 + 1 = 2131099660), while DrawerTransaprentBG_10 is its own base plus 2, so one
     * offset table cannot serve both runs.
     */
    public static int DrawerTransaprentWhiteBG_10	= 2131099660;
    public static int DrawerTransaprentWhiteBG_20	= 2131099661;
    public static int DrawerTransaprentWhiteBG_30	= 2131099662;
    public static int DrawerTransaprentWhiteBG_40	= 2131099663;
    public static int DrawerTransaprentWhiteBG_50	= 2131099664;
    public static int DrawerTransaprentWhiteBG_60	= 2131099665;
    public static int DrawerTransaprentWhiteBG_70	= 2131099666;
    /**
     * _80 ends this run at the base plus 8 (2131099659 + 8 = 2131099667). With no white _90, a
     * walk from _10 to _90 over this run has no ninth step.
     */
    public static int DrawerTransaprentWhiteBG_80	= 2131099667;
    /**
     * The count jumps here from 2131099667 to 2131099693. No field of this class holds any value
     * in between.
     */
    public static int accent			 = 2131099693;
    /**
     * Gaps inside the named list vary. accent to accentcolor is 3 (2131099693 to 2131099696) and
     * accentcolor to app_theme_font_color is 4, while the next three fields step by 1, so
     * neighbours by name say nothing about the distance between their values.
     */
    public static int accentcolor	    = 2131099696;
    public static int app_theme_font_color	    = 2131099700; 
    public static int apply_txt_selector	    = 2131099701; 
    public static int arty_click_cool_green	    = 2131099702; 
    /**
     * background is 2131099704, two above arty_click_cool_green, and no field holds 2131099703.
     */
    public static int background	            = 2131099704; 
    public static int background_black_shade_2   = 2131099705; 
    public static int background_black_shade_3   = 2131099706; 
    /**
     * This field is 5 above background_black_shade_3 (2131099706 to 2131099711). The class has
     * shades 2 and 3 but no background_black_shade_1 field.
     */
    public static int background_title_add_bank  = 2131099711; 
    public static int bg_404256			   = 2131099712;   
    public static int bg_D8D8D8				= 2131099713;  
    public static int bg_F5F6F9				= 2131099714;  
    public static int bg_circle_grey		= 2131099715;  
    public static int bg_col_181818			= 2131099716;  
    public static int bg_col_black_1		= 2131099717;  
    public static int bg_col_black_2		= 2131099718;  
    /**
     * black, black_222222 and black_40 take three consecutive values, 2131099719 to 2131099721,
     * and blue follows straight on at 2131099722, so a run of consecutive values can cross name
     * groups.
     */
    public static int black		            = 2131099719;   
    public static int black_222222		    = 2131099720;   
    public static int black_40		        = 2131099721;   
    public static int blue		            = 2131099722;
    /**
     * blue_05086c is 2131099724, two above blue. The characters after blue_ belong to the name
     * only, and the value is whatever the initializer sets.
     */
    public static int blue_05086c	        = 2131099724;
    public static int blue_181a77		    = 2131099725;
    public static int blue_239FD4			= 2131099726;  
    public static int blue_30			    = 2131099727;  
    public static int blue_3A9AEB			= 2131099728;  
    public static int blue_50_239FD4		= 2131099729;  
    public static int blue_60		        = 2131099730;  
    public static int blue_71B0FF			= 2131099731;  
    public static int blue_chalk		    = 2131099732; 
    public static int blueberry	    = 2131099733; 
    public static int body_bg_color			    = 2131099734; 
    public static int border_color		    = 2131099735; 
    /**
     * bright_sky_color jumps 7 above border_color (2131099735 to 2131099742).
     */
    public static int bright_sky_color		    = 2131099742; 
    public static int btn_disabled			= 2131099747; 
    public static int btn_disabled_grey		= 2131099748; 
    public static int btn_upload_kyc_color	= 2131099749; 
    public static int card_amount_background  = 2131099754; 
    public static int card_bg_dark_theme	= 2131099755; 
    public static int card_deposit_title_background	= 2131099756; 
    public static int card_total_earning_background	= 2131099757; 
    public static int cerise_col		    = 2131099762; 
    public static int col_008585		    = 2131099763; 
    public static int col_00a980		    = 2131099764; 
    public static int col_141414		    = 2131099765; 
    public static int col_142339		    = 2131099766; 
    public static int col_14294a		    = 2131099767; 
    public static int col_161729		    = 2131099768; 
    public static int col_181818		    = 2131099769; 
    public static int col_1B2134		    = 2131099770; 
    public static int col_23282d		    = 2131099771; 
    public static int col_253d63		    = 2131099772; 
    public static int col_272727		    = 2131099773; 
    public static int col_27276B		    = 2131099774; 
    public static int col_2b4a6f		    = 2131099775; 
    public static int col_3DA566			= 2131099776;  
    public static int col_3bb900		    = 2131099777; 
    public static int col_556a9b		    = 2131099778; 
    public static int col_E3E6E8			= 2131099779;  
    public static int col_EFF2F4			= 2131099780;  
    public static int col_FFC636			= 2131099781;  
    public static int col_FFD700			= 2131099782;  
    public static int col_a9a9a9		    = 2131099783; 
    public static int col_grey_888282		= 2131099784; 
    public static int colo_tag_10ecf5		= 2131099785; 
    public static int color_525252	        = 2131099787; 
    public static int color_dark_theme_bg   = 2131099788; 
    /**
     * cornflower_blue is 12 above color_dark_theme_bg (2131099788 to 2131099800).
     */
    public static int cornflower_blue		= 2131099800; 
    public static int dark_grey_shade		= 2131099801; 
    public static int dark_slate_blue	    = 2131099802; 
    public static int darkred		        = 2131099803; 
    /**
     * edit_txt_bg is 46 above darkred (2131099803 to 2131099849). That is the largest step in the
     * list before the 600 jump further down.
     */
    public static int edit_txt_bg			= 2131099849; 
    public static int eight_wheel_color	    = 2131099850; 
    public static int eleven_wheel_color    = 2131099851; 
    public static int error_red		        = 2131099854; 
    public static int figma_bg_color	    = 2131099855; 
    public static int five_wheel_color	    = 2131099856; 
    /**
     * four_wheel_color (2131099859) is 3 above five_wheel_color (2131099856), so ordering the
     * wheel fields by value puts five before four.
     */
    public static int four_wheel_color	    = 2131099859; 
    /**
     * four_wheel_color (2131099859) and fourth_wheel_color (2131099860) are separate fields with
     * different values. Merging or renaming one onto the other changes what callers get.
     */
    public static int fourth_wheel_color	= 2131099860; 
    public static int golden_yellow 		= 2131099861; 
    public static int grayscale		        = 2131099866; 
    public static int green		            = 2131099867; 
    public static int green_34BD04		    = 2131099868; 
    public static int green_3ab50a		    = 2131099869; 
    public static int green_40	            = 2131099870; 
    public static int green_light_col_edfbf0    = 2131099871; 
    public static int grey_566a7b			= 2131099872; 
    public static int grey_6ED3D9DC		    = 2131099873; 
    public static int grey_70dfdfdf		    = 2131099874; 
    public static int grey_7F8C99			= 2131099875; 
    public static int grey_818181		    = 2131099876; 
    public static int grey_84		        = 2131099877; 
    public static int grey_928F8F		    = 2131099878; 
    public static int grey_bdbdbd		    = 2131099879; 
    public static int grey_e5e5e5		    = 2131099880; 
    public static int grey_ededef		    = 2131099881; 
    public static int grey_efefef		    = 2131099882; 
    public static int grey_shade_1		    = 2131099884; 
    public static int grey_text		        = 2131099885; 
    public static int header_bg		        = 2131099886; 
    public static int icon_text_color	    = 2131099889; 
    public static int invalid_red		    = 2131099891; 
    public static int lavender_mist		    = 2131099892; 
    public static int light_green			= 2131099895; 
    public static int light_grey	        = 2131099896;
    public static int light_grey_2	        = 2131099897;
    public static int light_pink			= 2131099898; 
    public static int light_purple		    = 2131099899; 
    public static int light_red	            = 2131099900;
    public static int light_teal		    = 2131099901; 
    public static int light_yellow		    = 2131099902; 
    /**
     * The largest gap is here: light_yellow is 2131099902 and milky_white is 2131100502, 600
     * apart. Never derive one field from another by adding an offset across such a gap.
     */
    public static int milky_white	        = 2131100502;
    public static int mountain_mist		    = 2131100510;
    /**
     * navy_blue is 56 above mountain_mist (2131100510 to 2131100566), and mountain_mist is itself
     * 8 above milky_white.
     */
    public static int navy_blue	            = 2131100566;
    public static int navy_blue_4		    = 2131100567;
    public static int navy_blue_66		    = 2131100568;
    public static int navy_blue_92		    = 2131100569;
    /**
     * The wheel colours are listed by name, not by number, so their values do not follow the wheel
     * order. nine_wheel_color (2131100570) is lower than one_wheel_color (2131100575).
     */
    public static int nine_wheel_color	    = 2131100570;
    public static int one_wheel_color	    = 2131100575;
    public static int orange	            = 2131100576;
    /**
     * orange_50_FC9700 (2131100577) is one below orange_FC9700 (2131100578). Further down,
     * red_40_E52752 is two below red_E52752. In these pairs the suffixed entry never equals its
     * plain partner.
     */
    public static int orange_50_FC9700		= 2131100577; 
    public static int orange_FC9700		    = 2131100578; 
    public static int otter_brown			= 2131100579; 
    public static int pale_blue_5882c1		= 2131100580; 
    public static int pink		            = 2131100583; 
    public static int placeholder_color		= 2131100584; 
    public static int porcelain	            = 2131100585;
    public static int porcelain_bg		    = 2131100586;
    public static int primary_blue		    = 2131100588;
    public static int primary_blue_88		= 2131100589; 
    public static int primary_dark	        = 2131100590;
    public static int primary_darker		= 2131100593; 
    public static int primary_green		    = 2131100594;
    public static int primary_light		    = 2131100595;
    public static int primary_pink	        = 2131100598;
    public static int primary_pink_light	= 2131100599; 
    public static int progress_empty		= 2131100604; 
    public static int purple		        = 2131100605;
    public static int red_40_E52752		    = 2131100606; 
    public static int red_40_E6214E		    = 2131100607; 
    public static int red_E52752			= 2131100608; 
    public static int red_E6214E			= 2131100609; 
    public static int rummy_middle_card_bg	= 2131100612; 
    public static int saffron_mango			= 2131100613; 
    public static int science_blue		    = 2131100614;
    public static int scratch_blue			= 2131100615;  
    public static int scratch_mustard		= 2131100616;  
    public static int scratch_red			= 2131100617;  
    public static int selected_yellow_color	= 2131100622; 
    public static int seven_wheel_color		= 2131100623; 
    public static int shimmer_placeholder	= 2131100624; 
    public static int shimmer_placeholder_dark_theme= 2131100625; 
    public static int shimmer_placeholder_light		= 2131100626; 
    public static int six_wheel_color	    = 2131100627; 
    public static int spun_pearl		    = 2131100628;
    public static int spun_pearl_60		    = 2131100629; 
    public static int statusbar_color		= 2131100630; 
    public static int sub_title_color	    = 2131100631; 
    public static int success_green	        = 2131100633; 
    /**
     * The tag_ fields form one unbroken run of 22 values, 2131100640 through 2131100661. teal and
     * ten_wheel_color carry it on to 2131100663, and then a step of 2 leads to text_404256.
     */
    public static int tag_00C6C8			= 2131100640;  
    public static int tag_04A1D4			= 2131100641;  
    public static int tag_0675FF			= 2131100642;  
    public static int tag_1544DB8A			= 2131100643;  
    public static int tag_1594CF19			= 2131100644;  
    public static int tag_2600C6C8  		= 2131100645; 
    public static int tag_2604A1D4			= 2131100646;  
    public static int tag_260675FF			= 2131100647;  
    public static int tag_2627B601			= 2131100648;  
    public static int tag_26D403D6			= 2131100649;  
    public static int tag_26E0B406			= 2131100650;  
    public static int tag_26E68E04			= 2131100651;  
    public static int tag_26E8BA01			= 2131100652;  
    public static int tag_26FF8106			= 2131100653;  
    public static int tag_27B601			= 2131100654;  
    public static int tag_3CC27A			= 2131100655;  
    public static int tag_8EB837			= 2131100656;  
    public static int tag_D403D6			= 2131100657;  
    public static int tag_E0B406			= 2131100658;  
    public static int tag_E68E04			= 2131100659;  
    public static int tag_E8BA01			= 2131100660;  
    public static int tag_FF8106			= 2131100661;  
    public static int teal	                = 2131100662;
    /**
     * ten_wheel_color is 2131100663, which is below both three_wheel_color (2131100671) and
     * two_wheel_color (2131100676), so the wheel values follow neither the numbers in their names
     * nor any simple order.
     */
    public static int ten_wheel_color	    = 2131100663;
    public static int text_404256		    = 2131100665;
    public static int text_FFAC0A			= 2131100666;
    public static int text_c2c2c2			= 2131100667;
    public static int three_wheel_color	    = 2131100671;
    public static int title_color		    = 2131100672;
    public static int transparent		    = 2131100675;
    public static int two_wheel_color		= 2131100676;
    public static int txt_230045			= 2131100677;
    public static int txt_494949		    = 2131100678;
    public static int txt_4E4C4C			= 2131100679;
    public static int txt_626262		    = 2131100680;
    public static int txt_6D6C6C			= 2131100681;
    public static int txt_796B84		    = 2131100682;
    public static int txt_878484			= 2131100683;
    public static int txt_939393		    = 2131100684;
    public static int txt_CCFFFFFF		    = 2131100685;
    public static int txt_c6c6c6			= 2131100686;
    public static int txt_tab_selected_color	        = 2131100687; 
    public static int txt_tab_unselected_color           = 2131100688; 
    public static int valid_green				= 2131100689; 
    public static int wdprimary				    = 2131100690; 
    public static int wdsecondary				= 2131100691; 
    public static int white			            = 2131100692; 
    /**
     * white_70 (2131100693) and DrawerTransaprentWhiteBG_70 (2131099666) are unrelated fields with
     * different values.
     */
    public static int white_70		            = 2131100693; 
    public static int yello_tag_e9890		    = 2131100697; 
    public static int yellow			     	= 2131100698; 
    public static int yellow_disable_ffe9ab		= 2131100699; 
    /**
     * The last field holds the largest value in the class, 2131100700. To keep values rising down
     * the list, a new field placed by name must take a value between those of its neighbours above
     * and below.
     */
    public static int yellow_light_col_fff9e6	= 2131100700; 
}
