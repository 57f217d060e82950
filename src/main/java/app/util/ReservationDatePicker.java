/*
 * Shows a year-to-minute wheel dialog for choosing an appointment time, and refuses to confirm a
 * time earlier than the current minute. The wheel callback keeps selectedDate and the active start
 * or end field in step; once show() has set useFullFormat, each field uses formatTime. buildPicker
 * seeds selectedDate with the current time and bounds the wheels from now to the end of 2050.
 * Confirm checks selectedDate against the clock, then hands the field texts to the listener,
 * returns data and dismisses.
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

public class ReservationDatePicker {

    @SuppressLint("StaticFieldLeak")
    private static volatile ReservationDatePicker instance = null;
    private TimePickerView pickerView; // 时间选择器

    private boolean startSelected = true;

    private TextView startView;
    private TextView endView;
    private TextView monthView;

    private Date selectedDate = new Date();

    /**
     * Set to true by show() and not reset anywhere in this class, so after the first show every
     * field uses formatTime.
     */
    private boolean useFullFormat;


    private ReservationSelectListener listener;

    private ReservationDatePicker() {}

    public static ReservationDatePicker getInstance() {
        if (instance == null) {
            synchronized (ReservationDatePicker.class) {
                if (instance == null) {
                    instance = new ReservationDatePicker();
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
     * The local Calendar selectedDate shadows the field; the layout lambda's bare selectedDate is
     * this Calendar, while the click handlers read the field explicitly.
     */
    private void buildPicker(Context context, Boolean onlyMonth) {
        // 设置日期
        Calendar selectedDate = Calendar.getInstance();
        // Seeds the field with the build time on every build, since show() does not reset it.
        this.selectedDate = selectedDate.getTime();
        // 注意，Calendar 的 MONTH 是从 0 开始的，所以月份需要减 1

        // 设置年份范围
        Calendar startDate = Calendar.getInstance();
        // Setting today's date keeps the current time of day, so the lower bound is the current
        // moment.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the upper bound is 31 December 2050 at the current time of day.
        endDate.set(2050, 11, 31);

        int year = endDate.get(Calendar.YEAR);       // 获取年份
        int month = endDate.get(Calendar.MONTH);     // 获取月份，注意月份是从0开始的（0-11）
        int day = endDate.get(Calendar.DAY_OF_MONTH); // 获取月份中的某一天

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, (date, v) -> {
        });

        pickerBuilder.setDate(selectedDate);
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
                // Shows the build-time Calendar in the start field before any wheel moves, as
                // formatTime text once show() has set useFullFormat.
                updateStartText(selectedDate.getTime());
                llAllDate.setVisibility(View.VISIBLE);
                monthView.setVisibility(View.GONE);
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

            // The check reads the field set by the wheel callback, not the shown text. Without a
            // wheel change the field holds the date shown when the picker was built.
            tvConfirm.setOnClickListener(view1 -> {
                // 预约时间不能早于当前时间
                Calendar now = Calendar.getInstance();
                // Clearing seconds and milliseconds makes the threshold the start of the current
                // minute. At 10:15:42 it is 10:15:00, so a time at or after 10:15:00 passes. A
                // picker built at 10:15:42 with no wheel move and confirmed at 10:16:05 meets a
                // threshold of 10:16:00 and shows the toast.
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                if (ReservationDatePicker.this.selectedDate.getTime() < now.getTimeInMillis()) {
                    // Returns before the listener, returnData() and dismiss() are reached.
                    AppUtilsKt.showToast("预约时间有误");
                    return;
                }
                Logger.info("tvDateStart.getText().toString() = " + startView.getText().toString());
                if (listener != null) {
                    // Both callbacks fire, with the start, end and month view texts.
                    listener.onDateRangeSelected(startView.getText().toString(), endView.getText().toString());
                    listener.onDateSelected(monthView.getText().toString());
                }

                pickerView.returnData();
                pickerView.dismiss();
            });

            // Cancel closes without the time check or the listener.
            tvCancel.setOnClickListener(view12 -> pickerView.dismiss());

            startView.setOnClickListener(v -> {
                updateStartText(ReservationDatePicker.this.selectedDate);
                startSelected = true;
            });

            // Switching fields copies the stored wheel date into the newly active field.
            endView.setOnClickListener(v -> {
                startSelected = false;
                updateEndText(ReservationDatePicker.this.selectedDate);
            });
        });
        pickerBuilder.setContentTextSize(20);
        // The flags are year, month, day, hour, minute, second: every wheel except seconds is
        // shown.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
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

    public void show(Context context) {
        // Sets formatTime before the build so the first start text already carries the time.
        useFullFormat = true;
        startSelected = true;
        buildPicker(context, false);
        pickerView.show();
    }

    public interface ReservationSelectListener {
        void onDateSelected(String date);
        void onDateRangeSelected(String start, String end);
    }

    public void setListener(ReservationSelectListener listener) {
        this.listener = listener;
    }
}
