/*
 * Finds the CommandParser for a command's key through the CommandResolver and runs its parse
 * against a fragment or a card view. executeAsync starts the parse in the given scope and waits
 * only for its first value, while prepare hands the flow back uncollected.
 */
package com.allevan.lorroren.commands

import logging.Logger
import di.AppComponent
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboardingui.MainActionCardView
import app.commands.CommandHandler
import app.commands.CommandParser

class ConcreteCommandExecutor(
    private val registry: CommandResolver,
    private val scope: CoroutineScope
) : CommandHandler {
    override fun executeAsync(commandInfo: CommandInfo, fragment: Fragment) {
        // Resolving before launch means an unknown key throws IllegalArgumentException to the
        // caller instead of reaching the catch below.
        val executor = resolveExecutor(commandInfo)
        scope.launch {
            try {
                executor.parse(commandInfo.params, fragment)
                    .first()
            } catch (e: Throwable) {
                // Failures inside the launched parse are logged and not rethrown, so the caller of
                // executeAsync never sees them.
                Logger.error(AppComponent.instance().logger(), "Command thrown exception", e)
            }
        }
    }

    override fun prepare(commandInfo: CommandInfo, view: MainActionCardView): Flow<Boolean> {
        val executor = resolveExecutor(commandInfo)
        return executor.parse(commandInfo.params, view)
    }

    fun resolveExecutor(info: CommandInfo): CommandParser {
        val executor = registry.resolve(info.key)
        return requireNotNull(executor) { "Unable to resolve command: ${info.key}" }
    }
}
