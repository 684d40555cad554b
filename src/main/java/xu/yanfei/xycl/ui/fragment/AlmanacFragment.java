/*
 * Shows a CalendarView and turns a picked date into an intent for AlmanacDetailActivity. The
 * intent carries the year, month and day as strings and the weekday as an int.
 */
package xu.yanfei.xycl.ui.fragment;

import android.content.Intent;
import android.widget.CalendarView;

import java.util.Calendar;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ui.activity.AlmanacDetailActivity;

/**
 * 万年历: a month calendar; picking a day opens that day's almanac.
 */
public class AlmanacFragment extends BaseFragment implements CalendarView.OnDateChangeListener {

    @Override
    public int getContentId() {
        return R.layout.fragment_almanac;
    }

    @Override
    protected void initClick() {
        // This runs from onViewCreated, so getView() is already non-null here.
        super.initClick();
        ((CalendarView) getView().findViewById(R.id.calendar_view)).setOnDateChangeListener(this);
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The calendar is built only to read the weekday; it keeps the current time of day, which
        // does not change that weekday.
        calendar.set(year, month, dayOfMonth);
        Intent intent = new Intent(getContext(), AlmanacDetailActivity.class);
        intent.putExtra("year", String.valueOf(year));
        // CalendarView months start at 0, so May arrives as 4 and is sent as "5".
        intent.putExtra("month", String.valueOf(month + 1));
        intent.putExtra("day", String.valueOf(dayOfMonth));
        // 0 = Sunday, as AlmanacDetailActivity's weeks array is ordered.
        intent.putExtra("week", calendar.get(Calendar.DAY_OF_WEEK) - 1);
        startActivity(intent);
    }
}
