/*
 * Builds a new SsoViewModel on each get() call from two use cases, one that requests a web token
 * and one that encrypts parameters. Both are resolved through their providers at call time.
 */
package app.base;

import app.inject.factories.profile.EncryptParamsUseCase;
import app.inject.factories.profile.RequestWebTokenUseCase;
import javax.inject.Provider;
public final class PairProviderFactory implements Provider {
  public final Provider<RequestWebTokenUseCase> requestWebTokenUseCaseProvider;

  public final Provider<EncryptParamsUseCase> encryptParamsUseCaseProvider;

  public PairProviderFactory(Provider<RequestWebTokenUseCase> requestWebTokenUseCaseProvider,
      Provider<EncryptParamsUseCase> encryptParamsUseCaseProvider) {
    this.requestWebTokenUseCaseProvider = requestWebTokenUseCaseProvider;
    this.encryptParamsUseCaseProvider = encryptParamsUseCaseProvider;
  }

  @Override
  public Object get() {
    // The web-token use case is fetched first and passed as the first argument, and the encryption
    // use case is passed second.
    return new SsoViewModel(requestWebTokenUseCaseProvider.get(), encryptParamsUseCaseProvider.get());
  }
}
