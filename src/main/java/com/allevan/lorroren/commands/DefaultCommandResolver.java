/*
 * Looks up the CommandParser bound under a command key in the app-wide component, with no factory
 * parameters. When the lookup fails it logs the failure and returns null instead of throwing.
 */
package com.allevan.lorroren.commands;

import di.AppComponent;

import app.commands.CommandParser;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import logging.Logger;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class DefaultCommandResolver implements CommandResolver {
    @Override
    public final CommandParser resolve(CommandInfo.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CommandParser commandParser;
        try {
            ComponentContext context = AppComponent.get();
            Object[] params = new Object[0];
            commandParser = (CommandParser) e0_2.g(context.resolve(
                    Reflection.getOrCreateKotlinClass(CommandParser.class),
                    key,
                    new FactoryDefinition(Arrays.copyOf(params, 0))
            ));
        } catch (Throwable throwable) {
            // Only the throwable's message goes into the log text, and null is passed in the
            // throwable slot; a null message prints as the text null through string concatenation.
            Logger logger = AppComponent.get().getLogger();
            String message = throwable.getMessage();
            Logger.log(
                    logger,
                    "Command was not resolved for " + key + ": " + message,
                    null,
                    new Object[0],
                    6
            );
            commandParser = null;
        }
        return commandParser;
    }
}
