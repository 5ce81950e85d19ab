/*
 * Wraps the schedule_list_date_picker layout, whose root is itself a DatePickerView, so getRoot
 * and scheduleListDatePicker return the same view. bind does no child lookups; it only rejects
 * null and casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.allevan.app.R;
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView;

/**
 * View binding of layout schedule_list_date_picker, written as the Android build generates it.
 */
public final class ScheduleListDatePickerBinding implements ViewBinding {
  @NonNull
  private final DatePickerView rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final DatePickerView scheduleListDatePicker;

  private ScheduleListDatePickerBinding(@NonNull DatePickerView rootView, @NonNull DatePickerView scheduleListDatePicker) {
    this.rootView = rootView;
    this.scheduleListDatePicker = scheduleListDatePicker;
  }

  @Override
  @NonNull
  public DatePickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent, and the flag below decides
    // the add.
    View root = inflater.inflate(R.layout.schedule_list_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListDatePickerBinding bind(@NonNull View rootView) {
    // Catches a null from Java callers despite the annotation, with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DatePickerView.
    DatePickerView scheduleListDatePicker = (DatePickerView) rootView;

    return new ScheduleListDatePickerBinding((DatePickerView) rootView, scheduleListDatePicker);
  }
}
