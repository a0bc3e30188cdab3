package com.android.databinding.library;

/** Resource ids used by the data binding library. */
public final class R {

  private R(){}


  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = new int[] {
      0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133,
      0x7f040134, 0x7f040135
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = new int[] {
      android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
      android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 0x7f04012e,
      0x7f040136, 0x7f040137, 0x7f040138, 0x7f0402a1,
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f10012b;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f10012c;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10012e;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f100131;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f100133;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1001ea;
    public static final int Widget_Compat_NotificationActionText = 0x7f1001eb;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 0x7f0f00c3;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 0x7f0c00b1;
    public static final int notification_action_tombstone = 0x7f0c00b2;
    public static final int notification_template_custom_big = 0x7f0c00b9;
    public static final int notification_template_icon_group = 0x7f0c00ba;
    public static final int notification_template_part_chronometer = 0x7f0c00be;
    public static final int notification_template_part_time = 0x7f0c00bf;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f0a0014;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 0x7f090015;
    public static final int action_divider = 0x7f090017;
    public static final int action_image = 0x7f090019;
    public static final int action_text = 0x7f09001f;
    public static final int actions = 0x7f090021;
    public static final int async = 0x7f09003d;
    public static final int blocking = 0x7f09004f;
    public static final int chronometer = 0x7f0900ae;
    public static final int dataBinding = 0x7f0900d1;
    public static final int forever = 0x7f090122;
    public static final int icon = 0x7f09013a;
    public static final int icon_group = 0x7f09013b;
    public static final int info = 0x7f090151;
    public static final int italic = 0x7f090159;
    public static final int line1 = 0x7f09017a;
    public static final int line3 = 0x7f09017b;
    public static final int normal = 0x7f09020e;
    public static final int notification_background = 0x7f090210;
    public static final int notification_main_column = 0x7f090211;
    public static final int notification_main_column_container = 0x7f090212;
    public static final int right_icon = 0x7f090254;
    public static final int right_side = 0x7f090255;
    public static final int text = 0x7f0902d5;
    public static final int text2 = 0x7f0902d7;
    public static final int time = 0x7f0902f7;
    public static final int title = 0x7f0902f8;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 0x7f08021d;
    public static final int notification_bg = 0x7f08021e;
    public static final int notification_bg_low = 0x7f08021f;
    public static final int notification_bg_low_normal = 0x7f080220;
    public static final int notification_bg_low_pressed = 0x7f080221;
    public static final int notification_bg_normal = 0x7f080222;
    public static final int notification_bg_normal_pressed = 0x7f080223;
    public static final int notification_icon_background = 0x7f080225;
    public static final int notification_template_icon_bg = 0x7f080226;
    public static final int notification_template_icon_low_bg = 0x7f080227;
    public static final int notification_tile_bg = 0x7f080228;
    public static final int notify_panel_notification_icon_bg = 0x7f080229;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f07006e;
    public static final int compat_button_inset_vertical_material = 0x7f07006f;
    public static final int compat_button_padding_horizontal_material = 0x7f070070;
    public static final int compat_button_padding_vertical_material = 0x7f070071;
    public static final int compat_control_corner_material = 0x7f070072;
    public static final int notification_action_icon_size = 0x7f0700e7;
    public static final int notification_action_text_size = 0x7f0700e8;
    public static final int notification_big_circle_margin = 0x7f0700e9;
    public static final int notification_content_margin_start = 0x7f0700ea;
    public static final int notification_large_icon_height = 0x7f0700eb;
    public static final int notification_large_icon_width = 0x7f0700ec;
    public static final int notification_main_column_padding_top = 0x7f0700ed;
    public static final int notification_media_narrow_margin = 0x7f0700ee;
    public static final int notification_right_icon_size = 0x7f0700ef;
    public static final int notification_right_side_padding_top = 0x7f0700f0;
    public static final int notification_small_icon_background_padding = 0x7f0700f1;
    public static final int notification_small_icon_size_as_large = 0x7f0700f2;
    public static final int notification_subtext_size = 0x7f0700f3;
    public static final int notification_top_pad = 0x7f0700f4;
    public static final int notification_top_pad_large_text = 0x7f0700f5;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 0x7f060151;
    public static final int notification_icon_bg_color = 0x7f060152;
    public static final int ripple_material_light = 0x7f06019b;
    public static final int secondary_text_default_material_light = 0x7f06019d;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f04012e;
    public static final int fontProviderAuthority = 0x7f040130;
    public static final int fontProviderCerts = 0x7f040131;
    public static final int fontProviderFetchStrategy = 0x7f040132;
    public static final int fontProviderFetchTimeout = 0x7f040133;
    public static final int fontProviderPackage = 0x7f040134;
    public static final int fontProviderQuery = 0x7f040135;
    public static final int fontStyle = 0x7f040136;
    public static final int fontWeight = 0x7f040138;
  }
}
