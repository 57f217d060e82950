/*
 * Answers every tag click with true and does nothing more. TagPanel attaches one to each group.
 */
package app.util

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class TagClickHandler internal constructor() : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean { return true }
}
