/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour, with each part
 * zero-padded to two digits.
 */
package com.brinedor.instavideo.activity.videoCrop;

public class VideoTimeUtils {
	
	
	public static String duration(long realDuration)
    {
    	// Converts milliseconds to whole seconds; e.g. 3725000 gives 3725, that is 1 h, 2 min and
    	// 5 s, formatted as "01:02:05".
    	realDuration = realDuration/1000;
    	
    	final int  UNIT_HOUR = 60 * 60;
        final int  UNIT_MINUTE = 60;
        
        long hours = realDuration / UNIT_HOUR;
        long minutes = (realDuration - hours * UNIT_HOUR) / UNIT_MINUTE;
        long seconds = (realDuration - hours * UNIT_HOUR - minutes * UNIT_MINUTE);
        
        String duration = null;
        
        if (hours == 0) {
        	duration = asTwoDigit(minutes) + ":" + asTwoDigit(seconds);
        }
        else {
        	duration = asTwoDigit(hours) + ":" + asTwoDigit(minutes) + ":" + asTwoDigit(seconds);
        }
    	
    	return duration;
    }
	
	
	
 	public static String asTwoDigit(long digit)
    {
    	String asTwoDigit = "";
    	
    	// Only values below 10 are padded, so 100 stays "100".
    	asTwoDigit += (digit < 10 ? "0" : "");
    	asTwoDigit += String.valueOf(digit);
    	
    	return asTwoDigit;
    }
 	
}
