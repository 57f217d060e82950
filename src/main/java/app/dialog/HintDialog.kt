/*
 * Shows a fixed hint layout with the shared dialog style; it wires no listeners and takes no
 * content from callers.
 */
package app.dialog

import android.os.Bundle
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog

class HintDialog(activity: BaseActivity) : BaseDialog(activity, R.style.vip_info_edit_hint_dialog
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hint)
    }
}
