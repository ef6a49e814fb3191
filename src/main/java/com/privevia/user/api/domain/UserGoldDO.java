/*
 * Serializable gold record for a user with id, user_id, gold, create_time and gold_rate, plus
 * plain accessors and a toString that lists every field. gold is boxed and may be null, while
 * gold_rate is a primitive that is 0 when never set, and UserDO.getGoldRate returns that 0 as it
 * is.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

public class UserGoldDO implements Serializable
{
	public Integer id;
	public Integer user_id;
	public Integer gold;
	public String create_time;
	public int gold_rate;

	public String getCreate_time() {
		return create_time;
	}

	public Integer getGold() {
		return gold;
	}

	public int getGold_rate()
	{
		return gold_rate;
	}

	public Integer getId() {
		return id;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setGold(Integer gold) {
		this.gold = gold;
	}

	public void setGold_rate(int gold_rate)
	{
		this.gold_rate = gold_rate;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	@Override
	public String toString()
	{
		return "UserGoldDO{" +
				"id=" + id +
				", user_id=" + user_id +
				", gold=" + gold +
				", create_time='" + create_time + '\'' +
				", gold_rate=" + gold_rate +
				'}';
	}
}
