/*
 * Gives each drawable name a fixed int identifier, held in one public static field per name and
 * read through the class name, as in DrawableResourceIds.logo. The class is abstract and has no
 * instance members, so nothing here needs an object. Values rise strictly in declaration order
 * from 2131230882 to 2131231717, so all 280 fields hold distinct ids. Every value is above the
 * highest one in ColorResourceIds, 2131101040, so a field that shares its name with a field there
 * still holds a different number.
 */
package com.ralrazo.astrology;

/**
 * No field is final, so none is a compile-time constant. A class that reads one, say
 * DrawableResourceIds.circle, fetches it from here at run time, which first runs this class's
 * static initializer, rather than having 2131231034 copied into its own code. Any code can also
 * assign to a field, and because a static field has one copy per loaded class, every later reader
 * sees the new value.
 */
public abstract class DrawableResourceIds {
  /**
   * This is the lowest value in the table, but the ids that follow are not all consecutive:
   * 2131230884 for agora_icn_bg is followed by 2131230886 for app_icon, so no id should be
   * computed by adding to another.
   */
  public static int action_bar_theme_bg = 2131230882;

  public static int add_balance = 2131230883;

  public static int agora_icn_bg = 2131230884;

  /**
   * app_icon and app_icon_new hold adjacent values, 2131230886 and 2131230887, while test_app_icon
   * further down is 2131231701; each must be read by name.
   */
  public static int app_icon = 2131230886;

  public static int app_icon_new = 2131230887;

  public static int appointment_background = 2131230888;

  /**
   * aquarius (2131230889) and ic_aquarius (2131231134) are separate fields with unrelated values,
   * and so are pairs such as aries and ic_aries (2131230890 and 2131231135) or leo and ic_leo
   * (2131231260 and 2131231186).
   */
  public static int aquarius = 2131230889;

  public static int aries = 2131230890;

  public static int astro_sansaar_splash = 2131230891;

  public static int astrology_service = 2131230892;

  /**
   * Declaration order follows the values, not the alphabet: ralrazo_ic, 2131230893, sits between
   * astrology_service, 2131230892, and background_account_rounded, 2131230898.
   */
  public static int ralrazo_ic = 2131230893;

  public static int ralrazo_icon = 2131230894;

  public static int background_account_rounded = 2131230898;

  public static int background_complete_profile = 2131230899;

  /**
   * The active and inactive variants are adjacent ids, 2131230901 and 2131230902, so swapping the
   * two names swaps which drawable is picked without any compile error.
   */
  public static int background_gl_amount_card_active = 2131230901;

  public static int background_gl_amount_card_inactive = 2131230902;

  public static int background_yellow_card = 2131230903;

  public static int banner_best_lawyer_service = 2131230905;

  public static int banner_best_lawyer_service_new = 2131230906;

  public static int banner_customer_support = 2131230907;

  public static int banner_new = 2131230908;

  public static int banner_new0 = 2131230909;

  public static int banner_orrange_dummy = 2131230910;

  /**
   * From here through baseline_video_library_24, 30 fields take the consecutive values 2131230911
   * to 2131230940.
   */
  public static int baseline_account_balance_wallet_24 = 2131230911;

  public static int baseline_account_circle_24 = 2131230912;

  public static int baseline_arrow_drop_down_24 = 2131230913;

  public static int baseline_attach_file_24 = 2131230914;

  public static int baseline_bookmark_24 = 2131230915;

  public static int baseline_call_24 = 2131230916;

  public static int baseline_cancel_24 = 2131230917;

  public static int baseline_card_giftcard_24 = 2131230918;

  public static int baseline_check_circle_24 = 2131230919;

  public static int baseline_check_circle_outline_24 = 2131230920;

  public static int baseline_clear_24 = 2131230921;

  public static int baseline_dashboard_24 = 2131230922;

  public static int baseline_dehaze_24 = 2131230923;

  public static int baseline_download_24 = 2131230924;

  public static int baseline_edit_24 = 2131230925;

  public static int baseline_filter_alt_24 = 2131230926;

  public static int baseline_history_24 = 2131230927;

  public static int baseline_language_24 = 2131230928;

  public static int baseline_more_time_available = 2131230929;

  public static int baseline_policy_24 = 2131230930;

  public static int baseline_privacy_tip_24 = 2131230931;

  public static int baseline_receipt_24 = 2131230932;

  public static int baseline_search_24 = 2131230933;

  public static int baseline_send_24 = 2131230934;

  public static int baseline_settings_24 = 2131230935;

  public static int baseline_star_24 = 2131230936;

  public static int baseline_star_empty_24 = 2131230937;

  public static int baseline_toggle_off_24 = 2131230938;

  public static int baseline_toggle_on_24 = 2131230939;

  public static int baseline_video_library_24 = 2131230940;

  public static int bg_black_card = 2131230941;

  public static int bg_btn_gold = 2131230943;

  public static int bg_btn_green = 2131230944;

  public static int bg_btn_red = 2131230945;

  public static int bg_grey_card = 2131230947;

  public static int bg_map = 2131230948;

  public static int bg_primary_grad_color = 2131230949;

  public static int bg_rectangle_black = 2131230950;

  public static int bg_service_card = 2131230951;

  public static int border_black = 2131230953;

  public static int bottom_nav_icon_color_selector = 2131230954;

  public static int bottom_nav_tab_color = 2131230955;

  public static int bottom_sheet_shape = 2131230956;

  public static int btn_blue_bg = 2131230957;

  /**
   * btn_endcall, btn_endcall_normal and btn_endcall_pressed hold the consecutive values
   * 2131230962, 2131230963 and 2131230964. The btn_mute, btn_startcall, btn_switch_camera and
   * btn_unmute groups below follow the same three-step pattern, but each field is still a separate
   * id that should be read by name.
   */
  public static int btn_endcall = 2131230962;

  public static int btn_endcall_normal = 2131230963;

  public static int btn_endcall_pressed = 2131230964;

  public static int btn_mute = 2131230965;

  public static int btn_mute_normal = 2131230966;

  public static int btn_mute_pressed = 2131230967;

  /**
   * btn_mute_unmute, 2131230968, is its own field, separate from both btn_mute (2131230965) and
   * btn_unmute (2131230983).
   */
  public static int btn_mute_unmute = 2131230968;

  public static int btn_selector = 2131230973;

  public static int btn_selector_blue = 2131230974;

  public static int btn_selector_green = 2131230975;

  public static int btn_speaker = 2131230976;

  public static int btn_startcall = 2131230977;

  public static int btn_startcall_normal = 2131230978;

  public static int btn_startcall_pressed = 2131230979;

  public static int btn_switch_camera = 2131230980;

  public static int btn_switch_camera_normal = 2131230981;

  public static int btn_switch_camera_pressed = 2131230982;

  public static int btn_unmute = 2131230983;

  public static int btn_unmute_normal = 2131230984;

  public static int btn_unmute_pressed = 2131230985;

  public static int call = 2131230986;

  public static int call_end_icn = 2131230987;

  public static int cancer = 2131230988;

  public static int capricorn = 2131230989;

  public static int career_counselling_banner = 2131230990;

  /**
   * Values jump from 2131230990 for career_counselling_banner to 2131231026 here, a gap of 36.
   */
  public static int center_title_underline = 2131231026;

  public static int chat_bg = 2131231027;

  public static int chat_bubble = 2131231028;

  public static int chat_history_icn = 2131231029;

  public static int chat_ic = 2131231030;

  public static int chat_menu_ic = 2131231031;

  public static int chat_timer_bg = 2131231032;

  public static int chat_wp_bg = 2131231033;

  public static int circle = 2131231034;

  public static int complete_profile_bg = 2131231080;

  public static int connecting = 2131231082;

  public static int custom_round_box = 2131231084;

  public static int custom_round_button = 2131231085;

  public static int custom_top_round_box = 2131231086;

  public static int dashboard_ic = 2131231087;

  public static int dashed_line = 2131231088;

  public static int dotted_line = 2131231096;

  public static int drafting = 2131231097;

  public static int edleap_launcher_background = 2131231098;

  public static int edleap_launcher_new_background = 2131231099;

  public static int find_improve = 2131231102;

  public static int gemini = 2131231103;

  public static int glossy_background_blue = 2131231104;

  public static int glossy_background_brown = 2131231105;

  public static int glossy_background_green = 2131231106;

  public static int glossy_background_orange = 2131231107;

  public static int glossy_background_pink = 2131231108;

  public static int glossy_background_purple = 2131231109;

  public static int glossy_background_red = 2131231110;

  public static int glossy_background_sky_blue = 2131231111;

  public static int gradient_primary = 2131231114;

  public static int hand_dislike_ic = 2131231115;

  public static int hand_like_ic = 2131231116;

  public static int harvard = 2131231117;

  public static int help_banner = 2131231119;

  /**
   * home (2131231120), home_ic (2131231121) and ic_home (2131231180) are three separate fields;
   * using one in place of another compiles but yields a different id.
   */
  public static int home = 2131231120;

  public static int home_ic = 2131231121;

  public static int home_top_banner_1 = 2131231122;

  public static int home_top_banner_2 = 2131231123;

  public static int home_top_banner_3 = 2131231124;

  public static int home_top_banner_lawyer_1 = 2131231125;

  public static int home_top_banner_lawyer_2 = 2131231126;

  public static int home_top_banner_lawyer_3 = 2131231127;

  public static int home_wallet_balance_bg = 2131231128;

  public static int ic_aquarius = 2131231134;

  public static int ic_aries = 2131231135;

  public static int ic_arrow_back = 2131231136;

  public static int ic_arrow_back_24 = 2131231137;

  public static int ic_arrow_downward = 2131231139;

  public static int ic_arrow_right_24 = 2131231140;

  public static int ic_arrow_upward = 2131231141;

  public static int ic_baseline_add_48 = 2131231142;

  public static int ic_baseline_add_circle_24 = 2131231143;

  public static int ic_baseline_check_circle_24 = 2131231144;

  public static int ic_baseline_warning_24 = 2131231145;

  public static int ic_calendar = 2131231147;

  public static int ic_cancer = 2131231155;

  public static int ic_capricorn = 2131231156;

  public static int ic_chat_24 = 2131231157;

  public static int ic_chat_history = 2131231158;

  public static int ic_chat_history_list = 2131231159;

  public static int ic_check_circle = 2131231160;

  public static int ic_chev_right = 2131231161;

  public static int ic_close = 2131231166;

  public static int ic_computer = 2131231167;

  public static int ic_dashboard_black_24dp = 2131231168;

  public static int ic_discount = 2131231170;

  public static int ic_error = 2131231172;

  public static int ic_gemini = 2131231175;

  public static int ic_generic_profile = 2131231176;

  public static int ic_help_desk = 2131231179;

  public static int ic_home = 2131231180;

  public static int ic_home_black_24dp = 2131231181;

  public static int ic_info_24 = 2131231182;

  public static int ic_launcher_background = 2131231184;

  public static int ic_launcher_foreground = 2131231185;

  public static int ic_leo = 2131231186;

  public static int ic_libra = 2131231187;

  public static int ic_logout = 2131231188;

  public static int ic_main_menu = 2131231192;

  public static int ic_menu = 2131231193;

  public static int ic_new_loan = 2131231198;

  public static int ic_new_sip_btn = 2131231199;

  public static int ic_newspaper = 2131231200;

  public static int ic_notifications_black_24dp = 2131231201;

  public static int ic_order_history = 2131231202;

  public static int ic_payout = 2131231206;

  public static int ic_payout_dark = 2131231207;

  public static int ic_person_pin = 2131231208;

  public static int ic_pisces = 2131231209;

  public static int ic_planet = 2131231210;

  public static int ic_reports = 2131231212;

  public static int ic_saggitarius = 2131231213;

  public static int ic_scorpio = 2131231214;

  public static int ic_settings = 2131231216;

  public static int ic_taurus = 2131231218;

  public static int ic_temple = 2131231219;

  public static int ic_thumb_up_24 = 2131231220;

  public static int ic_time = 2131231222;

  public static int ic_verified_24 = 2131231226;

  public static int ic_virgo = 2131231227;

  public static int icn_horoscope = 2131231231;

  public static int icn_kundli = 2131231233;

  public static int icn_lovematch = 2131231234;

  public static int icn_network = 2131231235;

  public static int icn_panchang = 2131231236;

  public static int icn_talk_to_astrologer = 2131231237;

  public static int icon_agora_large = 2131231238;

  public static int icon_agora_largest = 2131231239;

  public static int image_not_found = 2131231242;

  public static int img_astrology = 2131231243;

  public static int img_horoscope = 2131231244;

  public static int img_kundli = 2131231245;

  public static int img_kundli_match = 2131231246;

  public static int img_panchag = 2131231247;

  public static int img_zodiac = 2131231248;

  public static int iv_startup = 2131231252;

  public static int kundli_match = 2131231254;

  public static int kundli_tab_selector = 2131231255;

  public static int leo = 2131231260;

  public static int libra = 2131231261;

  public static int like_icon = 2131231262;

  public static int login = 2131231263;

  public static int login_bg = 2131231264;

  public static int login_checkbox_selector = 2131231265;

  public static int logo = 2131231266;

  public static int logo_legalfind = 2131231267;

  public static int logo_sub = 2131231269;

  public static int logo_text = 2131231270;

  public static int map = 2131231282;

  /**
   * menu_ic (2131231306), ic_menu (2131231193) and ic_main_menu (2131231192) are likewise distinct
   * fields with unrelated values.
   */
  public static int map_pin = 2131231283;

  public static int menu_ic = 2131231306;

  public static int mic_off_icn = 2131231316;

  public static int mic_on_icn = 2131231317;

  /**
   * notification (2131231358), notification_bell_ic (2131231361), notification_icn (2131231368)
   * and notifications_ic (2131231374) are four separate ids despite their similar names.
   */
  public static int notification = 2131231358;

  public static int notification_bell_ic = 2131231361;

  public static int notification_icn = 2131231368;

  public static int notifications_ic = 2131231374;

  public static int offer_bg = 2131231376;

  public static int otp_item = 2131231380;

  public static int outline_call_24 = 2131231381;

  public static int outline_circle_24 = 2131231382;

  public static int outline_thumb_down_24 = 2131231383;

  public static int outline_thumb_up_24 = 2131231384;

  public static int panchang = 2131231385;

  public static int pay_bhimupi_icon = 2131231388;

  public static int pay_gpe_icon = 2131231389;

  public static int pay_paytm_icon = 2131231390;

  public static int pay_phonepe_icon = 2131231391;

  /**
   * This is the widest jump in the table: pay_phonepe_icon just above is 2131231391 and pisces is
   * 2131231638, 247 apart.
   */
  public static int pisces = 2131231638;

  public static int privacy_policy = 2131231643;

  public static int profile = 2131231644;

  public static int puja_book_btn = 2131231645;

  public static int radio_button_background = 2131231650;

  public static int rating_progress = 2131231653;

  public static int receiver_bubble = 2131231654;

  public static int receiver_msg_corner_bg = 2131231655;

  public static int recharge_icon = 2131231656;

  /**
   * DrawableResourceIds.red is 2131231660 while ColorResourceIds.red is 2131100998; the same name
   * in the two classes gives two different ids, so the class qualifier or a static import decides
   * which one code reads.
   */
  public static int red = 2131231660;

  public static int rounded_corner_bg = 2131231661;

  public static int sagittarius = 2131231671;

  public static int scorpio = 2131231674;

  public static int secure_payment = 2131231675;

  public static int selector_on_off = 2131231676;

  public static int sender_bubble = 2131231677;

  public static int sender_msg_corner_bg = 2131231678;

  public static int service = 2131231679;

  public static int service_banner = 2131231680;

  public static int service_banner_lawyer = 2131231681;

  public static int shape_call_round_gray = 2131231685;

  public static int slot_selector = 2131231688;

  public static int speaker_off_icn = 2131231691;

  public static int speaker_on_icn = 2131231692;

  public static int start_title_underline = 2131231693;

  public static int sunrise = 2131231694;

  public static int sunset = 2131231695;

  public static int tab_background_selected = 2131231697;

  public static int tab_background_unselected = 2131231698;

  public static int tab_border_selected = 2131231699;

  public static int taurus = 2131231700;

  public static int test_app_icon = 2131231701;

  public static int translate = 2131231706;

  public static int verified_account = 2131231711;

  public static int viewpager_selected_item_drawable = 2131231713;

  public static int viewpager_unselected_item_drawable = 2131231714;

  public static int virgo = 2131231715;

  public static int wallet_ic = 2131231716;

  /**
   * This is the highest value, 2131231717. The span from 2131230882 to here covers 836 values, far
   * more than the fields declared, so the field count tells nothing about the range of ids.
   */
  public static int whatsapp_chat_background_img = 2131231717;
}
