/*
 * Serializable record holding an id, user_id, apply_gold and apply_cash amounts, a phone number,
 * an int status and a create_time string. Fields are public and also exposed through plain getters
 * and setters. toString lists every field, wraps the two string fields in single quotes and prints
 * null ones as null.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

public class CashRecordDO implements Serializable
{
	
	public int id;
	public int user_id;
	public int apply_gold;
	public int apply_cash;
	public String phone;
	public int status;
	public String create_time;
	
	@Override
	public String toString()
	{
		return "CashRecordDO{" +
				"id=" + id +
				", user_id=" + user_id +
				", apply_gold=" + apply_gold +
				", apply_cash=" + apply_cash +
				", phone='" + phone + '\'' +
				", status=" + status +
				", create_time='" + create_time + '\'' +
				'}';
	}
	
	public int getId()
	{
		return id;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public int getUser_id()
	{
		return user_id;
	}
	
	public void setUser_id(int user_id)
	{
		this.user_id = user_id;
	}
	
	public int getApply_gold()
	{
		return apply_gold;
	}
	
	public void setApply_gold(int apply_gold)
	{
		this.apply_gold = apply_gold;
	}
	
	public int getApply_cash()
	{
		return apply_cash;
	}
	
	public void setApply_cash(int apply_cash)
	{
		this.apply_cash = apply_cash;
	}
	
	public String getPhone()
	{
		return phone;
	}
	
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	
	public int getStatus()
	{
		return status;
	}
	
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public String getCreate_time()
	{
		return create_time;
	}
	
	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}
	
	
}
