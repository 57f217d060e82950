// Stand-in for Android-PickerView's WheelView: a blank view holding the wheel's place; the picked date is kept by
// TimePickerView instead.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
