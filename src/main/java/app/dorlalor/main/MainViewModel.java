package app.dorlalor.main;

import ae.b0_2;
import ae.d0_2;

import androidx.lifecycle.S_2;

public final class MainViewModel extends S_2 {
    /**
     * Shared flow keeping the last event for late collectors.
     */
    public final b0_2 events = d0_2.b(1, 0, null, 6);
}
