package iplocation

/**
 * The IP location of this installation: its flow turns true once the location is known (fetched
 * or failed) and stored.
 */
interface IPLocationService : FlowProvider
