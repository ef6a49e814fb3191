/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with optional
 * titles. The page count comes from fragments alone, so titles may be shorter or null;
 * getPageTitle then returns null, e.g. three fragments with two titles give null for position 2.
 */
package com.privevia.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter
{
	
	public List<Fragment> fragments;
	public List<String> titles;
	
	public MyFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, List<String> titles)
	{
		super(fm);
		this.fragments=fragments;
		this.titles=titles;
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
	
	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Nullable
	@Override
	public CharSequence getPageTitle(int position)
	{
		if(titles!=null && position<titles.size())
		{
			return titles.get(position);
		}
		return null;
	}
}
