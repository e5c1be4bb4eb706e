/*
 * Builds investment product DTOs filled with random values, as a singleton InvestDataSource that
 * the injector can create without arguments. Data flows one way: createRandomList calls
 * createRandom once per item, and createRandom draws a name, descriptions, features, images, an
 * optional status and type, and metadata from the helpers below. Each draw comes from
 * kotlin.random.Random or a fresh UUID. The only shared state is the three read-only word lists,
 * so calls can happen in any order and two calls never return the same product.
 */
package com.ralvivel.shared.invest.impl.sources

import androidx.paging.PagingData
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.impl.models.ImageDataDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
import com.ralvivel.shared.invest.impl.model.EditImageDto
import com.ralvivel.shared.invest.impl.model.EditNameDto
import com.ralvivel.shared.invest.impl.model.GenerateAdHocRequest
import com.ralvivel.shared.invest.impl.model.GenerateReportRequestDto
import com.ralvivel.shared.invest.impl.model.InvestConfigurationDto
import com.ralvivel.shared.invest.impl.model.InvestDocumentDto
import com.ralvivel.shared.invest.impl.model.InvestFinancialStatementDto
import com.ralvivel.shared.invest.impl.model.InvestGroupedTransactionDto
import com.ralvivel.shared.invest.impl.model.InvestProductDto
import com.ralvivel.shared.invest.impl.model.InvestProfileDto
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto
import com.ralvivel.shared.invest.impl.model.SavingDto
import com.ralvivel.shared.invest.impl.model.SavingFundMethodDto
import com.ralvivel.shared.invest.impl.model.SavingResponseDto
import com.ralvivel.shared.invest.impl.model.TaxInformationRequestDto
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow

@Suppress("UnusedPrivateMember")
@Singleton
internal class InvestMockDataSourceImpl @Inject constructor() : InvestDataSource {

    /**
     * createRandom reads this list twice with separate draws, once for the product name and once
     * for the long description text, so the two can name different entries.
     */
    private val names = listOf(
        "Growth Fund",
        "Stable",
        "Tech Innovators",
        "Bonds",
        "Energy",
        "Risky",
    )

    /**
     * One of these five sentences is picked per product and stored in the description field,
     * independently of the chosen name.
     */
    private val descriptions = listOf(
        "A balanced portfolio for steady growth.",
        "Low-risk bonds with reliable returns.",
        "High-growth stocks in the tech sector.",
        "InvestFund in a sustainable future.",
        "Moderate risk on new technology stocks for better performance."
    )

    /**
     * Each feature picks from this list with replacement, so a product with three features can
     * repeat the same text, for example "High liquidity" twice.
     */
    private val featureDescriptions = listOf(
        "Professionally managed",
        "Low annual fees",
        "High liquidity",
        "Diversified assets"
    )

    override suspend fun getProfile(productTypes: List<String>?): InvestProfileDto {
        TODO("Not yet implemented")
    }

    override suspend fun getUserPlans(productList: List<String>): PaginatedListDto<SavingDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getProducts(productList: List<String>): PaginatedListDto<InvestProductDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getFundComposition(productId: String): InvestProductDto.AssetCompositionDto {
        TODO("Not yet implemented")
    }

    override fun getSavings(): Flow<PagingData<SavingDto>> {
        TODO("Not yet implemented")
    }

    override suspend fun getFirstSavings(productsTypes: List<String>): List<Invest> {
        TODO("Not yet implemented")
    }

    override suspend fun getSavingByProductId(productId: String): SavingDto {
        TODO("Not yet implemented")
    }

    override suspend fun getSavingById(savingId: String): SavingDto {
        TODO("Not yet implemented")
    }

    override suspend fun createSaving(productId: String, name: String): SavingDto {
        TODO("Not yet implemented")
    }

    override suspend fun getDocumentTemplates(
        productId: String,
        language: String,
    ): PaginatedListDto<InvestDocumentDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getDocuments(productId: String): List<InvestDocumentDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getProductDocuments(
        productId: String,
        language: String,
    ): PaginatedListDto<InvestDocumentDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getFinancialStatements(savingId: String): PaginatedListDto<InvestFinancialStatementDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getFinancialStatementById(
        savingId: String,
        documentId: String,
    ): InvestFinancialStatementDto {
        TODO("Not yet implemented")
    }

    override suspend fun createFinancialStatement(
        savingId: String,
        request: GenerateReportRequestDto,
    ): InvestFinancialStatementDto {
        TODO("Not yet implemented")
    }

    override suspend fun getFirstTransactions(savingId: String): PaginatedListDto<InvestTransactionDto> {
        TODO("Not yet implemented")
    }

    override fun getTransactions(
        savingId: String,
        status: String?,
    ): Flow<PagingData<InvestTransactionDto>> {
        TODO("Not yet implemented")
    }

    override fun getGroupedTransactions(
        savingId: String,
        transactionId: String,
    ): Flow<PagingData<InvestGroupedTransactionDto>> {
        TODO("Not yet implemented")
    }

    override suspend fun getTransactionReceiptUrl(
        transactionId: String
    ): PreSignedUrlDto {
        TODO("Not yet implemented")
    }

    override suspend fun addSavingFunds(
        savingId: String,
        amountUnit: Long,
        currency: String,
        fundMethod: SavingFundMethodDto,
    ): SavingResponseDto {
        TODO("Not yet implemented")
    }

    override suspend fun withdrawFunds(
        savingId: String,
        amountUnit: Long,
        currency: String
    ): SavingResponseDto {
        TODO("Not yet implemented")
    }

    override suspend fun setConfigurations(
        savingId: String,
        request: List<InvestConfigurationDto>,
        force: Boolean?
    ): PaginatedListDto<InvestConfigurationDto> {
        TODO("Not yet implemented")
    }

    override suspend fun updateImage(
        savingId: String,
        request: EditImageDto
    ): List<EditImageDto> {
        TODO("Not yet implemented")
    }

    override suspend fun updateName(
        savingId: String,
        request: EditNameDto
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getPreSignedUrl(
        id: String,
        reason: String,
        groupId: String
    ): PreSignedUrlDto {
        TODO("Not yet implemented")
    }

    override suspend fun deletePlan(savingId: String) {
        TODO("Not yet implemented")
    }

    override suspend fun addTaxInformation(
        consumerId: String,
        taxInformationRequest: TaxInformationRequestDto
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun signupProfile(
        productId: String,
        language: String
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun generateCertificateOfLoss(
        savingId: String,
        request: GenerateAdHocRequest
    ): InvestFinancialStatementDto {
        TODO("Not yet implemented")
    }

    override suspend fun submitDeclaration(isUsDeclaration: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Each call makes four nextFloat draws, and only the yield draw is reused, as the base of the
     * gross figure.
     */
    private fun createRandomMetadata(): InvestProductDto.MetadataDto {
        val random = Random.nextFloat() * 5f // Random between 0.0 and 5.0
        // The gross yield adds a second [0, 1) draw to the yield, so it is never below
        // the yield and stays under 6. For example, 2.4 plus a draw of 0.3 gives 2.7.
        // Service fees fall in [0, 0.5) and the Ralvivel fee in [0, 0.1).
        return InvestProductDto.MetadataDto(
            annualPercentageYield = random,
            annualPercentageYieldGross = random + Random.nextFloat(),
            annualPercentageServiceFees = Random.nextFloat() * 0.5f,
            annualPercentageRalvivelFee = Random.nextFloat() * 0.1f
        )
    }

    /**
     * Builds exactly count features, so a count of zero gives an empty list and a negative count
     * makes List throw IllegalArgumentException. The icon index comes from nextInt(1, 4), whose
     * upper bound is exclusive, so it is 1, 2 or 3.
     */
    private fun createRandomFeatures(count: Int): List<InvestProductDto.FeatureDto> {
        return List(count) {
            InvestProductDto.FeatureDto(
                imageUrl = "https://example.com/icon/feature${Random.nextInt(1, 4)}.png",
                description = featureDescriptions.random()
            )
        }
    }

    /**
     * Builds count images, each with its own width and height draw. The UUID seed gives every URL
     * a distinct path, and the same w and h go into both the URL and the width and height fields,
     * so the two always agree.
     */
    private fun createRandomImages(count: Int): List<ImageDataDto> {
        return List(count) {
            // Width is a multiple of ten from 300 to 500 and height from 200 to 400. For example,
            // draws of 42 and 25 give a 420 by 250 image.
            val w = (30..50).random() * 10
            val h = (20..40).random() * 10
            ImageDataDto(
                null,
                url = "https://picsum.photos/seed/${UUID.randomUUID()}/$w/$h",
                width = w,
                height = h
            )
        }
    }

    /**
     * Assembles one product from independent draws. Nothing ties the name, descriptions, status or
     * type to each other.
     */
    private fun createRandom(): InvestProductDto {
        // A fresh UUID string per product keeps ids distinct across calls to createRandomList.
        val id = UUID.randomUUID().toString()
        val name = names.random()
        // The product name is drawn again here, so the result can be the name "Bonds" with a long
        // description about "our Energy product".
        val shortDescription = "This is a longer, more detailed description for our " +
            "${names.random()} product. It explains the investment strategy, potential risks, and expected returns in great detail."
        val description = descriptions.random()
        // Because nextInt excludes its upper bound, each product gets one to three features and
        // one or two images.
        val features = createRandomFeatures(Random.nextInt(1, 4))
        val images = createRandomImages(Random.nextInt(1, 3))
        // On a coin flip the status stays null. Otherwise it is the name string of a random
        // InvestProduct.Status constant, so roughly half the products carry no status.
        val status = if (Random.nextBoolean()) {
            InvestProduct.Status.entries.map { it.name }.random()
        } else {
            null
        }
        // The value stored in the type field comes from InvestProduct.Type constant names, with
        // the same coin flip for null as status.
        val risk = if (Random.nextBoolean()) {
            InvestProduct.Type.entries.map { it.name }.random()
        } else {
            null
        }
        // Logo, asset data manager, composition, exposure, amount and tax withheld are always
        // null, and the composition description, website and provider are constants. Only id,
        // name, descriptions, features, images, status, type and metadata vary between products.
        return InvestProductDto(
            id = id,
            name = name,
            logo = null,
            assetDataManager = null,
            compositionDescription = "Composition",
            website = "randomurl",
            provider = InvestProductDto.ProviderDto(
                name = "provider",
                image = ""
            ),
            assetComposition = null,
            description = description,
            longDescription = shortDescription,
            features = features,
            images = images,
            status = status,
            type = risk,
            exposure = null,
            amount = null,
            taxWithheld = null,
            metadata = createRandomMetadata()
        )
    }

    /**
     * Returns count independently generated products, each with its own id. A count of zero gives
     * an empty list.
     */
    private fun createRandomList(count: Int): List<InvestProductDto> {
        return List(count) { createRandom() }
    }
}
