/*
 * Deprecated final subclass of LegacyBase that declares no members.
 */
package app.legacy;

import app.legacybase.LegacyBase;

@Deprecated
public final class DeprecatedAlias extends LegacyBase {}
