/*
 * Performs one of a fixed set of activity-side actions on a WebViewActivity, chosen by an integer
 * code, and is packaged as a Runnable so a caller can hand it to whatever executes it. The
 * branches cover several areas: resetting the audio mode, loading and showing ads, NFC feedback
 * toasts, settling JavaScript promise handlers the page kept on window, reloading after an error,
 * printing, picking a folder, asking for notification permission and closing the activity. Codes 0
 * to 19 each have their own branch. Any other value, negative ones included, falls through to a
 * reload that also resets retryCount. The task keeps no state beyond the activity and the code.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.Toast
import com.webtoapk.template.ConsentManager
import com.webtoapk.template.WebViewActivity

class WebViewActionTask(
    val activity: WebViewActivity,
    val action: Int
) : Runnable {
    override fun run() {
        // Inside with(activity), bare names such as config, webView, finish and requestPermissions
        // resolve to the activity's own members.
        with(activity) {
            when (action) {
                0 -> {
                    // Reset the audio mode back to normal if it was changed.
                    try {
                        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // The mode is written only when it differs, so running this in normal mode
                        // changes nothing, and the catch absorbs any failure from the lookup or
                        // the write.
                        if (audioManager.mode != AudioManager.MODE_NORMAL) audioManager.mode = AudioManager.MODE_NORMAL
                    } catch (e: Exception) {
                        e.message
                    }
                }
                1 -> { // Add banner views, then load the enabled full-screen ads
                    // With a safe call, a null container skips its banner without ever calling
                    // createBannerView for it.
                    adContainer?.addView(createBannerView())
                    secondaryAdContainer?.addView(createBannerView())
                    if (config.interstitialEnabled) loadInterstitialAd()
                    if (config.rewardedEnabled) loadRewardedAd()
                }
                2 -> { // NFC tag made read-only
                    Toast.makeText(activity, "🔒 Tag locked (read-only)", Toast.LENGTH_SHORT).show()
                    // The script checks that the handler exists before calling it, then sets it to
                    // null, so a repeated action 2 has no further effect in the page.
                    webView.evaluateJavascript("if(window.__nfcReadOnlyResolve) { window.__nfcReadOnlyResolve(); window.__nfcReadOnlyResolve=null; }", null)
                }
                3 -> { // Premium upsell
                    Toast.makeText(activity, "🎁 Upgrade to Premium to remove watermark and unlock all features!", Toast.LENGTH_LONG).show()
                }
                4 -> { // Hide the error screen and reload
                    errorLayout.visibility = View.GONE
                    // This branch matches the fallback branch except that it leaves retryCount
                    // untouched, so retries already counted still apply.
                    isReloading = true
                    progressBar.visibility = View.VISIBLE // Ensure spinner is visible while loading
                    webView.reload()
                }
                5 -> { // NFC write succeeded
                    // Show Feedback & Resolve Promise
                    Toast.makeText(activity, "✅ NFC tag written!", Toast.LENGTH_SHORT).show()
                    webView.evaluateJavascript("if(window.__nfcWriteResolve) { window.__nfcWriteResolve(); window.__nfcWriteResolve=null; }", null)
                }
                6 -> { // NFC tag formatted and written
                    // Show Feedback & Resolve Promise
                    Toast.makeText(activity, "✅ NFC tag formatted & written!", Toast.LENGTH_SHORT).show()
                    webView.evaluateJavascript("if(window.__nfcWriteResolve) { window.__nfcWriteResolve(); window.__nfcWriteResolve=null; }", null)
                }
                7 -> { // Show interstitial ad if allowed
                    // Consent is checked when the ad is shown. If no interstitial has been loaded,
                    // the null-safe call does nothing.
                    if (ConsentManager.canRequestAds(activity)) {
                        interstitialAd?.show(activity)
                    }
                }
                8 -> { // Show rewarded ad if allowed
                    if (ConsentManager.canRequestAds(activity)) {
                        // The reward callback is empty, so earning a reward triggers nothing here.
                        rewardedAd?.show(activity) { }
                    }
                }
                9 -> {
                    loadInterstitialAd()
                }
                10 -> {
                    loadRewardedAd()
                }
                11 -> {
                    Toast.makeText(activity, "Ready to lock — tap an NFC tag", Toast.LENGTH_SHORT).show()
                }
                12 -> {
                    finish()
                }
                13 -> { // Request notification permission
                    // The result of this request arrives tagged with request code 1099.
                    requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1099)
                }
                14 -> { // Launch folder picker
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                        // The four grant flags are combined into one bit mask with or.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                    }
                    folderPickerLauncher.launchForResult(intent)
                }
                15 -> { // NFC disabled: reject pending write
                    // Unlike the resolve branches, this rejects with a DOMException named
                    // NotSupportedError and does not clear the stored handler afterwards.
                    webView.evaluateJavascript("if(window.__nfcWriteReject) window.__nfcWriteReject(new DOMException('NFC disabled','NotSupportedError'));", null)
                }
                16 -> {
                    Toast.makeText(activity, "Ready to write — tap an NFC tag", Toast.LENGTH_SHORT).show()
                }
                17 -> { // Print the current page
                    try {
                        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                        // For example, an app name of "Notes" gives the job name "Notes Document",
                        // which is used for both the adapter and the print job; any failure here
                        // is silently swallowed.
                        val jobName = "${config.getAppName()} Document"
                        val printAdapter = webView.createPrintDocumentAdapter(jobName)
                        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
                    } catch (e: Exception) {
                    }
                }
                18 -> { // NFC disabled: reject pending read-only lock
                    webView.evaluateJavascript("if(window.__nfcReadOnlyReject) window.__nfcReadOnlyReject(new DOMException('NFC disabled','NotSupportedError'));", null)
                }
                19 -> {
                    Toast.makeText(activity, "Please enable NFC", Toast.LENGTH_SHORT).show()
                }
                else -> { // Reset retries, hide the error screen and reload
                    // Reset retry counter
                    retryCount = 0
                    // This is the only path that restarts the retry count from zero before
                    // reloading.
                    errorLayout.visibility = View.GONE
                    isReloading = true
                    progressBar.visibility = View.VISIBLE // Ensure spinner is visible while loading
                    webView.reload()
                }
            }
        }
    }
}
