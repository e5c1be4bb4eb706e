package com.ralvivel.consumer.loyaltycards;

public final class R {
  private R() {}

  public static final class color {
    public static int card_color_1 = 0x76010000;

    public static int card_color_10 = 0x76010001;

    public static int card_color_11 = 0x76010002;

    public static int card_color_12 = 0x76010003;

    public static int card_color_13 = 0x76010004;

    public static int card_color_14 = 0x76010005;

    public static int card_color_15 = 0x76010006;

    public static int card_color_16 = 0x76010007;

    public static int card_color_17 = 0x76010008;

    public static int card_color_18 = 0x76010009;

    public static int card_color_19 = 0x7601000a;

    public static int card_color_2 = 0x7601000b;

    public static int card_color_3 = 0x7601000c;

    public static int card_color_4 = 0x7601000d;

    public static int card_color_5 = 0x7601000e;

    public static int card_color_6 = 0x7601000f;

    public static int card_color_7 = 0x76010010;

    public static int card_color_8 = 0x76010011;

    public static int card_color_9 = 0x76010012;

    private color() {}
  }

  public static final class drawable {
    public static int bg_bottom_sheet_dialog_fragment_card_color1 = 0x76020000;

    public static int bg_bottom_sheet_dialog_fragment_card_color10 = 0x76020001;

    public static int bg_bottom_sheet_dialog_fragment_card_color11 = 0x76020002;

    public static int bg_bottom_sheet_dialog_fragment_card_color12 = 0x76020003;

    public static int bg_bottom_sheet_dialog_fragment_card_color13 = 0x76020004;

    public static int bg_bottom_sheet_dialog_fragment_card_color14 = 0x76020005;

    public static int bg_bottom_sheet_dialog_fragment_card_color15 = 0x76020006;

    public static int bg_bottom_sheet_dialog_fragment_card_color16 = 0x76020007;

    public static int bg_bottom_sheet_dialog_fragment_card_color17 = 0x76020008;

    public static int bg_bottom_sheet_dialog_fragment_card_color18 = 0x76020009;

    public static int bg_bottom_sheet_dialog_fragment_card_color19 = 0x7602000a;

    public static int bg_bottom_sheet_dialog_fragment_card_color2 = 0x7602000b;

    public static int bg_bottom_sheet_dialog_fragment_card_color3 = 0x7602000c;

    public static int bg_bottom_sheet_dialog_fragment_card_color4 = 0x7602000d;

    public static int bg_bottom_sheet_dialog_fragment_card_color5 = 0x7602000e;

    public static int bg_bottom_sheet_dialog_fragment_card_color6 = 0x7602000f;

    public static int bg_bottom_sheet_dialog_fragment_card_color7 = 0x76020010;

    public static int bg_bottom_sheet_dialog_fragment_card_color8 = 0x76020011;

    public static int bg_bottom_sheet_dialog_fragment_card_color9 = 0x76020012;

    public static int ic_close_card_24 = 0x76020013;

    public static int img_empty_cards = 0x76020014;

    private drawable() {}
  }

  public static final class id {
    public static int action_add_card = 0x76030000;

    public static int action_button_container = 0x76030001;

    public static int alert_button_no_create_it = 0x76030002;

    public static int app_bar = 0x76030003;

    public static int appbar = 0x76030004;

    public static int back_button = 0x76030005;

    public static int back_button_container = 0x76030006;

    public static int backgroundView = 0x76030007;

    public static int barcode_image = 0x76030008;

    public static int barcode_text = 0x76030009;

    public static int body = 0x7603000a;

    public static int btn_add_card = 0x7603000b;

    public static int btn_add_green_pass = 0x7603000c;

    public static int btn_add_lottery = 0x7603000d;

    public static int btn_add_tax_code = 0x7603000e;

    public static int btn_remove_green_pass = 0x7603000f;

    public static int btn_remove_lottery = 0x76030010;

    public static int btn_remove_tax_code = 0x76030011;

    public static int camera_container = 0x76030012;

    public static int card = 0x76030013;

    public static int card_green_pass = 0x76030014;

    public static int card_lottery = 0x76030015;

    public static int card_tax_code = 0x76030016;

    public static int cardsHeaderContainer = 0x76030017;

    public static int code = 0x76030018;

    public static int code_input = 0x76030019;

    public static int color_description = 0x7603001a;

    public static int container = 0x7603001b;

    public static int content_loading = 0x7603001c;

    public static int delete = 0x7603001d;

    public static int description = 0x7603001e;

    public static int edit = 0x7603001f;

    public static int fab = 0x76030020;

    public static int favorite = 0x76030021;

    public static int favourite = 0x76030022;

    public static int flash_button = 0x76030023;

    public static int flash_button_container = 0x76030024;

    public static int generic_add_card = 0x76030025;

    public static int generic_copy = 0x76030026;

    public static int generic_edit = 0x76030027;

    public static int generic_upload_picture = 0x76030028;

    public static int glare = 0x76030029;

    public static int graphicOverlay_finder = 0x7603002a;

    public static int header = 0x7603002b;

    public static int info_button = 0x7603002c;

    public static int italianFlag = 0x7603002d;

    public static int label = 0x7603002e;

    public static int loading_spinner = 0x7603002f;

    public static int loyalty_cards_add_fiscal_code = 0x76030030;

    public static int loyalty_cards_add_green_pass = 0x76030031;

    public static int loyalty_cards_add_ticket_lottery = 0x76030032;

    public static int loyalty_cards_detail_note_title = 0x76030033;

    public static int loyalty_cards_empty_message = 0x76030034;

    public static int loyalty_cards_empty_title = 0x76030035;

    public static int name = 0x76030036;

    public static int name_input = 0x76030037;

    public static int note = 0x76030038;

    public static int note_container = 0x76030039;

    public static int note_input = 0x7603003a;

    public static int pagopa_scanner_code_button_title = 0x7603003b;

    public static int progress = 0x7603003c;

    public static int radioGroup = 0x7603003d;

    public static int receiptLayout = 0x7603003e;

    public static int recyclerViewColors = 0x7603003f;

    public static int recycler_view = 0x76030040;

    public static int road_tax_vehicle_delete_button_title = 0x76030041;

    public static int scan_line = 0x76030042;

    public static int scannerText = 0x76030043;

    public static int scanner_icon = 0x76030044;

    public static int shortcut_barcode_title = 0x76030045;

    public static int shortcut_qr_title = 0x76030046;

    public static int tax_code_title_bar = 0x76030047;

    public static int ticket_lottery_alert_yes = 0x76030048;

    public static int title = 0x76030049;

    public static int toolbar = 0x7603004a;

    public static int topButtonsContainer = 0x7603004b;

    public static int view_finder = 0x7603004c;

    public static int webView = 0x7603004d;

    private id() {}
  }

  public static final class layout {
    public static int activity_loyalty_card_scanner = 0x76040000;

    public static int activity_loyalty_cards = 0x76040001;

    public static int activity_new_loyalty_card = 0x76040002;

    public static int activity_web_card = 0x76040003;

    public static int fragment_card_main_scanner = 0x76040004;

    public static int fragment_lottery_card_bottom = 0x76040005;

    public static int fragment_loyalty_card_bottom = 0x76040006;

    public static int item_loyalty_card_add = 0x76040007;

    public static int item_loyalty_card_list = 0x76040008;

    public static int item_loyalty_card_list_empty = 0x76040009;

    private layout() {}
  }

  public static final class menu {
    public static int menu_loyalty_cards = 0x76050000;

    private menu() {}
  }

  public static final class style {
    public static int BottomSheet_Card_Color1 = 0x76060000;

    public static int BottomSheet_Card_Color10 = 0x76060001;

    public static int BottomSheet_Card_Color11 = 0x76060002;

    public static int BottomSheet_Card_Color12 = 0x76060003;

    public static int BottomSheet_Card_Color13 = 0x76060004;

    public static int BottomSheet_Card_Color14 = 0x76060005;

    public static int BottomSheet_Card_Color15 = 0x76060006;

    public static int BottomSheet_Card_Color16 = 0x76060007;

    public static int BottomSheet_Card_Color17 = 0x76060008;

    public static int BottomSheet_Card_Color18 = 0x76060009;

    public static int BottomSheet_Card_Color19 = 0x7606000a;

    public static int BottomSheet_Card_Color2 = 0x7606000b;

    public static int BottomSheet_Card_Color3 = 0x7606000c;

    public static int BottomSheet_Card_Color4 = 0x7606000d;

    public static int BottomSheet_Card_Color5 = 0x7606000e;

    public static int BottomSheet_Card_Color6 = 0x7606000f;

    public static int BottomSheet_Card_Color7 = 0x76060010;

    public static int BottomSheet_Card_Color8 = 0x76060011;

    public static int BottomSheet_Card_Color9 = 0x76060012;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color1 = 0x76060013;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color10 = 0x76060014;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color11 = 0x76060015;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color12 = 0x76060016;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color13 = 0x76060017;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color14 = 0x76060018;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color15 = 0x76060019;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color16 = 0x7606001a;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color17 = 0x7606001b;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color18 = 0x7606001c;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color19 = 0x7606001d;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color2 = 0x7606001e;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color3 = 0x7606001f;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color4 = 0x76060020;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color5 = 0x76060021;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color6 = 0x76060022;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color7 = 0x76060023;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color8 = 0x76060024;

    public static int RalvivelTheme_BottomSheetDialog_Card_Color9 = 0x76060025;

    private style() {}
  }
}
