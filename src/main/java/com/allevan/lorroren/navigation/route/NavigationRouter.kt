package com.allevan.lorroren.navigation.route

/**
 * The router under the name the content session manager resolves it by.
 */
interface NavigationRouter : RouteNavigator
