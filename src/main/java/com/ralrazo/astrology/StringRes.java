/*
 * Maps each named piece of text to an integer identifier through static int fields. Code reads
 * StringRes.name and must resolve the number elsewhere to obtain any text, because no field here
 * holds a string. Values rise strictly in declaration order from 2132017152 to 2132018109, above
 * every RawRes value and below every StyleRes value. Like the sibling holder classes, the fields
 * are not final, so they are not constant expressions and can be reassigned at run time.
 */
package com.ralrazo.astrology;

public abstract class StringRes {
    /**
     * A Java name cannot begin with a digit, so this name starts with an underscore; _1_year and
     * _6_month follow the same pattern. The field is still just the int 2132017152, whatever its
     * long name spells out.
     */
    public static int _1_prospective_client_leads_n_n2_get_paid_for_every_successful_completion_of_appointment_n_n3_become_a_digital_lawyer_with_legal_find = 2132017152;
    public static int _1_year = 2132017153;
    public static int _6_month = 2132017154;
    public static int about = 2132017182;
    public static int address = 2132017184;
    public static int app_name = 2132017190;
    public static int apply = 2132017192;
    public static int appointments = 2132017193;
    /**
     * Each of the twelve zodiac signs has a _dates field and a _name field whose values differ by
     * exactly one, with _dates the lower. For example, aquarius_dates is 2132017194 and
     * aquarius_name is 2132017195. Swapping the two compiles without error but selects the other
     * entry.
     */
    public static int aquarius_dates = 2132017194;
    public static int aquarius_name = 2132017195;
    public static int are_you_a = 2132017196;
    public static int aries_dates = 2132017197;
    public static int aries_name = 2132017198;
    public static int back_online = 2132017199;
    public static int bar_council_id = 2132017201;
    public static int book_an_appointment_with_one_of_our_experts = 2132017202;
    public static int bookings = 2132017203;
    public static int by_creating_an_account_you_agree_with_our_terms_amp_conditions = 2132017210;
    public static int call = 2132017211;
    public static int cancel = 2132017219;
    public static int cancer_dates = 2132017220;
    public static int cancer_name = 2132017221;
    public static int capricorn_dates = 2132017222;
    public static int capricorn_name = 2132017223;
    public static int choose_date_slot = 2132017364;
    public static int choose_time_slot = 2132017365;
    public static int city = 2132017366;
    public static int close = 2132017368;
    /**
     * This field, like the key, id, token and url fields below it, stores only an int identifier;
     * the configuration text it names is not held in this class.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017369;
    public static int concern_area = 2132017411;
    public static int congratulations_you_have_got_a = 2132017412;
    public static int congratulations_you_have_got_a_nfree_chat = 2132017413;
    public static int consult = 2132017414;
    public static int continue_chat_at_discounted_price = 2132017415;
    public static int continue_chat_at_price = 2132017416;
    public static int continue_string = 2132017417;
    public static int create_an_account = 2132017420;
    public static int create_an_appointment = 2132017421;
    public static int create_my_account = 2132017422;
    public static int customer = 2132017427;
    public static int customer_location = 2132017428;
    public static int date_of_birth = 2132017429;
    public static int denied_permission = 2132017431;
    public static int description = 2132017432;
    public static int edit = 2132017435;
    public static int email = 2132017436;
    public static int explain_your_problem = 2132017440;
    public static int facebook_app_id = 2132017444;
    public static int facebook_client_token = 2132017445;
    public static int firebase_database_url = 2132017450;
    public static int for_choosing_legal_find = 2132017451;
    public static int free_chat = 2132017452;
    public static int free_chat_login = 2132017453;
    public static int full_name = 2132017454;
    public static int gcm_defaultSenderId = 2132017455;
    public static int gemini_dates = 2132017456;
    public static int gemini_name = 2132017457;
    public static int gender = 2132017458;
    public static int get_access_to_the_following_features = 2132017459;
    public static int go_back = 2132017460;
    /**
     * google_api_key yields 2132017461 when read, an identifier and not the key text itself.
     */
    public static int google_api_key = 2132017461;
    public static int google_app_id = 2132017462;
    public static int google_crash_reporting_api_key = 2132017463;
    public static int google_storage_bucket = 2132017464;
    public static int hello_blank_fragment = 2132017465;
    public static int home = 2132017468;
    public static int horoscope_points = 2132017469;
    public static int how_would_you_rate_our_app_experience = 2132017470;
    public static int lawyer = 2132017474;
    public static int lawyer_subscription_agreement = 2132017475;
    public static int leo_dates = 2132017476;
    public static int leo_name = 2132017477;
    public static int libra_dates = 2132017478;
    public static int libra_name = 2132017479;
    public static int log_in_or_sign_up = 2132017481;
    public static int login_agreement = 2132017482;
    public static int login_is_mandatory_for_proceeding = 2132017483;
    public static int low_balance_note = 2132017484;
    public static int meetings = 2132017523;
    public static int mobile_number = 2132017525;
    public static int mobile_number_verified_successfully = 2132017526;
    public static int no_internet_connection = 2132017592;
    public static int notification = 2132017593;
    public static int number_of_lawyers = 2132017594;
    public static int open = 2132017595;
    public static int payment = 2132017615;
    public static int payment_done = 2132017616;
    /**
     * Values jump from 2132017616 at payment_done to 2132018032 here, so neighbouring fields stay
     * ordered but are not always one apart, and one identifier cannot in general be computed from
     * another by adding one.
     */
    public static int permissions_required = 2132018032;
    public static int pg_charge = 2132018033;
    public static int pin = 2132018034;
    public static int pisces_dates = 2132018035;
    public static int pisces_name = 2132018036;
    /**
     * A name this long is still a single int field, 2132018045; renaming it changes every
     * reference to it but not its value.
     */
    public static int please_ensure_you_are_using_the_same_mobile_number_on_this_phone_as_mentioned_above_in_case_there_s_a_mismatch_tap_edit_and_enter_the_correct_number = 2132018045;
    public static int please_enter_your_mobile_number_to_continue = 2132018046;
    public static int please_use_the_same_mobile_number_which_you_are_using_on_this_phone_we_will_share_your_mobile_number_with_your_mobile_operator_to_verify_your_identity = 2132018049;
    public static int please_wait_while_we_create_your_legalfind_account = 2132018050;
    public static int proceed_dialog_chat_message_text = 2132018052;
    public static int professionals = 2132018054;
    public static int profile = 2132018055;
    public static int project_id = 2132018056;
    public static int sagittarius_dates = 2132018059;
    public static int sagittarius_name = 2132018060;
    public static int scorpio_dates = 2132018061;
    public static int scorpio_name = 2132018062;
    public static int searching_lawyer_in_your_state = 2132018065;
    public static int select_city = 2132018068;
    public static int select_service = 2132018069;
    public static int service = 2132018070;
    public static int services = 2132018071;
    public static int settings = 2132018072;
    public static int skip = 2132018075;
    public static int state = 2132018078;
    public static int subscribe = 2132018081;
    public static int subscription = 2132018082;
    public static int subscription_plan = 2132018083;
    public static int taurus_dates = 2132018085;
    public static int taurus_name = 2132018086;
    public static int tds_charge = 2132018087;
    public static int thank_you = 2132018089;
    public static int title_dashboard = 2132018090;
    public static int title_master = 2132018091;
    public static int title_profile = 2132018092;
    public static int title_report = 2132018093;
    public static int total_amount = 2132018094;
    public static int unable_to_receive_the_otp_please_ensure_the_mobile_number_you_entered_is_being_used_on_this_phone = 2132018095;
    public static int update = 2132018096;
    public static int update_profile = 2132018097;
    public static int verifying_mobile_number = 2132018101;
    public static int verifying_your_mobile_number = 2132018102;
    public static int virgo_dates = 2132018103;
    public static int virgo_name = 2132018104;
    public static int you_are_now_a_digital_lawyer_with = 2132018107;
    public static int your_balance_note = 2132018108;
    /**
     * At 2132018109, this is the largest value here, and it remains below StyleRes.AmountGold at
     * 2132082690.
     */
    public static int your_booking_is_confirmed_we_will_share_the_details_of_the_lawyer_soon_kindly_check_your_meetings_section = 2132018109;
}
