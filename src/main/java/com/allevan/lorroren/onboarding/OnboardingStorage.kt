/*
 * Declares the onboarding branch of local storage: a node named "onboarding" under the given
 * parent, whose one value is read and written through a reader and writer pair built by the
 * delegate.
 */
package com.allevan.lorroren.onboarding

import app.installation.LocalStorageDelegate
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue
import app.permissions.LocalStorageWriter
import app.permissions.StoredPropertyReader

/**
 * The onboarding's node of a project's local storage: the ids of the onboarding pages the user
 * completed (empty until one is).
 */
class OnboardingStorage(parent: LocalStorageNodeContract) : LocalStorageNode("onboarding", parent) {
    /**
     * The factories take untyped key and storage and cast them, so other types throw
     * ClassCastException; the reader returns the stored value unchanged and falls back to an empty
     * set.
     */
    val pageIds: ObservableLocalStorageValue<Set<String>> by LocalStorageDelegate<Set<String>>(
        { key: Any?, storage: Any? -> StoredPropertyReader(key as app.installation.LocalStorageKey, storage as app.installation.LocalStorage, { _: Any?, _: Any?, stored: Any? -> stored }, emptySet<String>()) },
        { key: Any?, storage: Any? -> LocalStorageWriter(storage as app.installation.LocalStorage, key as app.installation.LocalStorageKey) },
    )
}
