/*
 * Carries a customer's name, phone, birth date, height, weight, job, skin, diagnosis and
 * before/after photo URLs. Each field defaults to the matching value held in StoreFormState.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Kotlin evaluates the defaults each time an instance is built without that argument, so a
 * UserInfo created later reflects StoreFormState's values at that moment.
 */
data class UserInfo(var user_name: String = StoreFormState.customerName,
                    var user_phone: String = StoreFormState.customerPhone,
                    var user_birth: String = StoreFormState.birthday,
                    var user_height: String = StoreFormState.height,
                    var user_weight: String = StoreFormState.weight,
                    var user_job: String = StoreFormState.career,
                    var skin: String = StoreFormState.skin,
                    var diagnosis: String = StoreFormState.diagnosis,
                    var pic_before: String = StoreFormState.beforePhotoUrl,
                    var pic_after: String =StoreFormState.afterPhotoUrl)
