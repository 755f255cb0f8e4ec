package com.belnevel.addcard;

public final class R {
  private R() {}

  public static final class id {
    public static final int edCard = 2131230924;

    public static final int edEms = 2131230927;

    public static final int edName = 2131230929;

    public static final int edPhoto = 2131230930;

    public static final int edYhk = 2131230931;

    public static final int etFullAddress = 2131230943;

    public static final int etName = 2131230944;

    public static final int etPhone = 2131230945;

    public static final int etRegion = 2131230946;

    public static final int ibMore = 2131230993;

    public static final int llView = 2131231065;

    public static final int relativeLayout2 = 2131231210;

    public static final int relativeLayout3 = 2131231211;

    public static final int relativeLayout4 = 2131231212;

    public static final int relativeLayout6 = 2131231213;

    public static final int titles = 2131231335;

    public static final int tv2 = 2131231349;

    public static final int tv3 = 2131231350;

    public static final int tv4 = 2131231351;

    public static final int tv6 = 2131231352;

    public static final int tvCard = 2131231355;

    public static final int tvEms = 2131231360;

    public static final int tvGetMsm = 2131231362;

    public static final int tvMoney = 2131231367;

    public static final int tvName = 2131231373;

    public static final int tvPay = 2131231378;

    public static final int tvPhoto = 2131231380;

    public static final int tvSure = 2131231388;

    public static final int tvTitle = 2131231391;

    public static final int tvYhk = 2131231397;

    public static final int vCard = 2131231409;

    public static final int vName = 2131231411;

    public static final int vPhoto = 2131231412;

    public static final int vYhk = 2131231415;

    private id() {}
  }

  public static final class layout {
    public static final int activity_add_card = 2131427356;

    public static final int activity_address = 2131427357;

    private layout() {}
  }
}
