/*
 * Deprecated final subclass of LegacyBaseTwo that declares no members.
 */
package app.legacy;

import app.legacybasetwo.LegacyBaseTwo;

@Deprecated
public final class DeprecatedAliasTwo extends LegacyBaseTwo {}
