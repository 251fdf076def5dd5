package com.selrera.selrera;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ali = 2131034139;
        public static int black = 2131034146;
        public static int blua = 2131034147;
        public static int colorAccent = 2131034166;
        public static int colorPrimary = 2131034167;
        public static int colorPrimaryDark = 2131034168;
        public static int color_view = 2131034169;
        public static int colortextfirst = 2131034170;
        public static int colortextsecond = 2131034171;
        public static int green = 2131034229;
        public static int greey = 2131034230;
        public static int hrt = 2131034233;
        public static int o = 2131034891;
        public static int purple_200 = 2131034900;
        public static int purple_500 = 2131034901;
        public static int purple_700 = 2131034902;
        public static int red = 2131034903;
        public static int s = 2131034906;
        public static int sam = 2131034907;
        public static int sam2him = 2131034908;
        public static int tab = 2131034919;
        public static int teal_200 = 2131034920;
        public static int teal_700 = 2131034921;
        public static int totad = 2131034924;
        public static int totad2 = 2131034925;
        public static int white = 2131034926;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099794;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int backgroundbox = 2131165306;
        public static int backgroundbutton = 2131165307;
        public static int badge = 2131165308;
        public static int baseline_account_balance_wallet_24 = 2131165309;
        public static int baseline_account_circle_2 = 2131165310;
        public static int baseline_account_circle_24 = 2131165311;
        public static int baseline_account_sam = 2131165312;
        public static int baseline_add_a_photo_24 = 2131165313;
        public static int baseline_add_circle_24 = 2131165314;
        public static int baseline_add_circle_outline_24 = 2131165315;
        public static int baseline_add_photo_alternate_24 = 2131165316;
        public static int baseline_admin_panel_settings_24 = 2131165317;
        public static int baseline_android_24 = 2131165318;
        public static int baseline_arrow_circle_right_24 = 2131165319;
        public static int baseline_assignment_ind_24 = 2131165320;
        public static int baseline_attribution_24 = 2131165321;
        public static int baseline_backspace_24 = 2131165322;
        public static int baseline_block_24 = 2131165323;
        public static int baseline_cake_24 = 2131165324;
        public static int baseline_call_24 = 2131165325;
        public static int baseline_cancel_24 = 2131165326;
        public static int baseline_card_giftcard_24 = 2131165327;
        public static int baseline_celebration_24 = 2131165328;
        public static int baseline_chat_24 = 2131165329;
        public static int baseline_check_circle_24 = 2131165330;
        public static int baseline_cloud_download_24 = 2131165331;
        public static int baseline_cloud_upload_24 = 2131165332;
        public static int baseline_contactless_24 = 2131165333;
        public static int baseline_currency_rupee_24 = 2131165334;
        public static int baseline_delete_forever_24 = 2131165335;
        public static int baseline_diversity_3_24 = 2131165336;
        public static int baseline_do_disturb_off_24 = 2131165337;
        public static int baseline_edit_24 = 2131165338;
        public static int baseline_emoji_events_24 = 2131165339;
        public static int baseline_favorite_24 = 2131165340;
        public static int baseline_female_24 = 2131165341;
        public static int baseline_fiber_manual_record_24 = 2131165342;
        public static int baseline_filter_vintage_24 = 2131165343;
        public static int baseline_fingerprint_24 = 2131165344;
        public static int baseline_flash_off_24 = 2131165345;
        public static int baseline_format_list_numbered_rtl_24 = 2131165346;
        public static int baseline_help_center_24 = 2131165347;
        public static int baseline_image_24 = 2131165348;
        public static int baseline_info_24 = 2131165349;
        public static int baseline_keyboard_backspace_24 = 2131165350;
        public static int baseline_location_on_24 = 2131165351;
        public static int baseline_lock_24 = 2131165352;
        public static int baseline_login_24 = 2131165353;
        public static int baseline_menu_24 = 2131165354;
        public static int baseline_mic_off_24 = 2131165355;
        public static int baseline_more_vert_24 = 2131165356;
        public static int baseline_music_note_24 = 2131165357;
        public static int baseline_notifications_24 = 2131165358;
        public static int baseline_offline_bolt_24 = 2131165359;
        public static int baseline_payment_24 = 2131165360;
        public static int baseline_pending_24 = 2131165361;
        public static int baseline_people_alt_24 = 2131165362;
        public static int baseline_person_add_alt_1_24 = 2131165363;
        public static int baseline_phone_24 = 2131165364;
        public static int baseline_play_circle_filled_24 = 2131165365;
        public static int baseline_power_settings_new_24 = 2131165366;
        public static int baseline_remove_circle_24 = 2131165367;
        public static int baseline_remove_red_eye_24 = 2131165368;
        public static int baseline_report_24 = 2131165369;
        public static int baseline_restaurant_menu_24 = 2131165370;
        public static int baseline_search_24 = 2131165371;
        public static int baseline_send_24 = 2131165372;
        public static int baseline_sentiment_satisfied_alt_24 = 2131165373;
        public static int baseline_settings_24 = 2131165374;
        public static int baseline_share_24 = 2131165375;
        public static int baseline_shopping_bag_24 = 2131165376;
        public static int baseline_spa_24 = 2131165377;
        public static int baseline_sports_esports_2 = 2131165378;
        public static int baseline_sports_esports_24 = 2131165379;
        public static int baseline_store_24 = 2131165380;
        public static int baseline_supervised_user_circle_24 = 2131165381;
        public static int baseline_tag_24 = 2131165382;
        public static int baseline_text_format_24 = 2131165383;
        public static int baseline_trending_up_24 = 2131165384;
        public static int baseline_verified_24 = 2131165385;
        public static int baseline_verified_user_24 = 2131165386;
        public static int bbv = 2131165387;
        public static int bestbtn = 2131165388;
        public static int bg_sam = 2131165389;
        public static int bluabtn = 2131165390;
        public static int bro = 2131165391;
        public static int btn = 2131165392;
        public static int btn_endcall_normal = 2131165397;
        public static int btn_mute_normal = 2131165398;
        public static int btn_unmute_normal = 2131165403;
        public static int btn_video_muted = 2131165404;
        public static int btn_video_normal = 2131165405;
        public static int buttom_app = 2131165406;
        public static int button = 2131165407;
        public static int cash = 2131165408;
        public static int chat = 2131165409;
        public static int chats = 2131165410;
        public static int circle_background = 2131165411;
        public static int coin = 2131165412;
        public static int coin_24 = 2131165413;
        public static int coin_background = 2131165414;
        public static int color = 2131165415;
        public static int color2 = 2131165416;
        public static int curve_background = 2131165436;
        public static int facebook = 2131165442;
        public static int full = 2131165443;
        public static int hashtag = 2131165446;
        public static int heart = 2131165447;
        public static int selrera = 2131165448;
        public static int home = 2131165449;
        public static int house = 2131165450;
        public static int ic_baseline_mic_off_24 = 2131165452;
        public static int ic_dollar = 2131165461;
        public static int ic_launcher_background = 2131165463;
        public static int ic_launcher_foreground = 2131165464;
        public static int ic_paypal = 2131165475;
        public static int ic_question = 2131165476;
        public static int ic_share = 2131165478;
        public static int ic_timer = 2131165479;
        public static int ic_trophy = 2131165480;
        public static int level = 2131165482;
        public static int level2 = 2131165483;
        public static int levelwt = 2131165484;
        public static int lfull = 2131165485;
        public static int no_rippel = 2131165545;
        public static int option_right = 2131165559;
        public static int orangeback = 2131165560;
        public static int pencil = 2131165561;
        public static int pic_background = 2131165562;
        public static int rcb = 2131165563;
        public static int red = 2131165564;
        public static int red2 = 2131165565;
        public static int rotet = 2131165566;
        public static int round_account_balance_24 = 2131165567;
        public static int round_add_circle_24 = 2131165568;
        public static int round_arrow_back_ios_24 = 2131165569;
        public static int round_block_24 = 2131165570;
        public static int round_check_circle_24 = 2131165571;
        public static int round_circle_notifications_24 = 2131165572;
        public static int round_keyboard_voice_24 = 2131165573;
        public static int round_menu_24 = 2131165574;
        public static int round_slow_motion_video_24 = 2131165575;
        public static int round_video_call_24 = 2131165576;
        public static int sam2him = 2131165577;
        public static int search = 2131165578;
        public static int send = 2131165579;
        public static int video = 2131165583;

        private drawable() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int about = 2131230736;
        public static int action_FirstFragment_to_SecondFragment = 2131230775;
        public static int action_SecondFragment_to_FirstFragment = 2131230776;
        public static int age = 2131230799;
        public static int ai = 2131230800;
        public static int am = 2131230806;
        public static int anim = 2131230808;
        public static int app = 2131230813;
        public static int back = 2131230822;
        public static int bar = 2131230823;
        public static int bio = 2131230829;
        public static int block = 2131230830;
        public static int boost = 2131230832;
        public static int box = 2131230838;
        public static int button_first = 2131230845;
        public static int button_second = 2131230846;
        public static int cal = 2131230848;
        public static int call = 2131230849;
        public static int chat = 2131230862;
        public static int city = 2131230867;
        public static int color = 2131230874;
        public static int comm = 2131230875;
        public static int comms = 2131230876;
        public static int delete = 2131230899;
        public static int dis = 2131230910;
        public static int edsms = 2131230933;
        public static int ee = 2131230934;
        public static int email = 2131230936;
        public static int email1 = 2131230937;
        public static int ep = 2131230945;
        public static int face = 2131230950;
        public static int flot = 2131230964;
        public static int foll = 2131230965;
        public static int follow = 2131230966;
        public static int following = 2131230967;
        public static int gift = 2131230974;
        public static int gmail = 2131230975;
        public static int gone = 2131230976;
        public static int hash = 2131230983;
        public static int help = 2131230985;
        public static int home = 2131230988;
        public static int image = 2131230998;
        public static int imageView = 2131230999;
        public static int img = 2131231000;
        public static int jobs = 2131231009;
        public static int like = 2131231018;
        public static int likes = 2131231019;
        public static int log = 2131231026;
        public static int login = 2131231027;
        public static int login2 = 2131231028;
        public static int logo = 2131231029;
        public static int logout = 2131231030;
        public static int main = 2131231034;
        public static int male = 2131231035;
        public static int message = 2131231062;
        public static int more = 2131231071;
        public static int name = 2131231097;
        public static int name1 = 2131231098;
        public static int nav = 2131231099;
        public static int nav_graph = 2131231101;
        public static int nav_host_fragment_content_follow = 2131231103;
        public static int no = 2131231114;
        public static int not = 2131231120;
        public static int noti = 2131231121;
        public static int num = 2131231125;
        public static int number1 = 2131231126;
        public static int pass = 2131231153;
        public static int password1 = 2131231154;
        public static int phote = 2131231160;
        public static int photo = 2131231161;
        public static int pic = 2131231162;
        public static int post = 2131231165;
        public static int profile = 2131231168;
        public static int rc = 2131231173;
        public static int report = 2131231175;
        public static int sam = 2131231187;
        public static int search = 2131231198;
        public static int send = 2131231212;
        public static int share = 2131231213;
        public static int shares = 2131231216;
        public static int show = 2131231218;
        public static int sin = 2131231222;
        public static int sms = 2131231228;
        public static int tab = 2131231259;
        public static int tag = 2131231261;
        public static int text1 = 2131231276;
        public static int textpost = 2131231292;
        public static int textview_first = 2131231293;
        public static int textview_second = 2131231294;
        public static int time = 2131231295;
        public static int unblock = 2131231314;
        public static int upload = 2131231319;
        public static int user = 2131231321;
        public static int user1 = 2131231322;
        public static int users = 2131231323;
        public static int ver = 2131231324;
        public static int viewPager = 2131231326;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_block = 2131427357;
        public static int activity_comments = 2131427358;
        public static int activity_edit = 2131427359;
        public static int activity_follow = 2131427360;
        public static int activity_full = 2131427361;
        public static int activity_help = 2131427362;
        public static int activity_home = 2131427363;
        public static int activity_like = 2131427364;
        public static int activity_likes = 2131427365;
        public static int activity_login = 2131427366;
        public static int activity_logo = 2131427367;
        public static int activity_main = 2131427368;
        public static int activity_marketing = 2131427369;
        public static int activity_me = 2131427370;
        public static int activity_notifications = 2131427371;
        public static int activity_open = 2131427372;
        public static int activity_profilectivity = 2131427373;
        public static int activity_screen = 2131427374;
        public static int activity_settings = 2131427375;
        public static int activity_signup = 2131427376;
        public static int alluserchat = 2131427377;
        public static int anim = 2131427378;
        public static int comments = 2131427381;
        public static int content_follow = 2131427382;
        public static int fragment_first = 2131427399;
        public static int fragment_follow = 2131427400;
        public static int fragment_home = 2131427401;
        public static int fragment_noti = 2131427402;
        public static int fragment_post = 2131427403;
        public static int fragment_profile = 2131427404;
        public static int fragment_reels = 2131427405;
        public static int fragment_search = 2131427406;
        public static int fragment_second = 2131427407;
        public static int fragment_tags = 2131427408;
        public static int fragment_video = 2131427409;
        public static int hashtags = 2131427410;
        public static int reels = 2131427479;
        public static int screen = 2131427480;
        public static int user_list = 2131427485;
        public static int video = 2131427486;

        private layout() {
        }
    }

    public static final class menu {
        public static int buttom_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
        public static int logo = 2131623939;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static int a = 2131820544;
        public static int ai = 2131820545;
        public static int b = 2131820546;
        public static int block = 2131820547;
        public static int business = 2131820548;
        public static int c = 2131820549;
        public static int card = 2131820550;
        public static int cat = 2131820551;
        public static int coin = 2131820552;
        public static int d = 2131820553;
        public static int dil = 2131820554;
        public static int e = 2131820555;
        public static int face = 2131820556;
        public static int fatima = 2131820557;
        public static int fochi = 2131820560;
        public static int h = 2131820561;
        public static int loading = 2131820562;
        public static int logo = 2131820563;
        public static int mast = 2131820564;
        public static int no = 2131820565;
        public static int payfial = 2131820566;
        public static int ppp = 2131820567;
        public static int recycleview = 2131820568;
        public static int register = 2131820569;
        public static int sam = 2131820570;
        public static int upload = 2131820571;
        public static int voice = 2131820572;
        public static int yes = 2131820573;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886110;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886129;
        public static int default_web_client_id = 2131886149;
        public static int firebase_database_url = 2131886159;
        public static int first_fragment_label = 2131886160;
        public static int gcm_defaultSenderId = 2131886161;
        public static int google_api_key = 2131886162;
        public static int google_app_id = 2131886163;
        public static int google_crash_reporting_api_key = 2131886164;
        public static int google_storage_bucket = 2131886165;
        public static int hello_blank_fragment = 2131886166;
        public static int lorem_ipsum = 2131886170;
        public static int next = 2131886273;
        public static int previous = 2131886279;
        public static int project_id = 2131886280;
        public static int second_fragment_label = 2131886285;
        public static int www = 2131886289;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Selrera = 2131951705;
        public static int Theme_Selrera = 2131952173;
        public static int fab = 2131952750;
        public static int noripp = 2131952751;
        public static int search = 2131952752;
        public static int theme2 = 2131952753;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
