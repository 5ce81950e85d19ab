package app.device;

/**
 * Device and OS details: maker, model, Android release string and API level.
 */
public interface DeviceInfo {
    String getManufacturer();

    String getModel();

    String getRelease();

    int getSdkVersion();
}
