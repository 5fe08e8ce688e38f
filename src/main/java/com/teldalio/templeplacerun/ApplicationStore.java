/*
 * Persists the coin total and four unlock flags in two private SharedPreferences files, with the
 * static fields acting as the in-memory copy. Callers load with getcoinhere and getworldplayer and
 * write with coinsavehere and saveworldPlayer; the save methods write to disk only and leave the
 * static fields untouched.
 */
package com.teldalio.templeplacerun;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationStore {
	
	
	public static String world="Saveworldplayer";					//name of sharePrefereces file	
	public static String Coinsave="coinsave";	                 //name of coin sharePrefereces file
	public static int Coin=0;	
		
	public static String coinKey1="coin";
    public static String Key1="player2";
	public static String Key2="player3";
	public static String Key3="world2";
	public static String Key4="world3";
	public static boolean world2=false;
	public static boolean world3=false;
	public static boolean player2=false;
	public static boolean player3=false;
	
	public static void coinsavehere(Context contex,int x)
	{
		
		// commit writes synchronously and blocks the caller until stored.
		SharedPreferences prefs=contex.getSharedPreferences(Coinsave, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt(coinKey1, x);
		editor.commit();
		
	}

	public static void getcoinhere(Context contex)
	{
		SharedPreferences prefs=contex.getSharedPreferences(Coinsave, Context.MODE_PRIVATE);
		// Uses the current Coin as the default, so when nothing is stored Coin keeps whatever it
		// already held, 0 on a fresh start.
		Coin = prefs.getInt(coinKey1,Coin);
	}	
	/**
	 * Parameters two, three and four are boxed Booleans, so passing null throws
	 * NullPointerException when putBoolean unboxes them.
	 */
	public static void saveworldPlayer(Context contex,boolean one,Boolean two,Boolean three,Boolean four)

	{
		SharedPreferences prefs=contex.getSharedPreferences(world, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putBoolean(Key1, one);
		editor.putBoolean(Key2, two);
		editor.putBoolean(Key3, three);
		editor.putBoolean(Key4, four);
		editor.commit();
	}

	public static void getworldplayer(Context contex)
	{
		SharedPreferences prefs=contex.getSharedPreferences(world, Context.MODE_PRIVATE);
		// Reads Key1 to Key4 into world2, world3, player2 and player3 in that order, the same
		// order in which saveworldPlayer writes its four arguments; absent keys read as false.
		world2=prefs.getBoolean(Key1, false);
		world3=prefs.getBoolean(Key2, false);
		player2=prefs.getBoolean(Key3, false);
		player3=prefs.getBoolean(Key4, false);
	}
	
	
	
}
