package app.region;

/**
 * What a route of location updates is requested with (RegionRouter.createRoute); the router's
 * implementation reads it.
 */
public interface RouteCallback {
}
