/*
 * Maps drawable names to fixed int resource IDs through a single final class of public static
 * final fields, with no methods and no state that changes at run time. Reading a field has no side
 * effect and needs no call order. From the first field to the last the values rise strictly while
 * the names run in character-code order, so the two orderings agree. The entry indices still skip
 * numbers in several places, so no field's value can be worked out from a neighbor's.
 */
package com.brivomex.imaster.moblib;

/**
 * Being final, the class cannot be subclassed. All values are distinct, so any set of these fields
 * can serve together as case labels in one switch. Java rejects a switch with repeated constant
 * labels, so giving two fields the same value would stop any such switch from compiling.
 */
public final class DrawableIds {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE. Here 0x7f is the package, 0x08
   * is the type shared by every entry in this class, and 0x0007 is the entry index. Every field
   * is a compile-time constant. Java copies compile-time constants
   * into the classes that use them, so a changed value only takes effect in callers that are
   * recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Worked reading of the layout: 0x7f080008 & 0xFFFF gives entry 8, (0x7f080008 >>> 16) & 0xFF
   * gives type 0x08, and 0x7f080008 >>> 24 gives package 0x7f. Since the top byte 0x7f is below
   * 0x80, each value here is a positive int, so signed comparison and sorting agree with hex
   * order.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * The entry counts in hex, so 0x000a here is entry 10. As a whole the value is 2131230730 in
   * decimal, because 0x7f080000 alone is 127 * 16777216 + 8 * 65536 = 2131230720.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  /**
   * Adjacent IDs say nothing about numeric name suffixes: the _000 and _015 variants sit at
   * entries 0x000b and 0x000c, one apart.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  /**
   * Name order decides ID order here. indicator sorts before material because i comes before m, so
   * this field takes 0x003c and abc_ratingbar_material takes the next entry, 0x003d.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  /**
   * Underscore (0x5F) sorts before f (0x66), so every abc_text_ name comes ahead of the
   * abc_textfield_ names. The abc_text_ fields take entries 0x004d to 0x0053, and the
   * abc_textfield_ run starts here at 0x0054.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  public static final int abc_vector_test = 0x7f080059;

  /**
   * The entry index skips here: abc_vector_test is 0x0059 and this field is 0x005c. Taking the
   * previous field plus one would give 0x7f08005a, a value no field in this class holds.
   */
  public static final int app_icon = 0x7f08005c;

  public static final int avd_hide_password = 0x7f080062;

  public static final int avd_show_password = 0x7f080063;

  public static final int back = 0x7f080064;

  /**
   * The three bg_btn_ fields take consecutive entries 0x0072, 0x0073 and 0x0074, after a jump of
   * 14 from back at 0x0064.
   */
  public static final int bg_btn_dis = 0x7f080072;

  public static final int bg_btn_nor = 0x7f080073;

  public static final int bg_btn_pre = 0x7f080074;

  public static final int bg_folder_item = 0x7f080079;

  public static final int bg_image_folder = 0x7f08007b;

  /**
   * A wide gap opens here: bg_image_folder ends at entry 0x007b and this field is 0x00be, 67
   * indices later.
   */
  public static final int default_mrzstx_img = 0x7f0800be;

  public static final int design_bottom_navigation_item_background = 0x7f0800bf;

  public static final int design_fab_background = 0x7f0800c0;

  public static final int design_ic_visibility = 0x7f0800c1;

  public static final int design_ic_visibility_off = 0x7f0800c2;

  public static final int design_password_eye = 0x7f0800c3;

  public static final int design_snackbar_background = 0x7f0800c4;

  public static final int dqwwl_icon = 0x7f0800ca;

  /**
   * From this field through em_profile_headphoto_update_icon, entries 0x00cf to 0x0184 run with no
   * gap. That gives 0x0184 - 0x00cf + 1 = 182 consecutive values covering the ease_, ee_, ef_ and
   * em_ fields.
   */
  public static final int ease_alert_click_bg = 0x7f0800cf;

  public static final int ease_app_panel_video_icon = 0x7f0800d0;

  public static final int ease_appitem_del_btn_normal = 0x7f0800d1;

  public static final int ease_appitem_del_btn_pressed = 0x7f0800d2;

  public static final int ease_blue_add = 0x7f0800d3;

  public static final int ease_btn_blue_normal_shape = 0x7f0800d4;

  public static final int ease_btn_blue_pressed_shape = 0x7f0800d5;

  public static final int ease_btn_blue_selector = 0x7f0800d6;

  public static final int ease_btn_cancel_bj = 0x7f0800d7;

  public static final int ease_btn_cancel_normal_shape = 0x7f0800d8;

  public static final int ease_btn_cancel_pressed_shape = 0x7f0800d9;

  public static final int ease_chat_edit_normal = 0x7f0800da;

  public static final int ease_chat_face_normal = 0x7f0800db;

  public static final int ease_chat_face_pressed = 0x7f0800dc;

  public static final int ease_chat_image_normal = 0x7f0800dd;

  public static final int ease_chat_image_pressed = 0x7f0800de;

  public static final int ease_chat_image_selector = 0x7f0800df;

  public static final int ease_chat_item_file = 0x7f0800e0;

  public static final int ease_chat_location_normal = 0x7f0800e1;

  public static final int ease_chat_location_pressed = 0x7f0800e2;

  public static final int ease_chat_location_selector = 0x7f0800e3;

  public static final int ease_chat_press_speak_btn = 0x7f0800e4;

  public static final int ease_chat_press_speak_btn_normal = 0x7f0800e5;

  public static final int ease_chat_press_speak_btn_pressed = 0x7f0800e6;

  public static final int ease_chat_send_btn_normal = 0x7f0800e7;

  public static final int ease_chat_send_btn_pressed = 0x7f0800e8;

  public static final int ease_chat_send_btn_selector = 0x7f0800e9;

  public static final int ease_chat_takepic_normal = 0x7f0800ea;

  public static final int ease_chat_takepic_pressed = 0x7f0800eb;

  public static final int ease_chat_takepic_selector = 0x7f0800ec;

  public static final int ease_chat_video_call_receive = 0x7f0800ed;

  public static final int ease_chat_video_call_self = 0x7f0800ee;

  public static final int ease_chat_video_mask_to = 0x7f0800ef;

  public static final int ease_chat_voice_call_receive = 0x7f0800f0;

  public static final int ease_chat_voice_call_self = 0x7f0800f1;

  public static final int ease_chatfrom_bg = 0x7f0800f2;

  public static final int ease_chatfrom_bg_focused = 0x7f0800f3;

  public static final int ease_chatfrom_bg_normal = 0x7f0800f4;

  public static final int ease_chatfrom_voice_playing = 0x7f0800f5;

  /**
   * The three frame fields f1 to f3 sit at consecutive entries 0x00f6, 0x00f7 and 0x00f8. They
   * come right after the base name at 0x00f5, since the shorter name sorts first.
   */
  public static final int ease_chatfrom_voice_playing_f1 = 0x7f0800f6;

  public static final int ease_chatfrom_voice_playing_f2 = 0x7f0800f7;

  public static final int ease_chatfrom_voice_playing_f3 = 0x7f0800f8;

  public static final int ease_chatting_biaoqing_btn_enable = 0x7f0800f9;

  public static final int ease_chatting_biaoqing_btn_normal = 0x7f0800fa;

  public static final int ease_chatting_setmode_keyboard_btn = 0x7f0800fb;

  public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f0800fc;

  public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f0800fd;

  public static final int ease_chatting_setmode_voice_btn = 0x7f0800fe;

  public static final int ease_chatting_setmode_voice_btn_normal = 0x7f0800ff;

  public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f080100;

  public static final int ease_chatto_bg = 0x7f080101;

  public static final int ease_chatto_bg_focused = 0x7f080102;

  public static final int ease_chatto_bg_normal = 0x7f080103;

  public static final int ease_chatto_voice_playing = 0x7f080104;

  public static final int ease_chatto_voice_playing_f1 = 0x7f080105;

  public static final int ease_chatto_voice_playing_f2 = 0x7f080106;

  public static final int ease_chatto_voice_playing_f3 = 0x7f080107;

  public static final int ease_close_icon = 0x7f080108;

  public static final int ease_common_tab_bg = 0x7f080109;

  public static final int ease_contact_list_normal = 0x7f08010a;

  public static final int ease_contact_list_selected = 0x7f08010b;

  public static final int ease_conversation_normal = 0x7f08010c;

  public static final int ease_conversation_selected = 0x7f08010d;

  public static final int ease_default_avatar = 0x7f08010e;

  public static final int ease_default_expression = 0x7f08010f;

  public static final int ease_default_image = 0x7f080110;

  public static final int ease_delete_expression = 0x7f080111;

  public static final int ease_dot_emojicon_selected = 0x7f080112;

  public static final int ease_dot_emojicon_unselected = 0x7f080113;

  public static final int ease_dx_checkbox_gray_on = 0x7f080114;

  public static final int ease_dx_checkbox_off = 0x7f080115;

  public static final int ease_dx_checkbox_on = 0x7f080116;

  public static final int ease_edit_text_bg = 0x7f080117;

  public static final int ease_group_icon = 0x7f080118;

  /**
   * group_ sorts before groups_ because underscore (0x5F) is below s. That gives ease_group_icon
   * entry 0x0118 and this field 0x0119.
   */
  public static final int ease_groups_icon = 0x7f080119;

  public static final int ease_ic_launcher = 0x7f08011a;

  public static final int ease_icon_marka = 0x7f08011b;

  public static final int ease_input_bar_bg_active = 0x7f08011c;

  public static final int ease_input_bar_bg_normal = 0x7f08011d;

  public static final int ease_location_msg = 0x7f08011e;

  public static final int ease_login_error_icon = 0x7f08011f;

  public static final int ease_mm_listitem = 0x7f080120;

  public static final int ease_mm_listitem_disable = 0x7f080121;

  public static final int ease_mm_listitem_grey = 0x7f080122;

  public static final int ease_mm_listitem_grey_normal = 0x7f080123;

  public static final int ease_mm_listitem_pressed = 0x7f080124;

  public static final int ease_mm_listitem_simple = 0x7f080125;

  public static final int ease_mm_title_back = 0x7f080126;

  public static final int ease_mm_title_remove = 0x7f080127;

  public static final int ease_msg_state_fail_resend = 0x7f080128;

  public static final int ease_msg_state_fail_resend_pressed = 0x7f080129;

  /**
   * The fail_ and failed_ names split because underscore sorts below e. Both fail_resend fields
   * take 0x0128 and 0x0129, and this failed_resend field comes after them at 0x012a.
   */
  public static final int ease_msg_state_failed_resend = 0x7f08012a;

  public static final int ease_new_friends_icon = 0x7f08012b;

  public static final int ease_open_icon = 0x7f08012c;

  /**
   * The fourteen ease_record_animate_ fields run without a gap from 0x012d to 0x013a (0x013a -
   * 0x012d = 13). Their two-digit, zero-padded suffixes sort the same way as their numbers, so
   * here frame order and ID order agree, unlike the ee_ fields below.
   */
  public static final int ease_record_animate_01 = 0x7f08012d;

  public static final int ease_record_animate_02 = 0x7f08012e;

  public static final int ease_record_animate_03 = 0x7f08012f;

  public static final int ease_record_animate_04 = 0x7f080130;

  public static final int ease_record_animate_05 = 0x7f080131;

  public static final int ease_record_animate_06 = 0x7f080132;

  public static final int ease_record_animate_07 = 0x7f080133;

  public static final int ease_record_animate_08 = 0x7f080134;

  public static final int ease_record_animate_09 = 0x7f080135;

  public static final int ease_record_animate_10 = 0x7f080136;

  public static final int ease_record_animate_11 = 0x7f080137;

  public static final int ease_record_animate_12 = 0x7f080138;

  public static final int ease_record_animate_13 = 0x7f080139;

  public static final int ease_record_animate_14 = 0x7f08013a;

  public static final int ease_recording_hint_bg = 0x7f08013b;

  public static final int ease_recording_text_hint_bg = 0x7f08013c;

  public static final int ease_seabar_input = 0x7f08013d;

  public static final int ease_search_bar_icon_normal = 0x7f08013e;

  public static final int ease_search_clear = 0x7f08013f;

  public static final int ease_search_clear_normal = 0x7f080140;

  public static final int ease_search_clear_pressed = 0x7f080141;

  public static final int ease_settings_normal = 0x7f080142;

  public static final int ease_settings_selected = 0x7f080143;

  public static final int ease_show_head_toast_bg = 0x7f080144;

  public static final int ease_sidebar_background_pressed = 0x7f080145;

  public static final int ease_slidetab_bg_press = 0x7f080146;

  public static final int ease_timestampe_bg = 0x7f080147;

  public static final int ease_to_group_details_normal = 0x7f080148;

  public static final int ease_type_select_btn = 0x7f080149;

  public static final int ease_type_select_btn_nor = 0x7f08014a;

  public static final int ease_type_select_btn_pressed = 0x7f08014b;

  public static final int ease_unread_count_bg = 0x7f08014c;

  public static final int ease_unread_dot = 0x7f08014d;

  public static final int ease_video_download_btn_nor = 0x7f08014e;

  public static final int ease_video_play_btn_small_nor = 0x7f08014f;

  public static final int ease_video_recorder_start_btn = 0x7f080150;

  public static final int ease_video_recorder_stop_btn = 0x7f080151;

  public static final int ease_voice_unread = 0x7f080152;

  /**
   * The thirty-five ee_ fields fill entries 0x0153 to 0x0175 (0x0175 - 0x0153 = 34). They follow
   * the character-code order of their names, not numeric order, so ee_1 is followed by ee_10
   * through ee_19 before ee_2 appears.
   */
  public static final int ee_1 = 0x7f080153;

  public static final int ee_10 = 0x7f080154;

  public static final int ee_11 = 0x7f080155;

  public static final int ee_12 = 0x7f080156;

  public static final int ee_13 = 0x7f080157;

  public static final int ee_14 = 0x7f080158;

  public static final int ee_15 = 0x7f080159;

  public static final int ee_16 = 0x7f08015a;

  public static final int ee_17 = 0x7f08015b;

  public static final int ee_18 = 0x7f08015c;

  public static final int ee_19 = 0x7f08015d;

  /**
   * Worked gap: ee_2 is 0x7f08015e, eleven above ee_1 at 0x7f080153, because ee_10 to ee_19 sit
   * between them. Computing ee_n as ee_1 + n - 1 would return ee_10 when asked for ee_2, so a
   * lookup by n needs each field named explicitly.
   */
  public static final int ee_2 = 0x7f08015e;

  public static final int ee_20 = 0x7f08015f;

  public static final int ee_21 = 0x7f080160;

  public static final int ee_22 = 0x7f080161;

  public static final int ee_23 = 0x7f080162;

  public static final int ee_24 = 0x7f080163;

  public static final int ee_25 = 0x7f080164;

  public static final int ee_26 = 0x7f080165;

  public static final int ee_27 = 0x7f080166;

  public static final int ee_28 = 0x7f080167;

  public static final int ee_29 = 0x7f080168;

  public static final int ee_3 = 0x7f080169;

  public static final int ee_30 = 0x7f08016a;

  public static final int ee_31 = 0x7f08016b;

  public static final int ee_32 = 0x7f08016c;

  public static final int ee_33 = 0x7f08016d;

  public static final int ee_34 = 0x7f08016e;

  public static final int ee_35 = 0x7f08016f;

  /**
   * ee_35 at 0x016f is followed here by ee_4 at 0x0170. The text ee_35 sorts before ee_4 by its
   * fourth character, 3 before 4.
   */
  public static final int ee_4 = 0x7f080170;

  public static final int ee_5 = 0x7f080171;

  public static final int ee_6 = 0x7f080172;

  public static final int ee_7 = 0x7f080173;

  public static final int ee_8 = 0x7f080174;

  public static final int ee_9 = 0x7f080175;

  /**
   * The ef_ names sort after every ee_ name because e comes before f in the second letter. So this
   * run starts right after ee_9 at 0x0176 and holds six entries, 0x0176 to 0x017b.
   */
  public static final int ef_chat_primary_edit_bg = 0x7f080176;

  public static final int ef_row_audio_bg = 0x7f080177;

  public static final int ef_row_send_text_bg = 0x7f080178;

  public static final int ef_row_text_bg = 0x7f080179;

  public static final int ef_shape_half_round_blue_bg = 0x7f08017a;

  public static final int ef_unread_dot = 0x7f08017b;

  public static final int em_chat_error_item_bg = 0x7f08017c;

  public static final int em_chat_file_normal = 0x7f08017d;

  public static final int em_chat_file_pressed = 0x7f08017e;

  public static final int em_chat_file_selector = 0x7f08017f;

  public static final int em_context_menu_item_bg = 0x7f080180;

  public static final int em_default_avatar = 0x7f080181;

  public static final int em_ic_right_arrow = 0x7f080182;

  public static final int em_login_error_icon = 0x7f080183;

  public static final int em_profile_headphoto_update_icon = 0x7f080184;

  /**
   * Another gap: em_profile_headphoto_update_icon ends the contiguous run at 0x0184, and this
   * field starts at 0x01c8, 68 entries on.
   */
  public static final int ic_arrow_back = 0x7f0801c8;

  public static final int ic_back = 0x7f0801c9;

  public static final int ic_cover_shade = 0x7f0801e0;

  public static final int ic_default_image = 0x7f0801e2;

  /**
   * ic_launcher (0x7f0801f3), ease_ic_launcher (0x7f08011a) and app_icon (0x7f08005c) are three
   * distinct IDs. One cannot stand in for another wherever a specific resource is looked up by ID.
   */
  public static final int ic_launcher = 0x7f0801f3;

  public static final int ic_vector_check = 0x7f080205;

  public static final int ic_vector_delete = 0x7f080206;

  /**
   * im_ps_icon at 0x0276 sits 112 entries after ic_vector_delete at 0x0206, the widest gap between
   * neighbors in the class.
   */
  public static final int im_ps_icon = 0x7f080276;

  public static final int im_zp_icon = 0x7f080277;

  public static final int live_top_icon = 0x7f08029d;

  public static final int navigation_empty_icon = 0x7f0802c4;

  /**
   * navigation_empty_icon is 0x02c4 and none_data is 0x02c6, so entry 0x02c5 belongs to no field
   * here. Iterating over a numeric range of IDs would meet values that match none of these
   * constants.
   */
  public static final int none_data = 0x7f0802c6;

  /**
   * notification_action_background through notify_panel_notification_icon_bg form a run of twelve
   * consecutive entries, 0x02c7 to 0x02d2. notify_ sorts after every notification_ name because i
   * comes before y.
   */
  public static final int notification_action_background = 0x7f0802c7;

  public static final int notification_bg = 0x7f0802c8;

  public static final int notification_bg_low = 0x7f0802c9;

  public static final int notification_bg_low_normal = 0x7f0802ca;

  public static final int notification_bg_low_pressed = 0x7f0802cb;

  public static final int notification_bg_normal = 0x7f0802cc;

  public static final int notification_bg_normal_pressed = 0x7f0802cd;

  public static final int notification_icon_background = 0x7f0802ce;

  public static final int notification_template_icon_bg = 0x7f0802cf;

  public static final int notification_template_icon_low_bg = 0x7f0802d0;

  public static final int notification_tile_bg = 0x7f0802d1;

  public static final int notify_panel_notification_icon_bg = 0x7f0802d2;

  /**
   * pick_default_image at 0x02db sits nine entries past notify_panel_notification_icon_bg at
   * 0x02d2.
   */
  public static final int pick_default_image = 0x7f0802db;

  public static final int recall_message_bg = 0x7f0802f7;

  public static final int selector_back_press = 0x7f080307;

  /**
   * selector_back_press is 0x0307 and this field is 0x0309, so one index is skipped. The next
   * field follows at 0x030a, and then three more indices are skipped before selector_top_ok at
   * 0x030e.
   */
  public static final int selector_grid_camera_bg = 0x7f080309;

  public static final int selector_item_checked = 0x7f08030a;

  public static final int selector_top_ok = 0x7f08030e;

  public static final int share_icon_copy = 0x7f080340;

  public static final int share_to_layout_shape = 0x7f080341;

  /**
   * tooltip_frame_dark at 0x0376 comes 53 entries after share_to_layout_shape at 0x0341. Its light
   * twin follows at 0x0377, since dark sorts before light.
   */
  public static final int tooltip_frame_dark = 0x7f080376;

  public static final int tooltip_frame_light = 0x7f080377;

  /**
   * The last five fields occupy consecutive entries 0x0388 to 0x038c, after a gap from
   * tooltip_frame_light at 0x0377.
   */
  public static final int umeng_socialize_izhantong = 0x7f080388;

  public static final int umeng_socialize_mianliao = 0x7f080389;

  public static final int umeng_socialize_mianliao_actor = 0x7f08038a;

  public static final int umeng_socialize_wechat = 0x7f08038b;

  /**
   * This is the largest value in the class. Entry 0x038c is 908, so the whole ID is 2131230720 +
   * 908 = 2131231628 in decimal.
   */
  public static final int umeng_socialize_wxcircle = 0x7f08038c;
}
