package com.allevan.pelvalia.registration.commands

import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.Router as RouteNavigator
import com.allevan.pelvalia.registration.initializer.RegistrationData
import app.commands.ParameterizedCommandParser
import app.feature.RegistrationFeature as RegisterDevice
import ui.findVisibleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import registration.RegistrationFragment
import app.schedule4.ValueFlowOperator
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import androidx.fragment.app.Fragment

class DeviceLinkingCommand(
    private val routeNavigator: RouteNavigator,
    scope: AppCoroutineScope,
) : ParameterizedCommandParser(0) {
    companion object {
        val key: CommandInfo.Key = CommandInfo.Key("Pelvalia.DeviceLinking")

        // the name Java callers read the key by
        @JvmField
        val KEY = key
    }

    private val scope: CoroutineScope = scope

    override fun parseParams(commandParameters: JsonElement): DeviceLinkingCommandData =
        SerializableModel.decode<DeviceLinkingCommandData>(commandParameters)

    // The command always takes its params (mode 0), so it is never built without them: nothing
    // is done then.
    override fun createDefault(host: Fragment): ValueFlowOperator = ValueFlowOperator(false)

    override fun create(params: SerializableModel<*>, contextFragment: Fragment?): ValueFlowOperator {
        // the params parseParams decoded
        val params = params as DeviceLinkingCommandData
        // Runs asynchronously on the app scope, so create returns before any navigation happens.
        // The fragments are read and navigated from on the main thread.
        scope.launch(Dispatchers.Main) {
            // Without a context fragment there is nothing to navigate from, so the command does
            // nothing.
            if (contextFragment == null) return@launch
            // If no fragment is visible, nothing happens either.
            contextFragment.findVisibleFragment()?.also { visibleFragment ->
                if (visibleFragment is RegistrationFragment) {
                    // A registration screen that is already showing is reused with the new url
                    // instead of presenting a second one.
                    visibleFragment.runRegistration(params.url)
                } else {
                    routeNavigator.navigate(
                        Route.Present(
                            FeatureInfo(
                                RegisterDevice.featureKey,
                                RegistrationData(url = params.url).toJsonElement(),
                                null,
                            )
                        ),
                        contextFragment
                    )
                }
            }
        }
        // Always reports true, even when the launched work later does nothing.
        return ValueFlowOperator(true)
    }

    /**
     * An object to parse the command parameters.
     */
    @Serializable
    class DeviceLinkingCommandData(
        val url: String,
    ) : SerializableModel<DeviceLinkingCommandData> {
        override fun modelSerializer(): KSerializer<DeviceLinkingCommandData> = serializer()
    }
}
