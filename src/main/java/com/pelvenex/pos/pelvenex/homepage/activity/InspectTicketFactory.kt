/*
 * Each invoke builds a new InspectTicketAdapter over the records that
 * InspectTicketActivity.getRecordsOf returns for the held activity.
 */
package com.pelvenex.pos.pelvenex.homepage.activity

import app.personal.adapter.InspectTicketAdapter

/**
 * 创建 InspectTicketAdapter
 */

internal class InspectTicketFactory(private val activity: InspectTicketActivity) : () -> InspectTicketAdapter {

    override fun invoke(): InspectTicketAdapter {
        return InspectTicketAdapter(InspectTicketActivity.getRecordsOf(activity))
    }
}
