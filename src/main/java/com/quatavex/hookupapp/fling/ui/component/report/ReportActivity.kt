/*
 * Lets the user report another user. The reported uid comes from the launching intent, the reason
 * comes from ReasonAdapter and the description is typed by the user; tapping the action text sends
 * all three to ReportViewModel. Each Resource posted on the view model's result shows loading,
 * shows an error, or opens a success dialog that closes the screen.
 */
package com.quatavex.hookupapp.fling.ui.component.report

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.BaseActivity
import com.quatavex.hookupapp.fling.R
import event.Resource
import app.databinding.ReportActivityBinding
import util.observeNonNull

class ReportActivity : ReportActivityBase() {


    private val viewModel: ReportViewModel by viewModels()
    private lateinit var bindings: ReportActivityBinding
    private val reasonAdapter: ReasonAdapter by lazy { ReasonAdapter() }
    private var reportedUid: Int = 0


    private fun setupRecycler() {
        bindings.recyclerView.adapter = reasonAdapter
        bindings.recyclerView.layoutManager = LinearLayoutManager(this)
    }



    private fun reportWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(resource.exception)
            is Resource.Success -> {
                hideLoading()

                val message = getString(R.string.report_success)
                BaseActivity.showDialog(this, message, { finish() }) // close this activity
            }
        }
    }

    private fun submitReport() {
        val description = bindings.descriptionEdit.text.toString()
        viewModel.submitReport(
            reasonAdapter.selectedReason,
            if (TextUtils.isEmpty(description)) "no comment" else description,
            reportedUid
        )
    }

    override fun setupViews() {
        bindings = ReportActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        setupRecycler()
        bindings.actionText.setOnClickListener { submitReport() }
        bindings.backImage.setOnClickListener { onBackPressed() }

        // Falls back to 0 when the intent has no "uid" extra, and a report is still sent with that
        // value.
        reportedUid = intent.getIntExtra("uid", 0)
    }

    override fun observeData() {
        observeNonNull(this, viewModel.result) {
            reportWatcher(it)
        }
    }
}
