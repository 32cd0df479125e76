/*
 * Gives every screen a common lifecycle: onCreate applies the saved locale, builds the subclass's
 * binding and sets it as content, then calls initView, viewListener and dataObservable in that
 * order, so all three can use binding. onResume hides the navigation bar each time the activity
 * returns and hides it again once it reappears. Shared helpers offer a network check, an app share
 * sheet and a rating dialog whose buttons lead to the Play in-app review, an email chooser or
 * closing. The share and email paths call AppOpenManager's disable call before leaving, while
 * onResume calls the matching enable.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.Base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.ads.sapp.admob.AppOpenManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RatingDialog
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil
import java.util.Objects

/**
 * B is the concrete ViewBinding type, supplied by subclasses through setViewBinding.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    /**
     * Set only inside the rating() handler of showRateDialog, so it stays uninitialized until the
     * user picks that option.
     */
    lateinit var manager: ReviewManager
    /**
     * Holds the ReviewInfo from a successful requestReviewFlow and is passed straight to
     * launchReviewFlow.
     */
    lateinit var reviewInfo: ReviewInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the binding is built, so any locale it sets is in
        // effect when layouts and strings load.
        SystemUtil.setLocale(this)
        super.onCreate(savedInstanceState)
        // setViewBinding is a property getter that may build a new binding on each read, so it is
        // read once here and cached.
        binding = setViewBinding
        val view: View = binding.root
        setContentView(view)
        initView()
        viewListener()
        dataObservable()
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(javaClass)
        // From API 30 the decor view's controller is used, which can be null; older versions build
        // one from the window and root view.
        val windowInsetsController: WindowInsetsControllerCompat? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.decorView)
            } else WindowInsetsControllerCompat(
                window,
                binding.root
            )
        // With no controller, the bars are left as they are and no visibility listener is
        // installed.
        if (windowInsetsController == null) {
            return
        }
        // A swipe from the screen edge shows the hidden bars again.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // Setting it replaces any earlier listener, so repeated resumes leave only one. While the
        // bars are showing, they are hidden again 3000 ms later.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                // The controller is fetched again when the delayed task runs, with the same API 30
                // split as above.
                Handler().postDelayed({
                    val windowInsetsControllerCompat =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ViewCompat.getWindowInsetsController(window.decorView)
                        } else {
                            WindowInsetsControllerCompat(window, binding.root)
                        }
                    Objects.requireNonNull(windowInsetsControllerCompat)
                        ?.hide(WindowInsetsCompat.Type.navigationBars())
                }, 3000)
            }
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network reports
     * connected; no active network gives false.
     */
    fun haveNetworkConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm?.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    /**
     * Read once in onCreate; it must not depend on anything set in initView or the later hooks.
     */
    abstract val setViewBinding: B
    abstract fun initView()
    abstract fun viewListener()
    abstract fun dataObservable()
    fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val shareBody = getString(R.string.app_name)
        // The inner trimIndent strips a 16-space margin; the outer one sees an unindented line, so
        // it only drops the first and last blank lines, leaving the app name indented and the
        // store link after a blank line.
        val shareSub = ("\n                " + ("\n                " + shareBody +
                "\n                \n                Let me recommend you this application\n                \n                \n                ").trimIndent() +
                "https://play.google.com/store/apps/details?id=com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts\n                \n                \n                ").trimIndent()
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub)
        // onResume later passes this same class to AppOpenManager's enable call.
        AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        startActivity(Intent.createChooser(sharingIntent, "choose one"))
    }

    /**
     * With isfinish true, later, send and both outcomes of the review request call finishAffinity;
     * the cancel handler here does nothing.
     */
    fun showRateDialog(isfinish: Boolean) {
        val dlg = RatingDialog(this)
        dlg.init(this, object : RatingDialog.OnPress {
            override fun cancel() {
            }

            override fun rating() {
                // A new ReviewManager is created on every press and replaces the stored one.
                manager = ReviewManagerFactory.create(this@BaseActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task: Task<ReviewInfo?> ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        reviewInfo = task.result!!
                        val flow = manager.launchReviewFlow(this@BaseActivity, reviewInfo)
                        // Only success is handled, and the Play review flow does not report
                        // whether a review was left, so forceRated is recorded whenever the flow
                        // completes.
                        flow.addOnSuccessListener { task: Void? ->
                            PreferencesUtils.forceRated(this@BaseActivity)
                            dlg.dismiss()
                            if (isfinish) {
                                finishAffinity()
                            }
                        }
                    } else {
                        // There was some problem, continue regardless of the result.
                        dlg.dismiss()
                        if (isfinish) {
                            finishAffinity()
                        }
                    }
                }
            }

            override fun send() {
                dlg.dismiss()
                // Builds a mailto URI to both PreferencesUtils email fields, with the subject
                // prefix plus app name and a body of app name, the dialog's rating and an empty
                // Content line.
                val uri = Uri.parse(
                    """
                mailto:${PreferencesUtils.email},${PreferencesUtils.email1}?subject=${PreferencesUtils.subject}${
                        getString(
                            R.string.app_name
                        )
                    }&body=${getString(R.string.app_name)}
                Rate : ${dlg.rating}
                Content: 
                """.trimIndent()
                )
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = uri
                // Finishing, the disable call and forceRated all run before the chooser starts; an
                // ActivityNotFoundException only adds the toast.
                try {
                    if (isfinish) {
                        finishAffinity()
                    }
                    AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
                    PreferencesUtils.forceRated(this@BaseActivity)
                    startActivity(
                        Intent.createChooser(
                            emailIntent,
                            getString(R.string.Send_Email)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@BaseActivity, getString(R.string.There_is_no), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Dismisses without recording any rating.
            override fun later() {
                dlg.dismiss()
                if (isfinish) {
                    finishAffinity()
                }
            }

        })
        // show() throws BadTokenException when the activity's window is no longer valid, such as
        // while it is finishing; the error is only logged.
        try {
            dlg.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }
}
