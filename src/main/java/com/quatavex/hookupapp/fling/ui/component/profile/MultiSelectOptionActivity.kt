/*
 * Lets the user pick several config entries for one option and returns them to the caller.
 * setupViews reads the optionId and withAllBtn extras, titles the screen from the option's
 * database row and wires the buttons. observeData then subscribes to the view model and loads that
 * option's configs, closing at once when no optionId was passed. When the configs arrive, an
 * OptionAdapter is built and pre-selected from the comma-separated ids extra, and finishWithResult
 * hands optionId and the chosen ids back with RESULT_OK.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import app.databinding.MultiSelectOptionActivityBinding
import util.ViewUtils
import util.observeNonNull

class MultiSelectOptionActivity : HiltMultiSelectActivityBase() {
    private lateinit var bindings: MultiSelectOptionActivityBinding
    /**
     * Built on first access of viewModel from this activity's store and default factory, so the
     * instance survives configuration changes.
     */
    private val viewModelLazy =
        ViewModelLazy(
            MultiSelectViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory })
    private val viewModel: MultiSelectViewModel by viewModelLazy

    private var adapter: OptionAdapter? = null
    private var showAllButton: Boolean = false
    private var optionId: Int = 0

    private fun showConfig(resource: Resource<List<Config>>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success -> {
                hideLoading()
                val data = resource.data
                adapter = OptionAdapter(data!!)
                // Any item pick deselects the All button.
                adapter!!.onItemSelected = {
                    bindings.btnAll.apply {
                        this.isSelected = false
                    }
                }
                // An ids extra of "3, 5,7" becomes [3, 5, 7]; a single non-numeric token makes the
                // whole preselection be skipped.
                intent.getStringExtra("ids")?.let { ids ->
                    try {
                        adapter?.selectedIds = ids.split(",").map { it.trim().toInt() }.toMutableList()
                    } catch (ex: Exception) {
                        // 忽略格式错误的 ids
                    }
                }
                bindings.recyclerView.adapter = adapter
            }
            is Resource.Error -> {
                hideLoading()
            }
        }
    }

    fun finishWithResult() {
        val intent = Intent()
        // Before the configs load the adapter is null, so the result carries no extras but is
        // still RESULT_OK.
        if (adapter != null) {
            intent.putExtra("optionId", optionId)
            // A selection of [3, 5, 7] is written as "3, 5, 7" by dropping the list's brackets,
            // which the trim in showConfig accepts when passed back in; an empty selection gives
            // an empty string.
            intent.putExtra("ids",  adapter!!.selectedIds.toString().replace("[\\[\\]]".toRegex(), ""))
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    private fun onAllButtonClick(view: View) {
        view.isSelected = !view.isSelected
        // Selecting All empties the adapter's selection; deselecting it leaves the selection as it
        // is.
        if (view.isSelected) {
            adapter?.selectedIds = mutableListOf()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        finishWithResult()
    }

    override fun setupViews() {
        bindings = MultiSelectOptionActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        optionId = intent.getIntExtra("optionId", -1)
        showAllButton = intent.getBooleanExtra(KEY_WITH_ALL_BTN, false)
        if (showAllButton) {
            ViewUtils.show(bindings.btnAll)
        } else {
            ViewUtils.hide(bindings.btnAll)
        }
        bindings.btnAll.setOnClickListener(::onAllButtonClick)

        val option = AppDatabase.getInstance().configDao().getOption(optionId)
        bindings.tvTitle.text = option?.name
        bindings.recyclerView.layoutManager = LinearLayoutManager(this)
        bindings.ivBack.setOnClickListener(::onBackClick)
        bindings.btnDone.setOnClickListener(::onConfirmClick)

        bindings.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        val option1 = AppDatabase.getInstance().configDao().getOption(optionId)
        if (option1 != null) {
            bindings.tvTitle.text = option1.name
            bindings.tvAttrTitle.text = option1.name
        }
    }

    override fun observeData() {
        observeNonNull(this, viewModel.configs, this::showConfig)
        // Relies on setupViews having already read optionId; -1 is the default used when the extra
        // is missing.
        if (optionId == -1) {
            finish()
            return
        }

        viewModel.loadConfigs(optionId)
    }

    companion object {
        private val KEY_WITH_ALL_BTN = "withAllBtn"

        fun getWithAllButtonKey(): String {
            return KEY_WITH_ALL_BTN
        }

    }
}
