package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * 用户的安全问题和答案
 */
public class UserQaDO implements Serializable
{
	public String question_id;
	public String question;
	public String answer;
	
	public String getQuestion_id()
	{
		return question_id;
	}
	
	public String getQuestion()
	{
		return question;
	}
	
	public String getAnswer()
	{
		return answer;
	}
}
