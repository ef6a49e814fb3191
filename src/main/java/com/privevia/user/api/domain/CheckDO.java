package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 检查结果：手机号/昵称或手机号/密码是否已存在
 */
public class CheckDO implements Serializable
{
	public boolean exist;
	
	public boolean isExist()
	{
		return exist;
	}
	
	public void setExist(boolean exist)
	{
		this.exist = exist;
	}
}
