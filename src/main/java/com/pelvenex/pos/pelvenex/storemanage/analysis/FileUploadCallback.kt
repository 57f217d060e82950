/*
 * Handles a successful image upload by appending the image to one of seven section lists in
 * StoreAnalysisFragment and refreshing that section's adapter. The mode and filePath are fixed
 * when StoreAnalysisFragment.uploadFile creates this callback, so the target section is chosen
 * when the request is made, not from the fragment's mode when the response arrives. After each
 * append, the whole fragment list is copied into the matching StoreFormState list, so the form
 * state always equals the displayed list.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import app.net.BaseObserver

class FileUploadCallback(
    private val fragment: StoreAnalysisFragment,
    private val mode: Int,
    private val filePath: String
) : BaseObserver<FileUploadImageBean>() {
    override fun onSuccessData(data: FileUploadImageBean) {
        // Add the image to the section's list and mirror that list into the shared form state
        when (mode) {
            // Section 0 stores the URL returned by the server, while sections 1 to 6 store the
            // local filePath that was uploaded; a mode outside 0..6 changes nothing.
            0 -> {
                fragment.suggestList.add(data.data.url)
                fragment.mAdapter0.notifyDataSetChanged()
                // Clearing before addAll keeps the state list from duplicating: with two images
                // shown, the state holds two entries, not four.
                StoreFormState.suggestImages.clear()
                StoreFormState.suggestImages.addAll(fragment.suggestList)
            }
            1 -> {
                fragment.productList.add(filePath)
                fragment.mAdapter1.notifyDataSetChanged()
                StoreFormState.productImages.clear()
                StoreFormState.productImages.addAll(fragment.productList)
            }
            2 -> {
                fragment.processList.add(filePath)
                fragment.mAdapter2.notifyDataSetChanged()
                StoreFormState.processImages.clear()
                StoreFormState.processImages.addAll(fragment.processList)
            }
            3 -> {
                fragment.processRecordList.add(filePath)
                fragment.mAdapter3.notifyDataSetChanged()
                StoreFormState.processRecordImages.clear()
                StoreFormState.processRecordImages.addAll(fragment.processRecordList)
            }
            4 -> {
                fragment.compareList.add(filePath)
                fragment.mAdapter4.notifyDataSetChanged()
                StoreFormState.compareImages.clear()
                StoreFormState.compareImages.addAll(fragment.compareList)
            }
            5 -> {
                fragment.analysisList.add(filePath)
                fragment.mAdapter5.notifyDataSetChanged()
                StoreFormState.analysisImages.clear()
                StoreFormState.analysisImages.addAll(fragment.analysisList)
            }
            6 -> {
                fragment.commentList.add(filePath)
                fragment.mAdapter6.notifyDataSetChanged()
                StoreFormState.commentImages.clear()
                StoreFormState.commentImages.addAll(fragment.commentList)
            }
        }
    }
}
