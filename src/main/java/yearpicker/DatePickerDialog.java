package yearpicker;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.ArrayList;

import calendar.CalendarMonth;

/**
 * The Persian date picker's state shared by its views: the selected date, the years offered (minYear to
 * maxYear, cut to monthArray's last month or to currentMonth when set), which view shows (0 days, 1 years),
 * and the listeners refreshed when the date changes.
 */
public class DatePickerDialog implements DatePickerController {

    /** A view of the picker that shows the selected date. */
    public interface DatePickerListener {
        void refresh();
    }

    /** A short tap feedback on the picker's window. */
    public static final class HapticFeedback {
        private final View view;

        public HapticFeedback(View view) {
            this.view = view;
        }

        public void tryVibrate() {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    public final ArrayList<DatePickerListener> listeners = new ArrayList<>();
    public final HapticFeedback vibrator;
    public final CalendarMonth selectedDate = new CalendarMonth();
    public CalendarMonth currentMonth;
    public CalendarMonth[] monthArray;
    public int minYear = 1350;
    public int maxYear = 1450;
    public int currentView;

    public DatePickerDialog(Activity activity) {
        vibrator = new HapticFeedback(activity.getWindow().getDecorView());
    }

    public int getMinYear() {
        return minYear;
    }

    public void setCurrentView(int view) {
        currentView = view;
    }

    /** Every view showing the date is refreshed with the selected date. */
    public void updatePicker(boolean announce) {
        for (DatePickerListener listener : listeners) {
            listener.refresh();
        }
    }
}
