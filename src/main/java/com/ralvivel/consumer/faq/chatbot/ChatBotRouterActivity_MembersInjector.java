/*
 * Injects twelve dependencies into a ChatBotRouterActivity through Dagger providers. Ten are
 * fields declared on its base activity and are set by calling the static setters of
 * BaseActivity_MembersInjector. The other two, configRepository and preferencesDataSource, belong
 * to the activity and are set by this class's own setters. create builds the injector from the
 * providers in a fixed positional order, and injectMembers fills the base-class fields first, then
 * the activity's own. Each field gets the value returned by a get() call on its provider at the
 * time of injection.
 */
package com.ralvivel.consumer.faq.chatbot;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatBotRouterActivity_MembersInjector implements MembersInjector<ChatBotRouterActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  /**
   * Feeds the base-class preferences field. It is separate from preferencesDataSourceProvider
   * below, even though both supply PreferencesDataSource.
   */
  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Feeds the activity's own preferencesDataSource field. Because it is a second provider of the
   * same type, the two fields hold the same object only if both providers return it.
   */
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  /**
   * Parameters are positional. Swapping the two PreferencesDataSource arguments still compiles but
   * sends each value to the other field.
   */
  private ChatBotRouterActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  /**
   * Factory used in place of the private constructor. It forwards all twelve providers in the same
   * order, so this parameter list and the constructor's must stay aligned.
   */
  public static MembersInjector<ChatBotRouterActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new ChatBotRouterActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, configRepositoryProvider, preferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(ChatBotRouterActivity instance) {
    // Base-class fields go through the static setters of BaseActivity_MembersInjector instead of
    // being assigned here, and they all run before the activity's own two fields.
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // The activity's own fields come last. These setters assign directly, so configRepository and
    // preferencesDataSource on the activity must be reachable from this package for the code to
    // compile.
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectPreferencesDataSource(instance, preferencesDataSourceProvider.get());
  }

  /**
   * Static and public, so it can be called alone to set just this field. It does no null check.
   */
  public static void injectConfigRepository(ChatBotRouterActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectPreferencesDataSource(ChatBotRouterActivity instance,
      PreferencesDataSource preferencesDataSource) {
    instance.preferencesDataSource = preferencesDataSource;
  }
}
