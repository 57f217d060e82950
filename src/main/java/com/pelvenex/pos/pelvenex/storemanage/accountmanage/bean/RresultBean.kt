/*
 * Carries only the shared BaseBean fields, such as code and msg.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean

class RresultBean : BaseBean()
