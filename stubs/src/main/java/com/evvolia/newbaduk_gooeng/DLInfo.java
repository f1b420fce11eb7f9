/* Stand-in for the cross-promotion download library (the maker's own, not to be had): one downloaded banner, its file name and its store id. */
package com.evvolia.newbaduk_gooeng;

public class DLInfo {
	public String strFile;
	public String szUrl;
}
