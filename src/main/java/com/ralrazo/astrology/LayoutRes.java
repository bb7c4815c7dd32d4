/*
 * Maps names to integer identifiers, with one static int field per layout-style name that other
 * code reads as LayoutRes.name. The class has no methods and no state beyond these fields, so
 * nothing is computed and no call order applies. Values rise strictly in declaration order from
 * 2131558429 to 2131558896. Every one is smaller than each value in MenuRes, MipmapRes,
 * NavigationRes, RawRes, StringRes and StyleRes, so no identifier here equals one held in those
 * classes.
 */
package com.ralrazo.astrology;

/**
 * Being abstract, the class cannot be created with new, and its implicit public constructor is
 * reachable only through a subclass; all access goes through the static fields.
 */
public abstract class LayoutRes {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot serve as
     * switch case labels or annotation element values, and any code may reassign one, after which
     * every reader sees the new number. Because each is a plain int, the compiler also cannot stop
     * a StringRes or StyleRes value from being passed where a layout value is meant.
     */
    public static int activity_agora = 2131558429;
    public static int activity_audio_video_call = 2131558430;
    public static int activity_chat = 2131558431;
    public static int activity_compatibility = 2131558433;
    public static int activity_compatiblility_result = 2131558434;
    public static int activity_home_new = 2131558435;
    /**
     * Names that share a stem still map to different numbers: activity_kundli is 2131558439 while
     * activity_kundli_result is 2131558440. Picking the neighbouring field by mistake compiles
     * cleanly but yields a different entry.
     */
    public static int activity_kundli = 2131558439;
    public static int activity_kundli_result = 2131558440;
    public static int activity_love_match = 2131558441;
    public static int activity_love_match_result = 2131558442;
    public static int activity_news = 2131558443;
    public static int activity_order_request = 2131558445;
    public static int activity_panchang = 2131558446;
    public static int activity_payment_new = 2131558448;
    public static int activity_test = 2131558450;
    public static int banner_card = 2131558459;
    public static int bottom_sheet_user_details = 2131558466;
    public static int card_language = 2131558472;
    /**
     * The card_ fields, 2131558472 to 2131558475, sit between activity_ and fragment_ values in
     * the same rising order as their declarations.
     */
    public static int card_news = 2131558474;
    public static int card_profile_data = 2131558475;
    public static int chat_action_bar = 2131558487;
    public static int country_picker_item = 2131558496;
    public static int custom_main_action_bar = 2131558499;
    public static int dialog_proceed_to_chat_call_video = 2131558519;
    /**
     * The fragment_ names occupy their own span, from 2131558523 here to 2131558628 at
     * fragment_zodiac_compatibility_result, with no other prefix interleaved.
     */
    public static int fragment_account_settings = 2131558523;
    public static int fragment_appointment = 2131558524;
    public static int fragment_appointment_type = 2131558525;
    public static int fragment_astro_listing = 2131558526;
    public static int fragment_astrologer_profile = 2131558527;
    public static int fragment_astrology_services = 2131558528;
    public static int fragment_audio_video_call = 2131558529;
    public static int fragment_call_new = 2131558530;
    public static int fragment_charts = 2131558536;
    public static int fragment_chat = 2131558537;
    public static int fragment_chat_listing = 2131558538;
    public static int fragment_chat_messages = 2131558539;
    public static int fragment_chat_messages_bottom_sheet = 2131558540;
    public static int fragment_common_dialog = 2131558541;
    public static int fragment_country_picker = 2131558542;
    public static int fragment_dasha = 2131558543;
    public static int fragment_edit_profile = 2131558544;
    public static int fragment_event_banner_dialog = 2131558545;
    public static int fragment_faq_detail = 2131558546;
    public static int fragment_faq_listing = 2131558547;
    public static int fragment_filter_dialog = 2131558548;
    public static int fragment_free_chat = 2131558549;
    public static int fragment_gift_bottom_sheet = 2131558550;
    public static int fragment_gift_dialog = 2131558551;
    public static int fragment_horoscope = 2131558552;
    public static int fragment_horoscope_detail = 2131558553;
    public static int fragment_horoscope_result_host = 2131558554;
    public static int fragment_image_dialog = 2131558555;
    public static int fragment_item_description = 2131558556;
    public static int fragment_items = 2131558557;
    public static int fragment_kundli = 2131558558;
    public static int fragment_kundli_basic_panchang = 2131558559;
    public static int fragment_kundli_chart = 2131558560;
    public static int fragment_kundli_charts = 2131558561;
    public static int fragment_kundli_details_result = 2131558562;
    public static int fragment_kundli_dosha = 2131558563;
    /**
     * fragment_kundli_dosha2 is a separate field from fragment_kundli_dosha, 2131558564 against
     * 2131558563. The trailing digit is only part of the name, and nothing here derives one value
     * from the other.
     */
    public static int fragment_kundli_dosha2 = 2131558564;
    public static int fragment_kundli_lagna = 2131558565;
    public static int fragment_kundli_moon = 2131558566;
    public static int fragment_kundli_navamansha = 2131558567;
    public static int fragment_kundli_personal_detail = 2131558568;
    public static int fragment_kundli_prediction = 2131558569;
    public static int fragment_kundli_prediction2 = 2131558570;
    public static int fragment_kundli_result_host = 2131558571;
    public static int fragment_kundli_sun = 2131558572;
    public static int fragment_language_bottom_sheet = 2131558573;
    public static int fragment_love_match_birth = 2131558574;
    public static int fragment_love_match_chart = 2131558575;
    public static int fragment_love_match_lagna = 2131558576;
    public static int fragment_love_match_moon = 2131558577;
    public static int fragment_love_match_navamansha = 2131558578;
    public static int fragment_love_match_result = 2131558579;
    public static int fragment_love_match_sun = 2131558580;
    public static int fragment_low_balance_dialog = 2131558581;
    public static int fragment_news = 2131558585;
    public static int fragment_news_detail = 2131558586;
    public static int fragment_notification_new = 2131558587;
    public static int fragment_order_booked = 2131558588;
    public static int fragment_order_details_dialog = 2131558589;
    public static int fragment_order_history = 2131558590;
    public static int fragment_order_history_dialog = 2131558591;
    public static int fragment_order_initiate_detail = 2131558592;
    public static int fragment_order_initiate_dialog = 2131558593;
    public static int fragment_order_request_dialog = 2131558594;
    public static int fragment_panchang = 2131558595;
    public static int fragment_payment_bottom_sheet = 2131558596;
    public static int fragment_payment_new = 2131558597;
    public static int fragment_payment_plans = 2131558598;
    public static int fragment_payment_status_dialog = 2131558599;
    public static int fragment_payout_history = 2131558600;
    public static int fragment_payout_info_dialog = 2131558601;
    public static int fragment_pre_defined_messages_dialog = 2131558602;
    public static int fragment_professional_dashboard = 2131558603;
    public static int fragment_professionals = 2131558604;
    public static int fragment_profile_bottom_sheet = 2131558605;

    public static int fragment_profile_new = 2131558606;

    public static int fragment_progress_dialog = 2131558607;
    public static int fragment_recommended_astrologers_bottom_sheet = 2131558608;
    public static int fragment_redirection_place_holder = 2131558609;
    public static int fragment_review_bottom_sheet = 2131558611;
    public static int fragment_scratch_card_dialog = 2131558612;
    public static int fragment_selected_item = 2131558613;
    public static int fragment_send_otp_bottom_sheet = 2131558614;
    /**
     * fragment_send_otp_latest, fragment_send_otp_latest2 and fragment_send_otp_new hold
     * consecutive values 2131558615 to 2131558617. They are independent fields, so reassigning one
     * leaves the others unchanged.
     */
    public static int fragment_send_otp_latest = 2131558615;
    public static int fragment_send_otp_latest2 = 2131558616;
    public static int fragment_send_otp_new = 2131558617;
    public static int fragment_services_detail_bottom_sheet = 2131558618;
    public static int fragment_slot_selection = 2131558619;
    public static int fragment_sub_services = 2131558620;
    public static int fragment_user_dashboard = 2131558622;
    public static int fragment_verify_otp_bottom_sheet = 2131558623;
    public static int fragment_verify_otp_new = 2131558624;
    public static int fragment_wallet_transactions = 2131558626;
    public static int fragment_zodiac_compatibility = 2131558627;
    public static int fragment_zodiac_compatibility_result = 2131558628;
    /**
     * The item_ names take the next span, from 2131558637 here to 2131558689 at
     * item_wallet_transaction, above every fragment_ value.
     */
    public static int item_appointment_cancelled = 2131558637;
    public static int item_appointment_initiate = 2131558638;
    public static int item_appointment_initiate_new = 2131558639;
    public static int item_astro_chat = 2131558640;
    public static int item_astro_chat_horizontal = 2131558641;
    public static int item_astro_chat_second = 2131558642;
    public static int item_category_title_image = 2131558643;
    public static int item_charts = 2131558644;
    public static int item_chat_history = 2131558645;
    public static int item_chat_image_sender = 2131558646;
    public static int item_chat_messages = 2131558647;
    public static int item_chat_receiver = 2131558648;
    public static int item_chat_sender = 2131558649;
    public static int item_chat_separator = 2131558650;
    public static int item_dasha = 2131558651;
    public static int item_dasha_title = 2131558652;
    public static int item_dashboard_banner = 2131558653;
    public static int item_dashboard_service = 2131558654;
    public static int item_duration = 2131558655;
    public static int item_faq = 2131558656;
    public static int item_feedback = 2131558657;
    public static int item_filter_picker = 2131558658;
    public static int item_gift = 2131558659;
    public static int item_image = 2131558660;
    public static int item_message_hint = 2131558662;
    public static int item_news = 2131558663;
    public static int item_order_history = 2131558664;
    public static int item_order_status_update = 2131558665;
    public static int item_order_type = 2131558666;
    public static int item_preofessional = 2131558667;
    public static int item_professional_category = 2131558668;
    public static int item_professional_tags = 2131558669;
    public static int item_rating = 2131558670;
    public static int item_recharge_plan = 2131558671;
    public static int item_recharge_plan_new = 2131558672;
    public static int item_service = 2131558673;
    public static int item_service_big = 2131558674;
    public static int item_service_new = 2131558675;
    public static int item_service_type = 2131558676;
    public static int item_service_type_astrologer_profile = 2131558677;
    public static int item_service_type_astrologer_profile_new = 2131558678;
    public static int item_slot = 2131558679;
    public static int item_slot_day = 2131558680;
    public static int item_sun_sign = 2131558681;
    public static int item_transactions = 2131558682;
    public static int item_type_comparison = 2131558683;
    public static int item_type_detail = 2131558684;
    public static int item_type_detail_description = 2131558685;
    public static int item_user_add_profile = 2131558686;
    public static int item_user_profile = 2131558687;
    public static int item_user_profile_box = 2131558688;
    public static int item_wallet_transaction = 2131558689;
    /**
     * The layout_ fields run from 2131558701 to 2131558725. The names that follow do not share a
     * prefix but still continue the ascending order.
     */
    public static int layout_days_filter = 2131558701;
    public static int layout_internet_status = 2131558712;
    public static int layout_progress_dialog = 2131558725;
    /**
     * payout_history_item, at 2131558841, does not follow the prefix grouping of the names around
     * it, yet it keeps the rising sequence after layout_progress_dialog's 2131558725.
     */
    public static int payout_history_item = 2131558841;
    public static int profile_ui = 2131558868;
    public static int service_item_first_cv = 2131558881;
    public static int service_item_second_cv = 2131558882;
    public static int service_type_item = 2131558883;
    public static int ui_login = 2131558890;
    public static int ui_order_history = 2131558891;
    public static int ui_order_history_detail = 2131558892;
    public static int ui_payout_history = 2131558893;
    /**
     * At 2131558896, this is the largest value in the class, still below
     * MenuRes.base_activity_menu at 2131689472.
     */
    public static int wallet_recharge_ui = 2131558896;
}
