// Stands in for the missing Go engine library (C-style API) of the game: written here, it does the real rules.
package com.evvolia.newbaduk_gooeng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class BadukEngine {
	private int mLine = 19, mLevel = 2, mStatus, mTurn = 1;
	private int mMoveX = -1, mMoveY = -1;	// the move chosen by SS_StartThink
	private byte[] mBoard = new byte[361];	// index y * 19 + x
	private ArrayList<int[]> mRecord = new ArrayList<>();	// each move: x, y, colour, captured points...

	public synchronized void SS_SetPlayInfo(int p_line, int p_level, int p_aiColor, int p_dum, int p_handicap, int p_mode){
		mLine = p_line;
		mLevel = p_level;
		Arrays.fill(mBoard, (byte)0);
		mRecord.clear();
		// Star points: opposite corners, the other corners, the left and right sides, the top and bottom.
		int lo = p_line < 13 ? 2 : 3, hi = p_line - 1 - lo, mid = p_line / 2;
		int[] star = { hi, lo, lo, hi, hi, hi, lo, lo, lo, mid, hi, mid, mid, lo, mid, hi };
		int n = Math.min(p_handicap, p_line == 9 ? 2 : p_line == 13 ? 4 : 8);
		int k = n >= 5 ? n - n % 2 : n;	// the centre takes the odd stone from 5 on
		for(int i = 0; i < k && n >= 2; i++) mBoard[star[2 * i + 1] * 19 + star[2 * i]] = 1;
		if(k < n) mBoard[mid * 19 + mid] = 1;
		mTurn = n >= 2 ? 2 : 1;
	}

	public synchronized void SS_SetStatus(int p_status){ mStatus = p_status; }

	public synchronized int SS_GetStatus(){ return mStatus; }

	public synchronized int SS_GetTurn(){ return mTurn; }

	public synchronized void SS_NextTurn(){ mTurn = 3 - mTurn; }

	// Plays and records a move; returns the stones captured, or a negative value when it is not allowed.
	public synchronized int SS_PutStone(int p_x, int p_y, int p_color){
		if(p_x == -1 && p_y == -1){
			mRecord.add(new int[]{ -1, -1, p_color });
			return 0;
		}
		if(p_x < 0 || p_y < 0 || p_x >= mLine || p_y >= mLine || (p_color != 1 && p_color != 2)) return -1;
		int p = p_y * 19 + p_x;
		if(mBoard[p] != 0) return -1;
		int[] cap = new int[361];
		int n = 0;
		mBoard[p] = (byte)p_color;
		for(int d = 0; d < 4; d++){
			int q = Territory.nb(mLine, p, d);
			if(q < 0 || mBoard[q] != 3 - p_color || liberties(q) > 0) continue;
			int[] list = new int[361];
			int m = Territory.region(mLine, mBoard, q, new boolean[361], list);
			for(int i = 0; i < m; i++){
				mBoard[list[i]] = 0;
				cap[n++] = list[i];
			}
		}
		if(n == 0 && liberties(p) == 0){
			mBoard[p] = 0;	// suicide
			return -2;
		}
		int[] last = mRecord.isEmpty() ? null : mRecord.get(mRecord.size() - 1);
		if(n == 1 && last != null && last.length == 4 && last[3] == p && cap[0] == last[1] * 19 + last[0]){
			mBoard[cap[0]] = (byte)(3 - p_color);	// ko retaken at once
			mBoard[p] = 0;
			return -3;
		}
		int[] move = Arrays.copyOf(new int[]{ p_x, p_y, p_color }, 3 + n);
		System.arraycopy(cap, 0, move, 3, n);
		mRecord.add(move);
		return n;
	}

	// Takes the last move back, with its captures; that colour moves again.
	public synchronized void SS_Retract(){
		if(mRecord.isEmpty()) return;
		int[] move = mRecord.remove(mRecord.size() - 1);
		if(move[0] >= 0) mBoard[move[1] * 19 + move[0]] = 0;
		for(int i = 3; i < move.length; i++) mBoard[move[i]] = (byte)(3 - move[2]);
		mTurn = move[2];
	}

	public synchronized void SS_GetBoard(byte[] p_board){ System.arraycopy(mBoard, 0, p_board, 0, 361); }

	public synchronized int SS_GetCurrentNum(){ return mRecord.size(); }

	// Move p_num (1-based): x, y, colour.
	public synchronized void SS_GetKifuMove(int p_num, int[] p_move){
		int[] move = (p_num >= 1 && p_num <= mRecord.size()) ? mRecord.get(p_num - 1) : new int[]{ -1, -1, 0 };
		System.arraycopy(move, 0, p_move, 0, 3);
	}

	// Stones of p_color captured in moves 1 to p_num.
	public synchronized int SS_GetDeadToNum(int p_num, int p_color){
		int dead = 0;
		for(int i = 0; i < p_num && i < mRecord.size(); i++){
			int[] move = mRecord.get(i);
			if(move[2] == 3 - p_color) dead += move.length - 3;
		}
		return dead;
	}

	// Passes in a row at the end of the record.
	public synchronized int SS_GetPassCount(){
		int n = 0;
		for(int i = mRecord.size() - 1; i >= 0 && mRecord.get(i)[0] == -1; i--) n++;
		return n;
	}

	// Chooses a move for the colour to move; the game is the same afterwards.
	public synchronized void SS_StartThink(){
		int c = mTurn, num = mRecord.size();
		mMoveX = mMoveY = -1;
		if(num > 0 && mRecord.get(num - 1)[0] == -1 && mRecord.get(num - 1)[2] != c) return;
		long seed = num;
		for(byte b : mBoard) seed = seed * 31 + b;
		Random rnd = new Random(seed);
		int best = Integer.MIN_VALUE;
		for(int y = 0; y < mLine; y++){
			for(int x = 0; x < mLine; x++){
				int p = y * 19 + x, eye = 0, save = 0;
				if(mBoard[p] != 0) continue;
				for(int d = 0; d < 4; d++){
					int q = Territory.nb(mLine, p, d);
					if(q < 0 || mBoard[q] == c) eye++;
					if(q >= 0 && mBoard[q] == c && liberties(q) == 1) save = 50;
				}
				if(eye == 4) continue;	// own one-point eye
				int caps = SS_PutStone(x, y, c);
				if(caps < 0) continue;
				int libs = liberties(p);
				SS_Retract();
				// Captures first, self-atari last; then the third and fourth lines, liberties, and chance by level.
				int score = caps > 0 ? 1000 + caps * 100 : libs > 1 ? save : -1000;
				score += 2 * Math.min(3, Math.min(Math.min(x, y), Math.min(mLine - 1 - x, mLine - 1 - y)));
				score += Math.min(4, libs) + rnd.nextInt(1 + 4 * mLevel);
				if(score > best){
					best = score;
					mMoveX = x;
					mMoveY = y;
				}
			}
		}
		mTurn = c;
	}

	public synchronized void SS_GetMove(int[] p_move){
		p_move[0] = mMoveX;
		p_move[1] = mMoveY;
	}

	// Liberties of the group at p_p.
	private int liberties(int p_p){
		int[] list = new int[361];
		boolean[] seen = new boolean[361];
		int n = Territory.region(mLine, mBoard, p_p, new boolean[361], list), libs = 0;
		for(int i = 0; i < n; i++){
			for(int d = 0; d < 4; d++){
				int q = Territory.nb(mLine, list[i], d);
				if(q >= 0 && mBoard[q] == 0 && !seen[q]){
					seen[q] = true;
					libs++;
				}
			}
		}
		return libs;
	}
}
