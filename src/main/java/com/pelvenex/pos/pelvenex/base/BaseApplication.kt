/*
 * Application base that extends MultiDexApplication so the app can use multidex.
 */
package com.pelvenex.pos.pelvenex.base

open class BaseApplication : androidx.multidex.MultiDexApplication() {

}
