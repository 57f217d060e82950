/*
 * Click handler that dismisses the given dialog, regardless of which view was clicked.
 */
package app.dialog

import android.view.View

class QrcodeCloseClickListener(private val dialog: ScanCommentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
