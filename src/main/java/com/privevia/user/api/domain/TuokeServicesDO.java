package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 拓客服务项
 */
public class TuokeServicesDO implements Serializable
{
	public int id;
	public String name;
	public String desc;
	public String url;
}
