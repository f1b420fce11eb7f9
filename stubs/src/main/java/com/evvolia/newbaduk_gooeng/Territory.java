// Stands in for the missing Go engine library (C-style API) of the game: written here, it does the real rules.
package com.evvolia.newbaduk_gooeng;

import java.util.Arrays;

public class Territory {
	// Turns the board of stones into the territory map, in place.
	public void SS_EvalTerritory(int p_line, int p_dum, byte[] p_board){
		map(p_line, p_board, p_board);
	}

	// Neighbour p_d (0 to 3) of point p_p, or -1 when it is off the board.
	static int nb(int p_line, int p_p, int p_d){
		int x = p_p % 19 + (p_d == 0 ? -1 : p_d == 1 ? 1 : 0);
		int y = p_p / 19 + (p_d == 2 ? -1 : p_d == 3 ? 1 : 0);
		return (x < 0 || y < 0 || x >= p_line || y >= p_line) ? -1 : y * 19 + x;
	}

	// Flood fill: the points connected to p_start holding its value go into p_list and p_seen; returns how many.
	static int region(int p_line, byte[] p_board, int p_start, boolean[] p_seen, int[] p_list){
		int n = 0;
		p_seen[p_start] = true;
		p_list[n++] = p_start;
		for(int i = 0; i < n; i++){
			for(int d = 0; d < 4; d++){
				int q = nb(p_line, p_list[i], d);
				if(q >= 0 && !p_seen[q] && p_board[q] == p_board[p_start]){
					p_seen[q] = true;
					p_list[n++] = q;
				}
			}
		}
		return n;
	}

	// Writes the territory map of p_stones into p_map (may be the same array); returns black's and white's point counts.
	static int[] map(int p_line, byte[] p_stones, byte[] p_map){
		byte[] s = Arrays.copyOf(p_stones, 361);
		boolean[] seen = new boolean[361];
		int[] list = new int[361];
		int[] cnt = new int[2];
		Arrays.fill(p_map, 0, 361, (byte)0);
		for(int p = 0; p < 361; p++){
			if(p % 19 >= p_line || p / 19 >= p_line || s[p] != 0 || seen[p]) continue;
			int n = region(p_line, s, p, seen, list);
			int touch = 0;	// bit 1 black, bit 2 white
			for(int i = 0; i < n; i++){
				for(int d = 0; d < 4; d++){
					int q = nb(p_line, list[i], d);
					if(q >= 0) touch |= s[q];
				}
			}
			if(touch == 1 || touch == 2){
				for(int i = 0; i < n; i++) p_map[list[i]] = (byte)touch;
				cnt[touch - 1] += n;
			}
		}
		return cnt;
	}
}
