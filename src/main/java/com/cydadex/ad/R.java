package com.cydadex.ad;

public final class R {
    private R() {}

    public static final class anim {
        public static int download_confirm_dialog_slide_right_in = 2130772001;
        public static int download_confirm_dialog_slide_up = 2130772002;
        private anim() {}
    }

    public static final class color {
        public static int ad_white = 2131099678;
        public static int translucent = 2131100631;
        private color() {}
    }

    public static final class drawable {
        public static int download_confirm_background_confirm = 2131231545;
        public static int download_confirm_background_landscape = 2131231546;
        public static int download_confirm_background_portrait = 2131231547;
        public static int ic_download_confirm_close = 2131232133;
        public static int ks_ad_logo = 2131232200;
        public static int native_item_btn_bg = 2131232429;
        public static int test_app_default_icon = 2131233102;
        public static int test_dislike_gray = 2131233103;
        private drawable() {}
    }

    public static final class id {
        public static int banner_image = 2131296363;
        public static int change_orientation_button = 2131296502;
        public static int download_confirm_close = 2131296581;
        public static int download_confirm_confirm = 2131296582;
        public static int download_confirm_content = 2131296583;
        public static int download_confirm_holder = 2131296584;
        public static int download_confirm_progress_bar = 2131296585;
        public static int download_confirm_reload_button = 2131296586;
        public static int download_confirm_root = 2131296587;
        public static int id_spinner = 2131296695;
        public static int layoutAdBody = 2131296752;
        public static int load_ad_button = 2131296813;
        public static int position_id = 2131296970;
        public static int show_ad_button = 2131297108;
        public static int show_ad_button_activity = 2131297109;
        public static int textTitle = 2131297186;
        public static int volume_on_checkbox = 2131297301;
        private id() {}
    }

    public static final class layout {
        public static int activity_reward_video = 2131492910;
        public static int banner_ad_item = 2131492917;
        public static int download_confirm_dialog = 2131492943;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131886139;
        private string() {}
    }

    public static final class style {
        public static int AdTheme = 2131951619;
        public static int DownloadConfirmDialogAnimationRight = 2131951913;
        public static int DownloadConfirmDialogAnimationUp = 2131951914;
        public static int DownloadConfirmDialogFullScreen = 2131951915;
        private style() {}
    }

    public static final class xml {
        public static int ad_file_paths = 2132082688;
        private xml() {}
    }

}
