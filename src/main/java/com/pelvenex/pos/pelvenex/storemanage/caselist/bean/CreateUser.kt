package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import app.order.events.UserStore
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Defaults are evaluated on each construction, in order; the id is shopAccountId's string form.
 */
data class CreateUser(var shop_account_id :String =UserStore.shopAccountId.toString(),
                      var shop_account_name :String = StoreFormState.accountName,
                      var shop_account_img :String = StoreFormState.avatarUrl,
                      var shop_account_melevel :String = StoreFormState.mechanicId) {
}
