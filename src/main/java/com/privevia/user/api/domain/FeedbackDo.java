package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 一条反馈及其回复；reply_status 为 0 表示未回复
 */
public class FeedbackDo implements Serializable
{
	public int id;
	public int user_id;
	public String feedback;
	public String create_time;
	public int reply_status;
	public String reply;
	public String reply_time;
}
