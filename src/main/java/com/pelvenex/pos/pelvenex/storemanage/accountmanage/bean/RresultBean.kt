// Stands in for the missing shopaccount/create answer bean; only code and msg are read.
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean

class RresultBean : BaseBean()
