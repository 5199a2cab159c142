/*
 * Holds a date value for the PList model and accepts it either as a java.util.Date or as text,
 * which it parses.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Scanner;

public class Date extends PListObject implements IPListSimpleObject<java.util.Date> {
	private static final long serialVersionUID = 3846688440069431376L;

	private final static java.lang.String TAG = "Date";
	
	protected java.util.Date date;
	private SimpleDateFormat iso8601Format;
	
	public Date() {
		setType(PListObjectType.DATE);
		
		// The pattern has no zone field, so ISO text is read in the default time zone.
		iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	}

	@Override
	public java.util.Date getValue() {
		return date;
	}

	@Override
	public void setValue(java.util.Date val) {
		this.date = val;
	}

	@Override
	public void setValue(java.lang.String val) {
		if((val!=null) && (val.length()>=1)) {
			Scanner scanner = new Scanner(val).useDelimiter("-");
			// Text that starts with an integer before the first '-' (e.g. "2015-03-01T10:00:00")
			// takes the ISO path, and a parse failure there is logged and leaves the previous date
			// unchanged. Other text (e.g. a weekday name first) goes to Date.parse, which throws
			// on unreadable input.
			if(scanner.hasNextInt()) {
				try {
					this.date = iso8601Format.parse(val);
				}catch(ParseException pexc) {
					Log.e(TAG, "#setValue - error parsing val=" + val, pexc);
				}
			} else {
				this.date = new java.util.Date(java.util.Date.parse(val.trim()));
			}
		} else {
			this.date = null;
		}
	}

}
