package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 用户登录令牌
 */
public class UserTokenDO implements Serializable
{
	public String token;
	
	public String getToken()
	{
		return token;
	}
}
