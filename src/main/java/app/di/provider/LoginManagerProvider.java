/*
 * Builds a new LoginManager on every get from a Context and an AuthConfig, each fetched from its
 * provider at that moment; nothing is cached between calls.
 */
package app.di.provider;

import android.content.Context;

import c.a.a.a.session.AuthConfig;

import com.symetia.android.myt.domain.login.LoginManager;

import javax.inject.Provider;

public final class LoginManagerProvider implements Provider {
    public final Provider<Context> contextProvider;
    /**
     * Supplies the AuthConfig passed as the second constructor argument.
     */
    public final Provider<AuthConfig> analyticsProvider;

    public LoginManagerProvider(Provider<Context> contextProvider, Provider<AuthConfig> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        AuthConfig analytics = analyticsProvider.get();
        return new LoginManager(context, analytics);
    }
}
