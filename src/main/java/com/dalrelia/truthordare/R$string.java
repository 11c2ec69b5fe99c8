package com.dalrelia.truthordare;

/**
 * Integer handles for the app's string resources, one public static final int per entry, listed
 * alphabetically by name rather than by value. Each value packs three fields: the top byte is the
 * package (0x7F), the next byte the resource type, and the low 16 bits the entry index. Java
 * copies static final int constants into every class that reads them. Editing a value here
 * therefore does not reach classes already built against the old number, so the values have to
 * stay in step with the packaged resource table.
 */
public final class R$string {
    /**
     * Worked decode: 2131165219 = 0x7F070023, which is package 0x7F, type 0x07 and entry 35. Every
     * field in this class shares the 0x7F07 prefix, which is what marks it as a string handle
     * rather than a style handle.
     */
    public static final int abs__action_bar_home_description = 2131165219;
    public static final int abs__action_bar_up_description = 2131165220;
    public static final int abs__action_menu_overflow_description = 2131165221;
    public static final int abs__action_mode_done = 2131165222;
    public static final int abs__activity_chooser_view_see_all = 2131165223;
    public static final int abs__activitychooserview_choose_application = 2131165224;
    /**
     * Alphabetical order and value order do not match here. The clear field is entry 45, while
     * query is 44 and search is 43. Never assume that neighbouring fields hold neighbouring
     * values.
     */
    public static final int abs__searchview_description_clear = 2131165229;
    public static final int abs__searchview_description_query = 2131165228;
    public static final int abs__searchview_description_search = 2131165227;
    public static final int abs__searchview_description_submit = 2131165230;
    public static final int abs__searchview_description_voice = 2131165231;
    public static final int abs__shareactionprovider_share_with = 2131165225;
    public static final int abs__shareactionprovider_share_with_application = 2131165226;
    public static final int accept = 2131165186;
    public static final int action_editor = 2131165245;
    public static final int action_new_pack = 2131165243;
    public static final int action_new_question = 2131165244;
    public static final int action_settings = 2131165242;
    public static final int add_player_button_description = 2131165381;
    public static final int add_player_hint = 2131165324;
    public static final int app_name = 2131165233;
    /**
     * Despite the name, this field holds only a string resource handle (entry 54), not a version
     * number to compare against. The number itself is whatever the resource resolves to.
     */
    public static final int app_version_code_default = 2131165238;
    public static final int banner_ad_unit_id_gameover = 2131165247;
    public static final int banner_ad_unit_id_ingame = 2131165246;
    public static final int camera_icon_description = 2131165386;
    public static final int clean_description = 2131165321;
    public static final int clean_name = 2131165318;
    public static final int common_android_wear_notification_needs_update_text = 2131165193;
    public static final int common_android_wear_update_text = 2131165206;
    public static final int common_android_wear_update_title = 2131165204;
    public static final int common_google_play_services_enable_button = 2131165202;
    public static final int common_google_play_services_enable_text = 2131165201;
    public static final int common_google_play_services_enable_title = 2131165200;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
    public static final int common_google_play_services_install_button = 2131165199;
    public static final int common_google_play_services_install_text_phone = 2131165197;
    public static final int common_google_play_services_install_text_tablet = 2131165198;
    public static final int common_google_play_services_install_title = 2131165196;
    public static final int common_google_play_services_invalid_account_text = 2131165210;
    public static final int common_google_play_services_invalid_account_title = 2131165209;
    public static final int common_google_play_services_needs_enabling_title = 2131165194;
    public static final int common_google_play_services_network_error_text = 2131165208;
    public static final int common_google_play_services_network_error_title = 2131165207;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
    public static final int common_google_play_services_notification_needs_update_title = 2131165192;
    public static final int common_google_play_services_notification_ticker = 2131165190;
    public static final int common_google_play_services_unknown_issue = 2131165211;
    public static final int common_google_play_services_unsupported_text = 2131165213;
    public static final int common_google_play_services_unsupported_title = 2131165212;
    public static final int common_google_play_services_update_button = 2131165214;
    public static final int common_google_play_services_update_text = 2131165205;
    public static final int common_google_play_services_update_title = 2131165203;
    public static final int common_open_on_phone = 2131165217;
    public static final int common_signin_button_text = 2131165215;
    public static final int common_signin_button_text_long = 2131165216;
    public static final int create_calendar_message = 2131165189;
    public static final int create_calendar_title = 2131165188;
    public static final int dare_button = 2131165264;
    public static final int dare_devil_description = 2131165323;
    public static final int dare_devil_name = 2131165320;
    public static final int decline = 2131165187;
    public static final int default_pack_number = 2131165272;
    public static final int default_pack_text = 2131165271;
    public static final int default_player_encouragement = 2131165268;
    public static final int default_player_name = 2131165239;
    public static final int default_player_position = 2131165240;
    public static final int default_player_score = 2131165241;
    public static final int default_question = 2131165267;
    public static final int default_question_number = 2131165269;
    public static final int default_question_text = 2131165270;
    public static final int default_tweet = 2131165236;
    public static final int delete_player_icon_description = 2131165380;
    public static final int dialog_confirm_pack_delete_no = 2131165283;
    public static final int dialog_confirm_pack_delete_text = 2131165284;
    public static final int dialog_confirm_pack_delete_yes = 2131165282;
    public static final int dialog_edit_pack_text = 2131165285;
    public static final int dialog_edit_question_dare_text = 2131165291;
    public static final int dialog_edit_question_edit_text = 2131165288;
    public static final int dialog_edit_question_min_players_text = 2131165292;
    public static final int dialog_edit_question_points_text = 2131165286;
    public static final int dialog_edit_question_question_text = 2131165289;
    public static final int dialog_edit_question_truth_text = 2131165290;
    public static final int dialog_edit_question_truthdare_text = 2131165287;
    public static final int dialog_notation_1_text = 2131165298;
    public static final int dialog_notation_1_title = 2131165297;
    public static final int dialog_notation_2_text = 2131165300;
    public static final int dialog_notation_2_title = 2131165299;
    public static final int dialog_notation_3_text = 2131165302;
    public static final int dialog_notation_3_title = 2131165301;
    public static final int dialog_notation_4_text = 2131165304;
    public static final int dialog_notation_4_title = 2131165303;
    public static final int dialog_notation_5_text = 2131165306;
    public static final int dialog_notation_5_title = 2131165305;
    public static final int dialog_notation_help_extra = 2131165296;
    public static final int dialog_notation_help_introduction = 2131165294;
    public static final int dialog_notation_help_ok = 2131165295;
    public static final int dialog_notation_help_text = 2131165293;
    public static final int dialog_player_scores_text = 2131165307;
    public static final int dialog_rating_cancel = 2131165316;
    public static final int dialog_rating_description = 2131165314;
    public static final int dialog_rating_ok = 2131165315;
    public static final int dialog_rating_title = 2131165313;
    public static final int dialog_restore_game_no = 2131165280;
    public static final int dialog_restore_game_ok = 2131165281;
    public static final int dialog_restore_game_text = 2131165276;
    public static final int dialog_restore_game_yes = 2131165279;
    public static final int dialog_return_to_menu_no = 2131165278;
    public static final int dialog_return_to_menu_text = 2131165275;
    public static final int dialog_return_to_menu_yes = 2131165277;
    public static final int dialog_scores_ok = 2131165311;
    public static final int dialog_scores_text = 2131165312;
    public static final int dialog_win_description = 2131165308;
    public static final int dialog_win_name = 2131165309;
    public static final int dialog_win_ok = 2131165310;
    public static final int done_button = 2131165265;
    public static final int edit_pack_hint = 2131165325;
    public static final int edit_packs_helper_text = 2131165274;
    public static final int edit_question_hint = 2131165326;
    public static final int edit_questions_helper_text = 2131165273;
    public static final int facebook_icon_description = 2131165385;
    public static final int female_icon_description = 2131165379;
    public static final int game_screen_activity_label = 2131165256;
    /**
     * The key_ fields are ordinary string handles with the same 0x07 type byte as every other
     * field here; the prefix is part of the name only.
     */
    public static final int key_game_first_started = 2131165351;
    public static final int key_game_unexpected_quit = 2131165353;
    public static final int key_game_unexpected_quit_date = 2131165355;
    public static final int key_game_unexpected_quit_mode = 2131165354;
    /**
     * The pack_0 to pack_9 pairs occupy entries 172 through 191. The truths entry for pack N sits
     * at 172 + 2N and the dares entry directly follows it (pack 3: 178 and 179). Nothing in this
     * class keeps that spacing if the resource set changes, so refer to each pair through its own
     * field.
     */
    public static final int key_game_unexpected_quit_pack_0_dares_asked = 2131165357;
    public static final int key_game_unexpected_quit_pack_0_truths_asked = 2131165356;
    public static final int key_game_unexpected_quit_pack_1_dares_asked = 2131165359;
    public static final int key_game_unexpected_quit_pack_1_truths_asked = 2131165358;
    public static final int key_game_unexpected_quit_pack_2_dares_asked = 2131165361;
    public static final int key_game_unexpected_quit_pack_2_truths_asked = 2131165360;
    public static final int key_game_unexpected_quit_pack_3_dares_asked = 2131165363;
    public static final int key_game_unexpected_quit_pack_3_truths_asked = 2131165362;
    public static final int key_game_unexpected_quit_pack_4_dares_asked = 2131165365;
    public static final int key_game_unexpected_quit_pack_4_truths_asked = 2131165364;
    public static final int key_game_unexpected_quit_pack_5_dares_asked = 2131165367;
    public static final int key_game_unexpected_quit_pack_5_truths_asked = 2131165366;
    public static final int key_game_unexpected_quit_pack_6_dares_asked = 2131165369;
    public static final int key_game_unexpected_quit_pack_6_truths_asked = 2131165368;
    public static final int key_game_unexpected_quit_pack_7_dares_asked = 2131165371;
    public static final int key_game_unexpected_quit_pack_7_truths_asked = 2131165370;
    public static final int key_game_unexpected_quit_pack_8_dares_asked = 2131165373;
    public static final int key_game_unexpected_quit_pack_8_truths_asked = 2131165372;
    public static final int key_game_unexpected_quit_pack_9_dares_asked = 2131165375;
    public static final int key_game_unexpected_quit_pack_9_truths_asked = 2131165374;
    public static final int key_last_mode_played = 2131165377;
    public static final int key_launched_count = 2131165376;
    public static final int key_points_needed_to_win_checkbox = 2131165349;
    public static final int key_probability_questions_chosen_checkbox = 2131165350;
    public static final int key_random_order_enabled_checkbox = 2131165348;
    public static final int key_roulette_enabled_checkbox = 2131165352;
    public static final int key_score_enabled_checkbox = 2131165346;
    public static final int key_settings_category = 2131165339;
    public static final int key_user_questions_enabled_checkbox = 2131165347;
    public static final int loading_text = 2131165237;
    public static final int long_test_description = 2131165390;
    public static final int main_menu_activity_label = 2131165253;
    public static final int male_icon_description = 2131165378;
    public static final int mode_image_description = 2131165384;
    public static final int mode_left_description = 2131165382;
    public static final int mode_right_description = 2131165383;
    public static final int naughty_description = 2131165322;
    public static final int naughty_name = 2131165319;
    public static final int notation_help_button_description = 2131165338;
    public static final int notation_help_description = 2131165389;
    public static final int ok = 2131165232;
    public static final int open_score_item = 2131165258;
    public static final int open_scores_item = 2131165261;
    /**
     * Despite the _id suffix, open_scores_item_id (entry 78) and open_settings_item_id (entry 76)
     * are string handles, not view or menu IDs. Their values carry the 0x07 string type byte.
     */
    public static final int open_scores_item_id = 2131165262;
    public static final int open_settings_item = 2131165259;
    public static final int open_settings_item_id = 2131165260;
    public static final int pass_button = 2131165266;
    public static final int player_fragment_helper_text = 2131165317;
    public static final int preferences_activity_label = 2131165257;
    public static final int questions_activity_label = 2131165255;
    public static final int roulette_enabled_checkbox_summary_checked = 2131165345;
    public static final int roulette_enabled_checkbox_summary_unchecked = 2131165344;
    public static final int roulette_enabled_checkbox_title = 2131165343;
    public static final int score_enabled_checkbox_summary_checked = 2131165342;
    public static final int score_enabled_checkbox_summary_unchecked = 2131165341;
    public static final int score_enabled_checkbox_title = 2131165340;
    public static final int score_image_description = 2131165388;
    public static final int set_up_activity_label = 2131165254;
    /**
     * set_up_screen_0 to set_up_screen_2 are entries 66, 67 and 68, so the digit in the name
     * follows value order. The dialog_notation fields differ: each title entry comes just before
     * its text entry (notation 1 has title at 113 and text at 114).
     */
    public static final int set_up_screen_0 = 2131165250;
    public static final int set_up_screen_1 = 2131165251;
    public static final int set_up_screen_2 = 2131165252;
    public static final int share_url = 2131165235;
    public static final int showcaseView1 = 2131165248;
    public static final int showcaseView2 = 2131165249;
    public static final int start_game_button = 2131165327;
    public static final int start_game_header_random_order = 2131165329;
    public static final int start_game_header_user_questions = 2131165328;
    public static final int start_game_mode_default = 2131165334;
    public static final int start_game_player_count_default = 2131165333;
    public static final int start_game_probability_text = 2131165335;
    public static final int start_game_random_order_text = 2131165330;
    public static final int start_game_score = 2131165336;
    public static final int start_game_settings_title = 2131165331;
    public static final int start_game_summary_title = 2131165332;
    public static final int store_picture_message = 2131165185;
    /**
     * store_picture_title holds the lowest string value, 2131165184 = 0x7F070000 (entry 0). The
     * highest in this class is long_test_description at entry 206 (0x7F0700CE).
     */
    public static final int store_picture_title = 2131165184;
    public static final int store_url = 2131165234;
    public static final int truth_button = 2131165263;
    public static final int twitter_icon_description = 2131165387;
    public static final int unlock_text = 2131165337;
    public static final int wallet_buy_button_place_holder = 2131165218;
}
