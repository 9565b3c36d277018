package com.pridarel.litedrawing;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034701;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165287;
        public static int ic_launcher_foreground = 2131165288;
        public static int logo = 2131165296;

        private drawable() {
        }
    }

    public static final class id {
        public static int buttonBlack = 2131230818;
        public static int buttonBlue = 2131230819;
        public static int buttonRed = 2131230821;
        public static int buttonclear = 2131230822;
        public static int drawingView = 2131230891;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Drawlite = 2131689562;
        public static int Theme_Drawlite = 2131689973;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;

        private xml() {
        }
    }

    private R() {
    }
}
