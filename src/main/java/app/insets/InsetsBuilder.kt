package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Collects, per side, which window insets become extra padding or margin of a view, then applies
 * them in applyTo: each time insets are dispatched the view gets its original padding and margins
 * plus the current insets. InsetsBuilder.root.create() starts a new builder.
 */
class InsetsBuilder private constructor() {
    // Inset type masks per side, in left, top, right, bottom order.
    private val paddingTypes = IntArray(4)
    private val marginTypes = IntArray(4)
    private var consume = 0

    fun applyPadding(types: Int, sides: Int): InsetsBuilder {
        addTypes(paddingTypes, types, sides)
        return this
    }

    fun applyMargin(types: Int, sides: Int): InsetsBuilder {
        addTypes(marginTypes, types, sides)
        return this
    }

    /**
     * 1 consumes the insets, so the view's children get none; 0 passes them on.
     */
    fun setConsume(consume: Int): InsetsBuilder {
        this.consume = consume
        return this
    }

    fun applyTo(view: View) {
        val padding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val margin = params?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val pad = sideInsets(insets, paddingTypes)
            v.setPadding(padding[0] + pad[0], padding[1] + pad[1], padding[2] + pad[2], padding[3] + pad[3])
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
            if (margin != null && lp != null && marginTypes.any { it != 0 }) {
                val m = sideInsets(insets, marginTypes)
                lp.setMargins(margin[0] + m[0], margin[1] + m[1], margin[2] + m[2], margin[3] + m[3])
                v.layoutParams = lp
            }
            if (consume == 1) WindowInsetsCompat.CONSUMED else insets
        }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    private fun addTypes(target: IntArray, types: Int, sides: Int) {
        if (sides and PaddingConfig.LEFT != 0) target[0] = target[0] or types
        if (sides and PaddingConfig.TOP != 0) target[1] = target[1] or types
        if (sides and PaddingConfig.RIGHT != 0) target[2] = target[2] or types
        if (sides and PaddingConfig.BOTTOM != 0) target[3] = target[3] or types
    }

    private fun sideInsets(insets: WindowInsetsCompat, types: IntArray): IntArray {
        fun of(type: Int): Insets = if (type == 0) Insets.NONE else insets.getInsets(type)
        return intArrayOf(of(types[0]).left, of(types[1]).top, of(types[2]).right, of(types[3]).bottom)
    }

    object Factory {
        fun create(): InsetsBuilder = InsetsBuilder()
    }

    companion object {
        val root = Factory
    }
}
