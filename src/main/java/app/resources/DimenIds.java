/*
 * Declares a fixed table of named int constants, one per name, and holds no state or logic.
 * Callers read a field by name and pass the number on wherever an int identifier is expected, so
 * the name is the only link between call site and value. The fields fall into runs by name prefix
 * (abc_, compat_, then unprefixed groups such as notification_ and tooltip_), and values climb
 * within each run. No two fields here share a value, so any value maps back to exactly one name.
 */
package app.resources;

/**
 * Only static final fields with literal values are declared, so no instance is needed to read
 * them. Each field is a compile-time constant, which javac copies into every class that references
 * it. Editing a number here therefore changes nothing in already compiled callers until they are
 * rebuilt. Because they are constants, these fields can also serve as case labels in a switch.
 */
public final class DimenIds {
    /**
     * Declaration order does not follow numeric order here: the three fields starting with this
     * one hold 310 to 312 in their last digits, while the two content_inset fields below hold 308
     * and 309. Code that relies on field order, such as reflection over declared fields, sees a
     * different order from one sorted by value.
     */
    public static final int abc_action_bar_default_height_material = 2131100310;
    public static final int abc_action_bar_default_padding_end_material = 2131100311;
    public static final int abc_action_bar_default_padding_start_material = 2131100312;
    /**
     * These two values are lower than those just above them. After them the run continues upward
     * without holes through the last toolbar text size.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;
    public static final int abc_action_bar_content_inset_with_nav = 2131100309;
    public static final int abc_action_bar_elevation_material = 2131100313;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
    public static final int abc_action_bar_stacked_max_height = 2131100317;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100318;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
    public static final int abc_action_button_min_height_material = 2131100321;
    public static final int abc_action_button_min_width_material = 2131100322;
    public static final int abc_action_button_min_width_overflow_material = 2131100323;
    public static final int abc_alert_dialog_button_bar_height = 2131100324;
    public static final int abc_alert_dialog_button_dimen = 2131100325;
    public static final int abc_button_inset_horizontal_material = 2131100326;
    public static final int abc_button_inset_vertical_material = 2131100327;
    public static final int abc_button_padding_horizontal_material = 2131100328;
    public static final int abc_button_padding_vertical_material = 2131100329;
    public static final int abc_cascading_menus_min_smallest_width = 2131100330;
    public static final int abc_config_prefDialogWidth = 2131100331;
    public static final int abc_control_corner_material = 2131100332;
    public static final int abc_control_inset_material = 2131100333;
    public static final int abc_control_padding_material = 2131100334;
    public static final int abc_dialog_corner_radius_material = 2131100335;
    public static final int abc_dialog_fixed_height_major = 2131100336;
    public static final int abc_dialog_fixed_height_minor = 2131100337;
    public static final int abc_dialog_fixed_width_major = 2131100338;
    public static final int abc_dialog_fixed_width_minor = 2131100339;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
    public static final int abc_dialog_list_padding_top_no_title = 2131100341;
    public static final int abc_dialog_min_width_major = 2131100342;
    public static final int abc_dialog_min_width_minor = 2131100343;
    public static final int abc_dialog_padding_material = 2131100344;
    public static final int abc_dialog_padding_top_material = 2131100345;
    public static final int abc_dialog_title_divider_material = 2131100346;
    /**
     * Every field is a plain int whatever its name says, whether alpha, size, width or z. The
     * constant only identifies an entry, and the meaning of the value it stands for is settled
     * wherever that entry is resolved.
     */
    public static final int abc_disabled_alpha_material_dark = 2131100347;
    public static final int abc_disabled_alpha_material_light = 2131100348;
    public static final int abc_dropdownitem_icon_width = 2131100349;
    public static final int abc_dropdownitem_text_padding_left = 2131100350;
    public static final int abc_dropdownitem_text_padding_right = 2131100351;
    public static final int abc_edit_text_inset_bottom_material = 2131100352;
    public static final int abc_edit_text_inset_horizontal_material = 2131100353;
    public static final int abc_edit_text_inset_top_material = 2131100354;
    public static final int abc_floating_window_z = 2131100355;
    public static final int abc_list_item_height_large_material = 2131100356;
    public static final int abc_list_item_height_material = 2131100357;
    public static final int abc_list_item_height_small_material = 2131100358;
    public static final int abc_list_item_padding_horizontal_material = 2131100359;
    public static final int abc_panel_menu_list_width = 2131100360;
    public static final int abc_progress_bar_height_material = 2131100361;
    public static final int abc_search_view_preferred_height = 2131100362;
    public static final int abc_search_view_preferred_width = 2131100363;
    public static final int abc_seekbar_track_background_height_material = 2131100364;
    public static final int abc_seekbar_track_progress_height_material = 2131100365;
    public static final int abc_select_dialog_padding_start_material = 2131100366;
    public static final int abc_switch_padding = 2131100367;
    /**
     * The text size fields form one unbroken ascending run, ending at the toolbar title size. A
     * name inserted into this run needs a value that collides with no other field.
     */
    public static final int abc_text_size_body_1_material = 2131100368;
    public static final int abc_text_size_body_2_material = 2131100369;
    public static final int abc_text_size_button_material = 2131100370;
    public static final int abc_text_size_caption_material = 2131100371;
    public static final int abc_text_size_display_1_material = 2131100372;
    public static final int abc_text_size_display_2_material = 2131100373;
    public static final int abc_text_size_display_3_material = 2131100374;
    public static final int abc_text_size_display_4_material = 2131100375;
    public static final int abc_text_size_headline_material = 2131100376;
    public static final int abc_text_size_large_material = 2131100377;
    public static final int abc_text_size_medium_material = 2131100378;
    public static final int abc_text_size_menu_header_material = 2131100379;
    public static final int abc_text_size_menu_material = 2131100380;
    public static final int abc_text_size_small_material = 2131100381;
    public static final int abc_text_size_subhead_material = 2131100382;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
    public static final int abc_text_size_title_material = 2131100384;
    public static final int abc_text_size_title_material_toolbar = 2131100385;
    /**
     * The numbering jumps here: the last value above ends in 385 and this one ends in 395, so
     * nothing between them is defined in this class. Looping over a numeric range instead of
     * naming fields would hit values that match no name.
     */
    public static final int compat_button_inset_horizontal_material = 2131100395;
    public static final int compat_button_inset_vertical_material = 2131100396;
    public static final int compat_button_padding_horizontal_material = 2131100397;
    public static final int compat_button_padding_vertical_material = 2131100398;
    public static final int compat_control_corner_material = 2131100399;
    public static final int compat_notification_large_icon_max_height = 2131100400;
    public static final int compat_notification_large_icon_max_width = 2131100401;
    /**
     * These two names also appear above with the abc_ prefix, holding different values. The two
     * pairs are separate constants, so the prefix decides which entry a caller gets.
     */
    public static final int disabled_alpha_material_dark = 2131100402;
    public static final int disabled_alpha_material_light = 2131100403;
    /**
     * Another jump in the numbering, from 403 to 409. The three highlight fields and the four hint
     * fields below continue upward without holes.
     */
    public static final int highlight_alpha_material_colored = 2131100409;
    public static final int highlight_alpha_material_dark = 2131100410;
    public static final int highlight_alpha_material_light = 2131100411;
    public static final int hint_alpha_material_dark = 2131100412;
    public static final int hint_alpha_material_light = 2131100413;
    public static final int hint_pressed_alpha_material_dark = 2131100414;
    public static final int hint_pressed_alpha_material_light = 2131100415;
    /**
     * The numbering resumes at 419 after 415. The notification fields run without holes up to 433.
     */
    public static final int notification_action_icon_size = 2131100419;
    public static final int notification_action_text_size = 2131100420;
    public static final int notification_big_circle_margin = 2131100421;
    public static final int notification_content_margin_start = 2131100422;
    public static final int notification_large_icon_height = 2131100423;
    public static final int notification_large_icon_width = 2131100424;
    public static final int notification_main_column_padding_top = 2131100425;
    public static final int notification_media_narrow_margin = 2131100426;
    public static final int notification_right_icon_size = 2131100427;
    public static final int notification_right_side_padding_top = 2131100428;
    public static final int notification_small_icon_background_padding = 2131100429;
    public static final int notification_small_icon_size_as_large = 2131100430;
    public static final int notification_subtext_size = 2131100431;
    public static final int notification_top_pad = 2131100432;
    public static final int notification_top_pad_large_text = 2131100433;
    /**
     * After a jump from 433 to 438, the tooltip fields take consecutive values, and the last one
     * holds the highest value in the class.
     */
    public static final int tooltip_corner_radius = 2131100438;
    public static final int tooltip_horizontal_padding = 2131100439;
    public static final int tooltip_margin = 2131100440;
    public static final int tooltip_precise_anchor_extra_offset = 2131100441;
    public static final int tooltip_precise_anchor_threshold = 2131100442;
    public static final int tooltip_vertical_padding = 2131100443;
    public static final int tooltip_y_offset_non_touch = 2131100444;
    public static final int tooltip_y_offset_touch = 2131100445;
}
