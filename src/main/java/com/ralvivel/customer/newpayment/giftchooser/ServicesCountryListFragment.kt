/*
 * A bottom sheet that lists countries from a view model, marks the selected one, and passes the
 * confirmed country to a listener before closing. The fragment sends user actions to the view
 * model: InitData when the view is created, SetCountry on a row tap and OnConfirmCountry on the
 * button. It reacts to the emitted states: Countries refills the adapter, NewCountrySelected
 * redraws the rows, and ConfirmCountry calls the listener and dismisses. addEventListener must run
 * before a confirmation arrives.
 */
package com.ralvivel.customer.newpayment.giftchooser

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.FragmentServiceLanguageListBinding
import com.ralvivel.customer.databinding.ItemServiceCountryRowBinding
import com.ralvivel.shared.geo.ui.getFlagDrawableForIso

class ServicesCountryListFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set only through addEventListener; a ConfirmCountry state before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryChangeListener: CountryChangeListener
    /**
     * Created on first access and then kept for the fragment's whole life, so a later onCreateView
     * returns the same view hierarchy.
     */
    private val binding: FragmentServiceLanguageListBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentServiceLanguageListBinding.inflate(layoutInflater)
    }

    /**
     * Injection needs the application context to be App, otherwise the cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    private val viewModel: ServicesCountryListViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            ServicesCountryListViewModel::class.java
        )
    }

    /**
     * Opens the sheet fully expanded instead of at peek height; the cast assumes the base class
     * builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ServicesCountryListFragment.adapter
        }

        binding.genericConfirm.setOnClickListener { confirm() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is started before InitData is sent and is bound to the view lifecycle.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(ServicesCountryListAction.InitData)
    }

    /**
     * Used as an expression, so the when must cover every state subtype; adding a state type
     * forces a new branch here.
     */
    private fun onState(state: ServicesCountryListState) = when (state) {
        is ServicesCountryListState.Countries -> {
            adapter.setItems(state.countries, state.countrySelection)
        }

        is ServicesCountryListState.ConfirmCountry -> {
            countryChangeListener.onCountryConfirm(state.selectedCountry)
            dismiss()
        }

        is ServicesCountryListState.NewCountrySelected -> {
            adapter.selectionChanged()
        }
    }

    private fun confirm() {
        viewModel.onUser(ServicesCountryListAction.OnConfirmCountry)
    }

    fun addEventListener(countryChooser: CountryChangeListener) {
        this.countryChangeListener = countryChooser
    }

    /**
     * Initialised at construction, so it already exists when onCreateView runs, even though it is
     * declared later.
     */
    private val adapter = CountryAdapter()

    /**
     * Inner so rows can send actions to the fragment's viewModel.
     */
    inner class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<ServicesCountryListViewModel.CountryOptions> = listOf()
        private var selection: ServicesCountryListViewModel.CountrySelection? = null

        fun setItems(
            items: List<ServicesCountryListViewModel.CountryOptions>,
            countrySelection: ServicesCountryListViewModel.CountrySelection
        ) {
            this.items = items
            this.selection = countrySelection
            // Redraws every row, because both the list and the selection may have changed.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return CountryViewHolder(
                ItemServiceCountryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        // This cast cannot fail while onCreateViewHolder only ever creates CountryViewHolder.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CountryViewHolder).bind(items[position])
        }

        // Takes no new data, so every row rebinds and re-reads selection.
        fun selectionChanged() {
            notifyDataSetChanged()
        }

        inner class CountryViewHolder(private val binding: ItemServiceCountryRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ServicesCountryListViewModel.CountryOptions) {
                // If selection or selectedCountry is null, the left side is null, so a row counts
                // as selected only when its own iso is also null.
                val selected = selection?.selectedCountry?.iso == item.iso
                val context = binding.root.context

                // A tap changes nothing locally; the row is only re-marked once the view model
                // answers with a state.
                binding.root.setOnClickListener { viewModel.onUser(ServicesCountryListAction.SetCountry(item)) }
                binding.countryFlag.setImageDrawable(getFlagDrawableForIso(context, item.iso))

                val textColor = if (selected) {
                    ContextCompat.getColor(context, R.color.txt_action_secondary)
                } else {
                    ContextCompat.getColor(context, R.color.txt_copy_title)
                }

                val textAppearance = if (selected) {
                    R.style.TextAppearance_App_Body_Regular_SM
                } else {
                    R.style.TextAppearance_App_Body_SemiBold_SM
                }

                binding.countryName.setText(item.name)
                // The appearance is applied before the colour, so the colour set on the next line
                // is the one that shows.
                binding.countryName.setTextAppearance(textAppearance)
                binding.countryName.setTextColor(textColor)

                // GONE rather than INVISIBLE, so unselected rows keep no space for the mark.
                binding.selected.visibility = if (selected) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val TAG = "SERVICES_COUNTRY_LIST"

        /**
         * Private, so instances are only created through show.
         */
        private fun newInstance(country: String): ServicesCountryListFragment =
            ServicesCountryListFragment().apply {
                arguments = Bundle().serializable("ARG_SELECTED_COUNTRY" to country)
            }

        /**
         * Returns the sheet already shown under TAG, which stops duplicates; in that case the new
         * country argument is ignored.
         */
        fun show(fragmentManager: FragmentManager, country: String): ServicesCountryListFragment {
            return fragmentManager.findFragmentByTag(TAG) as ServicesCountryListFragment?
                ?: newInstance(country).also { it.show(fragmentManager, TAG) }
        }

    }
}
