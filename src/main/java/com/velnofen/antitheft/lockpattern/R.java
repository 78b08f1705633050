package com.velnofen.antitheft.lockpattern;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int alp_42447968_color_pattern_path = 0x7f01007f;
        public static final int alp_42447968_drawable_btn_code_lock_default_holo = 0x7f010080;
        public static final int alp_42447968_drawable_btn_code_lock_touched_holo = 0x7f010081;
        public static final int alp_42447968_drawable_indicator_code_lock_point_area_default_holo = 0x7f010082;
        public static final int alp_42447968_ic_action_lockpattern = 0x7f010083;
        public static final int alp_42447968_theme_dialog = 0x7f010087;
        public static final int aosp_drawable_indicator_code_lock_point_area_normal = 0x7f010084;
        public static final int alp_42447968_button_bar_style = 0x7f010085;
        public static final int alp_42447968_button_bar_button_style = 0x7f010086;
    }
    public static final class bool {
        public static final int alp_42447968_pkey_display_stealth_mode_default = 0x7f050007;
        public static final int alp_42447968_pkey_sys_auto_save_pattern_default = 0x7f050006;
    }
    public static final class color {
        public static final int alp_42447968_pattern_path_dark = 0x7f06000e;
        public static final int alp_42447968_pattern_path_light = 0x7f06000d;
    }
    public static final class dimen {
        public static final int alp_42447968_lockpatternview_size = 0x7f070015;
        public static final int alp_42447968_separator_size = 0x7f070016;
    }
    public static final class drawable {
        public static final int alp_42447968_btn_code_lock_default_holo_dark = 0x7f020057;
        public static final int alp_42447968_btn_code_lock_default_holo_light = 0x7f020058;
        public static final int alp_42447968_btn_code_lock_default_holo_light1 = 0x7f020059;
        public static final int alp_42447968_btn_code_lock_touched_holo_light = 0x7f02005b;
        public static final int alp_42447968_btn_code_lock_touched_holo_dark = 0x7f02005a;
        public static final int alp_42447968_ic_action_lockpattern_light = 0x7f02005d;
        public static final int alp_42447968_ic_action_lockpattern_dark = 0x7f02005c;
        public static final int alp_42447968_indicator_code_lock_point_area_default_holo_dark = 0x7f02005e;
        public static final int alp_42447968_indicator_code_lock_point_area_default_holo_light = 0x7f02005f;
        public static final int aosp_background_holo_dark = 0x7f020060;
        public static final int aosp_background_holo_light = 0x7f020061;
        public static final int aosp_dialog_full_holo_dark = 0x7f020062;
        public static final int aosp_dialog_full_holo_light = 0x7f020063;
        public static final int aosp_indicator_code_lock_drag_direction_green_up = 0x7f020064;
        public static final int aosp_indicator_code_lock_drag_direction_red_up = 0x7f020065;
        public static final int aosp_indicator_code_lock_point_area_blue_holo = 0x7f020066;
        public static final int aosp_indicator_code_lock_point_area_green_holo = 0x7f020067;
        public static final int aosp_indicator_code_lock_point_area_red_holo = 0x7f020068;
    }
    public static final class id {
        public static final int alp_42447968_textview_info = 0x7f090046;
        public static final int alp_42447968_viewgroup_footer = 0x7f090048;
        public static final int alp_42447968_view_lock_pattern = 0x7f090049;
        public static final int alp_42447968_button_cancel = 0x7f09004a;
        public static final int alp_42447968_button_confirm = 0x7f09004b;
        public static final int patternlayout = 0x7f090047;
    }
    public static final class integer {
        public static final int alp_42447968_pkey_display_captcha_wired_dots_default = 0x7f080004;
        public static final int alp_42447968_pkey_display_max_retries_default = 0x7f080003;
        public static final int alp_42447968_pkey_display_min_wired_dots_default = 0x7f080002;
    }
    public static final class layout {
        public static final int alp_42447968_lock_pattern_activity = 0x7f030019;
        public static final int alp_42447968_lock_pattern_activity_land = 0x7f03001a;
        public static final int alp_42447968_lock_pattern_view = 0x7f03001b;
    }
    public static final class plurals {
        public static final int alp_42447968_pmsg_connect_x_dots = 0x7f0c0000;
    }
    public static final class string {
        public static final int alp_42447968_cmd_confirm = 0x7f0a002f;
        public static final int alp_42447968_cmd_continue = 0x7f0a0030;
        public static final int alp_42447968_cmd_forgot_pattern = 0x7f0a0031;
        public static final int alp_42447968_cmd_retry = 0x7f0a0032;
        public static final int alp_42447968_loading = 0x7f0a0033;
        public static final int alp_42447968_lockscreen_access_pattern_cell_added = 0x7f0a0034;
        public static final int alp_42447968_lockscreen_access_pattern_cleared = 0x7f0a0035;
        public static final int alp_42447968_lockscreen_access_pattern_detected = 0x7f0a0036;
        public static final int alp_42447968_lockscreen_access_pattern_start = 0x7f0a0037;
        public static final int alp_42447968_msg_connect_4dots = 0x7f0a0038;
        public static final int alp_42447968_msg_draw_an_unlock_pattern = 0x7f0a0039;
        public static final int alp_42447968_msg_draw_pattern_to_unlock = 0x7f0a003a;
        public static final int alp_42447968_msg_pattern_recorded = 0x7f0a003b;
        public static final int alp_42447968_msg_redraw_pattern_to_confirm = 0x7f0a003c;
        public static final int alp_42447968_msg_release_finger_when_done = 0x7f0a003d;
        public static final int alp_42447968_msg_try_again = 0x7f0a003e;
        public static final int alp_42447968_msg_your_new_unlock_pattern = 0x7f0a003f;
        public static final int alp_42447968_pkey_display_captcha_wired_dots = 0x7f0a002e;
        public static final int alp_42447968_pkey_display_max_retries = 0x7f0a002d;
        public static final int alp_42447968_pkey_display_min_wired_dots = 0x7f0a002c;
        public static final int alp_42447968_pkey_display_stealth_mode = 0x7f0a002b;
        public static final int alp_42447968_pkey_sys_auto_save_pattern = 0x7f0a0029;
        public static final int alp_42447968_pkey_sys_encrypter_class = 0x7f0a002a;
        public static final int alp_42447968_pkey_sys_pattern = 0x7f0a0028;
        public static final int forgot = 0x7f0a0040;
    }
    public static final class style {
        public static final int AOSP_DialogWindowTitle = 0x7f0b009b;
        public static final int Alp_42447968_BaseThemeHelper_Dark = 0x7f0b008d;
        public static final int Alp_42447968_BaseThemeHelper_Light_DarkActionBar = 0x7f0b0093;
        public static final int Alp_42447968_BaseTheme_Dark = 0x7f0b008b;
        public static final int Alp_42447968_BaseTheme_Light_DarkActionBar = 0x7f0b0092;
        public static final int Alp_42447968_BaseThemeHelper_Dialog_Light = 0x7f0b0099;
        public static final int Alp_UserTheme = 0x7f0b008c;
        public static final int alp_42447968_button_bar_button_style = 0x7f0b009d;
        public static final int alp_42447968_button_bar_style = 0x7f0b009c;
        public static final int Alp_42447968_Theme_Light = 0x7f0b0091;
        public static final int Alp_42447968_BaseThemeHelper_Light = 0x7f0b0090;
        public static final int Alp_42447968_BaseTheme_Dialog_Light = 0x7f0b0098;
        public static final int Alp_42447968_BaseTheme_Dialog_Dark = 0x7f0b0095;
        public static final int Alp_42447968_Theme_Light_DarkActionBar = 0x7f0b0094;
        public static final int Alp_42447968_BaseThemeHelper_Dialog_Dark = 0x7f0b0096;
        public static final int Alp_42447968_Theme_Dark = 0x7f0b008e;
        public static final int Alp_42447968_Theme_Dialog_Light = 0x7f0b009a;
        public static final int Alp_42447968_BaseTheme_Light = 0x7f0b008f;
        public static final int Alp_42447968_Theme_Dialog_Dark = 0x7f0b0097;
    }
}
