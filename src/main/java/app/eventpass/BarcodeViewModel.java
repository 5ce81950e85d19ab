/*
 * Supplies the event pass screen with a stream of view data built from stored registration
 * details. Each call to getBarcodeData wraps the repository in a new RegistrationPass and merges
 * its QR code and first-name streams into BarcodeViewData values.
 */
package app.eventpass;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;


public final class BarcodeViewModel extends ViewModel {
    public final LocalStorageResolver repository;

    public BarcodeViewModel(LocalStorageResolver repository) {
        this.repository = repository;
    }

    /**
     * The pass the event pass screen shows: the registration's QR code and the attendee's first
     * name, each "" when the registration has none.
     */
    public final Flow<BarcodeViewData> getBarcodeData() {
        RegistrationPass pass = new RegistrationPass(this.repository);
        // combine emits only after both streams have produced a value, then again whenever either
        // changes, pairing it with the other's latest value. The lambda passed here serves as a
        // template: each pairing calls invoke, which builds its own instance.
        return FlowKt.combine(pass.getQrCode(), pass.getFirstName(), new BarcodeDataLambda(3, null));
    }

    /**
     * Holds the two strings shown on the pass. equals compares them with null-aware checks.
     */
    public static final class BarcodeViewData {
        public final String barcodeValue;
        public final String userFirstName;
        public BarcodeViewData(String barcodeValue, String userFirstName) {
            this.barcodeValue = barcodeValue;
            this.userFirstName = userFirstName;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object)
                return true;
            if (!(object instanceof BarcodeViewData))
                return false;
            BarcodeViewData barcodeViewData = (BarcodeViewData) object;
            return !Intrinsics.areEqual(this.barcodeValue, barcodeViewData.barcodeValue) ? false : Intrinsics.areEqual(this.userFirstName, barcodeViewData.userFirstName);
        }

        @Override
        public final int hashCode() {
            // Both fields must be non-null here. For example, ("A", "B") gives 65 * 31 + 66 =
            // 2081.
            int hashCode = this.barcodeValue.hashCode() * 31;
            String str = this.userFirstName;
            return hashCode + str.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("BarcodeViewData(barcodeValue=").append(this.barcodeValue).append(", userFirstName=").append(this.userFirstName).append(")").toString();
        }
    }
}
