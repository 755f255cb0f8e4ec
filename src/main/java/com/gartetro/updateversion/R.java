package com.gartetro.updateversion;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int updataAPPBarHeight = 2130904523;
        public static final int updataAPPMax = 2130904524;
        public static final int updataAPPPrefix = 2130904525;
        public static final int updataAPPProgress = 2130904526;
        public static final int updataAPPReachedBarColor = 2130904527;
        public static final int updataAPPSuffix = 2130904528;
        public static final int updataAPPTextColor = 2130904529;
        public static final int updataAPPTextVisibility = 2130904530;
        public static final int updataAPPUnreachedBarColor = 2130904531;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_ffffff_18 = 2131165284;
        public static final int bg_update = 2131165321;

        private drawable() {
        }
    }

    public static final class style {
        public static final int CommonBottomDialogAnimnull = 2131689710;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] UpdataAPPProgressBar = new int[]{attr.updataAPPBarHeight, attr.updataAPPMax, attr.updataAPPPrefix, attr.updataAPPProgress, attr.updataAPPReachedBarColor, attr.updataAPPSuffix, attr.updataAPPTextColor, attr.updataAPPTextVisibility, attr.updataAPPUnreachedBarColor};
        public static final int UpdataAPPProgressBar_updataAPPBarHeight = 0;
        public static final int UpdataAPPProgressBar_updataAPPMax = 1;
        public static final int UpdataAPPProgressBar_updataAPPPrefix = 2;
        public static final int UpdataAPPProgressBar_updataAPPProgress = 3;
        public static final int UpdataAPPProgressBar_updataAPPReachedBarColor = 4;
        public static final int UpdataAPPProgressBar_updataAPPSuffix = 5;
        public static final int UpdataAPPProgressBar_updataAPPTextColor = 6;
        public static final int UpdataAPPProgressBar_updataAPPTextVisibility = 7;
        public static final int UpdataAPPProgressBar_updataAPPUnreachedBarColor = 8;


        private styleable() {
        }
    }
}
