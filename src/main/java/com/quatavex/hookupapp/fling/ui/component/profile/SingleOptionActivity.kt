/*
 * Shows the values of one option as a list and returns the tapped value to the caller as an
 * activity result. The title comes from the option record and the rows from
 * OptionEditViewModel.loadOptions. The row matching the selectedId extra is marked as chosen.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import app.databinding.SingleOptionActivityBinding
import dialog.SpaceItemDecoration
import io.rong.imkit.picture.tools.ScreenUtils
import util.observeNonNull

class SingleOptionActivity : HiltSingleOptionActivityBase() {
    private lateinit var bindings: SingleOptionActivityBinding
    private val viewModel: OptionEditViewModel by viewModels()
    private var optionId: Int = 0
    private var adapter: OptionAdapter? = null
    /**
     * The result carries the picked value under "id" and the option under "optionId". optionId is
     * read at tap time, so it holds the value set in setupViews.
     */
    private val onSelected: (Int) -> Unit = {
        val data = Intent()
        data.putExtra("id", it)
        data.putExtra("optionId", optionId)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun setupViews() {
        bindings = SingleOptionActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        // Defaults to -1 when the extra is missing.
        optionId = intent.getIntExtra("optionId", -1)
        bindings.ivBack.setOnClickListener(::onBackClicked)
        bindings.recyclerView.layoutManager = LinearLayoutManager(this)
        bindings.recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dip2px(this, 4F)))
        AppDatabase.getInstance().configDao().getOption(optionId)?.let {
            bindings.tvTitle.text = it.name
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun observeData() {
        viewModel.loadOptions(optionId)
        observeNonNull(this, viewModel.configs, ::showConfig)
    }

    private fun showConfig(res: Resource<List<Config>>) {
        // Loading and other states are ignored, so the list appears only once the configs arrive.
        // A selectedId of 0 is used when none was passed.
        if (res is Resource.Success) {
            adapter = OptionAdapter(res.data!!)
            adapter!!.selectedIds = mutableListOf(intent.getIntExtra("selectedId", 0))
            adapter!!.onItemSelected = { onSelected(it.id) }
            bindings.recyclerView.adapter = adapter
        }
    }
}
