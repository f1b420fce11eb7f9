/* Stand-in for the cross-promotion download library (the maker's own; its server is an ad service): it downloads nothing and reads the banners already in its folder. */
package com.evvolia.newbaduk_gooeng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import android.content.Context;

public class CommonDL {
	// 목록파일: 한 줄에 하나씩 "그림파일이름 상점id"
	static final String LIST_NAME = "more_list.txt";
	private static CommonDL mInstance = null;

	// 내려받은 그림과 목록이 놓이는 폴더 ('/'로 끝난다)
	public String m_strWritePath;

	public static synchronized CommonDL More_GetInstance(Context p_Context) {
		if(mInstance == null)
			mInstance = new CommonDL();
		mInstance.m_strWritePath = new File(p_Context.getFilesDir(), "more").getPath() + "/";
		return mInstance;
	}

	/** The entries of the list file, or null when nothing was downloaded. */
	public DLInfo[] More_GetDLInfo() {
		ArrayList<DLInfo> list = new ArrayList<DLInfo>();
		try (BufferedReader in = new BufferedReader(new FileReader(m_strWritePath + LIST_NAME))) {
			for(String line; (line = in.readLine()) != null; ) {
				String[] parts = line.trim().split("\\s+");
				if(parts.length < 2)
					continue;
				DLInfo info = new DLInfo();
				info.strFile = parts[0];
				info.szUrl = parts[1];
				list.add(info);
			}
		} catch (IOException e) {
			return null;
		}
		return list.toArray(new DLInfo[0]);
	}
}
