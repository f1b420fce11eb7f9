// Stands in for the missing Go engine library (C-style API) of the game: written here, it does the real rules.
package com.evvolia.newbaduk_gooeng;

import java.util.Arrays;

public class Autogega {
	private int mLine;
	private byte[] mStones = new byte[361];	// last board of stones given
	private boolean[] mDead = new boolean[361];	// stones marked dead
	private short[] mCount = new short[2];	// black's and white's territory of the last map
	private boolean mChanged;	// marks changed since the last map

	// Territory map in place, with stones marked dead counted as empty. Without a ChangePT since
	// the last map, a counting starts: these stones, no marks.
	public void AG_PB_GetTerritory(int p_line, int p_dum, byte[] p_board){
		if(!mChanged){
			mLine = p_line;
			System.arraycopy(p_board, 0, mStones, 0, 361);
			Arrays.fill(mDead, false);
		}
		mChanged = false;
		byte[] s = mStones.clone();
		for(int p = 0; p < 361; p++){
			if(mDead[p]) s[p] = 0;
		}
		int[] cnt = Territory.map(p_line, s, p_board);
		mCount[0] = (short)cnt[0];
		mCount[1] = (short)cnt[1];
	}

	// Marks the group at (x, y) dead, or alive again.
	public void AG_PB_ChangePT(int p_line, byte p_x, byte p_y){
		if(p_x < 0 || p_y < 0 || p_x >= p_line || p_y >= p_line || mStones[p_y * 19 + p_x] == 0) return;
		int[] list = new int[361];
		int n = Territory.region(p_line, mStones, p_y * 19 + p_x, new boolean[361], list);
		boolean dead = !mDead[p_y * 19 + p_x];
		for(int i = 0; i < n; i++) mDead[list[i]] = dead;
		mChanged = true;
	}

	public void AG_PB_EnumTerritory(short[] p_count){
		p_count[0] = mCount[0];
		p_count[1] = mCount[1];
	}
}
