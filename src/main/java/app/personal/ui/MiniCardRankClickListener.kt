/*
 * Opens MiniCardRankActivity when clicked, starting it through the held HomeStoreFragment with
 * that fragment's context.
 */
package app.personal.ui

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.MiniCardRankActivity

internal class MiniCardRankClickListener(private val fragment: HomeStoreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(Intent(fragment.context, MiniCardRankActivity::class.java))
    }
}
