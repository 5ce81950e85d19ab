/*
 * Holds the Calrerel member repository and a local storage resolver for screens that work with a
 * Calrerel member; both are null-checked when the view model is built and cannot be replaced
 * afterwards.
 */
package app.calrerel.login;

import kotlin.jvm.internal.Intrinsics;
import app.installation.LocalStorageResolver;
import calrerel.member.CalrerelMemberRepository;

import androidx.lifecycle.ViewModel;

public final class CalrerelMemberViewModel extends ViewModel {

    public final CalrerelMemberRepository memberRepository;

    public final LocalStorageResolver localStorage;

    public CalrerelMemberViewModel(CalrerelMemberRepository calrerelMemberRepository, LocalStorageResolver localStorage) {
        Intrinsics.checkNotNullParameter(calrerelMemberRepository, "calrerelMemberRepository");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");

        this.memberRepository = calrerelMemberRepository;
        this.localStorage = localStorage;
    }
}
