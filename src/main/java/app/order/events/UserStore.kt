/*
 * Holds mutable user state for the process. The ids start at -1 and the phone fields stay empty
 * until assigned.
 */
package app.order.events

import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

object UserStore {

    var loginId = -1
    var shopAccountId = -1
    var loginData = LoginDataBean()
    var loginInfo: LoginDataBean.LoginInfoArrBean = LoginDataBean.LoginInfoArrBean()
    var phone = ""
    var customerPhone = ""
    var otherCustomerPhone = ""

}
