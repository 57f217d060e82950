/*
 * Shows the first notice title from a NewsIndexBean response in titleView, clearing it when the
 * list is empty; a code other than "0" leaves the text unchanged.
 */
package app.util

import android.widget.TextView
import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean

/**
 * 通知公告展示
 */
internal class NoticeNewsObserver constructor(private val titleView: TextView) : BaseObserver<NewsIndexBean>() {

    override fun onPreHandle(t: NewsIndexBean) {
        if (t.code == "0") {
            if (t.data.isNotEmpty()) {
                titleView.text = t.data[0].title
            } else {
                titleView.text = ""
            }
        }
    }
}
