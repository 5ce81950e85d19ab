/*
 * Shows one reminder interval as a radio button; setup attaches the data and shows its text.
 */
package reminder;

import android.content.Context;
import android.view.View;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * One choice of the reminders selector: a radio button showing an interval's text, with its own
 * id so that the list can check it. The interval is null until setup.
 */
public final class ReminderIntervalView extends MaterialRadioButton {
    public ReminderIntervalViewData interval;

    public ReminderIntervalView(Context context) {
        super(context);
        // A generated id sets each instance apart, so the list can check it by id.
        setId(View.generateViewId());
    }

    public void setup(ReminderIntervalViewData data) {
        this.interval = data;
        setText(data.text);
    }
}
