package collections

/**
 * The core's collections, as LocationModule's location service (locations.LocationRepository) is
 * handed them. Nothing in the tree reads a member of it, so it has none; LocationModule binds one
 * singleton of it.
 */
class CollectionsRepository
