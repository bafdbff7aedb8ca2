// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): a date and time picker
// built from the WheelViews of its custom layout, which report the chosen date as they move.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
// The custom layout is the app's, so its wheel ids are in the app's R.
import com.quatavex.hookupapp.fling.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder options) {
        super(options.context, options.decorView, options.outSideColor, options.outSideCancelable);
        this.options = options;
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31);
        // This stub always inflates layoutRes and has no built-in layout, title bar, or confirm
        // and cancel buttons. The library uses its own layout with those buttons when no custom
        // listener is set.
        View content = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = content.findViewById(ids[i]);
            // Only visibility, labels, cyclic, text size and divider color reach the wheels in
            // this stub. The library's picker also applies the builder's text colors, line spacing
            // and gravity.
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.contentTextSize);
            if (options.dividerColor != null) {
                wheel.setDividerColor(options.dividerColor);
            }
            wheel.setOnItemSelectedListener(index -> onWheelMoved());
            wheels[i] = wheel;
        }
        wheels[HOUR].setAdapter(new NumberAdapter(0, 23));
        wheels[MINUTE].setAdapter(new NumberAdapter(0, 59));
        wheels[SECOND].setAdapter(new NumberAdapter(0, 59));
        setContent(content);
        if (options.customListener != null) {
            options.customListener.customLayout(this, content);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** Turns the wheels to a date, kept within the picker's range. */
    public void setDate(Calendar date) {
        Calendar shown = date;
        if (date.before(start)) {
            shown = start;
        } else if (date.after(end)) {
            shown = end;
        }
        wheels[YEAR].setAdapter(new NumberAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        select(YEAR, shown.get(Calendar.YEAR));
        updateMonthAndDay(shown.get(Calendar.MONTH) + 1, shown.get(Calendar.DAY_OF_MONTH));
        select(HOUR, shown.get(Calendar.HOUR_OF_DAY));
        select(MINUTE, shown.get(Calendar.MINUTE));
        select(SECOND, shown.get(Calendar.SECOND));
    }

    private int value(int wheel) {
        WheelView view = wheels[wheel];
        return (Integer) view.getAdapter().getItem(view.getCurrentItem());
    }

    /** Selects the value on a wheel, or the nearest one it offers. */
    private void select(int wheel, int value) {
        NumberAdapter adapter = (NumberAdapter) wheels[wheel].getAdapter();
        int clamped = Math.max(adapter.min, Math.min(adapter.max, value));
        wheels[wheel].setCurrentItem(clamped - adapter.min);
    }

    /** Gives the month and day wheels the values the selected year and month allow. */
    private void updateMonthAndDay(int month, int day) {
        int year = value(YEAR);
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH) + 1;
        int endMonth = end.get(Calendar.MONTH) + 1;
        wheels[MONTH].setAdapter(new NumberAdapter(year == startYear ? startMonth : 1, year == endYear ? endMonth : 12));
        select(MONTH, month);
        int selectedMonth = value(MONTH);
        int days = calendar(year, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDay = year == startYear && selectedMonth == startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == endYear && selectedMonth == endMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days;
        wheels[DAY].setAdapter(new NumberAdapter(firstDay, lastDay));
        select(DAY, day);
    }

    private void onWheelMoved() {
        updateMonthAndDay(value(MONTH), value(DAY));
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    private Date getTime() {
        Calendar calendar = calendar(value(YEAR), value(MONTH) - 1, value(DAY));
        calendar.set(Calendar.HOUR_OF_DAY, value(HOUR));
        calendar.set(Calendar.MINUTE, value(MINUTE));
        calendar.set(Calendar.SECOND, value(SECOND));
        return calendar.getTime();
    }

    /** The whole numbers from min to max. */
    private static final class NumberAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
