package app.webview

import app.registration.Screen

/**
 * The analytics screen of a web page, by the names the web view screen gives its parts.
 */
fun webViewScreen(name: String, `class`: String): Screen = Screen(name, `class`)
