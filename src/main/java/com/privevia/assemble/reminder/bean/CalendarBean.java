/*
 * Serializable holder for one list of Calendarer entries, reachable both through the public field
 * and through its getter and setter.
 */
package com.privevia.assemble.reminder.bean;

import java.io.Serializable;
import java.util.List;

public class CalendarBean implements Serializable {

	public List<Calendarer> listId;

	public CalendarBean() {
		super();
	}

	public List<Calendarer> getListId() {
		return listId;
	}

	public void setListId(List<Calendarer> listId) {
		this.listId = listId;
	}
	
}
