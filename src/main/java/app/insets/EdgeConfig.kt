/*
 * Each enabled flag ORs its inset type onto zero, giving one mask of the kind
 * InsetsBuilder.applyPadding and applyMargin accept.
 */
package app.insets

import androidx.core.view.WindowInsetsCompat

/**
 * Builds the WindowInsetsCompat.Type mask of the insets to apply.
 */
object EdgeConfig {
    fun typesOf(
        ime: Boolean,
        navigationBars: Boolean,
        statusBars: Boolean,
        systemGestures: Boolean = false
    ): Int {
        // All flags false leaves 0, which InsetsBuilder reads as no inset for that side.
        var types = 0
        if (ime) types = types or WindowInsetsCompat.Type.ime()
        if (navigationBars) types = types or WindowInsetsCompat.Type.navigationBars()
        if (statusBars) types = types or WindowInsetsCompat.Type.statusBars()
        if (systemGestures) types = types or WindowInsetsCompat.Type.systemGestures()
        return types
    }
}
