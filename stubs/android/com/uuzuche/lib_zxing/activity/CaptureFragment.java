// Stand-in for lib_zxing's CaptureFragment (camera scanner): on resume it hands the callback the code the tester put
// in the hosting activity's intent extra "stub.scan.result", if any.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean delivered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? -1 : getArguments().getInt(CodeUtils.LAYOUT_ID, -1);
        // Without a layout argument this is a bare FrameLayout; lib_zxing inflates its default
        // layout.
        return layoutId == -1 ? new FrameLayout(inflater.getContext()) : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        String result = requireActivity().getIntent().getStringExtra("stub.scan.result");
        if (result != null && analyzeCallback != null && !delivered) {
            delivered = true;
            // The bitmap is blank, not the camera frame.
            analyzeCallback.onAnalyzeSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), result);
        }
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }
}
