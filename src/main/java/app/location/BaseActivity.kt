package app.location

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import app.injection.ToastUtil
import com.quatavex.hookupapp.fling.R

/**
 * Base of every Activity. onCreate runs the screen's hooks in this order: setupViews (which sets the
 * content view), setupStatusBar, then observeData (observers and the first load).
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupStatusBar()
        observeData()
    }

    protected abstract fun setupViews()

    protected abstract fun observeData()

    protected open fun setupStatusBar() {}

    /**
     * One modal loading dialog per screen; repeated calls keep the one already shown.
     */
    fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: Dialog(this).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.dialog_loading)
            it.setCancelable(false)
            loadingDialog = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showProgressBar() {
        showLoading()
    }

    fun dismissProgressBar() {
        hideLoading()
    }

    /**
     * Ends any loading and shows the error's message, or a generic one when it has none.
     */
    fun showError(e: Throwable?) {
        hideLoading()
        val message = e?.message
        ToastUtil.showToast(this, if (message.isNullOrEmpty()) getString(R.string.ui_error_unknown) else message)
    }

    fun showConfirmDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    companion object {
        /**
         * A message with one OK button; the callback runs when OK is tapped.
         */
        @JvmStatic
        fun showDialog(context: Context, message: String, callback: () -> Unit) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback() }
                .show()
        }

        @JvmStatic
        fun showMessageDialog(context: Context, message: String, callback: () -> Unit) {
            showDialog(context, message, callback)
        }

        @JvmStatic
        fun showMessage(context: Context, message: String, callback: () -> Unit) {
            showDialog(context, message, callback)
        }
    }
}
