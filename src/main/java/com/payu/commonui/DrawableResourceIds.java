/*
 * A flat table of named int values held in public static fields, with no methods; the class is
 * abstract only so it is not instantiated. The fields are not final, so code that reads one by
 * name sees whatever value was last assigned, not necessarily the one written here. Throughout the
 * list, fields appear in ascending name order and their values also ascend, so a new entry has to
 * be slotted by name where its value also fits between its neighbours' values.
 */
package com.payu.commonui;

public abstract class DrawableResourceIds {
    /**
     * From here through abc_vector_test the 79 values run with no gaps, from 2131230803 to
     * 2131230881, one per field.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230803;
    public static int abc_action_bar_item_background_material = 2131230804;
    public static int abc_btn_borderless_material = 2131230805;
    public static int abc_btn_check_material = 2131230806;
    public static int abc_btn_check_material_anim = 2131230807;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230808;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230809;
    public static int abc_btn_colored_material = 2131230810;
    public static int abc_btn_default_mtrl_shape = 2131230811;
    public static int abc_btn_radio_material = 2131230812;
    public static int abc_btn_radio_material_anim = 2131230813;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230814;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230815;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230816;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230817;
    public static int abc_cab_background_internal_bg = 2131230818;
    public static int abc_cab_background_top_material = 2131230819;
    public static int abc_cab_background_top_mtrl_alpha = 2131230820;
    public static int abc_control_background_material = 2131230821;
    public static int abc_dialog_material_background = 2131230822;
    public static int abc_edit_text_material = 2131230823;
    public static int abc_ic_ab_back_material = 2131230824;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230825;
    public static int abc_ic_clear_material = 2131230826;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230827;
    public static int abc_ic_go_search_api_material = 2131230828;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230829;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230830;
    public static int abc_ic_menu_overflow_material = 2131230831;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230832;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230833;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230834;
    public static int abc_ic_search_api_material = 2131230835;
    public static int abc_ic_voice_search_api_material = 2131230836;
    public static int abc_item_background_holo_dark = 2131230837;
    public static int abc_item_background_holo_light = 2131230838;
    public static int abc_list_divider_material = 2131230839;
    public static int abc_list_divider_mtrl_alpha = 2131230840;
    public static int abc_list_focused_holo = 2131230841;
    public static int abc_list_longpressed_holo = 2131230842;
    public static int abc_list_pressed_holo_dark = 2131230843;
    public static int abc_list_pressed_holo_light = 2131230844;
    public static int abc_list_selector_background_transition_holo_dark = 2131230845;
    public static int abc_list_selector_background_transition_holo_light = 2131230846;
    public static int abc_list_selector_disabled_holo_dark = 2131230847;
    public static int abc_list_selector_disabled_holo_light = 2131230848;
    public static int abc_list_selector_holo_dark = 2131230849;
    public static int abc_list_selector_holo_light = 2131230850;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230851;
    public static int abc_popup_background_mtrl_mult = 2131230852;
    public static int abc_ratingbar_indicator_material = 2131230853;
    public static int abc_ratingbar_material = 2131230854;
    public static int abc_ratingbar_small_material = 2131230855;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230856;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230857;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230858;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230859;
    public static int abc_scrubber_track_mtrl_alpha = 2131230860;
    public static int abc_seekbar_thumb_material = 2131230861;
    public static int abc_seekbar_tick_mark_material = 2131230862;
    public static int abc_seekbar_track_material = 2131230863;
    public static int abc_spinner_mtrl_am_alpha = 2131230864;
    public static int abc_spinner_textfield_background_material = 2131230865;
    public static int abc_star_black_48dp = 2131230866;
    public static int abc_star_half_black_48dp = 2131230867;
    public static int abc_switch_thumb_material = 2131230868;
    public static int abc_switch_track_mtrl_alpha = 2131230869;
    public static int abc_tab_indicator_material = 2131230870;
    public static int abc_tab_indicator_mtrl_alpha = 2131230871;
    public static int abc_text_cursor_material = 2131230872;
    public static int abc_text_select_handle_left_mtrl = 2131230873;
    public static int abc_text_select_handle_middle_mtrl = 2131230874;
    public static int abc_text_select_handle_right_mtrl = 2131230875;
    public static int abc_textfield_activated_mtrl_alpha = 2131230876;
    public static int abc_textfield_default_mtrl_alpha = 2131230877;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230878;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230879;
    public static int abc_textfield_search_material = 2131230880;
    public static int abc_vector_test = 2131230881;
    /**
     * The run breaks here: abc_vector_test holds 2131230881 and this field 2131230895, so 13
     * values in between belong to no field in this class.
     */
    public static int avd_hide_password = 2131230895;
    public static int avd_show_password = 2131230896;
    /**
     * Another gap: 2131230896 to 2131230942 leaves 45 values unassigned here.
     */
    public static int bg_bottom_sheet_handle = 2131230942;
    public static int btn_checkbox_checked_mtrl = 2131230958;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230959;
    public static int btn_checkbox_unchecked_mtrl = 2131230960;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230961;
    public static int btn_radio_off_mtrl = 2131230969;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230970;
    public static int btn_radio_on_mtrl = 2131230971;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230972;
    /**
     * The jump from 2131230972 to 2131231083 skips 110 values, the widest gap in the first half of
     * the table.
     */
    public static int custom_radio_button = 2131231083;
    public static int design_fab_background = 2131231089;
    public static int design_ic_visibility = 2131231090;
    public static int design_ic_visibility_off = 2131231091;
    public static int design_password_eye = 2131231092;
    public static int design_snackbar_background = 2131231093;
    /**
     * From 2131231093 to 2131231165 the table skips 71 values; the next field skips 17 more to
     * reach 2131231183.
     */
    public static int ic_clock_black_24dp = 2131231165;
    public static int ic_keyboard_black_24dp = 2131231183;
    /**
     * These three values, 2131231189 to 2131231191, are consecutive, and the ic_mtrl group resumes
     * at 2131231194 after two skipped values.
     */
    public static int ic_m3_chip_check = 2131231189;
    public static int ic_m3_chip_checked_circle = 2131231190;
    public static int ic_m3_chip_close = 2131231191;
    public static int ic_mtrl_checked_circle = 2131231194;
    public static int ic_mtrl_chip_checked_black = 2131231195;
    public static int ic_mtrl_chip_checked_circle = 2131231196;
    public static int ic_mtrl_chip_close_circle = 2131231197;
    /**
     * From 2131231197 to 2131231275 the table skips 77 values; the m3 group that begins here runs
     * without gaps up to 2131231281.
     */
    public static int m3_popupmenu_background_overlay = 2131231275;
    public static int m3_radiobutton_ripple = 2131231276;
    public static int m3_selection_control_ripple = 2131231277;
    public static int m3_tabs_background = 2131231278;
    public static int m3_tabs_line_indicator = 2131231279;
    public static int m3_tabs_rounded_line_indicator = 2131231280;
    public static int m3_tabs_transparent_background = 2131231281;
    public static int material_cursor_drawable = 2131231284;
    public static int material_ic_calendar_black_24dp = 2131231285;
    public static int material_ic_clear_black_24dp = 2131231286;
    public static int material_ic_edit_black_24dp = 2131231287;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231288;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231289;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231290;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231291;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231292;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231293;
    /**
     * From 2131231293 to 2131231329 the table skips 35 values; the mtrl values then run
     * consecutively to 2131231333 before small gaps reappear.
     */
    public static int mtrl_dialog_background = 2131231329;
    public static int mtrl_dropdown_arrow = 2131231330;
    public static int mtrl_ic_arrow_drop_down = 2131231331;
    public static int mtrl_ic_arrow_drop_up = 2131231332;
    public static int mtrl_ic_cancel = 2131231333;
    public static int mtrl_ic_error = 2131231337;
    public static int mtrl_navigation_bar_item_background = 2131231339;
    public static int mtrl_popupmenu_background = 2131231340;
    public static int mtrl_popupmenu_background_overlay = 2131231341;
    public static int mtrl_tabs_default_indicator = 2131231354;
    public static int navigation_empty_icon = 2131231355;
    /**
     * The notification fields are mostly spaced one or two apart, for example 2131231359 then
     * 2131231362, so values between neighbours here are not free to reuse just because no field
     * holds them.
     */
    public static int notification_action_background = 2131231359;
    public static int notification_bg = 2131231362;
    public static int notification_bg_low = 2131231363;
    public static int notification_bg_low_normal = 2131231364;
    public static int notification_bg_low_pressed = 2131231365;
    public static int notification_bg_normal = 2131231366;
    public static int notification_bg_normal_pressed = 2131231367;
    public static int notification_icon_background = 2131231369;
    public static int notification_template_icon_bg = 2131231371;
    public static int notification_template_icon_low_bg = 2131231372;
    public static int notification_tile_bg = 2131231373;
    public static int notify_panel_notification_icon_bg = 2131231375;
    /**
     * The payu group is the most widely spaced part of the table: 2131231375 to 2131231416 before
     * it, and the gap from 2131231433 to 2131231531 skips 97 values.
     */
    public static int payu_bottom_sheet_rounded_corner = 2131231416;
    public static int payu_cancel = 2131231421;
    public static int payu_circle_selected = 2131231432;
    public static int payu_circle_unselected = 2131231433;
    public static int payu_otp_ic_lock = 2131231531;
    public static int payu_otp_pay_u_logo = 2131231533;
    /**
     * Within this run the values go 2131231558, 2131231560, 2131231580, 2131231584, so the gaps
     * are uneven and do not follow any step the code shows.
     */
    public static int payu_rounded_corner = 2131231558;
    public static int payu_rounded_corner_btn = 2131231560;
    public static int payu_rounded_corner_light_blue_background = 2131231580;
    public static int payu_rounded_corner_white_background = 2131231584;
    public static int payu_selector_proceed_to_pay = 2131231600;
    /**
     * From 2131231600 to 2131231651 the table skips 50 values; the two radio_button fields are
     * adjacent, 2131231651 and 2131231652.
     */
    public static int radio_button_checked = 2131231651;
    public static int radio_button_unchecked = 2131231652;
    /**
     * The last three values, 2131231702 to 2131231704, are consecutive and the highest in the
     * table, so a field whose name sorts after tooltip_frame_light would need a value above
     * 2131231704 to keep the ordering.
     */
    public static int test_level_drawable = 2131231702;
    public static int tooltip_frame_dark = 2131231703;
    public static int tooltip_frame_light = 2131231704;
}
