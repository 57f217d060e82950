/*
 * Shows a date-range wheel dialog whose wheels and text format follow the mode field. Mode 0 shows
 * year to minute with formatTime, mode 1 year to day with formatDay, and mode 2 year and month
 * with formatMonth. buildPicker reads mode to choose the wheel set, and the update methods read it
 * for every text they write, so mode must be set before the build. Mode 2 builds the month-only
 * layout, where wheel changes go only to the month view. The other modes fill the start or end
 * field chosen by startSelected. Confirm passes all three texts to the listener, then returns data
 * and dismisses.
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

public class DateTimePicker {

    /**
     * Read at build time to choose the wheels and again on each text update. The day toggle
     * rewrites it to 1 or 2 while the dialog is open.
     */
    private int mode;
    @SuppressLint("StaticFieldLeak")
    private static volatile DateTimePicker instance = null;
    private TimePickerView pickerView; // 时间选择器

    private boolean startSelected = true;

    private TextView startView;
    private TextView endView;
    private TextView monthView;

    private Date selectedDate = new Date();

    private DateTimeSelectListener listener;

    private DateTimePicker() {}

    public static DateTimePicker getInstance() {
        if (instance == null) {
            synchronized (DateTimePicker.class) {
                if (instance == null) {
                    instance = new DateTimePicker();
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
        if (mode == 0) {
            startView.setText(DateUtil.INSTANCE.formatTime(date));
        } else if (mode == 1){
            startView.setText(DateUtil.INSTANCE.formatDay(date));
        }else if (mode == 2){
            startView.setText(DateUtil.INSTANCE.formatMonth(date));
        }
    }

    /**
     * The local Calendar selectedDate shadows the field. In the layout lambda, a bare selectedDate
     * is that build-time Calendar; the click listeners read the field through DateTimePicker.this.
     */
    private void buildPicker(Context context, Boolean onlyMonth) {
        // 设置日期
        Calendar selectedDate = Calendar.getInstance();
        // 注意，Calendar 的 MONTH 是从 0 开始的，所以月份需要减 1

        // 设置年份范围
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the range starts on 1 January 2000; the upper bound set below is
        // the current moment.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();

        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, (date, v) -> {
        });

        pickerBuilder.setDate(selectedDate);
        // Each wheel change updates the stored date and the month view or the active field,
        // formatted by the current mode.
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
        pickerBuilder.setLayoutRes(R.layout.custom_picker_view_date, view -> {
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
                // Formatted by mode, so show(context, 0) fills the start field with formatTime
                // text of the build-time date.
                updateStartText(selectedDate.getTime());
                llAllDate.setVisibility(View.VISIBLE);
                monthView.setVisibility(View.GONE);
                // Changes mode as well as the day wheel's visibility. For example, one tap in mode
                // 1 hides the day wheel and sets mode 2, so the next wheel change writes
                // formatMonth text. The wheel set chosen at build stays the same apart from the
                // hidden day wheel.
                tvDateChoice.setOnClickListener(v -> {
                    if (wvDay.getVisibility() == View.VISIBLE) {
                        mode = 2;
                        tvDateChoice.setText("按日选择");
                        wvDay.setVisibility(View.GONE);
                    } else {
                        mode = 1;
                        tvDateChoice.setText("按月选择");
                        wvDay.setVisibility(View.VISIBLE);
                    }
                });
            }

            tvConfirm.setOnClickListener(view1 -> {

                if (listener != null) {
                    // Both callbacks fire on every confirm, whichever layout is showing.
                    listener.onDateRangeSelected(startView.getText().toString(), endView.getText().toString());
                    listener.onDateSelected(monthView.getText().toString());
                }

                pickerView.returnData();
                pickerView.dismiss();
            });

            // Cancel skips returnData() and the listener.
            tvCancel.setOnClickListener(view12 -> pickerView.dismiss());

            startView.setOnClickListener(v -> {
                updateStartText(DateTimePicker.this.selectedDate);
                startSelected = true;
            });

            // Switching fields copies the stored wheel date into the newly active field, in the
            // current mode's format.
            endView.setOnClickListener(v -> {
                startSelected = false;
                updateEndText(DateTimePicker.this.selectedDate);
            });
        });
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.setTextXOffset(0, 0, 0, 0, 0, 0);
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDividerColor(Color.parseColor("#55999999"));
        pickerBuilder.setLineSpacingMultiplier(1.45f);
        pickerBuilder.setGravity(Gravity.CENTER);
        // The flags are year, month, day, hour, minute, second: mode 0 enables five wheels, mode 1
        // three and mode 2 two.
        if (mode == 0) {
            pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        } else if (mode == 1){
            pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        } else if (mode == 2) {
            pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        }
        pickerView = pickerBuilder.build();
    }

    private void updateEndText(Date date) {
        startView.setTextColor(Color.parseColor("#FFCCCCCC"));
        endView.setTextColor(Color.parseColor("#FF7224D8"));
        if (mode == 0) {
            endView.setText(DateUtil.INSTANCE.formatTime(date));
        } else if (mode == 1){
            endView.setText(DateUtil.INSTANCE.formatDay(date));
        } else if (mode == 2) {
            endView.setText(DateUtil.INSTANCE.formatMonth(date));
        }
    }

    public void show(Context context) {

        // Resets mode, the active field and the date on each call, unlike show(context, mode),
        // which keeps startSelected and selectedDate from the previous dialog.
        mode = 1;
        startSelected = true;
        selectedDate = new Date();
        buildPicker(context, false);
        pickerView.show();
    }

    /**
     * Opens the picker in the given mode; mode 2 picks a month only and reports it through
     * onDateSelected as formatMonth text.
     */
    public void show(Context context, int mode) {
        this.mode = mode;
        // onlyMonth follows mode 2, so that mode also swaps the range fields for the month view.
        buildPicker(context, mode == 2);
        pickerView.show();
    }

    public interface DateTimeSelectListener{
        void onDateSelected(String date);
        void onDateRangeSelected(String start, String end);
    }

    public void setListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }
}
