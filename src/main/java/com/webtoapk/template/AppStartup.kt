@file:JvmName("AppStartup")

package com.webtoapk.template

import app.core.appStartupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Starts the ads and push setup for the main screen on the main thread; the returned job cancels it. */
fun launchAppStartup(activity: WebViewActivity): Job = MainScope().launch(Dispatchers.Main) {
    appStartupCoroutine(activity)
}
