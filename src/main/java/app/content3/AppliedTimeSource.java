/*
 * Exposes an instant at which something was applied.
 */
package app.content3;

import java.time.Instant;

public interface AppliedTimeSource {
    Instant getAppliedTime();
}
