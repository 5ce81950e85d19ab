package geomap.ui

import android.content.Intent
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/** A rationale panel, under the parameter names the map's location request builds it by. */
fun RationalePanelConfig(title: String?, description: String?, buttonText: String?): RationalePanelConfig =
    RationalePanelConfig(title, description, buttonText)

/** A settings panel, under the parameter names the map's location request builds it by. */
fun SettingsPanelConfig(title: String?, description: String?, settingsTextButton: String?, cancelTextButton: String?, settingsIntent: Intent): SettingsPanelConfig =
    SettingsPanelConfig(title, description, settingsTextButton, cancelTextButton, settingsIntent)
