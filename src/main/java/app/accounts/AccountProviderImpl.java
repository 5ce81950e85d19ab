package app.accounts;

import com.allevan.lorroren.accountprovider.AccountProvider;

import di.ComponentProvider;

import localstorage.LocalStorage;
import localstorage.StorageEntry;

import app.installation.ObservableLocalStorageValue;

import util.Extensions;

public final class AccountProviderImpl implements AccountProvider {

    public final ComponentProvider<LocalStorage> provider;

    public AccountProviderImpl(ComponentProvider<LocalStorage> provider) {
        this.provider = provider;
    }

    @Override
    public ObservableLocalStorageValue getAccountInfo() {
        Object[] args = new Object[0];
        // Storage is resolved on every call, not cached, so each call sees whatever the provider
        // currently returns.
        LocalStorage localStorage = (LocalStorage) ComponentProvider.resolve(provider, args);
        StorageEntry entry = Extensions.forProject(localStorage.project).build();
        // Every call wraps the current entry value in a new observable.
        return new ObservableLocalStorageValue(entry.value, 1);
    }

    public static final AccountProviderCompanion Companion = new AccountProviderCompanion();
    /**
     * Registration key shared with AccountProviderModule; changing it separates the binding from
     * lookups.
     */
    public static final AccountProvider.Key KEY = new AccountProvider.Key();

    public static final class AccountProviderCompanion {
    }
}
