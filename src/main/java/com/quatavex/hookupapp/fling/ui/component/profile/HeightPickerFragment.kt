/*
 * Lets the user pick a height from a wheel of 36 labels, 5′0″ through 7′11″, and save it as a
 * "feet,inches" string. The wheel reads labels through wheelAdapter, and each scroll writes the
 * new position into selectedIndex. Tapping the title converts the label at that index and passes
 * it to the view model's saveOption. The observed user info preselects a previously saved height.
 * The save result then drives the loading indicator, the error display and, on success, the move
 * to the next questionnaire step.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.contrarywind.adapter.WheelAdapter
import app.databinding.QuestionnaireHeightFragmentBinding
import event.Resource
import app.injection.UserInfoHelper
import util.observeNonNull

class HeightPickerFragment : HiltHeightPickerFragmentBase() {

    private lateinit var binding: QuestionnaireHeightFragmentBinding
    private val viewModel: OptionEditViewModel by viewModels()

    private val immersive = true
    /**
     * Shared by the wheel listener, the saved-height observer and saveHeight; index = (feet − 5) ×
     * 12 + inches, so 6′2″ is 14.
     */
    var selectedIndex = 10 // default: 5′10″

    /**
     * Each label must sit at its inch offset from 5′0″, and its text must match exactly, including
     * the prime marks, because saveHeight and the observer both work from the label text.
     */
    val heightOptions = listOf(
        "5′0″", "5′1″", "5′2″", "5′3″", "5′4″", "5′5″",
        "5′6″", "5′7″", "5′8″", "5′9″", "5′10″", "5′11″",
        "6′0″", "6′1″", "6′2″", "6′3″", "6′4″", "6′5″",
        "6′6″", "6′7″", "6′8″", "6′9″", "6′10″", "6′11″",
        "7′0″", "7′1″", "7′2″", "7′3″", "7′4″", "7′5″",
        "7′6″", "7′7″", "7′8″", "7′9″", "7′10″", "7′11″"
    )

    private var wheelAdapter = object : WheelAdapter<String> {
        override fun getItemsCount(): Int = heightOptions.size
        override fun getItem(index: Int): String = heightOptions[index]
        // Gives −1 for a string that is not one of the labels.
        override fun indexOf(o: String?): Int = heightOptions.indexOf(o)
    }

    override val isImmersive: Boolean get() = immersive

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = QuestionnaireHeightFragmentBinding.inflate(inflater)
        setupWheel()
        binding.titleText.setOnClickListener {
            saveHeight()
        }
        return binding.root
    }

    private fun setupWheel() {
        binding.heightWheel.apply {
            adapter = wheelAdapter
            setCurrentItem(selectedIndex)
            // Keeps selectedIndex in step with the wheel, so saveHeight stores the value shown.
            setOnItemSelectedListener { index -> selectedIndex = index }
        }
    }

    private fun saveHeight() {
        // "5′10″" → "5,10" (feet,inches)
        val feetInches = heightOptions[selectedIndex]
            .replace("′", ",").replace("″", "")
        // Every label here splits into exactly two parts, e.g. "7′3″" → "7,3" → ["7","3"], so the
        // save always goes ahead.
        val parts = feetInches.split(",")
        if (parts.size == 2) {
            // The outcome arrives later through viewModel.saveResult rather than as a return
            // value.
            viewModel.saveOption(24, "${parts[0]},${parts[1]}")
        }
    }

    private fun advanceToNextStep() {
        val activity = requireActivity()
        // When hosted by any other activity, a successful save stays on this screen.
        if (activity is QuestionnaireActivity) {
            activity.proceedToNext()
        }
    }

    override fun observeViewModel() {
        UserInfoHelper.getUserInfo().observe(this) { state ->
            state?.let {
                // Saved height "feet,inches" is turned into a label and selected on the wheel
                val parts = state.height?.split(",")?.map { p -> p.trim() }
                // A stored value without exactly one comma leaves both selectedIndex and the wheel
                // unchanged; "6, 2" trims to 6 and 2, builds 6′2″ and selects index 14.
                if (parts != null && parts.size == 2) {
                    val label = "${parts[0]}′${parts[1]}″"
                    // The lookup needs an exact label match; a height with no label keeps the
                    // current pick.
                    heightOptions.indexOf(label).takeIf { it >= 0 }?.let { selectedIndex = it }
                    // Reads the lateinit binding, so createView must already have run when user
                    // info is emitted.
                    binding.heightWheel.setCurrentItem(selectedIndex)
                }
            }
        }

        // On success the flow advances before the loading indicator is hidden.
        observeNonNull(viewModel.saveResult) { result ->
            when (result) {
                is Resource.Success -> { advanceToNextStep(); hideLoading() }
                is Resource.Error   -> showError(result.exception)
                is Resource.Loading -> showLoading()
            }
        }
    }

    override fun onBindData() {}
}
