package com.example.mylib;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int button_close_style = 2130837504;
        public static final int button_img_style = 2130837505;
        public static final int close = 2130837506;
        public static final int ic_launcher = 2130837578;
        public static final int link_bg_1 = 2130837583;
        public static final int link_bg_2 = 2130837584;
        public static final int link_bg_3 = 2130837585;
        public static final int r_layout_bg = 2130837588;
        public static final int style_link_image_1 = 2130837589;
        public static final int style_link_image_2 = 2130837590;
        public static final int style_link_image_3 = 2130837591;
        public static final int tan = 2130837592;
    }

    public static final class id {
        public static final int action_settings = 2131165244;
        public static final int imageButton1 = 2131165243;
        public static final int onClose = 2131165242;
        public static final int rLayout = 2131165241;
    }

    public static final class layout {
        public static final int layout_lib = 2130903056;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int action_settings = 2131034114;
        public static final int app_name = 2131034112;
        public static final int hello_world = 2131034113;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }
}
