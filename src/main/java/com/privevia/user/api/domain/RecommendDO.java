package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 推荐应用：名称、简介、奖励金币
 */
public class RecommendDO implements Serializable
{
	public String name;
	public String desc;
	public int gold;
}
