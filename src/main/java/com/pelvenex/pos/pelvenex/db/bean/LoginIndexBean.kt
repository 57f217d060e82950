/*
 * Wraps one LoginDataBean, defaulting to an empty one, under a data field.
 */
package com.pelvenex.pos.pelvenex.db.bean

import com.pelvenex.pos.pelvenex.base.BaseBean

data class LoginIndexBean(var data: LoginDataBean = LoginDataBean()) : BaseBean()
