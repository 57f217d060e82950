/*
 * Home screen that hosts two fragments in one container and swaps between them when
 * ListenerRegistry's state listener fires. initView creates both fragments, adds only the personal
 * one, then restores login data from the database using the login id from UserStore or, when that
 * is -1, from SessionStore. initListener registers a SwitchCallback that routes each state change
 * to switchFragment through the companion toggleFragment.
 */
package com.pelvenex.pos.pelvenex.homepage.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.db.LoginDataManager
import app.system.callback.ListenerRegistry
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.order.events.UserStore
import app.util.DeviceUtils
import app.util.SessionStore
import app.util.logWarn

class HomePageActivity : BaseTitleActivity() {
    /**
     * Both fragments are set in initView, which must run before switchFragment is called, or
     * reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var perManFragment:PersonalManageFragment
    private lateinit var storeManFragment:HomeStoreFragment

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {

    }

    override fun initListener() {
        ListenerRegistry.setListener(SwitchCallback(this))
    }

    override fun initView() {
        logWarn("   ComUtil.judgePath() = " + DeviceUtils.isSdCardMounted())
        perManFragment = PersonalManageFragment()
        storeManFragment = HomeStoreFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.flHomePageContainer, perManFragment)
        transaction.commit()
        // Example: UserStore.loginId -1 with SessionStore.loginId 12 restores user 12; on failure,
        // the only effect besides the log is the default loginInfo set by getLoginData.
        if(LoginDataManager.restoreLogin(if(UserStore.loginId == -1) SessionStore.loginId else UserStore.loginId)) {
           logWarn ("初始化 from db success")
        } else {
            logWarn ("初始化 from db failed")
        }
    }

    /**
     * Both fragments share flHomePageContainer. When showPersonalHome is true the transaction targets
     * perManFragment, otherwise storeManFragment. The other fragment is touched only when isAdded is
     * true for it.
     */
    private fun switchFragment(showPersonalHome:Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if(showPersonalHome){
            if(perManFragment.isAdded){
                // hide keeps the store fragment's view and state, so showing it again later does
                // not recreate it.
                if(storeManFragment.isAdded) transaction.hide(storeManFragment)
                transaction.show(perManFragment)
            } else {
                transaction.add(R.id.flHomePageContainer , perManFragment)
            }
        } else {
            if(storeManFragment.isAdded){
                if(perManFragment.isAdded) transaction.hide(perManFragment)
                transaction.show(storeManFragment)
            } else {
                if(perManFragment.isAdded) transaction.hide(perManFragment)
                transaction.add(R.id.flHomePageContainer , storeManFragment)
            }
        }
        transaction.commit()
    }


    override fun getLayoutId(): Int = R.layout.activity_home_page
    companion object {
        /**
         * Used by SwitchCallback; the flag is passed straight through to switchFragment.
         */
        fun toggleFragment(activity: HomePageActivity , showPersonalHome:Boolean) {
            activity.switchFragment(showPersonalHome)
        }
    }
}
