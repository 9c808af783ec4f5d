/*
 * Gives each drawable name a public static int. Values rise strictly in declaration order, which
 * is also the sort order of the names, so no two fields share a value. Every value here is above
 * 2130837539, the largest in AnimResources. As there, the fields are mutable and are not
 * compile-time constants: a read returns whatever the field holds at that moment, and none can be
 * a switch case label. The field initializers set the values when the class is first initialized,
 * and no code in this class changes them afterwards.
 */
package app.resources;

public abstract class DrawableResources {
    /**
     * The first run holds the 79 fields from here through abc_vector_test, numbered without a gap
     * from 2131230781 to 2131230859 (859 minus 781 is 78, plus one for this first field).
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230781;
    public static int abc_action_bar_item_background_material = 2131230782;
    public static int abc_btn_borderless_material = 2131230783;
    public static int abc_btn_check_material = 2131230784;
    public static int abc_btn_check_material_anim = 2131230785;
    /**
     * The number at the end of these names has no arithmetic link to the value: _000 is 2131230786
     * and _015 is 2131230787, only one above it, because values just follow sort position.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230786;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230787;
    public static int abc_btn_colored_material = 2131230788;
    public static int abc_btn_default_mtrl_shape = 2131230789;
    public static int abc_btn_radio_material = 2131230790;
    public static int abc_btn_radio_material_anim = 2131230791;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230792;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230793;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230794;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230795;
    public static int abc_cab_background_internal_bg = 2131230796;
    public static int abc_cab_background_top_material = 2131230797;
    public static int abc_cab_background_top_mtrl_alpha = 2131230798;
    public static int abc_control_background_material = 2131230799;
    public static int abc_dialog_material_background = 2131230800;
    public static int abc_edit_text_material = 2131230801;
    public static int abc_ic_ab_back_material = 2131230802;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230803;
    public static int abc_ic_clear_material = 2131230804;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230805;
    public static int abc_ic_go_search_api_material = 2131230806;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230807;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230808;
    public static int abc_ic_menu_overflow_material = 2131230809;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230810;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230811;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230812;
    public static int abc_ic_search_api_material = 2131230813;
    public static int abc_ic_voice_search_api_material = 2131230814;
    public static int abc_item_background_holo_dark = 2131230815;
    public static int abc_item_background_holo_light = 2131230816;
    public static int abc_list_divider_material = 2131230817;
    public static int abc_list_divider_mtrl_alpha = 2131230818;
    public static int abc_list_focused_holo = 2131230819;
    public static int abc_list_longpressed_holo = 2131230820;
    public static int abc_list_pressed_holo_dark = 2131230821;
    public static int abc_list_pressed_holo_light = 2131230822;
    public static int abc_list_selector_background_transition_holo_dark = 2131230823;
    public static int abc_list_selector_background_transition_holo_light = 2131230824;
    public static int abc_list_selector_disabled_holo_dark = 2131230825;
    public static int abc_list_selector_disabled_holo_light = 2131230826;
    public static int abc_list_selector_holo_dark = 2131230827;
    public static int abc_list_selector_holo_light = 2131230828;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230829;
    public static int abc_popup_background_mtrl_mult = 2131230830;
    public static int abc_ratingbar_indicator_material = 2131230831;
    public static int abc_ratingbar_material = 2131230832;
    public static int abc_ratingbar_small_material = 2131230833;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230834;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230835;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230836;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230837;
    public static int abc_scrubber_track_mtrl_alpha = 2131230838;
    public static int abc_seekbar_thumb_material = 2131230839;
    public static int abc_seekbar_tick_mark_material = 2131230840;
    public static int abc_seekbar_track_material = 2131230841;
    public static int abc_spinner_mtrl_am_alpha = 2131230842;
    public static int abc_spinner_textfield_background_material = 2131230843;
    public static int abc_star_black_48dp = 2131230844;
    public static int abc_star_half_black_48dp = 2131230845;
    public static int abc_switch_thumb_material = 2131230846;
    public static int abc_switch_track_mtrl_alpha = 2131230847;
    public static int abc_tab_indicator_material = 2131230848;
    public static int abc_tab_indicator_mtrl_alpha = 2131230849;
    public static int abc_text_cursor_material = 2131230850;
    public static int abc_text_select_handle_left_mtrl = 2131230851;
    public static int abc_text_select_handle_middle_mtrl = 2131230852;
    public static int abc_text_select_handle_right_mtrl = 2131230853;
    public static int abc_textfield_activated_mtrl_alpha = 2131230854;
    public static int abc_textfield_default_mtrl_alpha = 2131230855;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230856;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230857;
    public static int abc_textfield_search_material = 2131230858;
    public static int abc_vector_test = 2131230859;
    /**
     * The value jumps from 2131230859 to 2131230870 here, so the ten values 2131230860 through
     * 2131230869 belong to no field in this class. The two password fields that follow stay
     * adjacent, at 870 and 871.
     */
    public static int avd_hide_password = 2131230870;
    public static int avd_show_password = 2131230871;

    /**
     * The next 13 fields, through design_snackbar_background, fall into three runs: 2131230903 to
     * 2131230906, then 2131230908 to 2131230911 after 907 is skipped, then 2131231010 to
     * 2131231014.
     */
    public static int btn_checkbox_checked_mtrl = 2131230903;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230904;
    public static int btn_checkbox_unchecked_mtrl = 2131230905;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230906;
    public static int btn_radio_off_mtrl = 2131230908;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230909;
    public static int btn_radio_on_mtrl = 2131230910;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230911;
    /**
     * This run of five begins 99 above the 2131230911 that closes the radio fields.
     */
    public static int design_fab_background = 2131231010;
    public static int design_ic_visibility = 2131231011;
    public static int design_ic_visibility_off = 2131231012;
    public static int design_password_eye = 2131231013;
    public static int design_snackbar_background = 2131231014;

    /**
     * From here values are sparse. 2131231315 stands alone, 301 above the 2131231014 before it,
     * and the call icons take 2131231323 to 2131231328. Single fields follow at 2131231332,
     * 2131231334 and 2131231343 before the next run.
     */
    public static int ic_arrow_back_black_24 = 2131231315;
    public static int ic_call_answer = 2131231323;
    public static int ic_call_answer_low = 2131231324;
    public static int ic_call_answer_video = 2131231325;
    public static int ic_call_answer_video_low = 2131231326;
    public static int ic_call_decline = 2131231327;
    public static int ic_call_decline_low = 2131231328;
    public static int ic_clear_black_24 = 2131231332;
    public static int ic_clock_black_24dp = 2131231334;
    public static int ic_keyboard_black_24dp = 2131231343;
    /**
     * Seven adjacent values, 2131231346 to 2131231352, run through the ic_m3 and ic_mtrl fields in
     * name order, with each ic_m3 name sorting before each ic_mtrl name.
     */
    public static int ic_m3_chip_check = 2131231346;
    public static int ic_m3_chip_checked_circle = 2131231347;
    public static int ic_m3_chip_close = 2131231348;
    public static int ic_mtrl_checked_circle = 2131231349;
    public static int ic_mtrl_chip_checked_black = 2131231350;
    public static int ic_mtrl_chip_checked_circle = 2131231351;
    public static int ic_mtrl_chip_close_circle = 2131231352;
    /**
     * ic_search_black_24 at 2131231358 and indeterminate_static at 2131231369 each stand alone,
     * eleven apart.
     */
    public static int ic_search_black_24 = 2131231358;
    public static int indeterminate_static = 2131231369;
    /**
     * Eleven fields run without a gap from 2131231395 to 2131231405. 2131231406 is then skipped,
     * and ten material_ fields run from 2131231407 to 2131231416.
     */
    public static int m3_avd_hide_password = 2131231395;
    public static int m3_avd_show_password = 2131231396;
    public static int m3_bottom_sheet_drag_handle = 2131231397;
    public static int m3_password_eye = 2131231398;
    public static int m3_popupmenu_background_overlay = 2131231399;
    public static int m3_radiobutton_ripple = 2131231400;
    public static int m3_selection_control_ripple = 2131231401;
    public static int m3_tabs_background = 2131231402;
    public static int m3_tabs_line_indicator = 2131231403;
    public static int m3_tabs_rounded_line_indicator = 2131231404;
    public static int m3_tabs_transparent_background = 2131231405;
    public static int material_cursor_drawable = 2131231407;
    public static int material_ic_calendar_black_24dp = 2131231408;
    public static int material_ic_clear_black_24dp = 2131231409;
    public static int material_ic_edit_black_24dp = 2131231410;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231411;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231412;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231413;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231414;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231415;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231416;

    /**
     * The longest run after the first: 38 fields from 2131231442 to 2131231479. Names sharing a
     * prefix, such as the checkbox and switch-thumb variants, take consecutive values in the order
     * their suffixes sort.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231442;
    public static int mtrl_checkbox_button = 2131231443;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231444;
    public static int mtrl_checkbox_button_icon = 2131231445;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231446;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231447;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231448;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231449;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231450;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231451;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231452;
    public static int mtrl_dialog_background = 2131231453;
    public static int mtrl_dropdown_arrow = 2131231454;
    public static int mtrl_ic_arrow_drop_down = 2131231455;
    public static int mtrl_ic_arrow_drop_up = 2131231456;
    public static int mtrl_ic_cancel = 2131231457;
    public static int mtrl_ic_check_mark = 2131231458;
    public static int mtrl_ic_checkbox_checked = 2131231459;
    public static int mtrl_ic_checkbox_unchecked = 2131231460;
    public static int mtrl_ic_error = 2131231461;
    public static int mtrl_ic_indeterminate = 2131231462;
    public static int mtrl_navigation_bar_item_background = 2131231463;
    public static int mtrl_popupmenu_background = 2131231464;
    public static int mtrl_popupmenu_background_overlay = 2131231465;
    /**
     * The ten mtrl_switch_thumb fields take 2131231466 to 2131231475. A bare name such as
     * mtrl_switch_thumb sorts, and so numbers, before every longer name that extends it.
     */
    public static int mtrl_switch_thumb = 2131231466;
    public static int mtrl_switch_thumb_checked = 2131231467;
    public static int mtrl_switch_thumb_checked_pressed = 2131231468;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231469;
    public static int mtrl_switch_thumb_pressed = 2131231470;
    public static int mtrl_switch_thumb_pressed_checked = 2131231471;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231472;
    public static int mtrl_switch_thumb_unchecked = 2131231473;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231474;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231475;
    public static int mtrl_switch_track = 2131231476;
    public static int mtrl_switch_track_decoration = 2131231477;
    public static int mtrl_tabs_default_indicator = 2131231478;
    public static int navigation_empty_icon = 2131231479;
    /**
     * Thirteen fields run from 2131231485 to 2131231497, six above the 2131231479 that ends the
     * previous run.
     */
    public static int notification_action_background = 2131231485;
    public static int notification_bg = 2131231486;
    public static int notification_bg_low = 2131231487;
    public static int notification_bg_low_normal = 2131231488;
    public static int notification_bg_low_pressed = 2131231489;
    public static int notification_bg_normal = 2131231490;
    public static int notification_bg_normal_pressed = 2131231491;
    public static int notification_icon_background = 2131231492;
    public static int notification_oversize_large_icon_bg = 2131231493;
    public static int notification_template_icon_bg = 2131231494;
    public static int notification_template_icon_low_bg = 2131231495;
    public static int notification_tile_bg = 2131231496;
    public static int notify_panel_notification_icon_bg = 2131231497;
    /**
     * The last three fields are far apart: 2131231589, then 2131231600 and 2131231601, the largest
     * values in the class.
     */
    public static int test_level_drawable = 2131231589;
    public static int tooltip_frame_dark = 2131231600;
    public static int tooltip_frame_light = 2131231601;
}
