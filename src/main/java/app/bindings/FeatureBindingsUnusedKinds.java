/*
 * Returns a new OnboardingFeature for every binding kind. invoke has only a default branch, so
 * kind, owner, receiver and parameters never change the result. The two not-null checks run first,
 * and no dependency is taken from a container.
 */
package app.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.installation.LocalStorageResolver;
import app.onboarding2.OnboardingFeature;
import app.remotestate.RemoteStateDispatcher;
import app.signing.SignatureGenerator;
import api.ApiConfig;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.interests.IsAnInterestCondition;
import kotlin.Unit;
import coroutines.ContextFactory;
import kotlinx.coroutines.Dispatchers;
import event.stage.repository.StageRepository;
import registry.FactoryDefinition;
import reflection.ClassKey;
import di.ComponentProvider;
import kotlinx.coroutines.CoroutineScope;
import secrets.MissingSecretException;
import secrets.SecretsStore;
import calrerel.member.ConcreteCalrerelMemberRepository;
import sources.StateSource;
import state.StateRepository;

// The kind R8 merged into FeatureBindings that nothing constructs (kind 4); moved here, out of
// the build, until it comes in. FeatureBindings keeps kind 0 (CalrerelModule's member
// repository), kind 1 (MapsModule's favourites), kind 2 (AppModule's FileStore without a
// context), kind 3 (InterestsModule's IsAnInterestCondition), kind 5 (IPLocationModule's
// restricted area condition) and kind 6 (EventModule's stage repository).
final class FeatureBindingsUnusedKinds {
    /**
     * Every kind reaches the same default branch, so kind 0 and kind 4 both produce an
     * OnboardingFeature.
     */
    static Object invoke(int kind, Object owner, Object receiver, Object parameters) {
        switch (kind) {
                default:
                    Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // A new OnboardingFeature is made on each call, so repeated calls never share
                    // an instance.
                    return new OnboardingFeature();
        }
    }
}
