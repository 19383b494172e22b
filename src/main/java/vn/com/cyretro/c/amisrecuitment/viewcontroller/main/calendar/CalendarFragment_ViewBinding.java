/*
 * Fills CalendarFragment's four view fields with ButterKnife. The constructor looks up each view
 * by its ID in the source view and casts it to the field's type, and unbind sets those fields back
 * to null.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.rangedate.CalendarPickerView;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // ButterKnife throws if a required ID is missing or the view has a different type. The quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarPickerView.class);
    target.lnCalendarMonth = Utils.findRequiredViewAsType(source, R.id.lnCalendarMonth, "field 'lnCalendarMonth'", LinearLayout.class);
    target.icCalendar = Utils.findRequiredViewAsType(source, R.id.icCalendar, "field 'icCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // Only one unbind is allowed. A second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendarView = null;
    target.lnCalendarMonth = null;
    target.icCalendar = null;
  }
}
