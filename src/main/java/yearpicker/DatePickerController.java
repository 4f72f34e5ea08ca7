package yearpicker;

/** What a view of the Persian date picker is given to reach the picker; YearListView uses it as the DatePickerDialog. */
public interface DatePickerController {
}
