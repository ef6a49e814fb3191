package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 重置密码的结果
 */
public class ResetPassDO implements Serializable
{
	public boolean success;
	
	public boolean isSuccess()
	{
		return success;
	}
	
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
}
