/*
 * Template base for titled screens: onCreate runs initBeforeLayout, sets the layout from
 * getLayoutId, then calls initView, initData and initListener in that order. After the layout is
 * set, subclasses call one of the title helpers to wire a back button that finishes the activity
 * and to set the title text. Some helpers can also show a right button that finishes every tracked
 * activity except the home page through HFApplication. Views are looked up through findViewCached,
 * which keeps found views in a per-activity map keyed by id.
 */
package com.pelvenex.pos.pelvenex.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import app.util.StatusBarHelper

/**
 * 封装baseTitle
 */
abstract class BaseTitleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so no layout views exist yet when it is called.
        initBeforeLayout()
        setContentView(getLayoutId())
        // initView comes after setContentView so findViewCached can find the layout's views.
        initView()
        initData()
        initListener()
    }

    open fun initBeforeLayout() {
        //可由子类继承
    }

    abstract fun getLayoutId(): Int

    open fun initView() {
        //可由子类继承
    }

    open fun initData() {
        //可由子类继承
    }

    open fun initListener() {
        //可由子类继承
    }

    /**
     * initiate and set listener
     * 通用设置 title bar 所有的逻辑
     */
    fun initTabTitleBar() {
        StatusBarHelper.setStatusBarColor(this)
        // The cast throws if the id is not in the current layout, because findViewCached then
        // returns null.
        val backView = findViewCached(ViewIds.ivTitleTabLayoutBack) as ImageView
        backView.setOnClickListener(
            TabLayoutBackListener(
                this@BaseTitleActivity
            )
        )
    }

    fun initTabTitleBarBack() {
        val backView = findViewCached(ViewIds.ivTitleTabLayoutBack) as ImageView
        backView.setOnClickListener(
            TitleBackListener(
                this@BaseTitleActivity
            )
        )
    }

    fun setBlackTitle(titleContent: String, isHideRight: Boolean = false) {
        StatusBarHelper.setStatusBarColor(this)
        val backView = findViewCached(ViewIds.ivTitleBackBlack) as ImageView
        backView.setOnClickListener(
            TitleBackBlackListener(
                this@BaseTitleActivity
            )
        )

        val contentView = findViewCached(ViewIds.tvTitleContentBlack) as TextView
        contentView.text = titleContent

        // Hiding uses GONE, so the right button takes no space in the title bar.
        if (isHideRight) {
            (findViewCached(ViewIds.tvTitleRightBlack) as TextView).visibility = View.GONE
        } else {
            (findViewCached(ViewIds.tvTitleRightBlack) as TextView).visibility = View.VISIBLE
            (findViewCached(ViewIds.tvTitleRightBlack) as TextView).setOnClickListener(
                TitleRightBlackFinishAllListener(
                    this@BaseTitleActivity
                )
            )
        }
    }

    /**
     * initiate and set listener
     * 通用设置 title bar 所有的逻辑
     */
    fun setTitle(titleContent: String, isHideRight: Boolean = false) {
        val backView = findViewCached(ViewIds.ivTitleBack) as ImageView
        backView.setOnClickListener(
            TitleBackNormalListener(
                this@BaseTitleActivity
            )
        )

        val contentView = findViewCached(ViewIds.tvTitleContent) as TextView
        contentView.text = titleContent

        if (isHideRight) {
            (findViewCached(ViewIds.tvTitleRight) as TextView).visibility = View.GONE
        } else {
            (findViewCached(ViewIds.tvTitleRight) as TextView).visibility = View.VISIBLE
            (findViewCached(ViewIds.tvTitleRight) as TextView).setOnClickListener(
                TitleRightFinishAllListener(
                    this@BaseTitleActivity
                )
            )
        }
    }

    /**
     * initiate and set listener
     * 通用设置 title bar 所有的逻辑
     */
    fun setBackgroundTitle(titleContent: String) {
        val backView = findViewCached(ViewIds.ivTitleBackBg) as ImageView
        backView.setOnClickListener(TitleBackBgListener(this@BaseTitleActivity))

        val contentView = findViewCached(ViewIds.tvTitleContentBg) as TextView
        contentView.text = titleContent
    }

    /**
     * close all the activity instances except the home page
     */
    private fun closeOtherActivities(): Unit {
        HFApplication.instance.finishAllExceptHome()
    }

    companion object {
        /**
         * Static entry point for the right-button listeners, which live in other classes and
         * cannot call the private closeOtherActivities themselves.
         */
        fun handleTitleRightClick(activity: BaseTitleActivity): Unit {
            activity.closeOtherActivities()
        }
    }


    /**
     * Maps view id to found view for this activity; created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Reads the map first and calls findViewById only on a miss. A null result is stored too, but
     * a stored null reads as a miss, so a missing id is searched again on every call.
     */
    open fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cache = viewCache!![id]
        if (cache == null) {
            cache = findViewById(id)
            viewCache!![id] = cache
        }
        return cache
    }


}
