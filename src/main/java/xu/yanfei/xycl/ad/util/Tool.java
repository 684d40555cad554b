/*
 * Collects static helpers used across the app. They cover a date check against Constants.YMD,
 * random numbers, dp/px conversion, screen and system-bar sizes, the device id, the version name,
 * and int values stored through SharedPreUtils. The bar-height and display-metric helpers take
 * their Resources from App.getContext() rather than from a passed Context. Most calendar helpers
 * read the clock again on each call.
 */
package xu.yanfei.xycl.ad.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import xu.yanfei.xycl.ad.application.App;

public class Tool {

    /**
     * Turns Constants.YMD into local midnight of that day and compares it with the current moment.
     * It returns true only when now is strictly later, so on the named day itself it already
     * returns true.
     */
    public static boolean isDatePass(){
        // The pattern must match YMD's layout. With day and month swapped, a value such as 05/06
        // would name a different day.
        SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
        Date date1=null;
        try {
            date1=sdf.parse(Constants.YMD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2=new Date(System.currentTimeMillis());
        if(date2.after(date1)){
            Log.e("debug","显示");
            return true;
        }else {
            Log.e("debug","不显示");
            return false;
        }
    }

    /**
     *
     * 产生一个固定范围的随机数
     * @param begin 随机数范围底值
     * @param end 随机数范围顶值
     *
     */
    public static int getRandomNum(int begin, int end)
    {
        Random random = new Random();
        // Bound end - begin + 1 makes both ends reachable: begin 3, end 5 gives nextInt(3) in
        // 0..2, plus 3, so 3..5. If end is below begin the bound is zero or less and nextInt
        // throws IllegalArgumentException.
        return random.nextInt(end - begin + 1) + begin;
    }
    /**
     * 返回固定日期 2020-4-17 的时间戳（秒）
     * @return
     * @throws ParseException
     */
    public static String getCurrenTime() throws ParseException{
        // A fixed date, so the result never depends on the clock.
        return dateToStamp("2020-4-17");
    }
    /**
     * 将时间转换为时间戳的方法
     * @throws ParseException
     */
    public static String dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        // getTime is milliseconds since the epoch for local midnight of the parsed day. Integer
        // division drops the remainder, so 1,500,999 ms becomes "1500" seconds.
        long ts = date.getTime();
        return String.valueOf(ts/1000);
    }

    /**
     * 获得版本名
     */
    public static String getVersionCode(Context context){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionCode = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            // The value returned is the package's versionName, not its numeric version code.
            versionCode = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays null when the package lookup throws NameNotFoundException.
        return versionCode;
    }
    /**
     * Returns 1 when Math.random() is above 0.5 and 0 otherwise, so each value comes up about half
     * the time.
     */
    public static int getAdRandom(){
        double v = Math.random();
        int i;
        if (v>0.5){
            i=1;
        }else {
            i=0;
        }
        return i;
    }

    public static int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 45 px at density 2
        // gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5F);
    }
    /**
     * dp转px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 7 dp at density 1.5 gives 10.5 + 0.5 = 11 px.
        return (int) (dpValue * scale + 0.5f);
    }
    public static int getShareValue(String key) {
        // Passes 3 as the fallback for a key that was never stored.
        return SharedPreUtils.getInstance().getInt(key, 3);
    }

    public static void setShareValue(String key, int value) {
        SharedPreUtils.getInstance().putInt(key, value);
    }
    /**
     * 获得设备的IMEI值
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns an empty string before getDeviceId is
        // called, because that call needs the permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String deviceId = tm.getDeviceId();
        // A null or empty id is also returned as an empty string, so callers never get null from
        // this method.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return "";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px)
     * @return
     */
    public static int getStatusBarHeight() {
        Resources resources = App.getContext().getResources();
        // The dimen is looked up by name in the framework's "android" package at runtime, not
        // through the app's R class.
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取虚拟按键的高度
     * @return
     */
    public static int getNavigationBarHeight() {
        int result = 0;
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so in that case the height
        // stays 0.
        if (resourceId > 0) {
            if (hasNavigationBar()) {
                result = resources.getDimensionPixelSize(resourceId);
            } else {
                result = 0;
            }
        }
        return result;
    }

    private static boolean hasNavigationBar() {
        boolean hasSoftwareKeys = true;
        Resources resources = App.getContext().getResources();
        // Starts from the framework's config_showNavigationBar flag and assumes no soft keys if
        // that flag cannot be found.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasSoftwareKeys = resources.getBoolean(id);
        } else {
            hasSoftwareKeys = false;
        }

        // Any reflection failure is swallowed, so the result from the resource check stays.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is a hidden class, so it is reached by reflection. Its value
            // overrides the resource flag.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1" means the device has hardware keys, so there is no on-screen bar. "0" forces the
            // bar on, and any other value leaves the earlier result alone.
            if ("1".equals(navBarOverride)) {
                hasSoftwareKeys = false;
            } else if ("0".equals(navBarOverride)) {
                hasSoftwareKeys = true;
            }
        } catch (Exception e) {

        }
        return hasSoftwareKeys;

    }
    public static DisplayMetrics getDisplayMetrics(){
        return App.getContext().getResources().getDisplayMetrics();
    }
    /**
     * 获取当前年份
     * @return int 年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }


    /**
     * 获取当前月份
     * @return String 两位月份
     */
    public static String getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH)+1;
        String strMonth=""+month;
        // Pads to two digits: month 3 becomes "03", while 11 stays "11".
        if (strMonth.length()==1){
            strMonth="0"+strMonth;
        }
        return strMonth;
    }


    /**
     * 返回 天 日。 例如： 13
     * @return
     */
    public static String getDay() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayStr =day +"";
        // Day 7 becomes "07", matching the month padding.
        if (dayStr.length()==1){
            dayStr="0"+dayStr;
        }
        return dayStr;
    }

    /**
     * 返回 yyyy-MM-dd
     * @return
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Month and day are padded by their getters, which gives the yyyy-MM-dd shape. The local
        // calendar here is not used.
        return getYear()+"-"+getMonth()+"-"+getDay();
    }

    /**
     * 获取设置范围内的随机数
     */
    public static int getNum(int startNum , int endNum ){
        // Unlike getRandomNum, the end is excluded: start 3, end 5 gives nextInt(2) + 3, so 3 or
        // 4. When end is not greater than start the method returns 0 and draws nothing.
        if(endNum > startNum){
            Random random = new Random();
            return random.nextInt(endNum - startNum) + startNum;
        }
        return 0;
    }

}
