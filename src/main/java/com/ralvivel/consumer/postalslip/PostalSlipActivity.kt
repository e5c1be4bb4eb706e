/*
 * Runs the postal slip payment flow. On a first start it launches the camera scan and copies the
 * fields it reads into the UiModel of PostalSlipFlow. Scenes are then shown one at a time in a
 * single container, redrawn whenever the model's scene property reports a change. The back button,
 * the toolbar arrow and the confirm buttons only change the model's step number or type; the
 * activity never picks a scene itself. The amount scene opens SlipPaymentActivity with the slip's
 * payment data, and that screen's result either finishes this activity or steps back.
 */
package com.ralvivel.consumer.postalslip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.plusAssign
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipClientBinding
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipClientEmptyBinding
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipClientFooterBinding
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipTypeBinding
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipAdditionalBinding
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipCcBinding
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipClientBinding
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipPsidBinding
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipReasonBinding
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipTypeBinding
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ClientHandler
import com.ralvivel.customer.appbase.ErrorDialogFragment

/**
 * The postal slip flow that the services list opens. The camera reads the slip first (or the user
 * skips it); then each step of the slip's type shows its scene, all bound to PostalSlipFlow's
 * UiModel, and the amount step hands the slip to SlipPaymentActivity.
 */
class PostalSlipActivity : BaseActivity() {

    /**
     * Set in onCreate from PostalSlipFlow.getInstance; uiModel reads through it, so nothing may
     * read uiModel before then.
     */
    private lateinit var flow: PostalSlipFlow
    private val uiModel get() = flow.uiModel

    /**
     * One Handler serves every scene binding; being an inner class, its clicks act on this
     * activity.
     */
    private val handler = Handler()

    /**
     * Registered in onCreate and removed in onDestroy, so the model holds no callback to a
     * destroyed activity.
     */
    private val sceneChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            showScene(uiModel.scene.get())
        }
    }

    // Cancelling the camera leaves the flow; a skip returns no data and starts from the type.
    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                result.resultCode != RESULT_OK -> finish()
                result.data != null -> onOcrResult(result.data!!)
            }
        }

    // A payment made ends the flow with the payment's result; coming back goes to the step before.
    private val paymentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            } else {
                previousStep()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerPostalSlipComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(R.layout.activity_postal_slip)
        // Fetched after setContentView and before the toolbar listener, the callback registration
        // and the first showScene, which all go through flow.
        flow = PostalSlipFlow.getInstance(this)

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { previousStep() }
        // Back works like the toolbar arrow: it steps back inside the flow, and only previousStep
        // decides when the activity finishes.
        onBackPressedDispatcher.addCallback(this) { previousStep() }

        // Registered before the first showScene, so later changes, such as the ones the scan
        // result causes, redraw the container.
        uiModel.scene.addOnPropertyChangedCallback(sceneChanged)
        // After a recreation on the amount step the payment screen is still open above this one.
        if (savedInstanceState == null || uiModel.scene.get() != PostalSlipFlow.SCENE_AMOUNT) {
            showScene(uiModel.scene.get())
        }

        // Only on a first start; after a recreation the registered cameraResult still receives the
        // pending result, so the scan is not launched a second time.
        if (savedInstanceState == null) {
            cameraResult.launch(junction.postalSlips.camera)
        }
    }

    override fun onDestroy() {
        uiModel.scene.removeOnPropertyChangedCallback(sceneChanged)
        // The flow is destroyed only when the activity is finishing, not when it is recreated
        // after a configuration change.
        if (isFinishing) PostalSlipFlow.destroyInstance()
        super.onDestroy()
    }

    /**
     * Copies the scan's extras into the model. A missing string extra gives null, a missing amount
     * gives 0, a missing decimal position gives 0, and a missing currency falls back to EUR.
     */
    private fun onOcrResult(data: Intent) {
        @Suppress("UNCHECKED_CAST")
        val mandatorySteps = data.getSerializableSafe("mandatorySteps", ArrayList::class.java) as ArrayList<String>?
        val slipType = PostalSlipType(type = data.getStringExtra("tdOcr"))
        with(uiModel) {
            cc.set(data.getStringExtra("ccOcr"))
            psId.set(data.getStringExtra("psIdOcr"))
            amountCent.set(data.getLongExtra("amountOcr", 0L))
            amountDecimalPosition.set(data.getIntExtra("amountDecimalPosition", 0))
            currency.set(data.getStringExtra("currency") ?: "EUR")
            beneficiaryName.set(data.getStringExtra("beneficiaryName"))
            type.set(slipType)
            // The scan fills some steps already: go to the first one still missing its data.
            updateSteps(slipType, mandatorySteps ?: emptyList(), -1)
        }
    }

    /**
     * Only advances the step number; which scene then shows comes through the model's scene
     * property, not from this call.
     */
    private fun nextStep() {
        uiModel.stepNr.set(uiModel.stepNr.get() + 1)
    }

    /**
     * With stepNr 2, two presses give 1 and then 0. A third press clears the type to an empty
     * PostalSlipType, and a fourth press, now on the type scene, finishes the activity.
     */
    private fun previousStep() {
        when {
            uiModel.stepNr.get() > 0 -> uiModel.stepNr.set(uiModel.stepNr.get() - 1)
            // On the type's first step, back goes to the choice of the type.
            uiModel.scene.get() != PostalSlipFlow.SCENE_TYPE -> uiModel.type.set(PostalSlipType())
            else -> finish()
        }
    }

    /**
     * Inflates a fresh binding on each call, binds it to handler and uiModel, and makes it the
     * container's only child. Any scene value not matched below, the type scene included, shows
     * the type list.
     */
    private fun showScene(scene: Int) {
        val container = findViewById<FrameLayout>(R.id.scene_container)
        val binding: ViewDataBinding = when (scene) {
            PostalSlipFlow.SCENE_CC -> ScenePostalSlipCcBinding.inflate(layoutInflater, container, false)
                .also { it.handler = handler; it.uiModel = uiModel }
            PostalSlipFlow.SCENE_CODE -> ScenePostalSlipPsidBinding.inflate(layoutInflater, container, false)
                .also { it.handler = handler; it.uiModel = uiModel }
            PostalSlipFlow.SCENE_REASON -> ScenePostalSlipReasonBinding.inflate(layoutInflater, container, false)
                .also { it.handler = handler; it.uiModel = uiModel }
            // Only the client scene needs its list set up and the first page of clients loaded.
            PostalSlipFlow.SCENE_CLIENT -> ScenePostalSlipClientBinding.inflate(layoutInflater, container, false)
                .also { it.handler = handler; it.uiModel = uiModel; setupClients(it) }
            PostalSlipFlow.SCENE_ADDITIONAL -> ScenePostalSlipAdditionalBinding.inflate(layoutInflater, container, false)
                .also { it.handler = handler; it.uiModel = uiModel }
            PostalSlipFlow.SCENE_AMOUNT -> {
                openPayment()
                // Returns before removeAllViews, so the previous scene stays in the container
                // while payment is open and is still there when it returns.
                return
            }
            else -> ScenePostalSlipTypeBinding.inflate(layoutInflater, container, false)
                .also { it.handler = handler; it.recyclerView.adapter = TypeAdapter() }
        }
        // Lets the binding observe lifecycle-aware values in the layout while this activity is
        // active.
        binding.lifecycleOwner = this
        // The previous scene is removed first, so the container never holds more than one scene.
        container.removeAllViews()
        container.addView(binding.root)
    }

    /**
     * Builds the payment request from the model: the amount, its decimal position, the currency
     * (EUR when unset), and the slip item as data. The slip's cc becomes the payment id, or an
     * empty string when it is null.
     */
    private fun openPayment() {
        val slipItem = uiModel.toSlipItem()
        val paymentInfo = PaymentInfo(
            type = PaymentType.PostalSlip,
            options = PaymentOptions(
                amountCent = uiModel.amountCent.get(),
                amountDecimalPosition = uiModel.amountDecimalPosition.get(),
                currency = uiModel.currency.get() ?: "EUR",
            ),
            data = PaymentData(
                id = slipItem.cc ?: "",
                title = slipItem.title,
                description = uiModel.type.get()?.description(this),
                dataObject = slipItem,
            ),
        )
        paymentResult.launch(
            Intent(this, SlipPaymentActivity::class.java).putExtra("PAYMENT_INFO", paymentInfo)
        )
    }

    /**
     * Attaches the client list and loads its first page; pull to refresh reloads from the start.
     */
    private fun setupClients(binding: ScenePostalSlipClientBinding) {
        val adapter = ClientAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Clearing the adapter on detach makes RecyclerView call onDetachedFromRecyclerView,
            // where ClientAdapter removes its callback from the model's clients property.
            override fun onViewDetachedFromWindow(v: View) {
                binding.recyclerView.adapter = null
            }
        })
        binding.swipe.setOnRefreshListener {
            // The spinner is turned off at once, not when loading ends; the rows update when the
            // model's clients property changes.
            binding.swipe.isRefreshing = false
            loadClients(null)
        }
        loadClients(null)
    }

    /**
     * A null startingAfter asks for the first page, and the flow's last cursor asks for the next
     * one. The success value is not used here, since the adapter draws from uiModel.clients;
     * errors go to showError.
     */
    private fun loadClients(startingAfter: String?) {
        rxSubscription += flow.postalSlipClientGet(startingAfter = startingAfter)
            .subscribe({}, { showError(it) })
    }

    /**
     * Receives the clicks of the scenes' help links and confirm buttons.
     */
    inner class Handler {
        fun clickHelpType() = PostalSlipHelpTypeDialogFragment().show(supportFragmentManager, "HELP")
        fun clickHelpCC() = PostalSlipHelpCCDialogFragment().show(supportFragmentManager, "HELP")
        fun clickHelpPsId() = PostalSlipHelpPsIdDialogFragment().show(supportFragmentManager, "HELP")
        fun clickHelpReason() = PostalSlipHelpReasonDialogFragment().show(supportFragmentManager, "HELP")

        // The account is checked with the beneficiary, which also gives the type's mandatory
        // steps and moves past the account step; a type that it doesn't take says which it takes.
        fun clickCCFab(view: View) {
            rxSubscription += flow.postalSlipBeneficiary().subscribe({}, {
                // Only IllegalSlipTypeSelected shows its own message in a dialog; every other
                // error goes to the common showError.
                if (it is PostalSlipFlow.IllegalSlipTypeSelected) ErrorDialogFragment.newInstance(it.message.orEmpty()).show(supportFragmentManager, "ERROR")
                else showError(it)
            })
        }

        /**
         * The code, reason, client and additional scenes run no check and just move one step on.
         */
        fun clickCodeFab() = nextStep()
        fun clickReasonFab() = nextStep()
        fun clickClientFab() = nextStep()
        fun clickAuxFab() = nextStep()
    }

    /**
     * Receives the choice of a slip type.
     */
    inner class TypeHandler {
        /**
         * Only sets the model's type; any move away from the type list arrives through the scene
         * callback.
         */
        fun clickType(item: PostalSlipType) = uiModel.type.set(item)
    }

    private inner class TypeAdapter : RecyclerView.Adapter<BindingHolder>() {
        /**
         * The five types offered, in this fixed order, each wrapped as a PostalSlipType from its
         * code.
         */
        private val types = listOf(
            PostalSlipType.TYPE_123,
            PostalSlipType.TYPE_247,
            PostalSlipType.TYPE_451,
            PostalSlipType.TYPE_674,
            PostalSlipType.TYPE_896,
        ).map { PostalSlipType(type = it) }
        private val typeHandler = TypeHandler()

        override fun getItemCount() = types.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ItemPostalSlipTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            with(holder.binding as ItemPostalSlipTypeBinding) {
                item = types[position]
                handler = typeHandler
                // Applies the bindings at once, so a recycled row does not show the previous item
                // for a frame.
                executePendingBindings()
            }
        }
    }

    /**
     * The saved clients, or a single empty row while there are none, then a row that adds one.
     * Reaching the last client loads the next page while the server has more.
     */
    private inner class ClientAdapter : RecyclerView.Adapter<BindingHolder>(), ClientHandler {
        /**
         * Any change to the list redraws every row, including the footer and the empty row.
         */
        private val clientsChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = notifyDataSetChanged()
        }
        /**
         * A null list counts as empty.
         */
        private val clients: List<PostalSlipClientResponse> get() = uiModel.clients.get() ?: emptyList()

        /**
         * Stays registered until onDetachedFromRecyclerView removes it.
         */
        init {
            uiModel.clients.addOnPropertyChangedCallback(clientsChanged)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            uiModel.clients.removeOnPropertyChangedCallback(clientsChanged)
        }

        /**
         * There is always at least one row before the footer: 0 clients give 1 + 1 = 2 rows (the
         * empty row and the footer), and 3 clients give 3 + 1 = 4.
         */
        override fun getItemCount() = clients.size.coerceAtLeast(1) + 1

        override fun getItemViewType(position: Int) = when {
            // The footer sits at index max(size, 1): at 1 with 0 clients, at 3 with 3 clients. So
            // the empty row can only take index 0.
            position == clients.size.coerceAtLeast(1) -> TYPE_FOOTER
            clients.isEmpty() -> TYPE_EMPTY
            else -> TYPE_CLIENT
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BindingHolder(
                when (viewType) {
                    TYPE_EMPTY -> ItemPostalSlipClientEmptyBinding.inflate(inflater, parent, false)
                    TYPE_FOOTER -> ItemPostalSlipClientFooterBinding.inflate(inflater, parent, false).also {
                        // Tapping the footer opens the client editor to add a client.
                        it.root.setOnClickListener { view ->
                            startActivity(PostalSlipClientEditActivity.newIntent(view.context))
                        }
                    }
                    else -> ItemPostalSlipClientBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            // The footer binding matches neither branch and needs no data.
            when (val binding = holder.binding) {
                is ItemPostalSlipClientEmptyBinding -> binding.uiModel = uiModel
                is ItemPostalSlipClientBinding -> {
                    binding.uiModel = clients[position]
                    binding.handler = this
                    // Marks the row whose uid matches the client chosen in the model.
                    binding.root.isSelected = clients[position].uid == uiModel.client.get()?.uid
                    // Binding the last client row asks for the next page while the flow reports
                    // more; with 5 clients that row is position 4.
                    if (position == clients.size - 1 && flow.clientHasMore) {
                        loadClients(flow.clientLastStartingAfter)
                    }
                }
            }
            holder.binding.executePendingBindings()
        }

        override fun clickClient(view: View, item: PostalSlipClientResponse) {
            // Stores the choice and shows the confirm button, then redraws all rows so the
            // selection mark moves to the new row.
            uiModel.client.set(item)
            uiModel.clientFabVisible.set(true)
            notifyDataSetChanged()
        }

        override fun clickClientOption(view: View, item: PostalSlipClientResponse) {
            PostalSlipClientMenuFragment.show(supportFragmentManager, item)
        }
    }

    private class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View types of ClientAdapter; the three values only need to differ from one another.
     */
    private companion object {
        const val TYPE_CLIENT = 0
        const val TYPE_EMPTY = 1
        const val TYPE_FOOTER = 2
    }
}
