// Stand-in for Android-PickerView's TimePickerView: shows the custom layout in a bottom dialog and keeps the picked
// date in a Calendar. setDate stands for the user turning the wheels (it tells the change listener); a test finds
// the picker as the tag of the dialog's content view.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final Calendar date = Calendar.getInstance();
    private final Calendar startDate, endDate;
    private final OnTimeSelectListener timeSelectListener;
    private final OnTimeSelectChangeListener timeSelectChangeListener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean cancelable,
                          OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeSelectListener = listener;
        this.timeSelectChangeListener = changeListener;
        if (date != null) this.date.setTimeInMillis(date.getTimeInMillis());
        clamp();
        FrameLayout content = new FrameLayout(context);
        content.setTag(this);
        if (layoutRes != 0) LayoutInflater.from(context).inflate(layoutRes, content);
        if (customListener != null) customListener.customLayout(content);
        // Always shows in a Dialog at the bottom of the screen; Android-PickerView instead adds
        // the picker to the activity's decor view unless it is built as a dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void clamp() {
        if (startDate != null && date.before(startDate)) date.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && date.after(endDate)) date.setTimeInMillis(endDate.getTimeInMillis());
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        clamp();
        if (timeSelectChangeListener != null) timeSelectChangeListener.onTimeSelectChanged(this.date.getTime());
    }

    public void returnData() {
        if (timeSelectListener != null) timeSelectListener.onTimeSelect(date.getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
