package app.base;

import app.inject.factories.profile.EncryptParamsUseCase;
import app.inject.factories.profile.RequestWebTokenUseCase;
import m0.a.a;

public final class PairProviderFactory implements a {
  public final a<RequestWebTokenUseCase> requestWebTokenUseCaseProvider;

  public final a<EncryptParamsUseCase> encryptParamsUseCaseProvider;

  public PairProviderFactory(a<RequestWebTokenUseCase> requestWebTokenUseCaseProvider,
      a<EncryptParamsUseCase> encryptParamsUseCaseProvider) {
    this.requestWebTokenUseCaseProvider = requestWebTokenUseCaseProvider;
    this.encryptParamsUseCaseProvider = encryptParamsUseCaseProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new SsoViewModel. The web-token dependency is fetched before the
    // encryption one, matching the constructor's argument order.
    return new SsoViewModel(requestWebTokenUseCaseProvider.get(), encryptParamsUseCaseProvider.get());
  }
}
