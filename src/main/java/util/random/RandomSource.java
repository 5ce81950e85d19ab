/*
 * Chooses, once at class initialization, which random provider the process uses, based on the
 * platform API level. A null level or 34 and above selects ThreadLocalRandomSource; levels below
 * 34 use ThreadLocalRandomProvider.
 */
package util.random;

import app.platform.PlatformSupport;
import app.platform.sdk.SdkVersion;
import app.random.ThreadLocalRandomSource;

import java.io.Serializable;

public abstract class RandomSource {

    public static final SerializableHolder holder = new SerializableHolder();

    public static final RandomProvider provider;

    public static final class SerializableHolder extends RandomSource implements Serializable {
    }

    static {
        // Calling getClass on INSTANCE makes a null PlatformSupport instance fail here, before the
        // API level is read.
        PlatformSupport.INSTANCE.getClass();
        Integer apiLevel = SdkVersion.Holder.apiLevel;
        // Below API level 34 the thread-local fallback is used
        provider = (apiLevel == null || apiLevel.intValue() >= 34) ? new ThreadLocalRandomSource() : new ThreadLocalRandomProvider();
    }
}
