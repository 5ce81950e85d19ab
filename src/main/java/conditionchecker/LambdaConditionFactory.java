/*
 * Adapts a raw two-argument definition into a typed factory. invoke passes the container context
 * and the definition parameters straight to definition and returns the result as a
 * JsonConditionParser.
 */
package conditionchecker;

import app.conditions.JsonConditionParser;

import kotlin.jvm.functions.Function2;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * The binding factory of a condition parser: forwards the container's call to the definition that
 * builds the parser.
 */
public final class LambdaConditionFactory implements Function2<ComponentContext, FactoryDefinition, JsonConditionParser> {

    /**
     * A raw Function2, so its argument and result types are not checked until invoke runs.
     */
    public final Function2 definition;

    public LambdaConditionFactory(Function2 definition) {
        this.definition = definition;
    }

    @Override
    public final JsonConditionParser invoke(ComponentContext context, FactoryDefinition parameters) {
        // A definition that builds anything but a condition parser fails this cast.
        return (JsonConditionParser) this.definition.invoke(context, parameters);
    }
}
