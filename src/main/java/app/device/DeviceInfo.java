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
}
