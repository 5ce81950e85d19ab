package app.device;

/**
 * Device and OS details: maker, model, Android release string and API level.
 */
public interface DeviceInfo {
    String getManufacturer();

    String getModel();

    String getRelease();

    int getSdkVersion();

    // the names callers use for the getters
    default String manufacturer() { return getManufacturer(); }

    default String model() { return getModel(); }

    default int sdkVersion() { return getSdkVersion(); }

    /**
     * The app's version name (BuildConfig's, as the app version condition has it), which the app
     * review condition compares with the versions a review was asked for.
     */
    default String getVersionName() { return com.allevan.core.conditions.AppVersionCondition.APP_VERSION; }
}
