package com.app.app_shop_lottery;

public final class R {
  public static final class anim {
    public static int core_popup_in_anim = 2130772013;

    public static int core_popup_out_anim = 2130772014;
  }

  public static final class color {
    public static int color_000000 = 2131099816;

    public static int color_1a000000 = 2131099840;

    public static int color_333333 = 2131099842;

    public static int color_471900 = 2131099847;

    public static int color_50657E = 2131099849;

    public static int color_555555 = 2131099851;

    public static int color_666666 = 2131099853;

    public static int color_73400C = 2131099859;

    public static int color_7B7B7B = 2131099860;

    public static int color_7badff = 2131099863;

    public static int color_888888 = 2131099868;

    public static int color_999999 = 2131099879;

    public static int color_9A9A9A = 2131099880;

    public static int color_AF7953 = 2131099891;

    public static int color_B8B8B8 = 2131099892;

    public static int color_BF721F = 2131099893;

    public static int color_CD5F0E = 2131099903;

    public static int color_D0D0D0 = 2131099908;

    public static int color_DF772F = 2131099919;

    public static int color_DFDFDF = 2131099921;

    public static int color_EA2929 = 2131099927;

    public static int color_EB582C = 2131099933;

    public static int color_EC7E00 = 2131099937;

    public static int color_EF3434 = 2131099945;

    public static int color_F2E3AD = 2131099949;

    public static int color_F45321 = 2131099957;

    public static int color_F58B2B = 2131099960;

    public static int color_F5CB2B = 2131099961;

    public static int color_F5F5F5 = 2131099962;

    public static int color_FB8517 = 2131099968;

    public static int color_FD6E34 = 2131099971;

    public static int color_FF2905 = 2131099985;

    public static int color_FF3636 = 2131099988;

    public static int color_FF371C = 2131099989;

    public static int color_FF5C42 = 2131099996;

    public static int color_FF5F5C = 2131099997;

    public static int color_FF9191 = 2131100004;

    public static int color_FFA957 = 2131100009;

    public static int color_FFDBA2 = 2131100015;

    public static int color_FFDDB3 = 2131100016;

    public static int color_FFE21C = 2131100020;

    public static int color_FFE531 = 2131100021;

    public static int color_FFEEEE = 2131100027;

    public static int color_FFF0D7 = 2131100030;

    public static int color_FFF3E7 = 2131100033;

    public static int color_FFF4E8 = 2131100035;

    public static int color_FFF9F3 = 2131100037;

    public static int color_f1f1f1 = 2131100045;

    public static int color_f3f3f3 = 2131100048;

    public static int color_f4f4f4 = 2131100049;

    public static int color_f6f6f6 = 2131100051;

    public static int color_f7f7f7 = 2131100052;

    public static int color_f8f8f8 = 2131100053;

    public static int color_f9f9f9 = 2131100054;

    public static int color_fb934f = 2131100056;

    public static int transparent = 2131101016;

    public static int white = 2131101056;
  }

  public static final class drawable {
    public static int angle_7b7b7b_50 = 2131230862;

    public static int angle_7badff_50 = 2131230863;

    public static int angle_d0d0d0_5 = 2131230876;

    public static int angle_dfdfdf_50 = 2131230881;

    public static int angle_ef3434_8 = 2131230892;

    public static int angle_f4bdc3_2 = 2131230901;

    public static int angle_f58b2b_4 = 2131230903;

    public static int angle_f5cb2b_4 = 2131230904;

    public static int angle_f6f6f6_16 = 2131230905;

    public static int angle_f7f7f7_12 = 2131230907;

    public static int angle_f9f9f9_14_14 = 2131230912;

    public static int angle_fb934f_50 = 2131230915;

    public static int angle_fcefe4_200 = 2131230918;

    public static int angle_fd6e34_200 = 2131230920;

    public static int angle_fe5b60_6 = 2131230926;

    public static int angle_ffb306_6 = 2131230946;

    public static int angle_ffddb3_50 = 2131230949;

    public static int angle_ffe531_6 = 2131230954;

    public static int angle_ffe60d_2 = 2131230956;

    public static int angle_ffeeee_2 = 2131230957;

    public static int angle_fff0d7_200 = 2131230958;

    public static int angle_fff0d7_6 = 2131230959;

    public static int angle_fff4e8_10 = 2131230961;

    public static int angle_fff9f3_10 = 2131230963;

    public static int angle_ffffff_10 = 2131230966;

    public static int angle_ffffff_500 = 2131230971;

    public static int gradient_f4394f_f4354bc = 2131231471;

    public static int gradient_f5ddaf_faceec = 2131231472;

    public static int pic_error = 2131231742;

    public static int pic_place = 2131231743;
  }

  public static final class id {
    public static int banner = 2131361945;

    public static int btn_chou = 2131361997;

    public static int btn_lingqu = 2131362001;

    public static int cl_layout = 2131362080;

    public static int gain_shop_succ1 = 2131362479;

    public static int img_ClickLeft = 2131362613;

    public static int img_ClickRight = 2131362614;

    public static int img_Close = 2131362615;

    public static int img_back = 2131362622;

    public static int img_blank = 2131362625;

    public static int img_customer_service = 2131362631;

    public static int img_guang = 2131362644;

    public static int img_icon1 = 2131362647;

    public static int img_icon2 = 2131362648;

    public static int img_icon3 = 2131362649;

    public static int img_icon4 = 2131362650;

    public static int img_succ = 2131362672;

    public static int img_succ0 = 2131362673;

    public static int img_succ1 = 2131362674;

    public static int img_tips = 2131362677;

    public static int img_txt1 = 2131362687;

    public static int img_txt2 = 2131362688;

    public static int img_txt3 = 2131362689;

    public static int img_txt4 = 2131362690;

    public static int iv_cir = 2131362765;

    public static int iv_dh = 2131362769;

    public static int iv_goods = 2131362779;

    public static int iv_img = 2131362785;

    public static int iv_left = 2131362787;

    public static int iv_pic = 2131362802;

    public static int iv_right = 2131362815;

    public static int iv_sc = 2131362816;

    public static int iv_shou = 2131362820;

    public static int iv_tab_pic = 2131362826;

    public static int iv_tab_pic_b = 2131362827;

    public static int iv_top = 2131362829;

    public static int iv_top1 = 2131362830;

    public static int jinduView = 2131362835;

    public static int ll_add = 2131362907;

    public static int ll_btn = 2131362919;

    public static int ll_cancel = 2131362921;

    public static int ll_choujia = 2131362924;

    public static int ll_customer_service = 2131362928;

    public static int ll_daoshou = 2131362929;

    public static int ll_good_level = 2131362948;

    public static int ll_goods = 2131362949;

    public static int ll_goods_details = 2131362950;

    public static int ll_gqxz = 2131362951;

    public static int ll_instructions = 2131362953;

    public static int ll_layout = 2131362957;

    public static int ll_list = 2131362959;

    public static int ll_main = 2131362964;

    public static int ll_name = 2131362970;

    public static int ll_points = 2131362981;

    public static int ll_size = 2131362995;

    public static int ll_sub = 2131362996;

    public static int ll_succ0 = 2131362997;

    public static int ll_succ1 = 2131362998;

    public static int ll_tab = 2131362999;

    public static int ll_tab1 = 2131363000;

    public static int ll_tab2 = 2131363001;

    public static int ll_tab3 = 2131363002;

    public static int ll_tab4 = 2131363003;

    public static int ll_tab5 = 2131363004;

    public static int ll_tab6 = 2131363005;

    public static int ll_tab7 = 2131363006;

    public static int ll_tab8 = 2131363007;

    public static int ll_tab9 = 2131363008;

    public static int ll_tip = 2131363012;

    public static int ll_tips = 2131363013;

    public static int ll_title = 2131363015;

    public static int ll_yuanjia = 2131363032;

    public static int mview_pager1 = 2131363188;

    public static int my_recycler = 2131363194;

    public static int npb = 2131363240;

    public static int ns_scroll = 2131363241;

    public static int ns_scroll1 = 2131363242;

    public static int recyclerView = 2131363405;

    public static int refresh_layout = 2131363408;

    public static int rl_bgtips = 2131363463;

    public static int rl_bottom = 2131363465;

    public static int rl_comtips = 2131363469;

    public static int rl_dh = 2131363471;

    public static int rl_pic = 2131363493;

    public static int rl_price = 2131363495;

    public static int rl_sc = 2131363500;

    public static int rl_shop = 2131363504;

    public static int rl_top = 2131363512;

    public static int rl_top1 = 2131363513;

    public static int rl_wining = 2131363523;

    public static int rv_list = 2131363540;

    public static int rv_nemu = 2131363541;

    public static int rv_nemu1 = 2131363542;

    public static int rv_shopList = 2131363550;

    public static int rv_shopList1 = 2131363551;

    public static int title = 2131363773;

    public static int tv_OK = 2131363832;

    public static int tv_RecyclerNone = 2131363836;

    public static int tv_RecyclerNone1 = 2131363837;

    public static int tv_bz = 2131363869;

    public static int tv_cancel = 2131363870;

    public static int tv_chance = 2131363873;

    public static int tv_choujia = 2131363874;

    public static int tv_ckj = 2131363875;

    public static int tv_confirm = 2131363879;

    public static int tv_content = 2131363885;

    public static int tv_customer_service = 2131363893;

    public static int tv_dh = 2131363901;

    public static int tv_good_level = 2131363925;

    public static int tv_goods = 2131363926;

    public static int tv_goods_size = 2131363929;

    public static int tv_lot_chou = 2131363952;

    public static int tv_lott_size = 2131363953;

    public static int tv_name = 2131363965;

    public static int tv_now_buy = 2131363972;

    public static int tv_num = 2131363973;

    public static int tv_page = 2131363983;

    public static int tv_points = 2131363993;

    public static int tv_post = 2131363994;

    public static int tv_price = 2131363996;

    public static int tv_proess1 = 2131364000;

    public static int tv_proess2 = 2131364001;

    public static int tv_purchase_instructions = 2131364002;

    public static int tv_sc = 2131364029;

    public static int tv_sold = 2131364046;

    public static int tv_stock = 2131364050;

    public static int tv_succ = 2131364055;

    public static int tv_succ0 = 2131364056;

    public static int tv_succ1 = 2131364057;

    public static int tv_tab_baoyou = 2131364060;

    public static int tv_tab_baoyou1 = 2131364061;

    public static int tv_tab_name = 2131364062;

    public static int tv_tip = 2131364075;

    public static int tv_tips1 = 2131364079;

    public static int tv_title = 2131364084;

    public static int tv_view = 2131364106;

    public static int tv_xz = 2131364117;

    public static int tv_yuanjia = 2131364123;

    public static int tv_yuanjia1 = 2131364124;
  }

  public static final class layout {
    public static int activity_exchange_details = 2131558460;

    public static int activity_exchange_lot_details = 2131558462;

    public static int activity_gold_convert_shop = 2131558467;

    public static int activity_shop_lottery = 2131558514;

    public static int com_dialog = 2131558600;

    public static int dialog_gain_shop = 2131558709;

    public static int dialog_gain_shop_succ = 2131558710;

    public static int fragment_exchange = 2131558740;

    public static int item_exchange_menu = 2131558809;

    public static int item_exchange_shop1 = 2131558811;

    public static int item_exchange_shop1_2 = 2131558812;

    public static int item_exchange_shop2 = 2131558813;

    public static int item_exchange_shop3 = 2131558814;

    public static int item_gain_shop = 2131558817;

    public static int item_gain_shop_succ = 2131558818;

    public static int item_goods_lottery = 2131558820;

    public static int item_prize_details_pic_dialog = 2131558851;

    public static int layout_empty = 2131558876;

    public static int layout_empty_zcz = 2131558877;

    public static int purchase_instructions_dialog = 2131559063;

    public static int shop_insufficient_points_dialog = 2131559071;

    public static int shop_points_exchange_dialog = 2131559072;

    public static int winning_dialog = 2131559110;
  }

  public static final class mipmap {
    public static int blank_data = 2131755021;

    public static int blind_box21 = 2131755024;

    public static int exchangemall1 = 2131755046;

    public static int exchangemall12 = 2131755047;

    public static int exchangemall13 = 2131755048;

    public static int exchangemall14 = 2131755049;

    public static int exchangemall15 = 2131755050;

    public static int exchangemall16 = 2131755051;

    public static int exchangemall18 = 2131755052;

    public static int exchangemall19 = 2131755053;

    public static int exchangemall2 = 2131755054;

    public static int exchangemall20 = 2131755055;

    public static int exchangemall21 = 2131755056;

    public static int exchangemall22 = 2131755057;

    public static int exchangemall3 = 2131755058;

    public static int exchangemall6 = 2131755059;

    public static int exchangemall7 = 2131755060;

    public static int exchangemall8 = 2131755061;

    public static int exchangemall9 = 2131755062;

    public static int fanhui2 = 2131755063;

    public static int gain_shop_succ1 = 2131755068;

    public static int gain_shop_succ2 = 2131755069;

    public static int gain_shop_succ3 = 2131755070;

    public static int gain_shop_succ4 = 2131755071;

    public static int gain_shop_succ5 = 2131755072;

    public static int gain_shop_succ6 = 2131755073;

    public static int icon_dialog_cancel = 2131755127;

    public static int icon_exchange_mall_style1 = 2131755129;

    public static int icon_exchange_mall_style2 = 2131755130;

    public static int icon_gold_coin = 2131755131;

    public static int icon_purchase_instructions_dialog_circle = 2131755165;

    public static int icon_purchase_instructions_dialog_mark = 2131755166;

    public static int img_qiang = 2131755204;

    public static int img_sd = 2131755209;

    public static int img_top = 2131755232;

    public static int lihe = 2131755253;

    public static int lot_bg = 2131755260;

    public static int lot_box = 2131755261;

    public static int lot_box_bg = 2131755262;

    public static int lot_btn = 2131755263;

    public static int lot_btn_cqj = 2131755264;

    public static int lot_btn_yj = 2131755265;

    public static int lot_cir = 2131755266;

    public static int lot_cir_2 = 2131755267;

    public static int lot_circle = 2131755268;

    public static int lot_goods = 2131755269;

    public static int lot_goods_bottom = 2131755270;

    public static int lot_l = 2131755271;

    public static int lot_pic_1 = 2131755272;

    public static int lot_pic_2 = 2131755273;

    public static int lot_r = 2131755274;

    public static int lot_shou = 2131755275;

    public static int lot_sm = 2131755276;

    public static int lot_title = 2131755277;

    public static int lot_wpzcz = 2131755278;

    public static int lot_wxts = 2131755279;

    public static int lot_xin = 2131755280;

    public static int right_jt = 2131755378;

    public static int shop_img_bg8 = 2131755392;

    public static int shop_order_img = 2131755394;

    public static int shop_points_bell = 2131755395;

    public static int shop_points_bg = 2131755396;

    public static int shsp = 2131755407;

    public static int winning_dialog_bg = 2131755518;

    public static int winning_dialog_btn_bg = 2131755520;

    public static int winning_dialog_btn_right = 2131755521;

    public static int winning_dialog_left = 2131755525;

    public static int winning_dialog_right = 2131755526;

    public static int winning_dialog_star = 2131755527;

    public static int winning_dialog_sucess = 2131755528;
  }

  public static final class style {
    public static int NoBackgroundDialogTheme = 2132017524;

    public static int NoBackgroundFullScreenDialogTheme = 2132017525;

    public static int PopupInputCardAnim = 2132017547;

    public static int dialog = 2132018376;
  }
}
