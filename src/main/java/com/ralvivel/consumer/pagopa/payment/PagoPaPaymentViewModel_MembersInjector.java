/*
 * Sets the dependency fields of a PagoPaPaymentViewModel that has already been constructed. create
 * captures thirteen providers, and injectMembers asks each provider for one value and passes it to
 * the static setter for the class level that declares the field. Five fields go through
 * PaymentViewModel_MembersInjector, seven go through BasePaymentViewModel_MembersInjector, and the
 * loyalty repository is written here by injectLoyaltyRepository. Building the injector only stores
 * the providers, so nothing is resolved until injectMembers runs.
 */
package com.ralvivel.consumer.pagopa.payment;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The providers are its only state, so one injector can fill any number of view models. It asks
 * the providers again on each call, so whether two view models share an object depends on how that
 * binding is scoped, not on this class.
 */
public final class PagoPaPaymentViewModel_MembersInjector implements MembersInjector<PagoPaPaymentViewModel> {
    /**
     * Each injected field has one final provider. All thirteen are set once in the constructor and
     * are only read after that.
     */
    private final Provider<ActiveRepository> activeRepositoryProvider;

    private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

    private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

    private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

    private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

    private final Provider<ContactsDatabase> contactsDatabaseProvider;

    private final Provider<SessionVariables> sessionVariablesProvider;

    private final Provider<UserPermissionManager> userPermissionManagerProvider;

    private final Provider<WorkManager> workManagerProvider;

    private final Provider<PreferencesDataSource> preferencesProvider;

    private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

    private final Provider<PaymentTracker> analyticsProvider;

    private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

    /**
     * Private, so instances come only from create. It stores the providers without calling get, so
     * building the injector does not touch any dependency.
     */
    private PagoPaPaymentViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
            Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
            Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
            Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
            Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
            Provider<ContactsDatabase> contactsDatabaseProvider,
            Provider<SessionVariables> sessionVariablesProvider,
            Provider<UserPermissionManager> userPermissionManagerProvider,
            Provider<WorkManager> workManagerProvider,
            Provider<PreferencesDataSource> preferencesProvider,
            Provider<ConfigRepository> firebaseConfigRepositoryProvider,
            Provider<PaymentTracker> analyticsProvider,
            Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
        this.activeRepositoryProvider = activeRepositoryProvider;
        this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
        this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
        this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
        this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
        this.contactsDatabaseProvider = contactsDatabaseProvider;
        this.sessionVariablesProvider = sessionVariablesProvider;
        this.userPermissionManagerProvider = userPermissionManagerProvider;
        this.workManagerProvider = workManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    }

    /**
     * Must run after the view model's constructor, because it writes into the instance. The calls
     * go in order: the PaymentViewModel fields, then the BasePaymentViewModel fields, then this
     * class's own field. Each provider's get is evaluated right before its setter, so if a
     * provider fails, the earlier fields are already set and the later ones stay untouched.
     */
    @Override
    public void injectMembers(PagoPaPaymentViewModel instance) {
        // Fields declared for PaymentViewModel are set through the static setters of that class's
        // own injector.
        PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
        PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
        PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
        PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
        PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
        // The next seven fields go through BasePaymentViewModel_MembersInjector. The
        // firebaseConfigRepository and analytics setters receive the ConfigRepository and
        // PaymentTracker values.
        BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
        BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
        BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
        BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
        BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
        BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // The loyalty repository is the only field this class sets directly, and it is set last.
        injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps the thirteen providers in a new injector. The call passes the
     * arguments through by position, so their order must match the constructor's.
     */
    public static MembersInjector<PagoPaPaymentViewModel> create(
            Provider<ActiveRepository> activeRepositoryProvider,
            Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
            Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
            Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
            Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
            Provider<ContactsDatabase> contactsDatabaseProvider,
            Provider<SessionVariables> sessionVariablesProvider,
            Provider<UserPermissionManager> userPermissionManagerProvider,
            Provider<WorkManager> workManagerProvider,
            Provider<PreferencesDataSource> preferencesProvider,
            Provider<ConfigRepository> firebaseConfigRepositoryProvider,
            Provider<PaymentTracker> analyticsProvider,
            Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
        return new PagoPaPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider, loyaltyRepositoryProvider);
    }

    /**
     * Public and static, so other code can set this one field without the full injector. It
     * assigns the field directly, so loyaltyRepository must be visible from this package and the
     * instance must not be null.
     */
    public static void injectLoyaltyRepository(PagoPaPaymentViewModel instance,
            LoyaltyRepository loyaltyRepository) {
        instance.loyaltyRepository = loyaltyRepository;
    }
}
