package app.net

import app.util.logInfo
import com.pelvenex.pos.pelvenex.base.BaseBean

/**
 * Logs the bean's code and message when run.
 * @param bean BaseBean instance
 */
internal class BeanLogTask(
    private val bean: BaseBean
) : Runnable {
    override fun run() {
        val msg = "本地服务器数据异常 ${bean.javaClass.simpleName}  code = ${bean.code} msg = ${bean.msg}"
        logInfo(msg)
    }
}
