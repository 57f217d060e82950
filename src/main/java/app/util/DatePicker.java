/*
 * Shows a year-month-day wheel dialog for picking a date range, and builds a new dialog on every
 * show(). The wheel's change callback stores the picked date in selectedDate and writes it into
 * the start or end text view, whichever startSelected marks as active. Tapping either view
 * switches the active one. Confirm hands the texts of the start, end and month views to the
 * registered listener, then returns data and dismisses. The one shared instance keeps the views
 * bound by the latest build, so show() must run before any update method touches them.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.pelvenex.pos.leilei.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class DatePicker {

    /**
     * Double-checked singleton: volatile makes the fully constructed instance visible to other
     * threads once it is assigned. The instance holds view references from the last dialog, hence
     * the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DatePicker instance = null;
    private TimePickerView pickerView; // 时间选择器

    /**
     * True while wheel changes go to the start field; false sends them to the end field.
     */
    private boolean startSelected = true;

    private TextView startView;
    private TextView endView;
    private TextView monthView;

    private Date selectedDate = new Date();

    /**
     * When false, the default, both fields use formatDay; when true, they use formatTime.
     */
    private boolean useFullFormat;

    private DateSelectListener listener;

    private DatePicker() {}

    public static DatePicker getInstance() {
        if (instance == null) {
            synchronized (DatePicker.class) {
                if (instance == null) {
                    instance = new DatePicker();
                }
            }
        }
        return instance;
    }

    private void updateMonthText(Date date) {
        monthView.setText(DateUtil.INSTANCE.formatMonth(date));
    }

    private void updateStartText(Date date) {
        startView.setTextColor(Color.parseColor("#FF7224D8"));
        endView.setTextColor(Color.parseColor("#FFCCCCCC"));
        if (useFullFormat) {
            startView.setText(DateUtil.INSTANCE.formatTime(date));
        } else {
            startView.setText(DateUtil.INSTANCE.formatDay(date));
        }
    }

    /**
     * The local Calendar selectedDate shadows the field. Inside the lambdas below, a bare
     * selectedDate is that Calendar, fixed at build time, while DatePicker.this.selectedDate reads
     * the field.
     */
    private void buildPicker(Context context, Boolean onlyMonth) {
        // 设置日期
        Calendar selectedDate = Calendar.getInstance();
        // 注意，Calendar 的 MONTH 是从 0 开始的，所以月份需要减 1

        // 设置年份范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 is February: the range begins on 1 February 1980,
        // at the current time of day.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();

        // Setting year, month and day to today leaves the hour and minute unchanged, so the upper
        // bound is the current moment.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // The select callback is empty; results reach callers only through the listener in the
        // confirm handler.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, (date, v) -> {
        });

        pickerBuilder.setDate(selectedDate);
        // Runs on each wheel change, so the active field and selectedDate follow the wheels live
        // rather than only on confirm.
        pickerBuilder.setTimeSelectChangeListener(date -> {
            this.selectedDate = date;
            if (onlyMonth) {
                updateMonthText(date);
            } else {
                if (startSelected) {
                    updateStartText(date);
                } else {
                    updateEndText(date);
                }
            }
        });
        pickerBuilder.setRangDate(startDate, endDate);
        pickerBuilder.setLayoutRes(R.layout.custom_picker_view_date_only, view -> {
            TextView tvConfirm = view.findViewById(R.id.tvConfirm);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvDateChoice = view.findViewById(R.id.tvDateChoice);
            startView = view.findViewById(R.id.tvDateStart);
            endView = view.findViewById(R.id.tvDateEnd);

            WheelView wvDay = view.findViewById(R.id.day);

            LinearLayout llAllDate = view.findViewById(R.id.llAllDate);
            monthView = view.findViewById(R.id.tvOnlyMonth);

            if (onlyMonth) {
                tvDateChoice.setText("按月选择");
                llAllDate.setVisibility(View.GONE);
                monthView.setVisibility(View.VISIBLE);
                updateMonthText(selectedDate.getTime());
            } else {
                // Fills the start field from the build-time Calendar, so it shows a value before
                // any wheel moves.
                updateStartText(selectedDate.getTime());
                llAllDate.setVisibility(View.VISIBLE);
                monthView.setVisibility(View.GONE);
                // Only hides or shows the day wheel; the wheel types and the field formatting stay
                // as built.
                tvDateChoice.setOnClickListener(v -> {
                    if (wvDay.getVisibility() == View.VISIBLE) {
                        tvDateChoice.setText("按日选择");
                        wvDay.setVisibility(View.GONE);
                    } else {
                        tvDateChoice.setText("按月选择");
                        wvDay.setVisibility(View.VISIBLE);
                    }
                });
            }

            tvConfirm.setOnClickListener(view1 -> {
                Logger.info("tvDateStart.getText().toString() = " + startView.getText().toString());
                if (listener != null) {
                    // Both callbacks fire on every confirm, whichever layout is showing.
                    listener.onDateRangeSelected(startView.getText().toString(), endView.getText().toString());
                    listener.onDateSelected(monthView.getText().toString());
                }

                // returnData lets the library run its select callback, here the empty one, before
                // the dialog closes.
                pickerView.returnData();
                pickerView.dismiss();
            });

            // Cancel skips returnData() and the listener.
            tvCancel.setOnClickListener(view12 -> pickerView.dismiss());

            startView.setOnClickListener(v -> {
                updateStartText(DatePicker.this.selectedDate);
                startSelected = true;
            });

            // Switching fields copies the stored wheel date into the newly active field without
            // moving the wheels.
            endView.setOnClickListener(v -> {
                startSelected = false;
                updateEndText(DatePicker.this.selectedDate);
            });
        });
        pickerBuilder.setContentTextSize(20);
        // The flags are year, month, day, hour, minute, second, so only the first three wheels are
        // shown.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.setTextXOffset(0, 0, 0, 0, 0, 0);
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDividerColor(Color.parseColor("#55999999"));
        pickerBuilder.setLineSpacingMultiplier(1.45f);
        pickerBuilder.setGravity(Gravity.CENTER);

        pickerView = pickerBuilder.build();
    }

    private void updateEndText(Date date) {
        startView.setTextColor(Color.parseColor("#FFCCCCCC"));
        endView.setTextColor(Color.parseColor("#FF7224D8"));
        if (useFullFormat) {
            endView.setText(DateUtil.INSTANCE.formatTime(date));
        } else {
            endView.setText(DateUtil.INSTANCE.formatDay(date));
        }
    }

    /**
     * Each show starts with the start field active and today's date selected.
     */
    public void show(Context context) {
        startSelected = true;
        selectedDate = new Date();
        buildPicker(context, false);
        pickerView.show();
    }

    public interface DateSelectListener{
        void onDateSelected(String date);
        void onDateRangeSelected(String start, String end);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
