/*
 * Serializable cash-out configuration: an open flag, an int rate, and a list of cash cards, each
 * pairing a cash amount with a goldcoin count and an isSelected flag that starts false.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;
import java.util.List;

public class CashConfigDO implements Serializable
{
	
	public boolean open;
	public int rate;
	
	public List<CashcardDO> list;
	
	public static class CashcardDO implements Serializable
	{
		public int cash;
		public int goldcoin;
		public boolean isSelected=false;
		
		public int getCash()
		{
			return cash;
		}
		
		public void setCash(int cash)
		{
			this.cash = cash;
		}
		
		public int getGoldcoin()
		{
			return goldcoin;
		}
		
		public void setGoldcoin(int goldcoin)
		{
			this.goldcoin = goldcoin;
		}
	}
}
