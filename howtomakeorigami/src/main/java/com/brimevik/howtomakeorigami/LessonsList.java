/*
 * Shows a full-screen list with one row for each entry in DataBase.TITLES, filling each row from
 * the matching INFO and ICONS entries. Tapping a row records a page view, sends it straight away,
 * and opens Preview with the row position as the "id" extra. The rate button opens a RateDialog.
 */
package com.brimevik.howtomakeorigami;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class LessonsList extends ListActivity implements View.OnClickListener{

	// Declare
	GoogleAnalyticsTracker tracker;
	
	public void onCreate(Bundle savedInstanceState) {                
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Analytics code 
		tracker = GoogleAnalyticsTracker.getInstance();
		// Start the tracker in manual dispatch mode...
		tracker.start("UA-XXXXXXX-X", this);	
		
		setContentView(R.layout.custom_list);
		
		// "Rate Now" button 
		ImageButton rate_button = (ImageButton) findViewById(R.id.rate);
		// The activity itself is the listener, and onClick does not check which view was tapped,
		// so any view registered here opens the rate dialog.
		rate_button.setOnClickListener(this);
		
		ItemsListAdapter adapter = new ItemsListAdapter(this);
		setListAdapter(adapter);
	}	
	
	// Rate dialog
    public void onClick(View v) {
    	RateDialog rateDialog = new RateDialog(LessonsList.this);
    	rateDialog.show();
    }
    
    // Open Preview
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		final Intent myIntent = new Intent(v.getContext(), Preview.class);
		// Preview receives the list position, which is also the index into the DataBase arrays, so
		// both screens rely on the same array order.
		myIntent.putExtra("id", position);
		tracker.trackPageView("/list_origami");
		// The tracker runs in manual dispatch mode, so without this call the page view would stay
		// queued.
		tracker.dispatch();
		startActivity(myIntent);
	}
	
	// Adapter for List View
	public class ItemsListAdapter extends BaseAdapter {
		private Context mContext;
		private String[] mLesons = DataBase.TITLES;
	
		public ItemsListAdapter(Context c) {
			mContext = c;
		}	
	
		public int getCount() {
			// The row count comes from TITLES alone, so INFO and ICONS need at least as many
			// entries or getView throws ArrayIndexOutOfBoundsException.
			return mLesons.length;
		}
	
		public Object getItem(int position) {
			// Returns the position as a boxed Integer, not the lesson title.
			return position;
		}
	
		public long getItemId(int position) {
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout rowLayout;
	
			// A recycled row already has this layout, so only a missing row is inflated.
			if (convertView == null) {
				// Inflate a new view
				String inflater = Context.LAYOUT_INFLATER_SERVICE;
				LayoutInflater li = (LayoutInflater)mContext.getSystemService(inflater);
				rowLayout = (LinearLayout) li.inflate(R.layout.list_item, null);
			} else {
				// Use convertView if it is available
				rowLayout = (LinearLayout) convertView;
			}
			
			TextView firstLine, secondLine;
			ImageView icon;
			
			//Get references to the layout widgets
			firstLine = ((TextView)rowLayout.findViewById(R.id.firstLine));
			secondLine = ((TextView)rowLayout.findViewById(R.id.secondLine));
			icon = (ImageView)rowLayout.findViewById(R.id.icon);
			
			//Allocate the data to the widgets
			firstLine.setText(DataBase.TITLES[position]);
			secondLine.setText(DataBase.INFO[position]);
			icon.setImageResource(DataBase.ICONS[position]);
			
			return rowLayout;
		}
	}
}
