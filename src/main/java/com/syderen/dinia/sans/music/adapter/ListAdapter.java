/*
 * Binds a list of RingtoneDetails to rows inflated from one layout. Each row shows the item's
 * title and two buttons. Both buttons get a ListviewBtnClickListner holding the item's ringtone id
 * and position, and that listener uses the clicked button's id to decide between play and
 * download. The list is held by reference and not copied.
 */
package com.syderen.dinia.sans.music.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.syderen.dinia.sans.music.R;
import com.syderen.dinia.sans.music.javafile.ListviewBtnClickListner;
import com.syderen.dinia.sans.music.javafile.RingtoneDetails;

import java.util.List;

public class ListAdapter extends BaseAdapter {
	 private Activity mContext;
	    private LayoutInflater inflater;
		public List<RingtoneDetails> ringtoneDetails;
	   
		public ListAdapter(Activity context, List<RingtoneDetails> ringtoneDetails) {
	        mContext = context;
	        inflater = LayoutInflater.from(mContext);
	        this.ringtoneDetails	=	ringtoneDetails;
	    }
	 
	    public int getCount() {
	        return ringtoneDetails.size();
	    }
	 
	    public Object getItem(int position) {
	        return ringtoneDetails.get(position);
	    }
	 
	    public long getItemId(int position) {
	       
	        // The row id is simply the position.
	        return position;
	    }
	   
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        	        
	        // A recycled row is reused as it is; only a null convertView is inflated, and it is
	        // not attached to parent.
	        if (convertView == null) 
	        {
	            convertView = inflater.inflate(R.layout.layout_ringtome_list_items,parent, false);
	        }
	        
	        TextView textView 		= (TextView) convertView.findViewById(R.id.txt_grid_item1);
	        Button   btn_play		= (Button)convertView.findViewById(R.id.btn_play1);
	        Button   btn_setting	= (Button)convertView.findViewById(R.id.btn_setting1);
	       
	        // Listeners are replaced on every bind, so a recycled row never keeps the previous
	        // item's ringtone id.
	        btn_play.setOnClickListener(new ListviewBtnClickListner(ringtoneDetails.get(position).getRingtoneid(), position, mContext));
	        btn_setting.setOnClickListener(new ListviewBtnClickListner(ringtoneDetails.get(position).getRingtoneid(), position, mContext));
	        
	        
	        
	         textView.setText(ringtoneDetails.get(position).getTitle());
	        
	        
	         Log.i("media_url",ringtoneDetails.get(position).getTitle());
	        
	        return convertView;
	    }
	   
}
