/*
 * Holds app-wide static settings for the ad and utility code. These cover which ad network to show
 * and a switch for one network, display-order numbers per ad slot, ad unit ids grouped by network,
 * numeric network codes, slot and scene tag strings, and page addresses. Fields marked final are
 * fixed at compile time. The rest are plain static fields, so any code can reassign them at
 * runtime and every later reader sees the new value. Tool.isDatePass parses YMD, so that value
 * must stay in day/month/year form.
 */
package xu.yanfei.xycl.ad.util;

public class Constants {

    //share
    public static String IS_FIRST_START = "IS_FIRST_START";

    //渠道号
    public static final int ChannelId = 9;

    /**
     * This field and the switch below are not final, so code can change which ads appear while the
     * app runs.
     */
    public static int AD_SHOW_TYPE = 2;//显示哪个广告 1 JRTTAD 2 GDTAD 3不显示广告

    public static boolean AD_JRTT_OFF = true;//屏蔽今日头条广告开关 false则关闭所有今日头条广告

    //广告SDK菜单，展示顺序
    public static final int AD_COOPEN_SORT = 4;
    /**
     * The _ONE and _THREE variants sit beside each base order value, and the code that reads them
     * decides what each number means.
     */
    public static final int AD_COOPEN_SORT_ONE = 1;
    public static final int AD_COOPEN_SORT_THREE = 1;

    public static final int AD_BANNER_SORT = 5;
    public static final int AD_BANNER_SORT_ONE = 2;
    public static final int AD_BANNER_SORT_THREE = 1;

    public static final int AD_VIDEO_SORT = 2;
    public static final int AD_INFO_SORT = 1;
    public static final int AD_INFO_LEFT_SORT = 1;

    // 广告SDK编号  1：广点通  2：百度广告  3：今日头条
    //广点通
    public static final String Tencent_VIDEO_ID = "6071219963885350";//奖励视频页或退出应用
    public static final String Tencent_SCREEN_ID = "";
    public static final String Tencent_INFO_FLOW_ID = "8021716983983248";//信息流广告
    public static final String Tencent_INFO_FLOW_LEFT_ID = "3091713953389277";//信息流广告(左右竖滑)
    public static final String Tencent_COOPEN_ID = "5091819953788124";//开屏广告
    public static final String Tencent_BANNER_ID = "6021514923481156";//首页底部banner
    //百度
    public static final String Baidu_APPID = "YOUR_BAIDU_APP_ID";
    /**
     * The ids in this group are non-final, unlike the group above, so they can be replaced at
     * runtime.
     */
    public static String Baidu_VIDEO_ID = "6955516";
    public static String Baidu_SCREEN_ID = "6972593";
    public static String Baidu_COOPEN_ID = "6955523";
    public static String Baidu_BANNER_ID = "6972166";

    //头条广告 融合
    public static String JRTT_VIDEO_ID = "945074488";
    public static String PANGOLIN_SCREEN_ID = "";
    public static String JRTT_INFO_FLOW_ID = "945074494";
    public static String JRTT_INFO_FLOW_LEFT_ID = "945074493";
    public static String PANGOLIN_COOPEN_ID = "887303467";//开屏广告
    public static String JRTT_BANNER_ID = "945074490";//Banner
    //头条
    public static final String JRTT_COOPEN_ID = "5053013";//开屏广告


    //是否屏蔽广告时间段
    public static String YMD = "02/08/2020";//屏蔽广告的结束日期

    //锁屏Tag
    public static final String Screen = "ScreenHelper";

    /**
     * These codes number the networks the same way as the comment above the id groups.
     * AD_SHOW_TYPE's comment numbers them differently, so a value from one scheme must not be
     * passed where the other is expected.
     */
    public static final int Tencent = 1;//广点通id
    public static final int BAIDU = 2;//百度id
    public static final int JRTT = 3;//今日头条id

    //广点通ID
    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";//广点通APPid
    //广点通banner位置
    public static final String Banner = "Banner";
    /**
     * Slot tags are mixed case ("Info"), while the scene tags below are upper case ("INFO").
     * String comparison is case-sensitive, so the two sets cannot stand in for each other.
     */
    public static final String Info = "Info";
    public static final String InfoLeft = "InfoLeft";

    //场景
    public static final String INFO = "INFO";//信息流
    public static final String VIDEO = "VIDEO";//奖励视频
    /**
     * The constant is named Coopen, but its string value is upper-case COOPEN, like the other
     * scene tags.
     */
    public static final String Coopen = "COOPEN";//开屏
    public static final String BANNER = "BANNER";//首页banner
    //跳转推广地址
    public static final String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_TUIA_APP_KEY&adslotId=260820";

    //用户协议与隐私政策链接
    public static final String Url_User_XieYi = "http://static.example/resourcelabel/word/0d1M0Uu04hMXR9IozXP.html";
    public static final String Url_YinSi = "http://static.example/resourcelabel/word/Jx3vIlZwq7yyGj9REez.html";

    //各个平台appid
    public static final String APPID = "YOUR_APP_ID";
}
