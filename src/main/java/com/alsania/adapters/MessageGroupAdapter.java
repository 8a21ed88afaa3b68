/*
 * Feeds a ListView with message rows showing the school code as the sender, the message text and a
 * 12-hour clock time taken from the message date. getView reuses a recycled row when one is given
 * and rebuilds all three texts on each call.
 */
package com.alsania.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsania.R;
import com.alsania.models.Messages;

import java.util.ArrayList;

public class MessageGroupAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<Messages> messagesList;
	
	public MessageGroupAdapter(Context context, ArrayList<Messages> data) {
		this.messagesList = data;
		this.mContext = context;
		
	}

	public int getCount() {
		return messagesList.size();
	}

	public Object getItem(int position) {
		return messagesList.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused; only a fresh row is inflated, here with no parent.
		if(convertView == null){
			LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.list_message_item, null);
		}
		TextView tvMessageSender  = (TextView) convertView.findViewById(R.id.message_sender);
		TextView tvMessage = (TextView) convertView.findViewById(R.id.lbl_short_message);
		TextView tvMessageDate = (TextView) convertView.findViewById(R.id.lbl_time);
		
		// If the date contains a space, the piece after the first space is taken as the time;
		// otherwise the whole string is split on ':'. At least three ':' parts are required, or
		// timeArr[2] throws.
		String[] dateArr = messagesList.get(position).getMessageDate().split(" ");
		String[] timeArr =null;
		if(dateArr.length > 1)
		{
			timeArr = dateArr[1].split(":");
		}
		else
		{
			timeArr = messagesList.get(position).getMessageDate().split(":");
		}
		
		// Converts to 12-hour time: "00" gives 12 AM, "12" gives 12 PM, "15" gives 15 % 12 = 3 PM,
		// and "09" gives 9 AM. A single "0" is not "00", so it gives 0 AM.
		int hour =Integer.parseInt(timeArr[0]);	
		String amPmString = "PM";
		if (timeArr[0].equals("00"))
		{
			hour =12;
			amPmString = "AM";
		}
		else if (!timeArr[0].equals("12"))
		{
			if (hour > 12)
			{
				hour = hour % 12;
			}
			else 
				amPmString = "AM";
		}
		else
		{
			hour =12;
		}		
		
		// Minutes and seconds are copied unchanged; for example 15:07:09 becomes "3:07:09 PM".
		String timeString = hour + ":" + timeArr[1] + ":" + timeArr[2] + " " + amPmString;
		tvMessage.setText(messagesList.get(position).getMessage());
		tvMessageDate.setText(timeString);
		tvMessageSender.setText(messagesList.get(position).getSchoolCode());
		tvMessageSender.setTypeface(null,Typeface.NORMAL);		
		
		return convertView;
	}

}
