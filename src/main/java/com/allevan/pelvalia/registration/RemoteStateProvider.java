/*
 * Resolves each dependency of the view model from the component context, each with Unit.INSTANCE
 * as qualifier and a fresh empty parameter list, and passes them positionally to
 * RemoteStateFactory. The manager and copy routine come from bindings in this module, served by
 * RootLayoutProvider and PelvaliaStorageProvider.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import kotlin.Unit;

import app.remotestate.RemoteStateDispatcher;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import pelvalia.registration.copyroutine.CopyRoutine;
import pelvalia.registration.manager.PelvaliaRegistrationManager;
import attendee.AttendeeService;

/**
 * Builds the PelvaliaRemoteState view model from its five dependencies.
 */
public final class RemoteStateProvider implements BindingFactory {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentContext componentContext = (ComponentContext) obj;
    FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
    Intrinsics.checkNotNullParameter(componentContext, "<this>");
    // The incoming FactoryDefinition is only null-checked; none of its contents reach the
    // dependency lookups.
    Intrinsics.checkNotNullParameter(factoryDefinition, "it");
    RemoteStateFactory remoteStateFactory = RemoteStateFactory.INSTANCE;
    KClass classKey = Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class);
    Object[] objArr = new Object[0];
    Object remoteStateDispatcher = e0_2.g(componentContext.resolve(classKey, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
    KClass classKey2 = Reflection.getOrCreateKotlinClass(PelvaliaRegistrationManager.class);
    Object[] objArr2 = new Object[0];
    // This is the PelvaliaRegistrationManager binding whose provider is RootLayoutProvider, so
    // building it also needs local storage and an AccountSource.
    Object pelvaliaRegistrationManager = e0_2.g(componentContext.resolve(classKey2, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, objArr2.length))));
    KClass classKey3 = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
    Object[] objArr3 = new Object[0];
    Object localStorage = e0_2.g(componentContext.resolve(classKey3, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr3, objArr3.length))));
    KClass classKey4 = Reflection.getOrCreateKotlinClass(AttendeeService.class);
    Object[] objArr4 = new Object[0];
    Object attendeeService = e0_2.g(componentContext.resolve(classKey4, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr4, objArr4.length))));
    // CopyRoutine maps to PelvaliaStorageProvider, which itself needs storage, the content
    // repository and the Pelvalia API, so those bindings must resolve too.
    KClass classKey5 = Reflection.getOrCreateKotlinClass(CopyRoutine.class);
    Object[] objArr5 = new Object[0];
    // The five values follow the constructor order: dispatcher, manager, storage, attendee
    // service, copy routine. Reordering them breaks the casts in RemoteStateFactory.invoke.
    return remoteStateFactory.invoke(remoteStateDispatcher, pelvaliaRegistrationManager, localStorage, attendeeService, e0_2.g(componentContext.resolve(classKey5, Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr5, objArr5.length)))));
  }
}
