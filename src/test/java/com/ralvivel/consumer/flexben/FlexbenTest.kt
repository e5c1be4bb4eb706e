/*
 * Runs the flexben flows against the back end. The signed-in user is given flexben by the store's
 * first employer, and a files app is installed for picking the receipt. Each test builds its view
 * models directly with their SavedStateHandle arguments and sends actions. It then waits on UI
 * state, events or the shared error list, and checks the server-side account that account returns.
 * Payments go through pay, which waits for the credit and types the amount on the keypad; family
 * members are named through nameMember. Amounts typed in whole units are stored in cents.
 */
package com.ralvivel.consumer.flexben

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.FamilyMemberInfoViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoEvent
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.FamilyMemberReviewInfoViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.FamilyUploadCertificateAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.FamilyUploadCertificateEvent
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.FamilyUploadCertificateViewModel
import com.ralvivel.consumer.flexben.presentation.home.FlexbenHomeViewModel
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeAction
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.payment.FlexbenPaymentViewModel
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentAction
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.PensionFundSearchViewModel
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchAction
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailAction
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailEvent
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.ReimbursementInfoViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.ReimbursementReviewInfoViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Downloads
import com.ralvivel.server.giveFlexben
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import android.os.Looper
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Flexben: the employer's welfare credit and its products on the home; a part converted to fringe
 * benefits and a payment into a pension fund found by name, each within its limit; a provider's
 * activity opened; a reimbursement sent with its proof of payment, and listed as waiting in the
 * home's requests tab (one over the credit left is flagged); a family member named, with the
 * certificate that one who is not self-sufficient needs. A tax code named twice is refused.
 */
@RunWith(RobolectricTestRunner::class)
class FlexbenTest {
    /**
     * JUnit builds a new instance per test, so each test has its own session and user.
     */
    private val session = SignedInUser()
    /**
     * Every error any view model reports; tests compare it with an empty list, or read the single
     * refusal from it.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()
    private val component get() = session.app.appComponent

    /**
     * Runs after the two properties above are set, since it needs the session's user and store;
     * every test therefore starts with a flexben account.
     */
    init {
        giveFlexben(session.user, session.store.employers.first())
        // the files app, whose receipt the user picks
        Downloads.install()
    }

    /**
     * A getter that rereads the user's flexben account on each use; it throws if the user has
     * none.
     */
    private val account get() = session.user.flexben!!

    @After
    fun close() = session.close()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }

    /**
     * Opens a flexben payment for a product, with an optional pension fund, and waits until the
     * credit is loaded or an error arrives. Only then are the digits typed, one key each. The view
     * model is returned so the caller can press Pay or read its state.
     */
    private fun pay(productId: String, type: FlexbenProduct.Type, digits: String, fund: String? = null): FlexbenPaymentViewModel {
        val viewModel = FlexbenPaymentViewModel(component, { errors += it },
            SavedStateHandle(mapOf("productId" to productId, "pensionFundId" to fund, "pensionFundSelected" to fund, "productType" to type)))
        session.until("the credit") { viewModel.uiState.value.credit != null || errors.isNotEmpty() }
        // Each character becomes a number key: "120" presses 1, 2 and 0.
        digits.forEach { viewModel.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        return viewModel
    }

    @Test
    fun theHomeShowsTheCreditAndItsProductsAndAConversionSpendsIt() {
        val home = FlexbenHomeViewModel(component, { errors += it }, SavedStateHandle())
        home.onUser(FlexbenHomeAction.Init)
        session.until("the home") { !home.uiState.value.isLoading && !home.uiState.value.isLoadingProfile && home.uiState.value.amount > 0 }
        // The employer's credit, 100,000 in cents, from which the conversion, payment and
        // reimbursement tests subtract.
        assertEquals(100_000L, home.uiState.value.amount)
        assertEquals(listOf("flexben-fringe"), home.uiState.value.conversionProducts.map { it.id })
        assertEquals(listOf("Gym membership", "Spa weekend", "Museum pass"), home.uiState.value.providerActivities.map { it.label })

        // Typing 120 converts 12,000 cents. This is recorded both as the fringe burned and as one
        // WELFARE_FRINGE credit in the user's welfare.
        val payment = pay("flexben-fringe", FlexbenProduct.Type.CONVERSION_TO_FRINGE, "120")
        val events = session.collect(payment.events)
        payment.onUser(FlexbenPaymentAction.PayButtonPressed)
        session.until("the conversion") { events.isNotEmpty() || errors.isNotEmpty() }
        // Errors are mapped to strings, so a failure shows the exceptions themselves.
        assertEquals(emptyList<Any>(), errors.map { it.exception.toString() })
        assertEquals(12_000L, account.fringeBurned)
        assertEquals(listOf(12_000L), session.user.welfare.credits.filter { it.kind == "WELFARE_FRINGE" }.map { it.amount })
    }

    @Test
    fun anAmountOverTheFringeLimitIsFlagged() {
        // 301 is over the fringe limit that 120 stays under, and the flag is set while typing,
        // with no Pay pressed.
        val payment = pay("flexben-fringe", FlexbenProduct.Type.CONVERSION_TO_FRINGE, "301")
        assertTrue(payment.paymentUiState.value.isMaxAmountReached)
    }

    @Test
    fun aPensionFundFoundByNameTakesAPayment() {
        val search = PensionFundSearchViewModel(component, { errors += it }, SavedStateHandle(mapOf("productId" to "flexben-pension")))
        // "fon" matches the two funds listed below, in that order.
        search.onUser(PensionFundSearchAction.UpdateQuery("fon"))
        session.until("the funds") { search.uiState.value.funds.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(listOf("Fonchim", "Fondapi"), search.uiState.value.funds.map { it.name })

        // The last fund found is chosen, and its id fills both fund arguments of the payment.
        val payment = pay("flexben-pension", FlexbenProduct.Type.PENSION_FUND, "250", fund = search.uiState.value.funds.last().id)
        val events = session.collect(payment.events)
        payment.onUser(FlexbenPaymentAction.PayButtonPressed)
        session.until("the payment") { events.isNotEmpty() || errors.isNotEmpty() }
        // Only moves carrying a fund are kept, which leaves one move of 25,000 to the chosen fund.
        assertEquals(listOf("Fondapi" to 25_000L), account.moves.filter { it.fund != null }.map { it.fund!!.name to it.amount })
        // 100,000 less the 25,000 paid leaves 75,000.
        assertEquals(75_000L, account.available)
    }

    @Test
    fun clearingAnEmptySearchLeavesNoSpinner() {
        val search = PensionFundSearchViewModel(component, { errors += it }, SavedStateHandle(mapOf("productId" to "flexben-pension")))
        search.onUser(PensionFundSearchAction.UpdateQuery("fon"))
        session.until("the funds") { search.uiState.value.funds.isNotEmpty() || errors.isNotEmpty() }
        search.onUser(PensionFundSearchAction.UpdateQuery(""))
        // Waits until the first clear has both emptied the list and stopped loading.
        session.until("the cleared list") { search.uiState.value.funds.isEmpty() && !search.uiState.value.isLoading }
        // the clear icon tapped again on the empty field
        search.onUser(PensionFundSearchAction.UpdateQuery(""))
        // Checked at once, without waiting: a clear on an already empty field must not set
        // loading.
        assertFalse(search.uiState.value.isLoading)
    }

    @Test
    fun anActivityOpensItsProvider() {
        // The activity is passed as JSON under the activity key.
        val activity = """{"id":"museum-pass","label":"Museum pass","description":"A year of the city's museums"}"""
        val detail = PurchaseDetailViewModel(component, { errors += it }, SavedStateHandle(mapOf("activity" to activity)))
        val events = session.collect(detail.events)
        detail.onAction(PurchaseDetailAction.OnContinueClick)
        session.until("the provider") { events.isNotEmpty() || errors.isNotEmpty() }
        val url = (events.single() as PurchaseDetailEvent.OpenWebViewCustomTab).url
        // The provider URL carries the session the server opened for this activity; single()
        // requires that exactly one was opened.
        assertTrue(url, url.contains("/flexben/providers/museum-pass?session=${account.providerSessions.single().second}"))
    }

    @Test
    fun aReimbursementIsSentWithItsProofOfPaymentAndListedAsWaiting() {
        // The reimbursement type comes in through saved state, and the category id comes in
        // through Init.
        val info = ReimbursementInfoViewModel(component, { errors += it }, SavedStateHandle(mapOf("type" to FlexbenReimbursementType.Type.TEXTBOOKS)))
        val infoEvents = session.collect(info.events)
        info.onUser(ReimbursementInfoAction.Init(hasFringe = false, categoryTypeId = "type-textbooks"))
        session.until("the credit") { info.uiState.value.credit != null }
        // more than the credit left is flagged, and the request waits for a smaller amount
        info.onUser(ReimbursementInfoAction.AmountChanged("1001"))
        // 1001 is over the credit of 100,000 cents, that is 1,000.00, so the flag is set.
        assertTrue(info.uiState.value.isMaxAmountReached)
        // 85 is within the credit; the date and the user as beneficiary then complete the request
        // sent below.
        info.onUser(ReimbursementInfoAction.AmountChanged("85"))
        info.onUser(ReimbursementInfoAction.PaymentDate(Date()))
        info.onUser(ReimbursementInfoAction.BeneficiarySelected(info.uiState.value, null, mySelf = true))
        info.onUser(ReimbursementInfoAction.ButtonPressed("type-textbooks", hasFringeOnly = false))
        session.until("the request") { infoEvents.isNotEmpty() || errors.isNotEmpty() }
        // The created request's document id is required here and links the upload to that request.
        val documentId = (infoEvents.single() as ReimbursementInfoEvent.CreateReimbursementSuccess).documentId!!

        val upload = UploadReimbursementDocumentViewModel(component, { errors += it },
            SavedStateHandle(mapOf("documentId" to documentId, "type" to FlexbenReimbursementType.Type.TEXTBOOKS)))
        val uploadEvents = session.collect(upload.events)
        // The receipt comes from the files app installed in init.
        upload.onAction(UploadReimbursementDocumentAction.FileSelected(Downloads.receipt))
        // Next is pressed only after the upload reports DONE.
        session.until("the file") { upload.state.value.uploadStatus == UploadDocumentStatus.DONE }
        upload.onAction(UploadReimbursementDocumentAction.OnNextClick)
        session.until("the review") { uploadEvents.isNotEmpty() }
        assertEquals(UploadReimbursementDocumentEvent.NavigateToReview, uploadEvents.single())

        val review = ReimbursementReviewInfoViewModel(component, { errors += it }, SavedStateHandle())
        val reviewEvents = session.collect(review.events)
        // The request's id is read from the account, which must hold exactly one reimbursement.
        review.onUser(ReimbursementReviewInfoAction.ConfirmButtonPressed(account.reimbursements.single().id))
        session.until("the sending") { reviewEvents.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), errors.map { it.exception.toString() })
        assertTrue(reviewEvents.single() is ReimbursementReviewInfoEvent.NavigateToHome)
        val reimbursement = account.reimbursements.single()
        // The 85 typed becomes 8,500 cents, waiting as PENDING with its one document CREATED.
        assertEquals("PENDING" to 8_500L, reimbursement.status to reimbursement.amount)
        assertEquals(listOf("CREATED"), reimbursement.documents.map { it.status })
        // 100,000 less 8,500 leaves 91,500 available.
        assertEquals(91_500L, account.available)

        // the home's requests tab lists it, waiting
        val home = FlexbenHomeViewModel(component, { errors += it }, SavedStateHandle())
        // the tab's list, presented as the screen's lazy items present it
        val list = object : PagingDataPresenter<TransactionInfo>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<TransactionInfo>) {}
        }
        // Each PagingData the home emits is fed into the presenter for the rest of the test.
        session.collect(home.getReimbursements().onEach { list.collectFrom(it) })
        // Moves the home to the requests tab before the wait for items.
        home.onUser(FlexbenHomeAction.CurrentPageChanged(FlexbenHomeState.Tab.REQUESTS.index))
        session.until("the requests") { list.size > 0 }
        // The one listed request shows its type's title, the 8,500 cents and the app's scheduled
        // status text.
        assertEquals(listOf(Triple("Textbooks", 8_500L, session.app.getString(R.string.generic_scheduled))),
            list.snapshot().items.map { Triple(it.title, it.amountUnit, it.operationStatus) })
    }

    /**
     * Fills every field of the family member form with fixed values and the given tax code,
     * confirms it, and waits for an event or an error. The relationship status chosen is the one
     * that needs a certificate. A confirm that is not refused therefore leads on to the
     * certificate upload.
     */
    private fun nameMember(taxCode: String): Pair<FamilyMemberInfoViewModel, List<FamilyMemberInfoEvent>> {
        val viewModel = FamilyMemberInfoViewModel(component, { errors += it }, SavedStateHandle())
        val events = session.collect(viewModel.events)
        viewModel.onUser(FamilyMemberInfoAction.NameChanged("Anna"))
        viewModel.onUser(FamilyMemberInfoAction.SurnameChanged("Rossi"))
        viewModel.onUser(FamilyMemberInfoAction.TaxCodeChanged(taxCode))
        viewModel.onUser(FamilyMemberInfoAction.GenderChanged("F", 0))
        // Date(0) is the epoch, used as a fixed birth date.
        viewModel.onUser(FamilyMemberInfoAction.BirthDateChanged(Date(0)))
        viewModel.onUser(FamilyMemberInfoAction.BirthPlaceChanged("Milano"))
        viewModel.onUser(FamilyMemberInfoAction.MemberRelationshipTypeChanged("Parent", 2))
        viewModel.onUser(FamilyMemberInfoAction.MemberRelationshipStatusChanged("Not self-sufficient", 0))
        viewModel.onUser(FamilyMemberInfoAction.ConfirmButtonPressed)
        session.until("the member") { events.isNotEmpty() || errors.isNotEmpty() }
        return viewModel to events
    }

    @Test
    fun aDeletedCertificateIsNotSent() {
        // The beneficiary travels as JSON in the event and is decoded back for the upload's Next.
        val (_, events) = nameMember("RSSNNA70A41F205X")
        val beneficiary = (events.single() as FamilyMemberInfoEvent.NavigateToUploadCertificate).beneficiaryJson

        val upload = FamilyUploadCertificateViewModel(component, { errors += it }, SavedStateHandle())
        val uploadEvents = session.collect(upload.events)
        upload.onUser(FamilyUploadCertificateAction.FileSelected(Downloads.receipt))
        session.until("the file") { upload.uiState.value.uploadStatus == UploadDocumentStatus.DONE }
        // The uploaded file is removed before Next, leaving nothing to send.
        upload.onUser(FamilyUploadCertificateAction.DeleteFile)
        upload.onUser(FamilyUploadCertificateAction.NextButtonClicked(Json.decodeFromString(beneficiary)))
        // Idles the main looper so the press's work runs before the loading flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        session.until("the press") { !upload.uiState.value.isLoading }
        // No event means the screen did not move on, and the status is back to TO_BE_UPLOADED.
        assertEquals(emptyList<Any>(), uploadEvents)
        assertEquals(UploadDocumentStatus.TO_BE_UPLOADED, upload.uiState.value.uploadStatus)
    }

    @Test
    fun aFamilyMemberIsSentWithACertificateAndATaxCodeNamedTwiceIsRefused() {
        val (_, events) = nameMember("RSSNNA70A41F205X")
        val beneficiary = (events.single() as FamilyMemberInfoEvent.NavigateToUploadCertificate).beneficiaryJson

        val upload = FamilyUploadCertificateViewModel(component, { errors += it }, SavedStateHandle())
        val uploadEvents = session.collect(upload.events)
        upload.onUser(FamilyUploadCertificateAction.FileSelected(Downloads.receipt))
        session.until("the file") { upload.uiState.value.uploadStatus == UploadDocumentStatus.DONE }
        upload.onUser(FamilyUploadCertificateAction.NextButtonClicked(Json.decodeFromString(beneficiary)))
        session.until("the certificate") { uploadEvents.isNotEmpty() || errors.isNotEmpty() }
        // The upload's event hands the beneficiary on to the review.
        val reviewed = (uploadEvents.single() as FamilyUploadCertificateEvent.NavigateToReview).flexbenBeneficiary

        val review = FamilyMemberReviewInfoViewModel(component, { errors += it },
            SavedStateHandle(mapOf("flexbenBeneficiary" to reviewed, "fromDocuments" to true)))
        // The review confirms the one beneficiary that the store now holds.
        val member = account.beneficiaries.single()
        review.onUser(FamilyMemberReviewInfoAction.ConfirmButtonPressed(member.id))
        // Waits until the member leaves DRAFT, or until an error arrives.
        session.until("the review") { member.status != "DRAFT" || errors.isNotEmpty() }
        // After the review, the member is PENDING and its certificate is CREATED.
        assertEquals("PENDING" to listOf("CREATED"), member.status to member.documents.map { it.status })

        // The same tax code in lower case is named again. The single error must be an ApiError
        // with code 130, so the comparison ignores case, and no second beneficiary is added.
        nameMember("rssnna70a41f205x")
        assertEquals(130, (errors.single().exception as ApiError).wltInfo?.code)
        assertEquals(1, account.beneficiaries.size)
    }
}
