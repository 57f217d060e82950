/*
 * Shows seven sections of a store analysis form, each with a text field and a horizontal image
 * strip. Text edits go through per-section watchers into StoreFormState. For images, a click
 * listener sets mode and opens the picker; ModeResultHandler then passes the result to uploadFile,
 * and FileUploadCallback appends it to the section's list and refreshes its adapter. Indices 0 to
 * 6 tie together each section's list, adapter and mode value, in the order suggest, product,
 * process, process record, compare, analysis and comment.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseAddImageAdapter
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseImageAdapterB
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseImageAdapterC
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseImageAdapterD
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseImageAdapterE
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseImageAdapterF
import com.pelvenex.pos.pelvenex.storemanage.adapter.CaseImageAdapterG
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StoreAnalysisFragment : BaseLayoutFragment() {
    /**
     * These adapters are assigned only in the setup methods that initView calls; touching one
     * earlier, for example from an upload callback, throws UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter0: CaseAddImageAdapter
    internal lateinit var mAdapter1: CaseImageAdapterB
    internal lateinit var mAdapter2: CaseImageAdapterC
    internal lateinit var mAdapter3: CaseImageAdapterD
    internal lateinit var mAdapter4: CaseImageAdapterE
    internal lateinit var mAdapter5: CaseImageAdapterF
    internal lateinit var mAdapter6: CaseImageAdapterG

    // Index (0..6) of the image section whose picker was opened last
    internal var mode = 0
    /**
     * Each list is passed to its section's adapter and appended to by FileUploadCallback, which
     * then copies it whole into StoreFormState.
     */
    internal val suggestList = ArrayList<String>()
    internal val productList = ArrayList<String>()
    internal val processList = ArrayList<String>()
    internal val processRecordList = ArrayList<String>()
    internal val compareList = ArrayList<String>()
    internal val analysisList = ArrayList<String>()
    internal val commentList = ArrayList<String>()
    /**
     * This is created during field initialization, so the Handler binds to the Looper of the
     * thread that constructs the fragment.
     */
    internal val resultHandler = ModeResultHandler(this)

    /**
     * This wires index 5, the analysis list, to its adapter in a horizontal strip; like every
     * setup method, it needs the fragment's view, because requireView throws IllegalStateException
     * otherwise.
     */
    private fun setupAnalysisView() {
        val rvAnalysis = requireView().findViewById<RecyclerView>(ViewIds.rvAnalysis)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvAnalysis.layoutManager = layoutManager
        mAdapter5 = CaseImageAdapterF(analysisList)
        rvAnalysis.adapter = mAdapter5
    }

    private fun setupCommentView() {
        val rvComment = requireView().findViewById<RecyclerView>(ViewIds.rvComment)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvComment.layoutManager = layoutManager
        mAdapter6 = CaseImageAdapterG(commentList)
        rvComment.adapter = mAdapter6
    }

    private fun setupCompareView() {
        val rvCompare = requireView().findViewById<RecyclerView>(ViewIds.rvCompare)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvCompare.layoutManager = layoutManager
        mAdapter4 = CaseImageAdapterE(compareList)
        rvCompare.adapter = mAdapter4
    }

    /**
     * Each watcher writes its field's whole text into one StoreFormState text property and reads
     * nothing back, so this method does not refill the fields from that state.
     */
    private fun bindTextWatchers() {
        val etSuggest = requireView().findViewById<EditText>(ViewIds.etSuggest)
        etSuggest.addTextChangedListener(SuggestTextWatcher())
        val etProduct = requireView().findViewById<EditText>(ViewIds.etProduct)
        etProduct.addTextChangedListener(ProductTextWatcher())
        val etProcess = requireView().findViewById<EditText>(ViewIds.etProcess)
        etProcess.addTextChangedListener(ProcessTextWatcher())
        val etProcessRecord = requireView().findViewById<EditText>(ViewIds.etProcessRecord)
        etProcessRecord.addTextChangedListener(ProcessRecordTextWatcher())
        val etCompare = requireView().findViewById<EditText>(ViewIds.etCompare)
        etCompare.addTextChangedListener(CompareTextWatcher())
        val etAnalysis = requireView().findViewById<EditText>(ViewIds.etAnalysis)
        etAnalysis.addTextChangedListener(AnalysisTextWatcher())
        val etComment = requireView().findViewById<EditText>(ViewIds.etComment)
        etComment.addTextChangedListener(CommentTextWatcher())
    }

    private fun setupProductView() {
        val rvProduct = requireView().findViewById<RecyclerView>(ViewIds.rvProduct)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvProduct.layoutManager = layoutManager
        mAdapter1 = CaseImageAdapterB(productList)
        rvProduct.adapter = mAdapter1
    }

    private fun setupProcessRecordView() {
        val rvProcessRecord = requireView().findViewById<RecyclerView>(ViewIds.rvProcessRecord)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvProcessRecord.layoutManager = layoutManager
        mAdapter3 = CaseImageAdapterD(processRecordList)
        rvProcessRecord.adapter = mAdapter3
    }

    private fun setupProcessView() {
        val rvProcess = requireView().findViewById<RecyclerView>(ViewIds.rvProcess)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvProcess.layoutManager = layoutManager
        mAdapter2 = CaseImageAdapterC(processList)
        rvProcess.adapter = mAdapter2
    }

    private fun setupSuggestView() {
        val rvSuggest = requireView().findViewById<RecyclerView>(ViewIds.rvSuggest)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvSuggest.layoutManager = layoutManager
        mAdapter0 = CaseAddImageAdapter(suggestList)
        rvSuggest.adapter = mAdapter0
    }

    override fun getLayoutId(): Int = R.layout.fragment_case_2

    /**
     * Each section's include view opens the image picker; the listeners on the process record,
     * compare, analysis and comment views set mode to 3, 4, 5 and 6 first.
     */
    override fun initListener() {
        requireView().findViewById<View>(ViewIds.includeSuggest).setOnClickListener(PickBeforeImageClickListener(this))
        requireView().findViewById<View>(ViewIds.includeProduct).setOnClickListener(PickAfterImageClickListener(this))
        requireView().findViewById<View>(ViewIds.includeProcess).setOnClickListener(PickAvatarClickListener(this))
        requireView().findViewById<View>(ViewIds.includeProcessRecord).setOnClickListener(Mode3ClickListener(this))
        requireView().findViewById<View>(ViewIds.includeCompare).setOnClickListener(Mode4ClickListener(this))
        requireView().findViewById<View>(ViewIds.includeAnalysis).setOnClickListener(Mode5ClickListener(this))
        requireView().findViewById<View>(ViewIds.includeComment).setOnClickListener(Mode6ClickListener(this))
    }

    /**
     * Running every setup assigns all seven lateinit adapters; their order does not matter,
     * because each setup touches only its own view, list and adapter.
     */
    override fun initView() {
        setupSuggestView()
        setupProductView()
        setupProcessView()
        setupProcessRecordView()
        setupCompareView()
        setupAnalysisView()
        setupCommentView()
        bindTextWatchers()
    }

    /**
     * Sends the file at path as a multipart part named file, with the file's own name as filename;
     * for /tmp/a.jpg the filename is a.jpg. Mode and path are captured in the callback at this
     * point, so a later change to the fragment's mode cannot redirect this result.
     */
    internal fun uploadFile(path: String, mode: Int) {
        val file = File(path)
        // OkHttp reads the file when the request body is written, not here, so the file must still
        // exist when the request is sent.
        val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        subscribe(ApiClient.apiService.uploadImage(part), FileUploadCallback(this, mode, path))
    }
}
