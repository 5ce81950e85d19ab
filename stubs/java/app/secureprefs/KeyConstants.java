// Stand-in for the master-key constants of androidx.security:security-crypto (MasterKeys), which
// the registry does not serve: the size of the AES-256 master key.
package app.secureprefs;

public final class KeyConstants {
    public static final int keySize = 256;

    private KeyConstants() {
    }
}
