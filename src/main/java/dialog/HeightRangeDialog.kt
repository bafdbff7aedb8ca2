/*
 * Lets the user pick a minimum and maximum height on four feet and inch wheels, and passes the
 * four values to the callback when Done is tapped. onCreate builds the wheels, sets their start
 * positions and registers this dialog as the listener on all four. Each selection runs
 * onItemSelected, which moves the maximum up when it falls below the minimum. onDoneClick reads
 * the current items, calls the callback and dismisses.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.quatavex.hookupapp.fling.R

/**
 * Dialog to choose a height range
 */
class HeightRangeDialog(
    context: Context,
    private val callback: (minFeet: Int, minInch: Int, maxFeet: Int, maxInch: Int) -> Unit
) : BottomDialog(context), OnItemSelectedListener {

    private lateinit var minFeetWheel: WheelView
    private lateinit var minInchWheel: WheelView
    private lateinit var maxFeetWheel: WheelView
    private lateinit var maxInchWheel: WheelView
    /**
     * These choose the starting wheel positions; when a value is null or not in a wheel's list,
     * onCreate falls back to fixed indices.
     */
    private var initialMinFeet: Int? = null
    private var initialMinInch: Int? = null
    private var initialMaxFeet: Int? = null
    private var initialMaxInch: Int? = null

    private fun onDoneClick(view: View) {
        val minFeet = minFeetWheel.adapter.getItem(minFeetWheel.currentItem)
        val minInch = minInchWheel.adapter.getItem(minInchWheel.currentItem)
        val maxFeet = maxFeetWheel.adapter.getItem(maxFeetWheel.currentItem)
        val maxInch = maxInchWheel.adapter.getItem(maxInchWheel.currentItem)
        // Adapter items are typed Int?, so each cast throws on a null entry; the lists built in
        // onCreate hold none.
        callback(minFeet as Int, minInch as Int, maxFeet as Int, maxInch as Int)
        dismiss()
    }

    /**
     * The index argument is ignored; all four wheels are read again, so one handler serves every
     * wheel.
     */
    override fun onItemSelected(index: Int) {
        val minFeet = minFeetWheel.adapter.getItem(minFeetWheel.currentItem) as Int
        val minInch = minInchWheel.adapter.getItem(minInchWheel.currentItem) as Int
        val maxFeet = maxFeetWheel.adapter.getItem(maxFeetWheel.currentItem) as Int
        val maxInch = maxInchWheel.adapter.getItem(maxInchWheel.currentItem) as Int
        try {
            // Compare total inches so that e.g. 5′11″ ranks below 6′0″
            val min = minFeet * 12 + minInch
            val max = maxFeet * 12 + maxInch
            // Only the maximum is moved. For example, a minimum of 6′3″ (75) against a maximum of
            // 5′10″ (70) sets the maximum to 6′4″.
            if (min > max) {
                // Both feet wheels hold the same list, so copying the index copies the value.
                maxFeetWheel.currentItem = minFeetWheel.currentItem
                val minItem = minInchWheel.currentItem
                // At the last inch index (11″) there is no next item, so the maximum equals the
                // minimum, for example 6′11″ to 6′11″.
                maxInchWheel.currentItem = if (minItem == minInchWheel.adapter.itemsCount - 1) {
                    minInchWheel.currentItem
                } else {
                    minInchWheel.currentItem + 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_height_range)
        minFeetWheel = findViewById(R.id.wheel1)
        minInchWheel = findViewById(R.id.wheel2)
        maxFeetWheel = findViewById(R.id.wheel3)
        maxInchWheel = findViewById(R.id.wheel4)
        minFeetWheel.setLabel("′")
        maxFeetWheel.setLabel("′")
        minInchWheel.setLabel("″")
        maxInchWheel.setLabel("″")
        minFeetWheel.adapter = IntWheelAdapter(
            listOf(3, 4, 5, 6, 7, 8),
        )
        maxFeetWheel.adapter = IntWheelAdapter(
            listOf(3, 4, 5, 6, 7, 8),
        )
        minInchWheel.adapter = IntWheelAdapter(
            listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11),
        )
        maxInchWheel.adapter = IntWheelAdapter(
            listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11),
        )
        // indexOf returns -1 for a null or unknown value, which takeIf rejects. The fallbacks are
        // indices 2, 5 and 6, giving a default range of 5′5″ to 5′6″.
        minFeetWheel.currentItem = minFeetWheel.adapter?.indexOf(initialMinFeet)?.takeIf { it >= 0 } ?: 2
        maxFeetWheel.currentItem = maxFeetWheel.adapter?.indexOf(initialMaxFeet)?.takeIf { it >= 0 } ?: 2
        minInchWheel.currentItem = minInchWheel.adapter?.indexOf(initialMinInch)?.takeIf { it >= 0 } ?: 5
        maxInchWheel.currentItem = maxInchWheel.adapter?.indexOf(initialMaxInch)?.takeIf { it >= 0 } ?: 6
        minFeetWheel.setOnItemSelectedListener(this)
        minInchWheel.setOnItemSelectedListener(this)
        maxFeetWheel.setOnItemSelectedListener(this)
        maxInchWheel.setOnItemSelectedListener(this)
        findViewById<TextView>(R.id.done).setOnClickListener { onDoneClick(it) }
    }

    /**
     * Wheel adapter over a fixed list of integers
     */
    class IntWheelAdapter(private val items: List<Int?>) : WheelAdapter<Int?> {
        override fun getItemsCount(): Int {
            return items.size
        }

        override fun getItem(index: Int): Int? {
            return items[index]
        }

        /**
         * Returns -1 when the value is absent; onCreate relies on this to choose its defaults.
         */
        override fun indexOf(o: Int?): Int {
            return items.indexOf(o)
        }
    }
}
