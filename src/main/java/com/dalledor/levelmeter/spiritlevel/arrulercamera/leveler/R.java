package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int image_slide = 0x7f030000;
        public static int title_details = 0x7f030001;
        public static int title_slide = 0x7f030002;
    }

    public static final class color {
        private color() {}

        public static int app_color = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int color1 = 0x7f060031;
        public static int color10 = 0x7f060032;
        public static int color11 = 0x7f060033;
        public static int color2 = 0x7f060034;
        public static int color3 = 0x7f060035;
        public static int color4 = 0x7f060036;
        public static int color5 = 0x7f060037;
        public static int color6 = 0x7f060038;
        public static int color7 = 0x7f060039;
        public static int color8 = 0x7f06003a;
        public static int color9 = 0x7f06003b;
        public static int custom_tab_indicator_color = 0x7f060047;
        public static int gloden = 0x7f060076;
        public static int golden = 0x7f060077;
        public static int guby = 0x7f060078;
        public static int ic_launcher_background = 0x7f06007b;
        public static int lightblue = 0x7f06007c;
        public static int lime = 0x7f06007d;
        public static int linear = 0x7f06007e;
        public static int linear2 = 0x7f06007f;
        public static int my_light_primary = 0x7f06030b;
        public static int nikta = 0x7f06030c;
        public static int red = 0x7f060317;
        public static int rubby = 0x7f06031a;
        public static int themebg = 0x7f060325;
        public static int themebg1 = 0x7f060326;
        public static int white = 0x7f060329;
    }

    public static final class drawable {
        private drawable() {}

        public static int active_indicator_slider = 0x7f0800b4;
        public static int advertisment = 0x7f0800b5;
        public static int backarrow = 0x7f0800b8;
        public static int ball = 0x7f0800b9;
        public static int ball10 = 0x7f0800ba;
        public static int ball2 = 0x7f0800bb;
        public static int ball3 = 0x7f0800bc;
        public static int ball4 = 0x7f0800bd;
        public static int ball5 = 0x7f0800be;
        public static int ball6 = 0x7f0800bf;
        public static int ball7 = 0x7f0800c0;
        public static int ball8 = 0x7f0800c1;
        public static int ball9 = 0x7f0800c2;
        public static int ball_red = 0x7f0800c3;
        public static int bubble_vertical = 0x7f0800cc;
        public static int bubble_vertical10 = 0x7f0800cd;
        public static int bubble_vertical2 = 0x7f0800ce;
        public static int bubble_vertical3 = 0x7f0800cf;
        public static int bubble_vertical4 = 0x7f0800d0;
        public static int bubble_vertical5 = 0x7f0800d1;
        public static int bubble_vertical6 = 0x7f0800d2;
        public static int bubble_vertical7 = 0x7f0800d3;
        public static int bubble_vertical8 = 0x7f0800d4;
        public static int bubble_vertical9 = 0x7f0800d5;
        public static int buttonbg = 0x7f0800d6;
        public static int c0 = 0x7f0800d7;
        public static int c1 = 0x7f0800d8;
        public static int c2 = 0x7f0800d9;
        public static int c3 = 0x7f0800da;
        public static int c4 = 0x7f0800db;
        public static int celeberate = 0x7f0800dc;
        public static int centerdialer = 0x7f0800dd;
        public static int centerdialer1 = 0x7f0800de;
        public static int centerdialer2 = 0x7f0800df;
        public static int centerdialers1 = 0x7f0800e0;
        public static int centerdialersring = 0x7f0800e1;
        public static int changetheme = 0x7f0800e2;
        public static int cross = 0x7f0800f6;
        public static int halfcircle = 0x7f0800fe;
        public static int halfcircle10 = 0x7f0800ff;
        public static int halfcircle2 = 0x7f080100;
        public static int halfcircle3 = 0x7f080101;
        public static int halfcircle4 = 0x7f080102;
        public static int halfcircle5 = 0x7f080103;
        public static int halfcircle6 = 0x7f080104;
        public static int halfcircle7 = 0x7f080105;
        public static int halfcircle8 = 0x7f080106;
        public static int halfcircle9 = 0x7f080107;
        public static int horizontallaveler = 0x7f080108;
        public static int horizontallaveler1 = 0x7f080109;
        public static int horizontallavelerring1 = 0x7f08010a;
        public static int ic_launcher_background = 0x7f080115;
        public static int ic_launcher_foreground = 0x7f080116;
        public static int icon = 0x7f08011f;
        public static int inactive_indicator_slider = 0x7f080120;
        public static int k1 = 0x7f080121;
        public static int k2 = 0x7f080122;
        public static int k3 = 0x7f080123;
        public static int k4 = 0x7f080124;
        public static int level = 0x7f080125;
        public static int lock = 0x7f080126;
        public static int mixgroup = 0x7f08013c;
        public static int mode = 0x7f08013d;
        public static int more = 0x7f08013e;
        public static int mybadge = 0x7f080164;
        public static int mytheme = 0x7f080165;
        public static int n1 = 0x7f080166;
        public static int n2 = 0x7f080167;
        public static int n3 = 0x7f080168;
        public static int n4 = 0x7f080169;
        public static int offbtn = 0x7f080178;
        public static int onbtn = 0x7f080179;
        public static int primiumgroup = 0x7f08017a;
        public static int privacy = 0x7f08017b;
        public static int rate = 0x7f08017c;
        public static int reset = 0x7f08017d;
        public static int roundborder1 = 0x7f08017e;
        public static int roundlevel = 0x7f08017f;
        public static int settings = 0x7f080180;
        public static int share = 0x7f080181;
        public static int slate = 0x7f080182;
        public static int sound = 0x7f080183;
        public static int staroff = 0x7f080184;
        public static int staron = 0x7f080185;
        public static int theme1 = 0x7f080187;
        public static int theme10 = 0x7f080188;
        public static int theme2 = 0x7f080189;
        public static int theme3 = 0x7f08018a;
        public static int theme4 = 0x7f08018b;
        public static int theme5 = 0x7f08018c;
        public static int theme6 = 0x7f08018d;
        public static int theme7 = 0x7f08018e;
        public static int theme8 = 0x7f08018f;
        public static int theme9 = 0x7f080190;
        public static int ticket = 0x7f080191;
        public static int undercircle = 0x7f080194;
        public static int unlock = 0x7f080195;
        public static int verticallaveler = 0x7f080196;
        public static int verticallaveler1 = 0x7f080197;
        public static int verticallavelerring1 = 0x7f080198;
        public static int viberation = 0x7f080199;
    }

    public static final class font {
        private font() {}

        public static int popinreguler = 0x7f090000;
        public static int popinslight = 0x7f090001;
        public static int popinssamibold = 0x7f090002;
    }

    public static final class id {
        private id() {}

        public static int abouvetext = 0x7f0a000e;
        public static int advertismentview = 0x7f0a004a;
        public static int animation1_view = 0x7f0a0052;
        public static int azkar_heading_title = 0x7f0a005d;
        public static int b1 = 0x7f0a005e;
        public static int backarrow = 0x7f0a005f;
        public static int bannerlay = 0x7f0a0060;
        public static int bellowtext = 0x7f0a0065;
        public static int bottomlay = 0x7f0a0069;
        public static int btn_caleberate = 0x7f0a006e;
        public static int btnexit = 0x7f0a006f;
        public static int btnlock = 0x7f0a0070;
        public static int btnno = 0x7f0a0071;
        public static int bubble_horizontal = 0x7f0a0072;
        public static int bubble_horizontal_ring = 0x7f0a0073;
        public static int bubble_point_horizontal = 0x7f0a0074;
        public static int bubble_point_vertical = 0x7f0a0075;
        public static int bubble_surfac = 0x7f0a0076;
        public static int bubble_surface = 0x7f0a0077;
        public static int bubble_surface_ring = 0x7f0a0078;
        public static int bubble_vertical = 0x7f0a0079;
        public static int bubble_vertical_ring = 0x7f0a007a;
        public static int bubbler = 0x7f0a007b;
        public static int buttonlay = 0x7f0a007d;
        public static int buynow_btn = 0x7f0a007e;
        public static int caleberatelay = 0x7f0a0080;
        public static int calebrator = 0x7f0a0081;
        public static int centerPoint = 0x7f0a0088;
        public static int centerPointValue = 0x7f0a0089;
        public static int center_point = 0x7f0a008b;
        public static int centerlay = 0x7f0a008d;
        public static int circlelay = 0x7f0a0095;
        public static int circuler = 0x7f0a0096;
        public static int cross_btn = 0x7f0a00aa;
        public static int dataimg = 0x7f0a00b0;
        public static int g0 = 0x7f0a00f4;
        public static int g1 = 0x7f0a00f5;
        public static int g2 = 0x7f0a00f6;
        public static int g3 = 0x7f0a00f7;
        public static int guidline0 = 0x7f0a0104;
        public static int guidline1 = 0x7f0a0105;
        public static int guidline2 = 0x7f0a0106;
        public static int heading = 0x7f0a0109;
        public static int heading_slop = 0x7f0a010a;
        public static int heading_x = 0x7f0a010b;
        public static int heading_y = 0x7f0a010c;
        public static int horizontallay = 0x7f0a0113;
        public static int imageView = 0x7f0a011b;
        public static int img_advertisment = 0x7f0a011c;
        public static int img_data = 0x7f0a011d;
        public static int indicator = 0x7f0a0121;
        public static int indicator_first = 0x7f0a0122;
        public static int indicator_four = 0x7f0a0123;
        public static int indicator_second = 0x7f0a0124;
        public static int indicator_three = 0x7f0a0125;
        public static int language = 0x7f0a012e;
        public static int languageRadioGroup = 0x7f0a012f;
        public static int linbtns = 0x7f0a0135;
        public static int lineHorizontal = 0x7f0a0138;
        public static int lineVertical = 0x7f0a0139;
        public static int loading = 0x7f0a013d;
        public static int locklay = 0x7f0a013e;
        public static int more = 0x7f0a0163;
        public static int morelay = 0x7f0a0164;
        public static int my_recycler_view = 0x7f0a017e;
        public static int myheader = 0x7f0a017f;
        public static int mytoolbar = 0x7f0a0180;
        public static int nativeadcontainer = 0x7f0a0181;
        public static int nativelayout1 = 0x7f0a0182;
        public static int orcountinue = 0x7f0a01a6;
        public static int page_slider = 0x7f0a01ab;
        public static int pagerlay = 0x7f0a01ac;
        public static int privacy = 0x7f0a01bc;
        public static int privicylay = 0x7f0a01bd;
        public static int radioButtonArabic = 0x7f0a01c1;
        public static int radioButtonEnglish = 0x7f0a01c2;
        public static int radioButtonFrench = 0x7f0a01c3;
        public static int radioButtonRussian = 0x7f0a01c4;
        public static int rate = 0x7f0a01c5;
        public static int ratelay = 0x7f0a01c6;
        public static int ratetxt = 0x7f0a01c7;
        public static int restlay = 0x7f0a01cc;
        public static int scsettings = 0x7f0a01df;
        public static int search_badge = 0x7f0a01e0;
        public static int selectlanguage = 0x7f0a01ed;
        public static int set_header = 0x7f0a01ee;
        public static int settinglay = 0x7f0a01ef;
        public static int share = 0x7f0a01f0;
        public static int sharelay = 0x7f0a01f3;
        public static int skip = 0x7f0a01f9;
        public static int slidelay = 0x7f0a01fd;
        public static int slider = 0x7f0a01fe;
        public static int sound = 0x7f0a0204;
        public static int soundlay = 0x7f0a0205;
        public static int star1 = 0x7f0a0213;
        public static int star2 = 0x7f0a0214;
        public static int star3 = 0x7f0a0215;
        public static int star4 = 0x7f0a0216;
        public static int star5 = 0x7f0a0217;
        public static int start_btn = 0x7f0a021c;
        public static int subheading = 0x7f0a0221;
        public static int switch_circle = 0x7f0a0225;
        public static int switch_level = 0x7f0a0226;
        public static int switch_sound = 0x7f0a0227;
        public static int switch_vibrator = 0x7f0a0228;
        public static int tabs = 0x7f0a022a;
        public static int tasbee_heading_title = 0x7f0a0238;
        public static int textView = 0x7f0a0240;
        public static int textView2 = 0x7f0a0241;
        public static int text_details = 0x7f0a0242;
        public static int text_heading = 0x7f0a0243;
        public static int themelay = 0x7f0a024d;
        public static int titletext = 0x7f0a0252;
        public static int txtview = 0x7f0a025f;
        public static int upgradeto = 0x7f0a0264;
        public static int valelay = 0x7f0a0266;
        public static int value_x = 0x7f0a0267;
        public static int value_y = 0x7f0a0268;
        public static int verticallay = 0x7f0a026a;
        public static int vibrator = 0x7f0a026b;
        public static int vibratorlay = 0x7f0a026c;
        public static int viewFinder1 = 0x7f0a026d;
        public static int view_pager = 0x7f0a026f;
        public static int xvalue = 0x7f0a0281;
        public static int yvalue = 0x7f0a0282;
    }

    public static final class layout {
        private layout() {}

        public static int activity_app_settings = 0x7f0d001c;
        public static int activity_appintro = 0x7f0d001d;
        public static int activity_goto_primium = 0x7f0d001e;
        public static int activity_main = 0x7f0d001f;
        public static int activity_splash = 0x7f0d0020;
        public static int activity_theme_selection = 0x7f0d0021;
        public static int custom_toast_layout = 0x7f0d0023;
        public static int dailog_language = 0x7f0d0024;
        public static int dialog_exit_app = 0x7f0d0034;
        public static int fragment_analog = 0x7f0d0036;
        public static int fragment_bubble = 0x7f0d0037;
        public static int fragment_caleberate = 0x7f0d0038;
        public static int fragment_digital = 0x7f0d0039;
        public static int item_theme = 0x7f0d003c;
        public static int on_intro_page_item = 0x7f0d0076;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;
    }

    public static final class raw {
        private raw() {}

        public static int beep = 0x7f110000;
        public static int loadingbar = 0x7f110002;
    }

    public static final class string {
        private string() {}

        public static int Circlelevel = 0x7f120000;
        public static int abcdata = 0x7f12001c;
        public static int abovedata = 0x7f12001d;
        public static int app_name = 0x7f12001f;
        public static int bubble = 0x7f120027;
        public static int buynow = 0x7f120028;
        public static int caleberation = 0x7f120029;
        public static int caleberation1 = 0x7f12002a;
        public static int calibrate_error = 0x7f12002b;
        public static int calibrate_ok = 0x7f12002c;
        public static int calibrate_reset = 0x7f12002d;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120039;
        public static int content_background_description = 0x7f12004c;
        public static int content_image_description = 0x7f12004d;
        public static int digital = 0x7f12004e;
        public static int do_you_really_want_to_exit = 0x7f12004f;
        public static int done = 0x7f120050;
        public static int gcm_defaultSenderId = 0x7f120057;
        public static int generalsettings = 0x7f120058;
        public static int google_api_key = 0x7f120059;
        public static int google_app_id = 0x7f12005a;
        public static int google_crash_reporting_api_key = 0x7f12005b;
        public static int google_storage_bucket = 0x7f12005c;
        public static int hello_blank_fragment = 0x7f12005d;
        public static int laser = 0x7f120061;
        public static int loading = 0x7f120062;
        public static int loadto = 0x7f120063;
        public static int more = 0x7f12008a;
        public static int next_btn = 0x7f1200c9;
        public static int no = 0x7f1200ca;
        public static int orcontinue = 0x7f1200cb;
        public static int othersettings = 0x7f1200cc;
        public static int presub = 0x7f1200d2;
        public static int privacy = 0x7f1200d3;
        public static int project_id = 0x7f1200d4;
        public static int rateus = 0x7f1200d5;
        public static int select_language = 0x7f1200da;
        public static int selectleveltheme = 0x7f1200db;
        public static int settings = 0x7f1200dc;
        public static int share = 0x7f1200dd;
        public static int skip = 0x7f1200e0;
        public static int slidelevel = 0x7f1200e1;
        public static int slider_finish_message = 0x7f1200e2;
        public static int slider_indicator = 0x7f1200e3;
        public static int slope_level = 0x7f1200e4;
        public static int sound = 0x7f1200e5;
        public static int sound_effect = 0x7f1200e6;
        public static int start_btn = 0x7f1200e7;
        public static int subtitle = 0x7f1200e9;
        public static int tap_on_dialer_to_select = 0x7f1200ea;
        public static int text_please_wait = 0x7f1200eb;
        public static int themes = 0x7f1200ec;
        public static int unlockprimium = 0x7f1200ed;
        public static int upgradeto = 0x7f1200ee;
        public static int valesrest = 0x7f1200ef;
        public static int viberation = 0x7f1200f0;
        public static int vibrator_effect = 0x7f1200f1;
        public static int x_axis = 0x7f1200f2;
        public static int y_axis = 0x7f1200f3;
        public static int yes = 0x7f1200f4;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_DalleDorAdvance = 0x7f130059;
        public static int CustomTabLayout = 0x7f130123;
        public static int FullScreenBottomSheetDialog = 0x7f130124;
        public static int Theme_DalleDorAdvance = 0x7f130224;
        public static int textStyle = 0x7f130460;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
    }
}
