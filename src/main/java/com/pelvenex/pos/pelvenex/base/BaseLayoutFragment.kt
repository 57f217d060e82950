package com.pelvenex.pos.pelvenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 为 fragment 封装设置 layout id 逻辑
 */
abstract class BaseLayoutFragment : BaseFragment() {//提取出来 fragment通用代码

    // inflate the layout given by getLayoutId()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false: the returned view must not already be added to container.
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    // runs the subclass setup once the view exists
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass hooks run after the view exists, in the same order as in BaseTitleActivity.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    open fun initData() {
    }

    open fun initListener() {
    }

    /**
     * 供子类复写列举需要初始化的操作
     */
    abstract fun initView()

    abstract fun getLayoutId(): Int


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
