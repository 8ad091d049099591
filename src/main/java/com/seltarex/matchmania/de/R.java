package com.seltarex.matchmania.de;

public final class R {
    public static final class attr {
        public static final int drawable=0x7f010000;
        public static final int relativePositionLeft=0x7f010001;
        public static final int relativePositionTop=0x7f010002;
        public static final int relativePositionRight=0x7f010003;
        public static final int relativePositionBottom=0x7f010004;
        public static final int autoload=0x7f010005;
        public static final int seconds=0x7f010006;
        public static final int color=0x7f010007;
        public static final int font=0x7f010008;
        public static final int show_pictures=0x7f010009;
        public static final int extra_fields=0x7f01000a;
        public static final int show_title_bar=0x7f01000b;
        public static final int title_text=0x7f01000c;
        public static final int done_button_text=0x7f01000d;
        public static final int title_bar_background=0x7f01000e;
        public static final int done_button_background=0x7f01000f;
        public static final int multi_select=0x7f010010;
        public static final int radius_in_meters=0x7f010011;
        public static final int results_limit=0x7f010012;
        public static final int search_text=0x7f010013;
        public static final int show_search_box=0x7f010014;
        public static final int confirm_logout=0x7f010015;
        public static final int fetch_user_info=0x7f010016;
        public static final int login_text=0x7f010017;
        public static final int logout_text=0x7f010018;
        public static final int preset_size=0x7f010019;
        public static final int is_cropped=0x7f01001a;
        public static final int foreground_color=0x7f01001b;
        public static final int object_id=0x7f01001c;
        public static final int style=0x7f01001d;
        public static final int auxiliary_view_position=0x7f01001e;
        public static final int horizontal_alignment=0x7f01001f;
        public static final int verticalSpace=0x7f010020;
        public static final int horizontalSpace=0x7f010021;
        public static final int space=0x7f010022;
        public static final int layout=0x7f010023;
        public static final int backEnabled=0x7f010024;
        public static final int maxWidth=0x7f010025;
    }
    public static final class color {
        public static final int com_facebook_picker_search_bar_background=0x7f060000;
        public static final int com_facebook_picker_search_bar_text=0x7f060001;
        public static final int com_facebook_blue=0x7f060002;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f060003;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060004;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f060005;
        public static final int com_facebook_loginview_text_color=0x7f060006;
        public static final int com_facebook_likeview_text_color=0x7f060007;
        public static final int com_facebook_likebutton_text_color=0x7f060008;
        public static final int com_facebook_likeboxcountview_border_color=0x7f060009;
        public static final int com_facebook_likeboxcountview_text_color=0x7f06000a;
        public static final int black80=0x7f06000b;
    }
    public static final class dimen {
        public static final int com_facebook_picker_place_image_size=0x7f050000;
        public static final int com_facebook_picker_divider_width=0x7f050001;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f050002;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f050003;
        public static final int com_facebook_loginview_padding_left=0x7f050004;
        public static final int com_facebook_loginview_padding_right=0x7f050005;
        public static final int com_facebook_loginview_padding_top=0x7f050006;
        public static final int com_facebook_loginview_padding_bottom=0x7f050007;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f050008;
        public static final int com_facebook_loginview_text_size=0x7f050009;
        public static final int com_facebook_likeview_text_size=0x7f05000a;
        public static final int com_facebook_likeview_edge_padding=0x7f05000b;
        public static final int com_facebook_likeview_internal_padding=0x7f05000c;
        public static final int com_facebook_likebutton_padding_left=0x7f05000d;
        public static final int com_facebook_likebutton_padding_right=0x7f05000e;
        public static final int com_facebook_likebutton_padding_top=0x7f05000f;
        public static final int com_facebook_likebutton_padding_bottom=0x7f050010;
        public static final int com_facebook_likebutton_compound_drawable_padding=0x7f050011;
        public static final int com_facebook_likebutton_text_size=0x7f050012;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f050013;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f050014;
        public static final int com_facebook_likeboxcountview_border_radius=0x7f050015;
        public static final int com_facebook_likeboxcountview_border_width=0x7f050016;
        public static final int com_facebook_likeboxcountview_text_size=0x7f050017;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f050018;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f050019;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f05001a;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f05001b;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f05001c;
        public static final int gapVerySmall=0x7f05001d;
        public static final int gapSmall=0x7f05001e;
        public static final int gapMedium=0x7f05001f;
        public static final int gapBig=0x7f050020;
        public static final int actionBarHeight=0x7f050021;
        public static final int stitchHeight=0x7f050022;
    }
    public static final class drawable {
        public static final int com_facebook_profile_default_icon=0x7f020038;
        public static final int com_facebook_button_like_icon_selected=0x7f020025;
        public static final int com_facebook_button_blue_focused=0x7f020018;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020034;
        public static final int com_facebook_button_check_on=0x7f02001d;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020045;
        public static final int com_facebook_button_blue=0x7f020017;
        public static final int com_facebook_picker_top_button=0x7f020036;
        public static final int com_facebook_button_like_background_selected=0x7f020023;
        public static final int com_facebook_picker_list_pressed=0x7f020031;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020041;
        public static final int com_facebook_button_like_background=0x7f020022;
        public static final int com_facebook_tooltip_blue_xout=0x7f020042;
        public static final int com_facebook_logo=0x7f02002d;
        public static final int com_facebook_picker_default_separator_color=0x7f020056;
        public static final int com_facebook_button_like_icon=0x7f020024;
        public static final int com_facebook_tooltip_black_topnub=0x7f02003d;
        public static final int com_facebook_button_like=0x7f020021;
        public static final int com_facebook_button_like_selected=0x7f020027;
        public static final int unselected=0x7f020058;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020039;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020033;
        public static final int com_facebook_picker_list_longpressed=0x7f020030;
        public static final int com_facebook_tooltip_blue_background=0x7f02003f;
        public static final int com_facebook_list_divider=0x7f02002a;
        public static final int com_facebook_picker_list_focused=0x7f02002f;
        public static final int com_facebook_picker_item_background=0x7f02002e;
        public static final int btn_sound_on=0x7f020016;
        public static final int com_facebook_button_grey_focused=0x7f02001e;
        public static final int com_facebook_picker_magnifier=0x7f020035;
        public static final int com_facebook_profile_picture_blank_square=0x7f02003a;
        public static final int sel_listentry=0x7f020054;
        public static final int btn_facebook=0x7f02000d;
        public static final int com_facebook_loginbutton_silver=0x7f02002c;
        public static final int image_reveal=0x7f02004e;
        public static final int app_icon=0x7f020000;
        public static final int sel_bg_actionitem=0x7f020051;
        public static final int com_facebook_tooltip_black_xout=0x7f02003e;
        public static final int com_facebook_button_check_off=0x7f02001c;
        public static final int btn_key=0x7f020012;
        public static final int com_facebook_button_check=0x7f02001b;
        public static final int com_facebook_button_grey_normal=0x7f02001f;
        public static final int com_facebook_button_like_pressed=0x7f020026;
        public static final int btn_green_pressed=0x7f02000f;
        public static final int bg_copyright=0x7f020004;
        public static final int bg_photo=0x7f020007;
        public static final int com_facebook_list_section_header_background=0x7f02002b;
        public static final int image_remove=0x7f02004d;
        public static final int com_facebook_button_grey_pressed=0x7f020020;
        public static final int bg_slot=0x7f02000b;
        public static final int bg_stitch=0x7f02000c;
        public static final int com_facebook_picker_list_selector=0x7f020032;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f02003c;
        public static final int ic_action_search=0x7f020046;
        public static final int ic_showcharacter=0x7f02004b;
        public static final int com_facebook_tooltip_black_background=0x7f02003b;
        public static final int bg_shop=0x7f02000a;
        public static final int bg_book=0x7f020003;
        public static final int com_facebook_close=0x7f020028;
        public static final int sel_btn_green=0x7f020052;
        public static final int com_facebook_place_default_icon=0x7f020037;
        public static final int com_facebook_button_blue_normal=0x7f020019;
        public static final int com_facebook_inverse_icon=0x7f020029;
        public static final int com_facebook_button_blue_pressed=0x7f02001a;
        public static final int btn_key_glow=0x7f020013;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f020040;
        public static final int ptn_bg_activity=0x7f02004f;
        public static final int com_facebook_top_background=0x7f020043;
        public static final int com_facebook_top_button=0x7f020044;
        public static final int ic_back=0x7f020047;
        public static final int splash=0x7f020055;
        public static final int btn_shop_cancel=0x7f020014;
        public static final int bg_activity=0x7f020002;
        public static final int btn_joker_remove=0x7f020010;
        public static final int bg_actionbar=0x7f020001;
        public static final int ic_gff=0x7f020049;
        public static final int bg_remove=0x7f020008;
        public static final int btn_green=0x7f02000e;
        public static final int bg_level=0x7f020005;
        public static final int image_plus=0x7f02004c;
        public static final int btn_sound_off=0x7f020015;
        public static final int ic_imprint=0x7f02004a;
        public static final int bg_reveal=0x7f020009;
        public static final int btn_joker_reveal=0x7f020011;
        public static final int ptn_bg_shop=0x7f020050;
        public static final int selected=0x7f020057;
        public static final int sel_cb_sound=0x7f020053;
        public static final int ic_download=0x7f020048;
        public static final int bg_level_small=0x7f020006;
    }
    public static final class id {
        public static final int abHome=0x7f090000;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f090043;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f090044;
        public static final int com_facebook_login_activity_progress_bar=0x7f09002e;
        public static final int com_facebook_picker_row_activity_circle=0x7f09002f;
        public static final int com_facebook_picker_profile_pic_stub=0x7f090032;
        public static final int com_facebook_picker_title=0x7f090033;
        public static final int com_facebook_picker_checkbox=0x7f090030;
        public static final int com_facebook_picker_list_section_header=0x7f090035;
        public static final int com_facebook_picker_top_bar=0x7f090036;
        public static final int com_facebook_picker_done_button=0x7f090037;
        public static final int com_facebook_picker_divider=0x7f090038;
        public static final int com_facebook_button_xout=0x7f090040;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f090041;
        public static final int com_facebook_picker_list_view=0x7f09002c;
        public static final int com_facebook_picker_checkbox_stub=0x7f090034;
        public static final int com_facebook_picker_title_bar=0x7f09003a;
        public static final int com_facebook_picker_title_bar_stub=0x7f090039;
        public static final int com_facebook_search_bar_view=0x7f09003c;
        public static final int com_facebook_picker_search_text=0x7f09003d;
        public static final int com_facebook_body_frame=0x7f09003e;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f090045;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f09003f;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f090042;
        public static final int inline=0x7f090008;
        public static final int a=0x7f09004e;
        public static final int tvImprint=0x7f090013;
        public static final int vStitch=0x7f090012;
        public static final int actionBar=0x7f090011;
        public static final int ivIcon2=0x7f09001d;
        public static final int right=0x7f09000c;
        public static final int ivIcon1=0x7f09001c;
        public static final int top=0x7f090009;
        public static final int bottom=0x7f090007;
        public static final int center=0x7f09000a;
        public static final int left=0x7f09000b;
        public static final int tvJokers=0x7f09004f;
        public static final int tvLevel=0x7f09000f;
        public static final int tvActionBarTitle=0x7f09000e;
        public static final int actionbar=0x7f09000d;
        public static final int llButtons=0x7f09001a;
        public static final int rlQuiz=0x7f090019;
        public static final int tvPool=0x7f090010;
        public static final int ivImprint=0x7f090017;
        public static final int fbtnPlay=0x7f090015;
        public static final int imageView1=0x7f09002b;
        public static final int com_facebook_picker_activity_circle=0x7f09002d;
        public static final int rlWrapper=0x7f09002a;
        public static final int lvShop=0x7f090028;
        public static final int fbtnCancel=0x7f090029;
        public static final int tvShopType=0x7f090027;
        public static final int tvPrice=0x7f090050;
        public static final int flWrapper=0x7f090014;
        public static final int slSlotbar=0x7f090023;
        public static final int kvKeyboard=0x7f090022;
        public static final int ivZoom=0x7f090025;
        public static final int rlSlotbarWrapper=0x7f09001e;
        public static final int tvJokerReveal=0x7f090020;
        public static final int tvJokerRemove=0x7f090021;
        public static final int ivFacebook=0x7f09001f;
        public static final int ivPlus=0x7f09001b;
        public static final int cbSound=0x7f090016;
        public static final int picker_subtitle=0x7f09003b;
        public static final int com_facebook_picker_image=0x7f090031;
        public static final int tvVersion=0x7f090018;
        public static final int tvCopyright=0x7f090026;
        public static final int slSolution=0x7f09004d;
        public static final int fbtnNext=0x7f090049;
        public static final int ivJoker=0x7f09004b;
        public static final int flWrapperZoom=0x7f090024;
        public static final int rlSlotWrapper=0x7f09004c;
        public static final int ftvH1=0x7f090046;
        public static final int ftvH2=0x7f090047;
        public static final int FontTextView01=0x7f090048;
        public static final int ftvH3=0x7f09004a;
        public static final int box_count=0x7f090004;
        public static final int button=0x7f090005;
        public static final int large=0x7f090001;
        public static final int normal=0x7f090002;
        public static final int small=0x7f090003;
        public static final int standard=0x7f090006;
    }
    public static final class layout {
        public static final int activity_imprint=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_quiz=0x7f030004;
        public static final int activity_shop=0x7f030005;
        public static final int activity_splash=0x7f030006;
        public static final int com_facebook_friendpickerfragment=0x7f030007;
        public static final int com_facebook_login_activity_layout=0x7f030008;
        public static final int com_facebook_picker_activity_circle_row=0x7f030009;
        public static final int com_facebook_picker_checkbox=0x7f03000a;
        public static final int com_facebook_picker_image=0x7f03000b;
        public static final int com_facebook_picker_list_row=0x7f03000c;
        public static final int com_facebook_picker_list_section_header=0x7f03000d;
        public static final int com_facebook_picker_search_box=0x7f03000e;
        public static final int com_facebook_picker_title_bar=0x7f03000f;
        public static final int com_facebook_picker_title_bar_stub=0x7f030010;
        public static final int com_facebook_placepickerfragment=0x7f030011;
        public static final int com_facebook_placepickerfragment_list_row=0x7f030012;
        public static final int com_facebook_search_bar_layout=0x7f030013;
        public static final int com_facebook_tooltip_bubble=0x7f030014;
        public static final int com_facebook_usersettingsfragment=0x7f030015;
        public static final int dialog_finalsuccess=0x7f030016;
        public static final int dialog_poolup=0x7f030017;
        public static final int dialog_reward=0x7f030018;
        public static final int entry_shop=0x7f030019;
        public static final int view_key=0x7f03001a;
        public static final int view_slotletter=0x7f03001b;
        public static final int actionbar_default=0x7f030000;
        public static final int actionbar_quiz=0x7f030001;
    }
    public static final class raw {
        public static final int bomb_reminder=0x7f040000;
        public static final int bought_joker=0x7f040001;
        public static final int click=0x7f040002;
        public static final int delete_letter=0x7f040003;
        public static final int login_letter=0x7f040004;
        public static final int success=0x7f040005;
        public static final int success_coins=0x7f040006;
        public static final int success_woosh=0x7f040007;
    }
    public static final class string {
        public static final int appName=0x7f07002c;
        public static final int facebookAppId=0x7f07001d;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
        public static final int com_facebook_like_button_not_liked=0x7f070001;
        public static final int com_facebook_like_button_liked=0x7f070002;
        public static final int com_facebook_choose_friends=0x7f070011;
        public static final int com_facebook_nearby=0x7f070012;
        public static final int com_facebook_loading=0x7f070013;
        public static final int com_facebook_internet_permission_error_title=0x7f070014;
        public static final int com_facebook_internet_permission_error_message=0x7f070015;
        public static final int com_facebook_requesterror_web_login=0x7f070016;
        public static final int com_facebook_requesterror_relogin=0x7f070017;
        public static final int com_facebook_requesterror_password_changed=0x7f070018;
        public static final int com_facebook_requesterror_reconnect=0x7f070019;
        public static final int com_facebook_requesterror_permissions=0x7f07001a;
        public static final int com_facebook_tooltip_default=0x7f07001b;
        public static final int com_facebook_image_download_unknown_error=0x7f07001c;
        public static final int fbSharePicture=0x7f07001e;
        public static final int fbShareLink=0x7f07001f;
        public static final int iapShopItemPrefix=0x7f070020;
        public static final int jokerRemovePrice1=0x7f070022;
        public static final int jokerRemovePrice2=0x7f070023;
        public static final int jokerRemovePrice3=0x7f070024;
        public static final int jokerRemovePrice4=0x7f070025;
        public static final int jokerRemovePrice5=0x7f070026;
        public static final int jokerRevealPrice1=0x7f070027;
        public static final int jokerRevealPrice2=0x7f070028;
        public static final int jokerRevealPrice3=0x7f070029;
        public static final int jokerRevealPrice4=0x7f07002a;
        public static final int jokerRevealPrice5=0x7f07002b;
        public static final int btnPlay=0x7f07002e;
        public static final int btnCancel=0x7f07002f;
        public static final int soundEnabled=0x7f07002d;
        public static final int btnRemoveCharacters=0x7f070030;
        public static final int btnShowCharacters=0x7f070031;
        public static final int fantastic=0x7f070032;
        public static final int youSolvedPuzzle=0x7f070033;
        public static final int levelCleared=0x7f070034;
        public static final int youSolvedAllLevelPuzzles=0x7f070035;
        public static final int youAreNow=0x7f070036;
        public static final int next=0x7f070037;
        public static final int woho=0x7f070038;
        public static final int youSolvedAllRiddle=0x7f070039;
        public static final int stayTuned=0x7f07003a;
        public static final int imprintHTML=0x7f07003b;
        public static final int kaufen=0x7f07003c;
        public static final int imprint=0x7f07003d;
        public static final int APPIRATER_MESSAGE=0x7f07003e;
        public static final int APPIRATER_MESSAGE_TITLE=0x7f07003f;
        public static final int APPIRATER_CANCEL_BUTTON=0x7f070040;
        public static final int APPIRATER_RATE_BUTTON=0x7f070041;
        public static final int APPIRATER_RATE_LATER=0x7f070042;
        public static final int unknownError=0x7f070043;
        public static final int com_facebook_loginview_log_in_button=0x7f070004;
        public static final int com_facebook_loginview_log_out_button=0x7f070003;
        public static final int com_facebook_loginview_logged_in_as=0x7f070005;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070006;
        public static final int com_facebook_loginview_log_out_action=0x7f070007;
        public static final int com_facebook_logo_content_description=0x7f070009;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f07000b;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07000c;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f07000a;
        public static final int com_facebook_placepicker_subtitle_format=0x7f07000d;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000e;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000f;
        public static final int com_facebook_picker_done_button_text=0x7f070010;
        public static final int com_facebook_loginview_cancel_action=0x7f070008;
        public static final int facebookFailure=0x7f070044;
        public static final int fbShareText=0x7f070046;
        public static final int fbShareTitle=0x7f070045;
        public static final int coinsPurchaseConfirmation=0x7f070048;
        public static final int coins=0x7f070047;
        public static final int levelX=0x7f070052;
        public static final int loading=0x7f070051;
        public static final int back=0x7f07004f;
        public static final int openTransactions=0x7f070050;
        public static final int yes=0x7f07004c;
        public static final int no=0x7f07004d;
        public static final int btnOk=0x7f07004b;
        public static final int alertInfoTitle=0x7f070049;
        public static final int alertInfoNoFurtherLetterDeletable=0x7f07004a;
        public static final int error=0x7f07004e;
        public static final int btnShareOnFacebook=0x7f070054;
        public static final int fbShareSolvedTitle=0x7f070053;
        public static final int fbShareSolvedDescription=0x7f070055;
        public static final int publicLicenseKey=0x7f070056;
        public static final int appleAppId=0x7f070021;
        public static final int alphabet=0x7f070057;
        public static final int com_crashlytics_android_build_id=0x7f070058;
    }
    public static final class style {
        public static final int com_facebook_loginview_default_style=0x7f080000;
        public static final int com_facebook_loginview_silver_style=0x7f080001;
        public static final int tooltip_bubble_text=0x7f080002;
        public static final int AppBaseTheme=0x7f080003;
        public static final int AppTheme=0x7f080004;
        public static final int AppTheme_Transparent=0x7f080005;
        public static final int ActionBar=0x7f080006;
        public static final int Text=0x7f080007;
        public static final int Button_Green=0x7f080011;
        public static final int Text_ActionBarTitle=0x7f080008;
        public static final int Text_Level=0x7f080009;
        public static final int Text_Level_Big=0x7f08000a;
        public static final int Text_Level_Small=0x7f08000b;
        public static final int Text_White=0x7f08000c;
        public static final int Text_White_Big=0x7f08000d;
        public static final int AppDialog=0x7f08000e;
        public static final int AppDialog_Shop=0x7f08000f;
        public static final int Button=0x7f080010;
        public static final int Button_Green_Big=0x7f080012;
    }
    public static final class styleable {
        public static final int ActionBar_backEnabled=1;
        public static final int ActionBar_layout=0;
        public static final int ColoredButton_color=0;
        public static final int DisabledCountdownButton_autoload=0;
        public static final int DisabledCountdownButton_seconds=1;
        public static final int FontButton_font=0;
        public static final int FontTextView_font=0;
        public static final int ImageLayout_drawable=0;
        public static final int ImageLayout_relativePositionBottom=4;
        public static final int ImageLayout_relativePositionLeft=1;
        public static final int ImageLayout_relativePositionRight=3;
        public static final int ImageLayout_relativePositionTop=2;
        public static final int MaxWidthLinearLayout_maxWidth=0;
        public static final int SlotLayout_space=0;
        public static final int StretchableGridLayout_horizontalSpace=1;
        public static final int StretchableGridLayout_verticalSpace=0;
        public static final int com_facebook_friend_picker_fragment_multi_select=0;
        public static final int com_facebook_like_view_auxiliary_view_position=3;
        public static final int com_facebook_like_view_foreground_color=0;
        public static final int com_facebook_like_view_horizontal_alignment=4;
        public static final int com_facebook_like_view_object_id=1;
        public static final int com_facebook_like_view_style=2;
        public static final int com_facebook_login_view_confirm_logout=0;
        public static final int com_facebook_login_view_fetch_user_info=1;
        public static final int com_facebook_login_view_login_text=2;
        public static final int com_facebook_login_view_logout_text=3;
        public static final int com_facebook_picker_fragment_done_button_background=6;
        public static final int com_facebook_picker_fragment_done_button_text=4;
        public static final int com_facebook_picker_fragment_extra_fields=1;
        public static final int com_facebook_picker_fragment_show_pictures=0;
        public static final int com_facebook_picker_fragment_show_title_bar=2;
        public static final int com_facebook_picker_fragment_title_bar_background=5;
        public static final int com_facebook_picker_fragment_title_text=3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        public static final int com_facebook_place_picker_fragment_results_limit=1;
        public static final int com_facebook_place_picker_fragment_search_text=2;
        public static final int com_facebook_place_picker_fragment_show_search_box=3;
        public static final int com_facebook_profile_picture_view_is_cropped=1;
        public static final int com_facebook_profile_picture_view_preset_size=0;
        /**
         * Attributes that can be used with a ActionBar.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ActionBar_layout com.seltarex.matchmania.de:layout}</code></td><td></td></tr>
         * <tr><td><code>{@link #ActionBar_backEnabled com.seltarex.matchmania.de:backEnabled}</code></td><td></td></tr>
         * </table>
         * @see #ActionBar_layout
         * @see #ActionBar_backEnabled
         */
        public static final int[] ActionBar = {
            0x7f010023, 0x7f010024
        };
        public static final int[] ColoredButton = {
            0x7f010007
        };
        public static final int[] DisabledCountdownButton = {
            0x7f010005, 0x7f010006
        };
        public static final int[] FontButton = {
            0x7f010008
        };
        public static final int[] FontTextView = {
            0x7f010008
        };
        public static final int[] ImageLayout = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int[] MaxWidthLinearLayout = {
            0x7f010025
        };
        public static final int[] SlotLayout = {
            0x7f010022
        };
        public static final int[] StretchableGridLayout = {
            0x7f010020, 0x7f010021
        };
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010010
        };
        public static final int[] com_facebook_like_view = {
            0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
            0x7f01001f
        };
        public static final int[] com_facebook_login_view = {
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
        };
        public static final int[] com_facebook_picker_fragment = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010019, 0x7f01001a
        };
    }
}
