/*
 * Shows the service section of the case form. A tap on the choice row opens the goods and service
 * picker, and a result from SelectServiceActivity is read as a list of integers that are only
 * logged.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import app.res.ViewIds
import app.util.logWarn
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.order.activity.SelectServiceActivity

class ServiceSelectFragment : BaseLayoutFragment() {

    override fun getLayoutId() = R.layout.fragment_case_3

    override fun initView() {

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, another request code, a null intent or a missing extra each ends
        // with no action.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SelectServiceActivity.getRequestCode() -> {

                    // The list is read under SelectServiceActivity's bean key, and each value goes
                    // to the warning log.
                    val integerArrayListExtra = data?.getIntegerArrayListExtra(SelectServiceActivity.getBeanKey())

                    integerArrayListExtra?.forEach {

                        logWarn("it  = $it")

                    }

                }
            }
        }
    }

    override fun initListener() {

        requireView().findViewById<LinearLayout>(ViewIds.llChoiceService).setOnClickListener(ChoiceClickListener(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
