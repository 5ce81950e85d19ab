/*
 * Zero-argument factory whose caseIndex picks one of eight values. Among them are an initial login
 * state, a fixed string, serializers for a schedule action and for the content-manager State
 * hierarchy, a default model, a translator from the app's dependency scope and a default secondary
 * text colour. Indices 0 to 6 are explicit, and any other index builds the State serializer. Cases
 * 2, 3 and the default build new objects on every call.
 */
package app.onboarding;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.State;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedSearch;
import com.allevan.lorroren.color.ColorNode;

import core.AppComponent;

import definition.FactoryDefinition;

import java.lang.annotation.Annotation;

import kotlinbase.Unit;

import kotlinfunctions.Function0;

import app.collections.Reflection;
import kotlinjvm.ReflectionFactory;

import kotlinreflect.KClass;

import kotlinx.serialization.KSerializer;

import models.DefaultModel;

import ne.r_2;

import serialinternal.ObjectSerializer;

import serializers.SealedClassSerializer;

import app.translation.TextTranslator;

public final class StateFactory implements Function0 {
    public final int caseIndex;

    public StateFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return CalrerelLoginFragment.initialState();
            case 1:
                return "inapplicable";
            case 2:
                // Serializer for the TappedSearch singleton under its fully qualified serial name,
                // with no annotations.
                return new ObjectSerializer("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedSearch", ScheduleAction$User$TappedSearch.INSTANCE, new Annotation[0]);
            case 3:
                return new DefaultModel();
            case 4:
                return r_2.b;
            case 5:
                // Looks up TextTranslator by its Kotlin class in the application scope; the result
                // is cast, so a binding of another type throws ClassCastException.
                return (TextTranslator) e0_2.g(AppComponent.scope().get(Reflection.factory.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            case 6:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.defaultColors().text.secondary;
            default: {
                ReflectionFactory classFactory = Reflection.factory;
                // The subclass array and the serializer array list the eleven State subclasses in
                // the same order, because the sealed serializer pairs them by position. A new
                // subclass must go into both arrays at the same index.
                return new SealedClassSerializer("com.allevan.core.content.manager.State", classFactory.getOrCreateKotlinClass(State.class), new KClass[]{classFactory.getOrCreateKotlinClass(State.Applied.class), classFactory.getOrCreateKotlinClass(State.Applying.class), classFactory.getOrCreateKotlinClass(State.ApplyingFailed.class), classFactory.getOrCreateKotlinClass(State.Cleaned.class), classFactory.getOrCreateKotlinClass(State.Created.class), classFactory.getOrCreateKotlinClass(State.Opened.class), classFactory.getOrCreateKotlinClass(State.Opening.class), classFactory.getOrCreateKotlinClass(State.OpeningFailed.class), classFactory.getOrCreateKotlinClass(State.Processed.class), classFactory.getOrCreateKotlinClass(State.Processing.class), classFactory.getOrCreateKotlinClass(State.ProcessingFailed.class)}, new KSerializer[]{State.Applied.$serializer.INSTANCE, State.Applying.$serializer.INSTANCE, State.ApplyingFailed.$serializer.INSTANCE, State.Cleaned.$serializer.INSTANCE, State.Created.$serializer.INSTANCE, State.Opened.$serializer.INSTANCE, State.Opening.$serializer.INSTANCE, State.OpeningFailed.$serializer.INSTANCE, State.Processed.$serializer.INSTANCE, State.Processing.$serializer.INSTANCE, State.ProcessingFailed.$serializer.INSTANCE}, new Annotation[0]);
            }
        }
    }
}
