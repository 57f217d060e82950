package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Defaults read StoreFormState each time an instance is built without that argument, so they
 * capture the form values at that moment; later form edits don't change existing instances.
 */
data class UserInfo(var user_name: String = StoreFormState.brandName,
                    var user_phone: String = StoreFormState.storeType,
                    var user_birth: String = StoreFormState.province,
                    var user_height: String = StoreFormState.city,
                    var user_weight: String = StoreFormState.district,
                    var user_job: String = StoreFormState.street,
                    var skin: String = StoreFormState.detailAddress,
                    var diagnosis: String = StoreFormState.bankName,
                    var pic_before: String = StoreFormState.bankAccount,
                    var pic_after: String =StoreFormState.bankBranch)
