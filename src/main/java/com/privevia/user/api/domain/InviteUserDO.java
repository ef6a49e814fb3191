package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 我邀请的用户
 */
public class InviteUserDO implements Serializable
{
	public int id;
	public String nickname;
	public String phone;
	public String headimg;
	public String create_time;
}
