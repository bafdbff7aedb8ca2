/*
 * Shows a text prompt with a title, a hint, a prefilled value and the given input type.
 * setCallback stores the listener and returns the dialog, so calls can be chained. Done passes the
 * field text to the callback and dismisses, and Cancel only dismisses. show focuses the field and
 * opens the keyboard, and dismiss hides it again.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quatavex.hookupapp.fling.R
import util.ViewUtils

class InputDialog(
    context: Context,
    private val title: String,
    private val hint: String?,
    private val value: String?,
    private val inputType: Int
) : Dialog(context, R.style.content_input_dialog) {
    private var callback: ((String) -> Unit)? = null
    private lateinit var editText: EditText

    private fun onDoneClick(view: View) {
        callback?.invoke(editText.text.toString())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * editText is assigned in onCreate, so dismiss must come after the dialog has been shown at
     * least once.
     */
    override fun dismiss() {
        super.dismiss()
        ViewUtils.hideKeyboard(editText)
    }

    fun setCallback(call: (String) -> Unit): InputDialog {
        callback = call
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_content_input)
        editText = findViewById(R.id.edit)
        findViewById<TextView>(R.id.done).setOnClickListener { onDoneClick(it) }
        findViewById<TextView>(R.id.cancel).setOnClickListener { onCancelClick(it) }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<EditText>(R.id.edit).also {
            it.inputType = inputType
            it.hint = hint
            it.setText(value)
        }
    }

    /**
     * On the first show, super.show runs onCreate, which assigns editText before it is focused
     * here.
     */
    override fun show() {
        super.show()
        editText.requestFocus()
        ViewUtils.showKeyboard(editText)
    }
}
