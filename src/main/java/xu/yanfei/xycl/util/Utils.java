package xu.yanfei.xycl.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A drawable's id by its name, 0 when there is none.
     */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 0 at night (18:00 to 6:00), when the night weather code is shown, else 1.
     */
    public static int getDayOrNight(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour 18 counts as night (0) and hour 6 as day (1).
        return hour >= 18 || hour < 6 ? 0 : 1;
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, 周一 ... 周日.
     */
    public static String getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
        // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday, matching WEEKS from index 0.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The air-quality level of an AQI value.
     */
    public static String parseAqi(int aqi) {
        // Upper bounds are inclusive: 50 is 优, 51 is 良; negative values also give 优.
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }
}
