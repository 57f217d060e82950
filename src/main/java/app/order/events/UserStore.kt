package app.order.events

import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

object UserStore {

    /**
     * Process-wide user state; both int fields start at -1.
     */
    var loginState = -1
    var roleType = -1
    var loginData = LoginDataBean()
    var loginInfo: LoginDataBean.LoginInfoArrBean = LoginDataBean.LoginInfoArrBean()
    var phone = ""
    var accessToken = ""
    var refreshToken = ""

}
