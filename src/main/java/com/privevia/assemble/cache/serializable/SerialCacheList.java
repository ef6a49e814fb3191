/*
 * Keeps a list of items with the newest first, and stores the whole object in CacheStore after
 * each change. getInst returns one shared instance per class from a static map. Reads and removals
 * first swap in the cached copy's list, and writes put this object back under cacheKey.
 */
package com.privevia.assemble.cache.serializable;

import app.base.common.data.cache.CacheStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one list per element class and saves the whole object in CacheStore under a key built
 * from that class's simple name.
 */
public class SerialCacheList<T>  implements Serializable {
	
	public static Map<Class, SerialCacheList> instances = new HashMap<Class, SerialCacheList>();
	
    public List<T> items;
	/**
	 * The constructor appends the class's simple name, so classes with the same simple name in
	 * different packages share one cache entry.
	 */
	public String cacheKey = "serial_list_key_";
    
	@SuppressWarnings("unchecked")
	public static SerialCacheList getInst(Class c){
		SerialCacheList inst = instances.get(c);
		if(inst==null){
			inst = new SerialCacheList(c);
			instances.put(c, inst);
		}
		return inst;
	}
	
	public SerialCacheList(Class c) {
		cacheKey += c.getSimpleName();
		items = new ArrayList<T>();
	}
	
	public void loadFromCache(){
		SerialCacheList  list = (SerialCacheList) CacheStore.Holder.INSTANCE.get(cacheKey);
		if(list==null){
			return;
		}
		items = list.items;
	}
    
    /**
     * The item is removed both before and after the reload, so it ends up exactly once at index 0
     * whichever list is current; e.g. [a, b] plus b gives [b, a].
     */
    public void add(T item) {
        if(items.contains(item)){
        	items.remove(item);
        }
        loadFromCache();
        if(items.contains(item)){
        	items.remove(item);
        }
        items.add(0,item);
        saveToCache();
    }
    
    public void saveToCache(){
    	CacheStore.Holder.INSTANCE.put(cacheKey,this);
    }
    
    /**
     * Unlike the other writers, this does not reload first: it empties the current list and this
     * object overwrites the cached one.
     */
    public void clear(){
    	items.clear();
    	saveToCache();				
	}
    
    public List<T> getList(){    	
    	loadFromCache();
		return items;
	}
    
    public void remove(T item){
    	loadFromCache();
    	items.remove(item);
    	saveToCache();
    }
}
