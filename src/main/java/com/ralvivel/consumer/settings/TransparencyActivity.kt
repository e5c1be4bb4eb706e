/*
 * Shows a list of documents loaded through TransparencyViewModel and opens a tapped document's
 * presigned URL in a custom tab. onCreate sets the content view, attaches the adapter and sends
 * the Download action once the lifecycle reaches resumed. registerStateCollector turns each
 * emitted TransparencyState into progress-bar visibility and, for Documents, swaps the adapter's
 * list. The adapter reads that list for rows and click handlers and uses row positions as item
 * ids.
 */
package com.ralvivel.consumer.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.settings.actions.TransparencyAction
import com.ralvivel.consumer.settings.databinding.ActivityTransparencyBinding
import com.ralvivel.consumer.settings.databinding.ItemDocumentBinding
import com.ralvivel.consumer.settings.states.TransparencyState
import com.ralvivel.consumer.settings.viewmodels.TransparencyViewModel
import kotlin.LazyThreadSafetyMode

class TransparencyActivity : BaseActivity(false) {
    /**
     * Built on first access, in setContentView; NONE skips locking, so it must be touched only
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTransparencyBinding.inflate(
            layoutInflater,
        )
    }

    /**
     * The factory receives the activity's archExceptionHandler, so failures inside the view model
     * are routed back to the activity.
     */
    private val viewModel by viewModels<TransparencyViewModel> {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            TransparencyViewModel::class.java
        )
    }

    private val myAdapter by lazy { MyAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.adapter = myAdapter

        // The block starts only while resumed, so the download is not requested before the screen
        // is in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.onUser(TransparencyAction.Download)
        }
    }

    override suspend fun registerStateCollector() {
        viewModel.sharedFlow.collect { state ->
            when (state) {
                // Empty and Error only hide the spinner and leave whatever list was shown before
                // in place.
                TransparencyState.Empty -> {
                    binding.contentLoadingProgressBar.visibility = View.GONE
                }

                TransparencyState.Loading -> {
                    binding.contentLoadingProgressBar.visibility = View.VISIBLE
                }

                is TransparencyState.Documents -> {
                    // The whole list is replaced with no diff, so every row must be rebound.
                    myAdapter.docList = state.docs
                    myAdapter.notifyDataSetChanged()
                    binding.contentLoadingProgressBar.visibility = View.GONE
                }

                TransparencyState.Error -> {
                    binding.contentLoadingProgressBar.visibility = View.GONE
                }
            }
        }
    }

    inner class MyAdapter(var docList: List<DocumentResponse> = listOf()) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {

        init {
            // Stable ids are required before any observer is attached, which is why this runs in
            // init.
            setHasStableIds(true)
        }

        inner class ViewHolder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = docList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The click listener keeps the list that was shown when the row was bound
            val docList = this.docList
            holder.binding.apply {
                tvTitle.text = docList[position].title
                root.setOnClickListener {
                    (this@TransparencyActivity as AppCompatActivity).openUrlInCustomTab(
                        docList[position].preSignedUrl.url ?: "",
                    )
                }
            }
        }

        /**
         * The id is the position, not the document, so after a new list, row 0 keeps id 0 even if
         * it now shows another document.
         */
        override fun getItemId(position: Int): Long = position.toLong()
    }
}
