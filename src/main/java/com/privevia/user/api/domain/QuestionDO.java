/*
 * Serializable question with an int id and its text. Two instances are equal when both id and text
 * match, e.g. (3, "A") equals (3, "A") but not (3, "B"); a null or non-QuestionDO argument gives
 * false.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

public class QuestionDO implements Serializable
{
	public int id;
	public String question;
	
	
	public QuestionDO()
	{
	}
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof QuestionDO)
		{
			QuestionDO ques = (QuestionDO)o;
			if(id==ques.id && question.equals(ques.question))
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public String toString()
	{
		return "QuestionDO{" +
				"id=" + id +
				", question='" + question + '\'' +
				'}';
	}
	
	public QuestionDO(int id, String question)
	{
		this.id = id;
		this.question = question;
	}
	
	public int getId()
	{
		return id;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public String getQuestion()
	{
		return question;
	}
	
	public void setQuestion(String question)
	{
		this.question = question;
	}
}
