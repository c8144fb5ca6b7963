package com.RalveRix.points;

import android.app.Activity;
import android.content.Context;

import com.zlh.IQ.AppConnect;

/**
 * 积分墙工具类
 * @see AppConnect
 */
public class PointsManager {
	
	/**
	 * Shared by all callers; init replaces it, so only the last listener passed to init is held.
	 */
	public static PointsListener pointsListener;

	/** 积分墙最近一次返回的余额 */
	public static int currentPoints;
	
	/**
	 * 显示推荐列表。
	 * @param context
	 */
    public static void showOffers(Activity context)
    {
          AppConnect.getInstance(context).showOffers(context);
    }
    /**
	 * 获取用户的积分余额。
	 * @param context
	 */    
    public static void getPoints(Context context)
    {
    	  // The balance is not returned here; it arrives later through GetPointsNotifier.
    	  AppConnect.getInstance(context).getPoints(new GetPointsNotifier());
    }
    /**
	 * 增加指定数量的积分。
	 * @param context
	 * @param points
	 */
    public static void awardPoints(Context context,int points)
    {  
          AppConnect.getInstance(context).awardPoints(points,new AwardPointsNotifier());
    } 
    /**
	 * 初始化PointsManager
	 * @param context
	 * @param listener
	 * @param appKey
	 */
	public static void init(Context context,PointsListener listener,String appKey){
		pointsListener = listener;
		// Only this call passes the app key; every other method fetches the instance by context
		// alone.
		AppConnect.getInstance(appKey,"waps",context);
	}
	/**
	 * 关闭积分墙连接。
	 * @param context
	 */
	public static void close(Context context){
    	AppConnect.getInstance(context).close();
	}
	/**
	 * 花费指定数量的积分。
	 * @param context
	 * @param points
	 */
    public static void spendPoints(Context context,int points)
    {   
         AppConnect.getInstance(context).spendPoints(points,new SpendPointsNotifier());
    }
}
