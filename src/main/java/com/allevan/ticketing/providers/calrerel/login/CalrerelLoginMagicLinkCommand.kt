/*
 * Runs a magic-link login as a parameterized command. parseParams first turns the command's JSON
 * into MagicLinkCommandData, which holds a token and a route link. create then launches
 * CalrerelMagicLinkLoginContinuation on the given scope, handing it the fragment, that data and
 * this command.
 */
package com.allevan.ticketing.providers.calrerel.login

import app.di.get

import logging.error

import di.AppComponent
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.route.RouteNavigator
import app.commands.ParameterizedCommandParser
import navigation.DeepLinkResolver
import registry.FactoryDefinition
import app.schedule4.ValueFlowOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import app.installation.LocalStorageResolver
import androidx.fragment.app.Fragment

class CalrerelLoginMagicLinkCommand(
    val router: RouteNavigator,
    val settings: DeepLinkResolver,
    val repository: LocalStorageResolver,
    private val scope: CoroutineScope
) : ParameterizedCommandParser(0) {
    @Serializable
    class MagicLinkCommandData(
        val token: String,
        val routeLink: String
    ) : SerializableModel<MagicLinkCommandData> {
        override fun modelSerializer(): KSerializer<MagicLinkCommandData> = serializer()
    }

    /**
     * Expects params to be the MagicLinkCommandData from parseParams; any other model fails the
     * cast with ClassCastException before anything is launched.
     */
    override fun create(
        params: SerializableModel<*>,
        fragment: Fragment
    ): ValueFlowOperator {
        this.scope.launch(block = CalrerelMagicLinkLoginContinuation(
            fragment,
            params as MagicLinkCommandData,
            this,
            null
        ))
        // Returns true as soon as the coroutine is launched, not after the login finishes, so this
        // value says nothing about whether the token was accepted.
        return ValueFlowOperator(true)
    }

    // The command always takes its params (mode 0), so it is never built without them: nothing
    // is done then.
    override fun createDefault(host: Fragment): ValueFlowOperator = ValueFlowOperator(false)

    override fun parseParams(commandParameters: JsonElement): SerializableModel<*> {
        val companion = SerializableModel.Companion
        // Resolves the Json instance from the app container on every call rather than holding one.
        val json = e0_2.g(
            AppComponent.container().get(Json::class, Unit, FactoryDefinition(*arrayOf<Any>()))
        ) as Json
        val data = try {
            json.decodeFromJsonElement(MagicLinkCommandData.serializer(), commandParameters)
        } catch (e: SerializationException) {
            AppComponent.container().logger().error("JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}")
            throw e
        }
        return data
    }

    companion object {
        @JvmField public val key: CommandInfo.Key = CommandInfo.Key("Ticketing.Calrerel.MagicLink")
    }
}
