/*
 * Resolves a TextTranslator from a component context when invoked. It builds the Kotlin class for
 * TextTranslator, copies the stored arguments into a FactoryDefinition, and asks the context for
 * an instance using the stored second argument. TagAdapter calls it through a lazy, so it runs
 * once per adapter.
 */
package tags;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import scope.ComponentContext;

import scope.ComponentContext;

import app.translation.TextTranslator;

public final class TagTypefaceProvider implements Function0 {
    public final ComponentContext context;
    public final Object unit;
    public final Object[] args;

    public TagTypefaceProvider(ComponentContext componentScope, Unit unit, Object[] objArr) {
        this.context = componentScope;
        this.unit = unit;
        this.args = objArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(TextTranslator.class);
        Object[] objArr = this.args;
        // The arguments are copied, so later changes to the stored array do not reach this
        // definition.
        FactoryDefinition factoryDefinition = new FactoryDefinition(Arrays.copyOf(objArr, objArr.length));
        return e0_2.g(this.context.get(kotlinClass, this.unit, factoryDefinition));
    }
}
