package com.app.libsview;

public final class R {
    public static final class id {
        public static int bt_submit = 2131361989;
        public static int et_phone = 2131362298;
        public static int et_proposal = 2131362301;
        public static int img_back = 2131362622;
        public static int img_clean = 2131362629;
        public static int include = 2131362715;
        public static int ll_tab = 2131362999;
        public static int my_recycler = 2131363194;
        public static int refresh_layout = 2131363408;
        public static int rv = 2131363536;
        public static int title = 2131363773;
        public static int tv_Ok = 2131363833;
        public static int tv_com = 2131363877;
        public static int tv_title = 2131364084;
    }

    public static final class layout {

        public static int activity_report1 = 2131558507;
        public static int activity_report_submit1 = 2131558508;
        public static int activity_system_details = 2131558520;
        public static int activity_system_meass = 2131558521;

    }

}
