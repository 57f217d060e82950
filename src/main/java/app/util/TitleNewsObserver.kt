/*
 * Shows the first latest-news title from a NewsIndexBean response in titleView, or clears it when
 * the list is empty; any code other than "0" leaves it untouched.
 */
package app.util

import android.widget.TextView
import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean

/**
 * 最新情报展示
 */
internal class TitleNewsObserver constructor(private val titleView: TextView) : BaseObserver<NewsIndexBean>() {

    override fun onPreHandle(t: NewsIndexBean) {
        when (t.code) {
            "0" -> {
                if (t.data.isNotEmpty()) {
                    titleView.text = t.data[0].title
                } else {
                    titleView.text = ""
                }
            }
        }
    }
}
