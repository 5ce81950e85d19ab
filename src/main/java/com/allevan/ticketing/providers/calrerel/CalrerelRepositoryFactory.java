package com.allevan.ticketing.providers.calrerel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

import app.calrerel.login.CalrerelMemberViewModel;

import calrerel.member.CalrerelMemberRepository;

// Constructor reference to ShowclixLoginViewModel, used as a two-argument factory
public final class CalrerelRepositoryFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * The name says repository, but the reference is to ShowclixLoginViewModel's constructor
     * taking CalrerelMemberRepository then LocalStorage; keep the signature and invoke's order in
     * step.
     */
    public static final CalrerelRepositoryFactory FACTORY = new CalrerelRepositoryFactory(2, CalrerelMemberViewModel.class, "<init>", "<init>(Lcom/allevan/ticketing/providers/calrerel/repository/CalrerelMemberRepository;Lcom/allevan/core/localstorage/LocalStorage;)V", 0);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CalrerelMemberRepository memberRepository = (CalrerelMemberRepository) obj;
        LocalStorageResolver localStorage = (LocalStorageResolver) obj2;
        // Nulls from the container are rejected before constructing the view model.
        Intrinsics.checkNotNullParameter(memberRepository, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");
        return new CalrerelMemberViewModel(memberRepository, localStorage);
    }

    public CalrerelRepositoryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
