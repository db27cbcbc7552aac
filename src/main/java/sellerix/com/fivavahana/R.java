package sellerix.com.fivavahana;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int fullscreenBackgroundColor = 2130969075;
        public static final int fullscreenTextColor = 2130969076;
    }

    public static final class color {
        private color() {
        }

        public static final int backgroundColor = 2131099677;
        public static final int backgroundEditText = 2131099678;
        public static final int black_overlay = 2131099683;
        public static final int bottomSheet = 2131099684;
        public static final int cardItemBackground = 2131099697;
        public static final int colorAccent = 2131099703;
        public static final int colorAccentCyan = 2131099704;
        public static final int colorAccentDark = 2131099705;
        public static final int colorBlueNuage = 2131099706;
        public static final int colorBottomFooter = 2131099707;
        public static final int colorGray = 2131099708;
        public static final int colorGrayTheme = 2131099709;
        public static final int colorPrimary = 2131099710;
        public static final int colorPrimaryCyan = 2131099711;
        public static final int colorPrimaryDark = 2131099712;
        public static final int colorPrimaryDarkCyan = 2131099713;
        public static final int colorPrimaryTheme = 2131099714;
        public static final int colorSecondTheme = 2131099715;
        public static final int colorSecondaryDark = 2131099716;
        public static final int colorYellowEEM = 2131099717;
        public static final int colorYellowEEM2 = 2131099718;
        public static final int cyanDark = 2131099730;
        public static final int cyanWhite = 2131099731;
        public static final int danger = 2131099732;
        public static final int darkBlack = 2131099733;
        public static final int editTextColor = 2131099776;
        public static final int light_blue_600 = 2131099783;
        public static final int light_blue_900 = 2131099784;
        public static final int light_blue_A200 = 2131099785;
        public static final int light_blue_A400 = 2131099786;
        public static final int skyBlue = 2131100279;
        public static final int subtitle = 2131100280;
        public static final int success = 2131100281;
        public static final int textColor = 2131100291;
        public static final int white = 2131100294;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int dialog_radius = 2131165332;
        public static final int divider_thin = 2131165335;
        public static final int fab_margin = 2131165336;
        public static final int form_label = 2131165340;
        public static final int img_margin_m = 2131165348;
        public static final int img_margin_s = 2131165349;
        public static final int list_item_height = 2131165353;
        public static final int list_item_padding_sides = 2131165354;
        public static final int list_item_spacing = 2131165355;
        public static final int list_item_spacing_half = 2131165356;
        public static final int nav_header_height = 2131165750;
        public static final int nav_header_vertical_spacing = 2131165751;
        public static final int paddingDivider = 2131165767;
        public static final int paddingFormEditStart = 2131165768;
        public static final int paddingLeftBackIcon = 2131165769;
        public static final int small_value = 2131165778;
        public static final int text_l = 2131165796;
        public static final int text_m = 2131165797;
        public static final int text_margin = 2131165798;
        public static final int text_s = 2131165799;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int baseline_music_note_24 = 2131230810;
        public static final int baseline_queue_music_24 = 2131230811;
        public static final int baseline_queue_music_black_18 = 2131230812;
        public static final int baseline_queue_music_black_24 = 2131230813;
        public static final int baseline_queue_music_black_36 = 2131230814;
        public static final int baseline_queue_music_black_48 = 2131230815;
        public static final int baseline_title_24 = 2131230816;
        public static final int bg_btn_red_rounded = 2131230817;
        public static final int bg_danger_radius = 2131230818;
        public static final int bg_dialog_rounded = 2131230819;
        public static final int bg_edit_text = 2131230820;
        public static final int bg_edit_text_danger = 2131230821;
        public static final int bg_focus_cursor = 2131230822;
        public static final int bg_gray_radius = 2131230823;
        public static final int bg_menu_list_item = 2131230824;
        public static final int bg_menu_list_item_corner_bottom = 2131230825;
        public static final int bg_menu_list_item_corner_top = 2131230826;
        public static final int bg_succes_radius = 2131230827;
        public static final int check_solid = 2131230836;
        public static final int chevron_right_solid = 2131230837;
        public static final int custom_progress = 2131230857;
        public static final int database_solid = 2131230858;
        public static final int delete = 2131230859;
        public static final int envelope_solid = 2131230865;
        public static final int envelope_solid_smallest = 2131230866;
        public static final int france_flag_icon = 2131230867;
        public static final int globe_solid = 2131230868;
        public static final int ic_back = 2131230872;
        public static final int ic_book_eem = 2131230873;
        public static final int ic_church = 2131230874;
        public static final int ic_circle_info_solid = 2131230875;
        public static final int ic_day_and_night = 2131230877;
        public static final int ic_fav = 2131230878;
        public static final int ic_favori = 2131230879;
        public static final int ic_history = 2131230880;
        public static final int ic_launcher_background = 2131230882;
        public static final int ic_launcher_foreground = 2131230883;
        public static final int ic_menu_bookview = 2131230887;
        public static final int ic_menu_camera = 2131230888;
        public static final int ic_menu_gallery = 2131230889;
        public static final int ic_menu_manage = 2131230890;
        public static final int ic_menu_send = 2131230891;
        public static final int ic_menu_share = 2131230892;
        public static final int ic_menu_slideshow = 2131230893;
        public static final int ic_music = 2131230898;
        public static final int ic_pray = 2131230899;
        public static final int ic_search = 2131230900;
        public static final int ic_trash = 2131230901;
        public static final int ic_wifi_slash = 2131230902;
        public static final int ic_zoom = 2131230903;
        public static final int lcg_logo_light = 2131230904;
        public static final int logo_9 = 2131230905;
        public static final int logo_ntic = 2131230906;
        public static final int madagascar_flag_icon = 2131230915;
        public static final int pencil_solid = 2131230949;
        public static final int phone_solid = 2131230950;
        public static final int phone_solid_smallest = 2131230951;
        public static final int shield_halved_solid = 2131230953;
        public static final int side_nav_bar = 2131230954;
        public static final int trash_solid = 2131230959;
        public static final int trash_solid_25dp = 2131230960;
        public static final int united_kingdom_flag_icon = 2131230961;
        public static final int user_plus_solid = 2131230962;
        public static final int user_solid = 2131230963;
        public static final int user_solid_smallest = 2131230964;
    }

    public static final class font {
        private font() {
        }

        public static final int varela_round_regular = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static final int aboutFragment = 2131361806;
        public static final int action_about = 2131361845;
        public static final int action_f1_to_settings = 2131361856;
        public static final int action_filter_chapter = 2131361857;
        public static final int action_listFragment2_to_aboutFragment = 2131361859;
        public static final int action_listFragment2_to_readerContentFragment2 = 2131361860;
        public static final int action_menu_back = 2131361861;
        public static final int action_menu_return = 2131361864;
        public static final int action_readerContentFragment_to_searchableFragment = 2131361868;
        public static final int action_search_update = 2131361869;
        public static final int action_searchableFragment_to_readerContentFragment = 2131361870;
        public static final int action_setting_to_list = 2131361871;
        public static final int action_setting_to_setting_account = 2131361872;
        public static final int action_settingsAccountFragment2_to_settingsFragment3 = 2131361873;
        public static final int action_settingsAccountFragment2_to_termsPrivacyPolicyFragment = 2131361874;
        public static final int action_settingsAccountFragment_to_settingsFragment = 2131361875;
        public static final int action_settingsFragment_to_settingsAccountFragment = 2131361876;
        public static final int action_subscriptionFragment_to_noInternetFragment = 2131361877;
        public static final int action_subscriptionFragment_to_termsPrivacyPolicySubscription = 2131361878;
        public static final int action_termsPrivacyPolicySubscription_to_subscriptionFragment = 2131361879;
        public static final int adView = 2131361883;
        public static final int blockButtonLoading = 2131361909;
        public static final int blockForm = 2131361910;
        public static final int bookMenu = 2131361912;
        public static final int btn_back_home = 2131361923;
        public static final int btn_save_information = 2131361924;
        public static final int cancel_button = 2131361929;
        public static final int cat_title = 2131361931;
        public static final int chapters_spinner = 2131361940;
        public static final int checked_img = 2131361943;
        public static final int church_name = 2131361950;
        public static final int church_sub = 2131361951;
        public static final int content = 2131361963;
        public static final int content_title = 2131361965;
        public static final int display_church = 2131361996;
        public static final int display_email = 2131361997;
        public static final int display_sub_church = 2131361998;
        public static final int divider2 = 2131361999;
        public static final int divider3 = 2131362000;
        public static final int dividerBlue = 2131362001;
        public static final int drawer_layout = 2131362010;
        public static final int empty_result = 2131362022;
        public static final int empty_result_search = 2131362023;
        public static final int english = 2131362027;
        public static final int form_reason_for_removing = 2131362047;
        public static final int form_user_church = 2131362048;
        public static final int form_user_email = 2131362049;
        public static final int form_user_mobile = 2131362050;
        public static final int form_user_name = 2131362051;
        public static final int form_user_phone = 2131362052;
        public static final int french = 2131362054;
        public static final int imageView = 2131362080;
        public static final int imageView2 = 2131362081;
        public static final int imageView3 = 2131362082;
        public static final int language_name = 2131362094;
        public static final int layoutList = 2131362097;
        public static final int layoutListTitle = 2131362098;
        public static final int list = 2131362106;
        public static final int listFragment2 = 2131362107;
        public static final int listView = 2131362109;
        public static final int list_languages = 2131362111;
        public static final int loadingInfinity = 2131362112;
        public static final int main = 2131362115;
        public static final int main_nav_graph = 2131362116;
        public static final int malagasy = 2131362117;
        public static final int menu_search = 2131362142;
        public static final int menu_setting_account = 2131362143;
        public static final int my_reader = 2131362178;
        public static final int nav_entry_fragment = 2131362180;
        public static final int nav_graph_setting = 2131362181;
        public static final int nav_register_fragment = 2131362183;
        public static final int nav_searchable_fragment = 2131362184;
        public static final int nav_view = 2131362185;
        public static final int noInternetFragment = 2131362196;
        public static final int numberView = 2131362205;
        public static final int otherGroupMenu = 2131362209;
        public static final int otherGroupMenu1 = 2131362210;
        public static final int progressBar = 2131362232;
        public static final int progressBarHolder = 2131362233;
        public static final int progressBar_item_loading = 2131362234;
        public static final int progressInfinity = 2131362235;
        public static final int progress_circular_linearlayout = 2131362237;
        public static final int progress_circular_save_info = 2131362238;
        public static final int range_content = 2131362242;
        public static final int range_content_block = 2131362243;
        public static final int rdGLang = 2131362245;
        public static final int readTermsCond = 2131362246;
        public static final int readerContentFragment = 2131362247;
        public static final int readerContentFragment2 = 2131362248;
        public static final int reader_content = 2131362249;
        public static final int reader_title = 2131362250;
        public static final int recycler_view = 2131362252;
        public static final int register_nav_graph = 2131362253;
        public static final int rootLayoutCL = 2131362260;
        public static final int sasin_teny = 2131362264;
        public static final int save_custom_setting = 2131362265;
        public static final int scrollViewMessage = 2131362275;
        public static final int search_nav = 2131362284;
        public static final int searchableFragment = 2131362288;
        public static final int settingsAccountFragment = 2131362294;
        public static final int settingsAccountFragment2 = 2131362295;
        public static final int settingsFragment = 2131362296;
        public static final int settingsFragment3 = 2131362297;
        public static final int subscriptionFragment = 2131362339;
        public static final int switch_use_condition = 2131362342;
        public static final int termsPrivacyPolicyFragment = 2131362357;
        public static final int termsPrivacyPolicySubscription = 2131362358;
        public static final int textInformation = 2131362366;
        public static final int textView7 = 2131362371;
        public static final int textView8 = 2131362372;
        public static final int textView9 = 2131362373;
        public static final int textViewWelcome = 2131362374;
        public static final int text_title = 2131362378;
        public static final int timer = 2131362386;
        public static final int toolBarParent = 2131362391;
        public static final int toolbar = 2131362392;
        public static final int txtMessage = 2131362404;
        public static final int txt_first_use = 2131362405;
        public static final int txt_version = 2131362406;
        public static final int webview = 2131362421;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_launcher = 2131558428;
        public static final int activity_search_update = 2131558429;
        public static final int activity_subscription = 2131558430;
        public static final int bottom_sheet_setting_church = 2131558431;
        public static final int btm_sht_custom_email_preference = 2131558434;
        public static final int btm_sht_custom_name_preference = 2131558435;
        public static final int btm_sht_custom_phone_preference = 2131558436;
        public static final int btm_sht_custom_rmdata_preference = 2131558437;
        public static final int button_accept_save_info = 2131558438;
        public static final int church_setting_list_item = 2131558439;
        public static final int churh_setting_layout = 2131558440;
        public static final int dialog_ad = 2131558457;
        public static final int entry_activity = 2131558458;
        public static final int fragment_about = 2131558460;
        public static final int fragment_action_sheet_chapter = 2131558461;
        public static final int fragment_boky_item = 2131558462;
        public static final int fragment_boky_item_list = 2131558463;
        public static final int fragment_empty_list = 2131558464;
        public static final int fragment_item_language_setting = 2131558465;
        public static final int fragment_item_list_dialog_list_dialog = 2131558466;
        public static final int fragment_launcher = 2131558467;
        public static final int fragment_no_internet = 2131558468;
        public static final int fragment_reader_content = 2131558469;
        public static final int fragment_searchable = 2131558470;
        public static final int fragment_setting = 2131558471;
        public static final int fragment_subscription = 2131558472;
        public static final int fragment_terms_privacy_policy = 2131558473;
        public static final int fragment_title_item = 2131558474;
        public static final int fragment_title_item_history = 2131558475;
        public static final int item_email_information = 2131558477;
        public static final int item_loading = 2131558478;
        public static final int item_name_information = 2131558479;
        public static final int item_phone_information = 2131558480;
        public static final int item_privacy_information = 2131558481;
        public static final int item_remove_data = 2131558482;
        public static final int nav_header_main = 2131558531;
        public static final int searchable = 2131558563;
        public static final int setting_menu_my_infos = 2131558567;
    }

    public static final class menu {
        private menu() {
        }

        public static final int about = 2131623936;
        public static final int activity_main_drawer = 2131623937;
        public static final int main = 2131623938;
        public static final int searchable = 2131623939;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int empty_background_1440_2880 = 2131689472;
        public static final int ic_laucher_bk_fiv = 2131689473;
        public static final int ic_laucher_bk_fiv_2 = 2131689474;
        public static final int ic_launcher_2 = 2131689475;
        public static final int ic_litorjia_provinsialy = 2131689476;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int main_nav_graph = 2131755008;
        public static final int nav_graph_setting = 2131755009;
        public static final int register_nav_graph = 2131755010;
        public static final int search_nav = 2131755011;
    }

    public static final class string {
        private string() {
        }

        public static final int about_content = 2131886107;
        public static final int about_intro = 2131886108;
        public static final int about_intro_verset = 2131886109;
        public static final int action_about = 2131886110;
        public static final int action_back = 2131886111;
        public static final int action_filter_chapter = 2131886112;
        public static final int action_search_update = 2131886113;
        public static final int action_switch_theme = 2131886114;
        public static final int app_name = 2131886116;
        public static final int btn_accept = 2131886120;
        public static final int btn_agree_remove = 2131886121;
        public static final int btn_back_home = 2131886122;
        public static final int btn_save = 2131886123;
        public static final int cancel = 2131886124;
        public static final int change_theme = 2131886125;
        public static final int config_church = 2131886149;
        public static final int config_church_placeholder = 2131886150;
        public static final int config_local = 2131886151;
        public static final int config_local_choice = 2131886152;
        public static final int config_my_informations = 2131886153;
        public static final int config_police_header = 2131886154;
        public static final int config_remove_data = 2131886155;
        public static final int config_user_email = 2131886156;
        public static final int config_user_mobile = 2131886157;
        public static final int config_user_name_display = 2131886158;
        public static final int dark_theme = 2131886161;
        public static final int default_theme = 2131886162;
        public static final int empty_list = 2131886164;
        public static final int empty_result_search = 2131886165;
        public static final int error_server_nop = 2131886167;
        public static final int first_using = 2131886175;
        public static final int form_church = 2131886176;
        public static final int form_comment_remove_data = 2131886177;
        public static final int form_email = 2131886178;
        public static final int form_label_rgpd = 2131886179;
        public static final int form_name = 2131886180;
        public static final int form_number = 2131886181;
        public static final int group_item_title_1 = 2131886182;
        public static final int group_item_title_2 = 2131886183;
        public static final int hello_blank_fragment = 2131886184;
        public static final int label_chapter = 2131886189;
        public static final int label_english = 2131886190;
        public static final int label_filter = 2131886191;
        public static final int label_french = 2131886192;
        public static final int label_mg = 2131886193;
        public static final int message_added_in_favorite = 2131886229;
        public static final int message_already_in_favorite = 2131886230;
        public static final int message_confirm_removeback = 2131886231;
        public static final int message_found_maj = 2131886232;
        public static final int message_no_internet = 2131886233;
        public static final int message_not_found_maj = 2131886234;
        public static final int more_coins_text = 2131886235;
        public static final int nav_fihirana = 2131886274;
        public static final int nav_fivavahana = 2131886275;
        public static final int nav_haa = 2131886276;
        public static final int nav_header_desc = 2131886277;
        public static final int nav_header_subtitle = 2131886278;
        public static final int nav_header_title = 2131886279;
        public static final int nav_tahiry = 2131886280;
        public static final int navigation_drawer_close = 2131886281;
        public static final int navigation_drawer_open = 2131886282;
        public static final int negative_button_text = 2131886283;
        public static final int other_menu = 2131886292;
        public static final int other_menu_favorites = 2131886293;
        public static final int other_menu_litorijia = 2131886294;
        public static final int other_menu_settings = 2131886295;
        public static final int other_menu_visited = 2131886296;
        public static final int reader_police_size = 2131886303;
        public static final int search_hint = 2131886311;
        public static final int search_menu = 2131886312;
        public static final int search_result = 2131886314;
        public static final int set_connection = 2131886315;
        public static final int sync_header = 2131886318;
        public static final int title_activity_about = 2131886319;
        public static final int title_activity_exception_display = 2131886320;
        public static final int title_activity_settings = 2131886321;
        public static final int title_activity_settings_account = 2131886322;
        public static final int title_confirmation_remove_account = 2131886323;
        public static final int title_no_internet = 2131886324;
        public static final int title_police_size = 2131886325;
        public static final int title_privacy_policy = 2131886326;
        public static final int title_subscription = 2131886327;
        public static final int txt_intro = 2131886328;
        public static final int txt_intro_maj = 2131886329;
        public static final int txt_number_view = 2131886330;
        public static final int version = 2131886333;
        public static final int video_starting_in_text = 2131886334;
        public static final int yes = 2131886335;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131951624;
        public static final int AppTheme_AppBarOverlay = 2131951625;
        public static final int AppTheme_NoActionBar = 2131951626;
        public static final int AppTheme_PopupOverlay = 2131951627;
        public static final int CustomTheme = 2131951893;
        public static final int DarkTheme = 2131951894;
        public static final int Divider = 2131951895;
        public static final int DividerBottomSheet = 2131951896;
        public static final int DividerSecond = 2131951897;
        public static final int LightTheme = 2131951899;
        public static final int NoBackgroundDialogTheme = 2131951919;
        public static final int ThemeOverlay_Fivavahana_FullscreenContainer = 2131952280;
        public static final int Widget_AppTheme_ButtonBar_Fullscreen = 2131952444;
        public static final int myCustomMenuTextAppearance = 2131952720;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FullscreenAttrs = {2130969075, 2130969076};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
    }

    public static final class array {
        private array() {
        }

        public static final int church_names = 2130903040;
        public static final int church_values = 2130903041;
        public static final int lang_names = 2130903042;
        public static final int lang_values = 2130903043;
        public static final int reply_entries = 2130903044;
        public static final int reply_values = 2130903045;
        public static final int themes = 2130903046;
        public static final int themes_values = 2130903047;
    }

    public static final class xml {
        private xml() {
        }

        public static final int information_preferences = 2132082689;
        public static final int locales_config = 2132082690;
        public static final int root_preferences = 2132082691;
        public static final int searchable_config = 2132082692;
    }
}
