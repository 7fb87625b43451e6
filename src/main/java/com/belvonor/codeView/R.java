package com.belvonor.codeView;

public final class R {
    public static final class attr {
        public static int borderColor = 2130968727;
        public static int borderWidth = 2130968730;
        public static int code = 2130968895;
        public static int codeColor = 2130968896;
        public static int dividerColor = 2130969093;
        public static int dividerWidth = 2130969100;
        public static int length = 2130969427;
        public static int pointRadius = 2130969659;
        public static int showType = 2130969775;
        public static int textSize = 2130969977;
    }

    public static final class color {
        public static int window_background = 2131101059;
    }

    public static final class drawable {
        public static int img_kb_delete = 2131231604;
        public static int img_kb_hide = 2131231605;
        public static int keyboard_background = 2131231633;
    }

    public static final class id {
        public static int keyboard_0 = 2131362847;
        public static int keyboard_1 = 2131362848;
        public static int keyboard_2 = 2131362849;
        public static int keyboard_3 = 2131362850;
        public static int keyboard_4 = 2131362851;
        public static int keyboard_5 = 2131362852;
        public static int keyboard_6 = 2131362853;
        public static int keyboard_7 = 2131362854;
        public static int keyboard_8 = 2131362855;
        public static int keyboard_9 = 2131362856;
        public static int keyboard_delete = 2131362857;
        public static int keyboard_hide = 2131362858;
        public static int password = 2131363291;
        public static int word = 2131364233;
    }

    public static final class layout {
        public static int layout_pwd_keyboard = 2131558892;
    }

    public static final class string {
        public static int app_name = 2131952017;
    }

    public static final class styleable {
        public static int CodeView_borderColor;
        public static int CodeView_borderWidth = 1;
        public static int CodeView_code = 2;
        public static int CodeView_codeColor = 3;
        public static int CodeView_dividerColor = 4;
        public static int CodeView_dividerWidth = 5;
        public static int CodeView_length = 6;
        public static int CodeView_pointRadius = 7;
        public static int CodeView_showType = 8;
        public static int CodeView_textSize = 9;
        public static int[] CodeView = {2130968727, 2130968730, 2130968895, 2130968896, 2130969093, 2130969100,
                2130969427, 2130969659, 2130969775, 2130969977};
    }

    public static final class style {
        public static int Keyboard = 2132017503;
    }
}
