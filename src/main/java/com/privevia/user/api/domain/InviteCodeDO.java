/*
 * Serializable invite-code data for a user: the code they issue with its award, and the code they
 * used with its add_award, as the field comments describe. Boxed types let any field stay null
 * when absent from the source data, and toString prints such fields as null.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

public class InviteCodeDO implements Serializable
{
	public Integer id;
	public Integer user_id;
	/**
	 * Numeric, so UserDO.getInviteCode turns it into text with String.valueOf.
	 */
	public Integer invite_code;//邀请码
	/**
	 * Has a setter but no getter here; UserDO.getInviteAward reads this field directly.
	 */
	public Double award;//邀请奖励
	public Integer use_invite_code;//使用发出的邀请码
	public Double add_award;//使用时奖励
	public String create_time;
	
	
	@Override
	public String toString()
	{
		return "InviteCodeDO{" +
				"id=" + id +
				", user_id=" + user_id +
				", invite_code=" + invite_code +
				", award=" + award +
				", use_invite_code=" + use_invite_code +
				", add_award=" + add_award +
				", create_time='" + create_time + '\'' +
				'}';
	}
	
	public Integer getId()
	{
		return id;
	}
	
	public void setId(Integer id)
	{
		this.id = id;
	}
	
	public Integer getUser_id()
	{
		return user_id;
	}
	
	public void setUser_id(Integer user_id)
	{
		this.user_id = user_id;
	}
	
	public Integer getInvite_code()
	{
		return invite_code;
	}
	
	public void setInvite_code(Integer invite_code)
	{
		this.invite_code = invite_code;
	}
	
	public void setAward(Double award)
	{
		this.award = award;
	}
	
	public Integer getUse_invite_code()
	{
		return use_invite_code;
	}
	
	public void setUse_invite_code(Integer use_invite_code)
	{
		this.use_invite_code = use_invite_code;
	}
	
	public Double getAdd_award()
	{
		return add_award;
	}
	
	public void setAdd_award(Double add_award)
	{
		this.add_award = add_award;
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
