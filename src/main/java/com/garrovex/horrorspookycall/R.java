package com.garrovex.horrorspookycall;

final public class R {
    final public static class anim {
        public static final int game_animation = 2130903069;

        private anim() {
        }
    }

    final public static class animator {
        public static final int splash_anim = 2130837537;
        public static final int zoom_anim = 2130837538;

        private animator() {
        }
    }

    final public static class color {
        public static final int black = 2131034145;
        public static final int ic_launcher_background = 2131034221;
        public static final int purple_200 = 2131034753;
        public static final int purple_500 = 2131034754;
        public static final int purple_700 = 2131034755;
        public static final int teal_200 = 2131034768;
        public static final int teal_700 = 2131034769;
        public static final int white = 2131034772;

        private color() {
        }
    }

    final public static class drawable {
        public static final int a = 2131165225;
        public static final int b = 2131165307;
        public static final int baseline_square_24 = 2131165308;
        public static final int c = 2131165317;
        public static final int d = 2131165337;
        public static final int e = 2131165343;
        public static final int f = 2131165344;
        public static final int g = 2131165345;
        public static final int glass = 2131165346;
        public static final int h = 2131165349;
        public static final int i = 2131165350;
        public static final int ic_launcher_background = 2131165355;
        public static final int ic_launcher_foreground = 2131165356;
        public static final int int1 = 2131165366;
        public static final int int2 = 2131165367;
        public static final int int3 = 2131165368;
        public static final int int4 = 2131165369;
        public static final int int5 = 2131165370;
        public static final int int6 = 2131165371;
        public static final int j = 2131165372;
        public static final int k = 2131165373;
        public static final int l = 2131165374;
        public static final int m = 2131165375;
        public static final int menu_1 = 2131165397;
        public static final int menu_2 = 2131165398;
        public static final int menu_3 = 2131165399;
        public static final int menu_4 = 2131165400;
        public static final int menu_5 = 2131165401;
        public static final int n = 2131165439;
        public static final int o = 2131165453;
        public static final int p = 2131165454;
        public static final int q = 2131165455;
        public static final int r = 2131165456;
        public static final int splash = 2131165457;
        public static final int ui_call1 = 2131165461;
        public static final int ui_call2 = 2131165462;
        public static final int ui_call3 = 2131165463;
        public static final int ui_call4 = 2131165464;
        public static final int ui_call5 = 2131165465;

        private drawable() {
        }
    }

    final public static class font {
        public static final int custom_font = 2131230720;

        private font() {
        }
    }

    final public static class id {
        public static final int adContainer = 2131296327;
        public static final int blur = 2131296353;
        public static final int call_accept = 2131296367;
        public static final int call_cut = 2131296368;
        public static final int call_deny = 2131296369;
        public static final int chrono = 2131296383;
        public static final int glassImg = 2131296472;
        public static final int glassLayout = 2131296473;
        public static final int imageView = 2131296493;
        public static final int image_caller = 2131296494;
        public static final int images = 2131296495;
        public static final int img1 = 2131296496;
        public static final int img10 = 2131296497;
        public static final int img2 = 2131296498;
        public static final int img20 = 2131296499;
        public static final int img3 = 2131296500;
        public static final int img30 = 2131296501;
        public static final int img4 = 2131296502;
        public static final int img40 = 2131296503;
        public static final int img5 = 2131296504;
        public static final int img50 = 2131296505;
        public static final int img6 = 2131296506;
        public static final int img60 = 2131296507;
        public static final int img7 = 2131296508;
        public static final int img70 = 2131296509;
        public static final int img8 = 2131296510;
        public static final int img80 = 2131296511;
        public static final int img9 = 2131296512;
        public static final int img90 = 2131296513;
        public static final int img_splash = 2131296514;
        public static final int incoming_call = 2131296517;
        public static final int loading_ads = 2131296537;
        public static final int loading_ads_settings = 2131296538;
        public static final int main1_banner = 2131296540;
        public static final int main1_menu = 2131296541;
        public static final int menu1 = 2131296568;
        public static final int menu1_btn1 = 2131296569;
        public static final int menu1_btn2 = 2131296570;
        public static final int menu1_btn3 = 2131296571;
        public static final int menu1_btn4 = 2131296572;
        public static final int menu1_btn5 = 2131296573;
        public static final int menu2 = 2131296574;
        public static final int menu2_btn1 = 2131296575;
        public static final int menu2_btn2 = 2131296576;
        public static final int menu2_btn3 = 2131296577;
        public static final int menu2_btn4 = 2131296578;
        public static final int menu2_btn5 = 2131296579;
        public static final int menu3 = 2131296580;
        public static final int menu4 = 2131296581;
        public static final int menu5 = 2131296582;
        public static final int menu6 = 2131296583;
        public static final int menu7 = 2131296584;
        public static final int menu8 = 2131296585;
        public static final int menu_back = 2131296586;
        public static final int menu_image = 2131296587;
        public static final int ongoing_call = 2131296643;
        public static final int textGame = 2131296772;
        public static final int text_caller = 2131296777;
        public static final int text_ccpa = 2131296778;
        public static final int text_flashlight = 2131296779;
        public static final int text_gdpr = 2131296780;
        public static final int text_vibration = 2131296784;
        public static final int txt_1 = 2131296807;

        public static final int ui_call1 = 2131296808;
        public static final int ui_call2 = 2131296809;
        public static final int ui_call3 = 2131296810;
        public static final int ui_call4 = 2131296811;
        public static final int ui_call5 = 2131296812;
        public static final int ui_call6 = 2131296813;
        public static final int unityBanner1 = 2131296816;
        public static final int unityBanner2 = 2131296817;
        public static final int unityBanner3 = 2131296818;
        public static final int unityBanner4 = 2131296819;
        public static final int unityBanner5 = 2131296820;
        public static final int unityBanner6 = 2131296821;

        private id() {
        }
    }

    final public static class layout {
        public static final int activity_game = 2131492892;
        public static final int activity_launcher = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_main2 = 2131492895;
        public static final int activity_main3 = 2131492896;
        public static final int activity_main4 = 2131492897;
        public static final int activity_main5 = 2131492898;
        public static final int activity_main6 = 2131492899;
        public static final int activity_ringing = 2131492900;
        public static final int activity_settings = 2131492901;

        private layout() {
        }
    }

    final public static class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    final public static class raw {
        public static final int a1 = 2131755008;
        public static final int a2 = 2131755009;
        public static final int b1 = 2131755010;
        public static final int b2 = 2131755011;
        public static final int c1 = 2131755012;
        public static final int c2 = 2131755013;
        public static final int d1 = 2131755015;
        public static final int d2 = 2131755016;
        public static final int e1 = 2131755017;
        public static final int e2 = 2131755018;
        public static final int endcall = 2131755019;
        public static final int f1 = 2131755020;
        public static final int f2 = 2131755021;
        public static final int g1 = 2131755023;
        public static final int g2 = 2131755024;
        public static final int glass = 2131755025;
        public static final int h1 = 2131755026;
        public static final int h2 = 2131755027;
        public static final int i1 = 2131755028;
        public static final int i2 = 2131755029;
        public static final int j1 = 2131755030;
        public static final int j2 = 2131755031;
        public static final int k1 = 2131755032;
        public static final int k2 = 2131755033;
        public static final int l1 = 2131755034;
        public static final int l2 = 2131755035;
        public static final int m1 = 2131755036;
        public static final int m2 = 2131755037;
        public static final int n1 = 2131755038;
        public static final int n2 = 2131755039;
        public static final int o1 = 2131755040;
        public static final int o2 = 2131755041;
        public static final int p1 = 2131755042;
        public static final int p2 = 2131755043;
        public static final int q1 = 2131755044;
        public static final int q2 = 2131755045;
        public static final int r1 = 2131755046;
        public static final int r2 = 2131755047;
        public static final int ringing1 = 2131755048;
        public static final int ringing2 = 2131755049;
        public static final int scream0 = 2131755050;
        public static final int scream1 = 2131755051;

        private raw() {
        }
    }

    final public static class string {
        public static final int app_name = 2131820572;

        public static final int default_web_client_id = 2131820603;

        public static final int gcm_defaultSenderId = 2131820613;
        public static final int google_api_key = 2131820614;
        public static final int google_app_id = 2131820615;
        public static final int google_crash_reporting_api_key = 2131820616;
        public static final int google_storage_bucket = 2131820617;
        public static final int project_id = 2131820730;

        private string() {
        }
    }

    final public static class style {
        public static final int Theme_NewCall = 2131886695;

        private style() {
        }
    }

    final public static class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
