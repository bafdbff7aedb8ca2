/*
 * Small view helpers for visibility, Glide image loads with or without a blur transform, a
 * snackbar and the soft keyboard. A TextView extension puts a span on the first match of a string.
 * The View extensions at the end either forward to ViewUtils or set visibility directly, with the
 * same effect.
 */
package util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import image.transform.BlurTransform

/**
 * View helpers: visibility, images through Glide, snackbars and the soft keyboard.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String) {
        // Glide.with(view) ties the request to the screen that holds the view, and into() drops
        // any earlier request still loading into that view.
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * The image is shown blurred.
     */
    @JvmStatic
    fun loadBlurImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url)
            .transform(BlurTransform(imageView.context))
            .into(imageView)
    }

    /**
     * A locked image is blurred harder than loadBlurImage, so nothing of it can be made out.
     */
    @JvmStatic
    fun loadLockedImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url)
            .transform(BlurTransform(imageView.context, 25, 4))
            .into(imageView)
    }

    @JvmStatic
    fun setPlaceholder(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String, durationMs: Int) {
        Snackbar.make(view, message, durationMs).show()
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        // The input method shows only for the focused view, so focus is requested first.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding works through the window token, so it closes the keyboard whichever view in that
        // window holds focus.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Applies span to the first place where text occurs in the view's current text.
 */
fun TextView.highlight(text: String, span: Any) {
    val content = this.text.toString()
    val start = content.indexOf(text)
    if (start < 0) return
    // The span is set on a copy built from the plain string, so any spans the text had before are
    // not kept.
    val spannable = SpannableString(content)
    spannable.setSpan(span, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}
