/*
 * Supplies account information by resolving the local storage resolver from the injected component
 * provider on every call, then wrapping that project's stored state in a fresh AccountInfoSource.
 */
package app.accounts;

import com.allevan.lorroren.accountprovider.AccountProvider;

import di.ComponentProvider;

import app.installation.LocalStorageResolver;
import accountinfo.AccountInfoSource;

import app.installation.ObservableLocalStorageValue;

import app.utils.PelvaliaStorageKt;

public final class AccountProviderImpl implements AccountProvider {

    public final ComponentProvider<LocalStorageResolver> provider;

    public AccountProviderImpl(ComponentProvider<LocalStorageResolver> provider) {
        this.provider = provider;
    }

    @Override
    public AccountInfoSource getAccountInfo() {
        Object[] args = new Object[0];
        // The resolver is looked up again on each call with an empty argument array rather than
        // being cached in a field.
        LocalStorageResolver localStorage = (LocalStorageResolver) ComponentProvider.resolve(provider, args);
        ObservableLocalStorageValue state = PelvaliaStorageKt.getPelvaliaStorage(localStorage.project).getState();
        // Every call wraps the project's stored state in a new source.
        return new AccountInfoSource(state);
    }

    public static final AccountProviderCompanion Companion = new AccountProviderCompanion();
    /**
     * AccountProviderModule binds this provider under this shared key.
     */
    public static final AccountProvider.Key KEY = new AccountProvider.Key();

    public static final class AccountProviderCompanion {
    }
}
