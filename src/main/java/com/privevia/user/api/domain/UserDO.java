/*
 * Serializable user profile that also carries question/answer, invite, token and gold sub-objects.
 * Its accessors flatten those sub-objects into plain values and return a fixed default when the
 * sub-object itself is null, logging through LogUtils in the question, answer, question id and
 * token cases. toString appends the text of each present sub-object after a | separator.
 */
package com.privevia.user.api.domain;

import app.common.base.util.LogUtils;

import java.io.Serializable;

public class UserDO implements Serializable
{
	
	public Integer id;
	public String nickname;//昵称
	public String phone;
	public String password;
	public String wxunionid;//微信unionid
	public String wechat;
	public String address;//地址
	public Integer sex;
	public String headimg;
	public String login_type;
	public String create_time;
	
	public UserQaDO userQaDO;
	public InviteCodeDO userInviteDO;
	public UserTokenDO userTokenDO;
	public UserGoldDO userGoldDO;
	public Integer vip;
	
	public String getAddress()
	{
		return address;
	}
	
	public String getAnswer()
	{
		String an = "";
		if(this.userQaDO!=null)
		{
			an = this.userQaDO.getAnswer();
		}
		else{
			LogUtils.log("userQaDO==null");
		}
		return an;
	}
	
	public String getCreate_time()
	{
		return create_time;
	}
	
	public InviteCodeDO getInviteCodeModel()
	{
		return null;
	}
	
	public int getGold()
	{
		int gold=0;
		if(this.userGoldDO!=null)
		{
			gold = this.userGoldDO.getGold();
		}
		return gold;
	}
	
	public int getGoldRate()
	{
		// 1000 is used only when userGoldDO is null; a present record returns its own gold_rate,
		// which is 0 if never set because that field is a primitive int.
		int gold_rate=1000;
		if(this.userGoldDO!=null)
		{
			gold_rate = this.userGoldDO.getGold_rate();
		}
		return gold_rate;
	}
	
	public String getHeadimg()
	{
		return headimg;
	}
	
	public Integer getId()
	{
		return id;
	}
	
	public double getInviteAward()
	{
		// 90 applies only when userInviteDO is null; otherwise the record's award is returned.
		double award=90;
		if(this.userInviteDO!=null)
		{
			award = this.userInviteDO.award;
		}
		return award;
	}
	
	public String getInviteCode()
	{
		String invite_code="";
		if(this.userInviteDO!=null)
		{
			invite_code = String.valueOf(this.userInviteDO.getInvite_code());
		}
		return invite_code;
	}
	
	public String getLogin_type()
	{
		return login_type;
	}
	
	public String getNickname()
	{
		return nickname;
	}
	
	public String getPassword()
	{
		return password;
	}
	
	public String getPhone()
	{
		return phone;
	}
	
	public String getQuestion()
	{
		String q = "";
		if(this.userQaDO!=null)
		{
			q = this.userQaDO.getQuestion();
		}
		else{
			LogUtils.log("userQaDO==null");
		}
		return q;
	}
	
	public int getQuestion_id()
	{
		// The id arrives as a string and parse failures fall back to 0, e.g. "12" gives 12 while
		// "", "x" or null give 0, the same value used when userQaDO is null.
		String questionid="0";
		if(this.userQaDO!=null)
		{
			questionid = this.userQaDO.getQuestion_id();
		}
		else{
			LogUtils.log("userQaDO==null");
		}
		int qid;
		try
		{
			qid = Integer.parseInt(questionid);
		}catch (Exception e){
			qid=0;
		}
		return qid;
	}
	
	public Integer getSex()
	{
		// A missing sex value reads as 1.
		if(this.sex==null) return 1;
		return sex;
	}
	
	public String getToken()
	{
		String token = "";
		if(this.userTokenDO!=null)
		{
			token = this.userTokenDO.getToken();
		}
		else{
			LogUtils.log("userTokenDO==null");
		}
		return token;
	}
	
	public String getWechat()
	{
		return wechat;
	}
	
	public String getWxunionid()
	{
		return wxunionid;
	}
	
	public boolean isVip()
	{
		// Only an explicit 1 counts; null and any other number give false.
		return vip!=null && vip==1;
	}
	
	public void setAddress(String address)
	{
		this.address = address;
	}
	
	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}
	
	public void setHeadimg(String headimg)
	{
		this.headimg = headimg;
	}
	
	public void setId(Integer id)
	{
		this.id = id;
	}
	
	public void setLogin_type(String login_type)
	{
		this.login_type = login_type;
	}
	
	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}
	
	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	
	public void setSex(Integer sex)
	{
		this.sex = sex;
	}
	
	public void setWechat(String wechat)
	{
		this.wechat = wechat;
	}
	
	public void setWxunionid(String wxunionid)
	{
		this.wxunionid = wxunionid;
	}
	
	@Override
	public String toString()
	{
		String s = "UserDO{" +
				"id=" + id +
				", nickname='" + nickname + '\'' +
				", phone='" + phone + '\'' +
				", password='" + password + '\'' +
				", wxunionid='" + wxunionid + '\'' +
				", wechat='" + wechat + '\'' +
				", address='" + address + '\'' +
				", sex=" + sex +
				", headimg='" + headimg + '\'' +
				", login_type='" + login_type + '\'' +
				", create_time='" + create_time + '\'' +
				'}';
		// Present sub-objects are appended in the order question/answer, invite, token, gold, e.g.
		// a user with only a token prints UserDO{...}| followed by the token's text.
		if(this.userQaDO!=null)
		{
			s+="|";
			s+=this.userQaDO.toString();
		}
		if(this.userInviteDO!=null)
		{
			s+="|";
			s+=this.userInviteDO.toString();
		}
		if(this.userTokenDO!=null)
		{
			s+="|";
			s+=this.userTokenDO.toString();
		}
		if(this.userGoldDO!=null)
		{
			s+="|";
			s+=this.userGoldDO.toString();
		}
		
		return s;
	}
	
}
