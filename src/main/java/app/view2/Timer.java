/*
 * Captures two readings in microseconds, wall-clock time and elapsed time since boot, and can be
 * passed through a Parcel. Durations are computed only from the elapsed readings; the wall time
 * marks when a reading was taken. Both the CREATOR and writeToParcel rely on one fixed field
 * order.
 */
package app.view2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class Timer implements Parcelable {

    public static final Creator<Timer> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads back in the order writeToParcel writes: wall time first, then elapsed time.
            return new Timer(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final Object[] newArray(int i) {
            return new Timer[i];
        }
    };

    /**
     * Wall-clock time when this Timer object is created or refreshed.
     * <p>
     * Unit: Microseconds. Computed using {@code System.currentTimeMillis()}.
     */
    public long wallTimeMicros;

    /**
     * Microseconds that have elapsed since the system boot when this Timer object is created.
     */
    public long elapsedMicros;

    /**
     * Creates a new timer object.
     */
    public Timer() {
        // Converts millis and nanos to micros with truncation; for example, 1,500,999 ns elapsed
        // becomes 1,500 µs.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(android.os.SystemClock.elapsedRealtimeNanos()));
    }

    public Timer(long wallTimeMicros, long elapsedMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public final long elapsedMicrosSinceNow() {
        // Takes a fresh reading and subtracts this timer's reading; a timer created at 2,000,000
        // µs and checked at 2,750,000 µs gives 750,000.
        return new Timer().elapsedMicros - this.elapsedMicros;
    }

    public final long elapsedMicrosUntil(Timer other) {
        // The result is negative when other was taken before this timer.
        return other.elapsedMicros - this.elapsedMicros;
    }

    public final long getWallTimeMicros() {
        return wallTimeMicros;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void refresh() {
        // Overwrites both readings in place, so later elapsed calls measure from the refresh
        // rather than from construction.
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(wallTimeMicros);
        parcel.writeLong(elapsedMicros);
    }
}
