/*
 * Scrollable year picker that lists one label per year, in Persian digits, from the dialog's
 * minimum year up to a last year. The controller is always cast to DatePickerDialog, and the list
 * registers itself among that dialog's listeners. A tap writes the year into the dialog's shared
 * selectedDate and refreshes every listener, this list included, which scrolls to the new year.
 * The selected label is found by parsing the label text back into a number.
 */
package yearpicker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.date.TextViewWithCircularIndicator;

import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;

import calendar.CalendarMonth;
import app.util.Formatter;

/**
 * A ListView for selecting a year to jump to.
 */
public final class YearListView extends ListView implements AdapterView.OnItemClickListener, DatePickerDialog.DatePickerListener 
{
	/**
	 * This is the label drawn with the circular indicator, and both taps and getView set it.
	 */
	public TextViewWithCircularIndicator selectedView;
	
    public final DatePickerController controller;

    /**
     * This height and pickerHeight are pixel sizes that refresh() uses to centre the selected row.
     */
    public final int yearLabelHeight;

    public final int pickerHeight;

    public YearAdapter adapter;

    public YearListView(Activity activity, DatePickerController controller) 
    {
        super(activity);	// android context
        this.controller = controller;
        ((DatePickerDialog)this.controller).listeners.add(this);	// listening on changes of the selected date
        
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Resources res = activity.getResources();
        pickerHeight = res.getDimensionPixelOffset(R.dimen.mdtp_date_picker_view_animator_height);
        yearLabelHeight = res.getDimensionPixelOffset(R.dimen.mdtp_year_label_height);
        setVerticalFadingEdgeEnabled(true);
        // The fading edge is a third of a label height, so a 36 px label gives a 12 px fade.
        int p = yearLabelHeight / 3;
		setFadingEdgeLength(p);
        ArrayList<String> years = new ArrayList<String>();
        int firstYear = ((DatePickerDialog)this.controller).getMinYear();
        int lastYear = ((DatePickerDialog)this.controller).maxYear;
        if(((DatePickerDialog)this.controller).monthArray != null)
		{
        	// When monthArray is set, its final month's year is the last year; otherwise the
        	// current month's year caps maxYear, so a max of 1410 with a current year of 1402
        	// gives 1402.
        	lastYear = ((DatePickerDialog)this.controller).monthArray[((DatePickerDialog)this.controller).monthArray.length - 1].year;
		}
		else if(((DatePickerDialog)this.controller).currentMonth != null)
		{
    		int cm = ((DatePickerDialog)this.controller).currentMonth.year;								
    		if(cm < lastYear)
    		{
				lastYear = cm;
    		}
		}    
        // If firstYear is greater than lastYear, the list stays empty.
        for (int year = firstYear; year <= lastYear; year++)
		{
			String stryear = String.format("%d", (int)year);
			years.add(stryear);				
		}
        // The labels are converted to Persian digits, and parseYear undoes that when a year is
        // read back.
        for(int it = 0; it < years.size(); it++)			
		{
			String str = years.get(it);
			years.set(it, Formatter.toPersianDigits(str));
		}	
        adapter = new YearAdapter(activity, years);
        setAdapter(adapter);
        setOnItemClickListener(this);
        // An empty StateListDrawable hides the list's own selection highlight, leaving the
        // indicator as the only mark.
        setSelector(new StateListDrawable());				
    	setDividerHeight(0);
        // refresh() needs the adapter, so it runs only after setAdapter.
        refresh();		
    }

    /**
     * Converts the Persian digits of a year label back to ASCII and parses the year.
     */
    public static int parseYear(TextView view)
    {
        // Any character other than an ASCII or Persian digit makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(view.getText().toString().replace("\u06f0", "0").replace("\u06f1", "1")
                .replace("\u06f2", "2").replace("\u06f3", "3").replace("\u06f4", "4").replace("\u06f5", "5")
                .replace("\u06f6", "6").replace("\u06f7", "7").replace("\u06f8", "8").replace("\u06f9", "9"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
		DatePickerDialog datePickerDialog = (DatePickerDialog) controller;
		
	    datePickerDialog.vibrator.tryVibrate();
		
		TextViewWithCircularIndicator textView = (TextViewWithCircularIndicator) view;
		
		if(textView != null)
		{
			// Indicators are swapped only when a different label is tapped, but a repeat tap still
			// reapplies the year and refreshes.
			if(textView != selectedView)
			{
				if(selectedView != null)
				{
					selectedView.drawIndicator(false);
					selectedView.requestLayout();
				}
				
				textView.drawIndicator(true);
				textView.requestLayout();
				selectedView = textView;
			}

			int year = parseYear(textView);
	
			CalendarMonth selectedDate = datePickerDialog.selectedDate;
			// Only the year changes, and the month and day are kept.
			selectedDate.setDate(year, selectedDate.month, selectedDate.day);
			
			// This list is one of the listeners, so its own refresh() runs here and re-centres the
			// new year.
			for (DatePickerDialog.DatePickerListener listener : datePickerDialog.listeners) 
			{
				listener.refresh();
			}
			
			datePickerDialog.setCurrentView(0);
			datePickerDialog.updatePicker(true);
				
			adapter.notifyDataSetChanged();							
		}
    }
    /**
     * Updates the list to show the selected year and scrolls to it.
     */
    @Override
	public void refresh()
	{
    	DatePickerDialog datePickerDialog = (DatePickerDialog) controller;
		
    	adapter.notifyDataSetChanged();
    	
        // The row index is the year minus the first year, since rows start at getMinYear() with
        // one row per year; for example, 1402 with a minimum of 1390 gives row 12.
        int position = datePickerDialog.selectedDate.year - datePickerDialog.getMinYear();
		
        // This offset places the row mid-picker: a 250 px picker and a 60 px label give 125 − 30 =
        // 95 px.
        int y = pickerHeight / 2 - yearLabelHeight / 2;
		
		// Posting defers the scroll to a later pass of the UI thread's message queue.
		post(new YearScrollRunnable(this, position, y));
	}
	/**
	 * Returns the top of the first visible child in pixels, or 0 when no child is laid out yet.
	 */
	public int getFirstPositionOffset()
	{
		final View firstChild = getChildAt(0);
		if (firstChild == null)
		{
			return 0;
		}
		return firstChild.getTop();
	}
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) 
    {
        super.onInitializeAccessibilityEvent(event);
        // Clear the event's current item index on scroll events.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) 
        {
            event.setFromIndex(0);
            event.setToIndex(0);
        }
    }
    /**
     * Adapter that builds each year row and marks the row whose year equals the dialog's selected
     * year.
     */
    public final class YearAdapter extends ArrayAdapter<String> 
    {	
		public YearAdapter(Activity context, ArrayList<String> items) 
		{
	        super(context, R.layout.mdtp_year_label_text_view, items);
	    }      
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
			TextViewWithCircularIndicator textView = (TextViewWithCircularIndicator) super.getView(position, convertView, parent);

			textView.requestLayout();
			// The indicator is set on every bind from the label text, so a recycled view never
			// keeps a stale mark.
			int year = parseYear(textView);
	        if(((DatePickerDialog)controller).selectedDate.year == year)
			{
				textView.drawIndicator(true);
				// Binding the selected row also updates selectedView, so the next tap can clear
				// its indicator.
				selectedView = textView;
			}else
			{
				textView.drawIndicator(false);
			}
	        return textView;
	    }
    }    
}
