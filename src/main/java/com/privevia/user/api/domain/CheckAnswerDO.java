package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 安全问题答案的检查结果
 */
public class CheckAnswerDO implements Serializable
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
