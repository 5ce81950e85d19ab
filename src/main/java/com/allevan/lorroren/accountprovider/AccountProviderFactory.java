/*
 * Contract for looking up an AccountProvider by key, built from a spec.
 */
package com.allevan.lorroren.accountprovider;

public interface AccountProviderFactory {
    AccountProvider resolve(AccountProvider.Key key, AccountProvider.AccountProviderSpec spec);
}
