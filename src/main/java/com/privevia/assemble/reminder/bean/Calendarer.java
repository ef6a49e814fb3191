/*
 * Serializable record of one calendar entry: title, description, and start and end times as
 * strings, a start time as a long, a boolean flag, and the ints heavy and eventId. Every field is
 * public and has a getter and setter that only read or assign it.
 */
package com.privevia.assemble.reminder.bean;

import java.io.Serializable;

public class Calendarer implements Serializable {

	public String eventTitle;
	public String description;
	public String startTime;
	public String endTime;
	public String rruel;
	/**
	 * Nothing here ties this value to startTime, so a caller that changes one must update the
	 * other itself.
	 */
	public long startTimeLong;
	public boolean multiple;
	public int heavy;
	public int eventId;

	public Calendarer() {
		super();
		// heavy starts at 0, the same value an int field gets by default.
		this.heavy = 0;
	}

	public String getDescription() {
		return description;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getEventId() {
		return eventId;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public int getHeavy() {
		return heavy;
	}

	public String getRruel() {
		return rruel;
	}

	public String getStartTime() {
		return startTime;
	}

	public long getStartTimeLong() {
		return startTimeLong;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public void setHeavy(int heavy) {
		this.heavy = heavy;
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}

	public void setRruel(String rruel) {
		this.rruel = rruel;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStartTimeLong(long startTimeLong) {
		this.startTimeLong = startTimeLong;
	}

}
