package com.allevan.lorroren.navigation.route

/**
 * The router under the name the ticketing login commands resolve it by.
 */
interface RouteRegistry : RouteNavigator
