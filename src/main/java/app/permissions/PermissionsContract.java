/*
 * Launches a caller-supplied Intent and reports back the permission set handed in with it.
 * createIntent saves the input in a field, and parseResult later reads that field, so results
 * depend on the order of launches.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import java.util.Set;
import kotlin.collections.EmptySet;

public final class PermissionsContract extends ActivityResultContract<PermissionsContract.PermissionsContractData, Set<? extends String>> {

    /**
     * Holds the most recent input so parseResult can return its permissions. A second launch before the
     * first result arrives overwrites it.
     */
    public PermissionsContractData lastInput;

    /**
     * Saving the input before returning its intent is what gives parseResult something to read;
     * without it every result would be the empty set.
     */
    @Override
    public Intent createIntent(android.content.Context context, PermissionsContractData iInput) {
        PermissionsContractData input = (PermissionsContractData)iInput;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        lastInput = input;
        return input.intent;
    }

    // Returns the permissions of the last request, or an empty set when there is none.
    @Override
    public Set<? extends String> parseResult(int resultCode, Intent intent) {
        // Neither resultCode nor the returned intent is read, so the set is the one requested,
        // whatever the activity reports.
        Set<? extends String> result = null;
        if (lastInput != null) {
            result = lastInput.permissions;

            if (result != null)
                return result;
        }
        return EmptySet.INSTANCE;
    }

    public static final class PermissionsContractData {
        public final Intent intent;
        public final Set<String> permissions;

        /**
         * Pairs the intent to launch with the permission set that parseResult will hand back.
         */
        public PermissionsContractData(Intent intent, Set<String> set) {
            this.intent = intent;
            this.permissions = set;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof PermissionsContractData)) {
                return false;
            }

            PermissionsContractData contractData = (PermissionsContractData) other;
            Intent intent = contractData.intent;

            // Both fields are compared with Kotlin's null-tolerant equality, so two instances with
            // null intents can still be equal.
            if (!Intrinsics.areEqual(this.intent, intent)) {
                return false;
            }

            return Intrinsics.areEqual(this.permissions, contractData.permissions);
        }

        @Override
        public int hashCode() {
            // The intent's hash is weighted by 31 and added to the permissions' hash: with hashes
            // 2 and 5 the result is 2*31+5 = 67.
            return this.permissions.hashCode() + (this.intent.hashCode()*31);
        }

        @Override
        public String toString() {
            return "PermissionsContractData(intent=" + this.intent + ", permissions=" + this.permissions + ")";
        }
    }
}
