/*
 * Opens InspectTicketActivity when clicked, using the held PersonalManageFragment's context and
 * startActivity; that fragment attaches it to its banner image.
 */
package app.personal.ui

import android.content.Intent
import android.view.View
import com.pelvenex.pos.pelvenex.homepage.activity.InspectTicketActivity

internal class HomeInspectTicketClickListener(private val fragment: PersonalManageFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(Intent(fragment.context, InspectTicketActivity::class.java))
    }
}
