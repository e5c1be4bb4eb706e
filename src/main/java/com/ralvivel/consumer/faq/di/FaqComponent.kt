/*
 * Dagger component that injects members into the FAQ screens, their view models and the chatbot
 * web views. It builds on ApplicationComponent, so that component's exposed bindings can satisfy
 * dependencies here. These are combined with the FAQ, repository and payment API modules. An
 * instance must first be built through Factory with an ApplicationComponent; each inject call then
 * fills the target's injected fields and methods.
 */
package com.ralvivel.consumer.faq.di

import com.ralvivel.consumer.faq.articles.FaqArticlesActivity
import com.ralvivel.consumer.faq.articles.FaqArticlesViewModel
import com.ralvivel.consumer.faq.categories.FaqCategoriesActivity
import com.ralvivel.consumer.faq.categories.FaqCategoriesViewModel
import com.ralvivel.consumer.faq.chatbot.ChatBotRouterActivity
import com.ralvivel.consumer.faq.chatbot.botpress.BotpressViewModel
import com.ralvivel.consumer.faq.chatbot.botpress.BotpressWebViewActivity
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoWebViewActivity
import com.ralvivel.consumer.faq.details.FaqDetailActivity
import com.ralvivel.consumer.faq.details.FaqDetailBottomSheetFragment
import com.ralvivel.consumer.faq.details.FaqDetailViewModel
import com.ralvivel.consumer.faq.main.FaqTipsActivity
import com.ralvivel.consumer.faq.main.FaqTipsViewModel
import com.ralvivel.consumer.faq.search.FaqSearchTipsViewModel
import com.ralvivel.consumer.faq.search.SearchFaqActivity
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * Bindings marked with FaqScope yield one instance per FaqComponent, so every target injected by
 * the same component shares them.
 */
@FaqScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [FaqModule::class, RepositoryModule::class, PaymentApiModule::class],
)
interface FaqComponent {

    fun inject(fragment: FaqCategoriesActivity)

    /**
     * View models appear here too, so they receive field injection through an explicit call rather
     * than by constructor.
     */
    fun inject(viewModel: FaqCategoriesViewModel)

    fun inject(fragment: FaqArticlesActivity)

    fun inject(viewModel: FaqArticlesViewModel)

    fun inject(activity: ChatBotRouterActivity)

    fun inject(viewModel: BotpressViewModel)

    fun inject(activity: BotpressWebViewActivity)

    fun inject(viewModel: IndigoViewModel)

    fun inject(activity: IndigoWebViewActivity)

    fun inject(activity: FaqDetailActivity)

    fun inject(fragment: FaqDetailBottomSheetFragment)

    fun inject(viewModel: FaqDetailViewModel)

    fun inject(fragment: FaqTipsActivity)

    fun inject(viewModel: FaqTipsViewModel)

    fun inject(viewModel: FaqSearchTipsViewModel)

    fun inject(activity: SearchFaqActivity)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: ApplicationComponent,
        ): FaqComponent
    }
}
