/*
 * Replaces this device's JPush tags and alias with ones built from a logged-in shop account.
 */
package app.util

import cn.jpush.android.api.JPushInterface
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import java.util.UUID

object PushTagUtil {

    fun updatePushTags(t:LoginDataBean.LoginInfoArrBean){
        // One random sequence, the low 32 bits of a UUID, is shared by all three calls.
        val sequence = UUID.randomUUID().leastSignificantBits.toInt()
        JPushInterface.cleanTags(HFApplication.instance,sequence)
        val  set:MutableSet<String> = mutableSetOf()
        set.add("shop")
        // A business_id of 5 gives the tag shopBusiness5.
        set.add("shopBusiness${t.business_id}")
        set.add("shop${t.shop_id}")
        JPushInterface.setTags(HFApplication.instance,sequence,set)
        JPushInterface.setAlias(HFApplication.instance,sequence,"shopAccount${t.shop_account_id}")
    }

}
