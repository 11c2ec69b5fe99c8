/*
 * Formats an android.text.format.Time as a long English string: weekday, zero-padded day, month
 * name, year, a dash, then zero-padded hour and minute. For example, weekDay MONDAY, monthDay 5,
 * month 2, hour 9 and minute 7 give "Monday 05 March ", the year, then " - 09:07".
 */
package com.dalrelia.truthordare.utils;

import android.text.format.Time;

public class TimeUtils {
	
	public static String getTimeLong(Time t)
	{
		String output = null;
		
		// If weekDay matches no case, output stays null, and the string appends below then start
		// the text with "null".
		switch(t.weekDay)
		{
			case Time.SUNDAY:
				output = "Sunday ";
				break;
			case Time.MONDAY:
				output = "Monday ";
				break;
			case Time.TUESDAY:
				output = "Tuesday ";
				break;
			case Time.WEDNESDAY:
				output = "Wednesday ";
				break;
			case Time.THURSDAY:
				output = "Thursday ";
				break;
			case Time.FRIDAY:
				output = "Friday ";
				break;
			case Time.SATURDAY:
				output = "Saturday ";
				break;
		}
		
		output += padTwoDigits(t.monthDay) + " ";
		
		// Months are zero-based, so 0 is January and 11 is December; an unmatched value adds no
		// name at all.
		switch(t.month)
		{
			case 0:
				output += "January ";
				break;
			case 1:
				output += "February ";
				break;	
			case 2:
				output += "March ";
				break;		
			case 3:
				output += "April ";
				break;		
			case 4:
				output += "May ";
				break;
			case 5:
				output += "June ";
				break;	
			case 6:
				output += "July ";
				break;
			case 7:
				output += "August ";
				break;
			case 8:
				output += "September ";
				break;
			case 9:
				output += "October ";
				break;
			case 10:
				output += "November ";
				break;
			case 11:
				output += "December ";
				break;	
		}	

		output += t.year + " - ";
		
		output += padTwoDigits(t.hour) + ":";
		
		output += padTwoDigits(t.minute);
		
		return output;
	}
	
	private static String padTwoDigits(int input)
	{
		String output = "";
		
		// Pads by character count, so 7 becomes "07" and 12 stays "12"; -5 already has two
		// characters and is left as it is.
		if(String.valueOf(input).length() == 1)
		{
			output = "0" + String.valueOf(input);
		}
		else
			output = String.valueOf(input);
	
		return output;
		
	}
	
}
