/*
 * Passes sixteen per-side flags and a consume switch to an InsetsBuilder chain in one static call.
 * The flags form four groups of left, top, right and bottom. The groups are padding and margin for
 * one EdgeConfig type set, then padding and margin for a second set. Each group becomes a
 * PaddingConfig.sidesOf and is paired with its EdgeConfig.typesOf. The chain starts from
 * InsetsBuilder.root.create() and is applied to the view at the end.
 */
package app.insets

import android.view.View

object WindowInsetsApplier {
    /**
     * JvmStatic exposes this as a static method on the object's class for Java callers.
     */
    @JvmStatic
    fun applyInsets(
        v: View,
        consumeWindowInsets: Boolean,
        padSystemWindowLeft: Boolean,
        padSystemWindowTop: Boolean,
        padSystemWindowRight: Boolean,
        padSystemWindowBottom: Boolean,
        padSystemGestureLeft: Boolean,
        padSystemGestureTop: Boolean,
        padSystemGestureRight: Boolean,
        padSystemGestureBottom: Boolean,
        marginSystemWindowLeft: Boolean,
        marginSystemWindowTop: Boolean,
        marginSystemWindowRight: Boolean,
        marginSystemWindowBottom: Boolean,
        marginSystemGestureLeft: Boolean,
        marginSystemGestureTop: Boolean,
        marginSystemGestureRight: Boolean,
        marginSystemGestureBottom: Boolean
    ) {
        // applyTo runs after every padding, margin and consume setting has been added to the
        // builder. consumeWindowInsets is passed on as 1 for true and 0 for false.
        InsetsBuilder.root.create()
            // System window insets
            .applyPadding(
                EdgeConfig.typesOf(true, true, true),
                PaddingConfig.sidesOf(
                    padSystemWindowLeft,
                    padSystemWindowTop,
                    padSystemWindowRight,
                    padSystemWindowBottom
                )
            )
            .applyMargin(
                EdgeConfig.typesOf(true, true, true),
                PaddingConfig.sidesOf(
                    marginSystemWindowLeft,
                    marginSystemWindowTop,
                    marginSystemWindowRight,
                    marginSystemWindowBottom
                )
            )
            // System gesture insets
            .applyPadding(
                EdgeConfig.typesOf(false, false, false, true),
                PaddingConfig.sidesOf(
                    padSystemGestureLeft,
                    padSystemGestureTop,
                    padSystemGestureRight,
                    padSystemGestureBottom
                )
            )
            .applyMargin(
                EdgeConfig.typesOf(false, false, false, true),
                PaddingConfig.sidesOf(
                    marginSystemGestureLeft,
                    marginSystemGestureTop,
                    marginSystemGestureRight,
                    marginSystemGestureBottom
                )
            )
            .setConsume(if (consumeWindowInsets) 1 else 0)
            .applyTo(v)
    }
}
