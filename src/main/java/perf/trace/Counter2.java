/*
 * Holds a named long counter that can be written to and restored from an Android Parcel.
 * writeToParcel writes the name and then the value, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package perf.trace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter2 implements Parcelable {
    public static final Parcelable.Creator<Counter2> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new Counter2(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new Counter2[i];
        }
    };
    /**
     * AtomicLong lets threads read and change the count without a lock. It starts at 0 unless it
     * is restored from a parcel.
     */
    public final AtomicLong count;
    public final String name;

    public Counter2(String str) {
        this.name = str;
        this.count = new AtomicLong(0L);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        // Only the current value is written, so a restored counter starts from that snapshot.
        parcel.writeLong(this.count.get());
    }

    public Counter2(Parcel parcel) {
        this.name = parcel.readString();
        this.count = new AtomicLong(parcel.readLong());
    }
}
