/*
 * Supplies a PageId, along with helpers that build the error for a missing page id and look up the
 * parent fragment as a PageIdHost. The nested Exceptions, Errors and DefaultImpls classes, and the
 * static from and toPageIdHost methods, all forward to PageIdProviderKt.
 */
package app.pageid;

import androidx.fragment.app.Fragment;

import app.page.PageId;


import onboarding.PageSource;

import java.util.NoSuchElementException;

public interface PageIdProvider {
    PageId pageId();

    // the names callers use for PageIdProviderKt.toPageIdHost and missingPageIdException
    static PageIdHost toPageIdHost(Fragment fragment) { return PageIdProviderKt.toPageIdHost(fragment); }
    static PageIdHost from(Fragment fragment) { return PageIdProviderKt.toPageIdHost(fragment); }

    final class Exceptions {
        public static NoSuchElementException missingPageIdException(PageIdProvider pageIdProvider) { return PageIdProviderKt.missingPageIdException(pageIdProvider); }
    }

    final class Errors {
        public static NoSuchElementException missingPageIdException(PageIdProvider pageIdProvider) { return PageIdProviderKt.missingPageIdException(pageIdProvider); }
    }

    final class DefaultImpls {
        public static NoSuchElementException missingPageIdException(PageIdProvider pageIdProvider) { return PageIdProviderKt.missingPageIdException(pageIdProvider); }
    }

    public static final class PageIdProviderKt {
        public static NoSuchElementException missingPageIdException(PageIdProvider pageIdProvider) {
            // The message names the provider's runtime simple class name, for example "PageId
            // isn't available for HomeFragment".
            return new NoSuchElementException("PageId isn't available for " + pageIdProvider.getClass().getSimpleName());
        }

        public static PageIdHost toPageIdHost(Fragment dataFragment) {
            // Only the direct parent is checked, and ancestors further up are not searched.
            Fragment serviceHandle = dataFragment.getParentFragment();
            // Returns null when the fragment's parent fragment does not implement PageIdHost.
            return serviceHandle instanceof PageIdHost ? (PageIdHost) serviceHandle : null;
        }
    }

    public interface PageIdHost {
        PageSource getPageSource();

        void setPage(String page, boolean flag);
    }
}
