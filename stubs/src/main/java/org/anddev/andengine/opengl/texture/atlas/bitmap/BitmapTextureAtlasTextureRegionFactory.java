/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		// No asset base path is prefixed, unlike AndEngine, which puts the path set by
		// setAssetBasePath in front, so callers here give the full asset path.
		return createFromSource(pBuildableBitmapTextureAtlas, new AssetBitmapTextureAtlasSource(pContext, pAssetPath));
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(pBuildableBitmapTextureAtlas, source.getWidth(), source.getHeight(), source, pTileColumns, pTileRows);
	}

	public static TextureRegion createFromSource(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(pBitmapTextureAtlasSource);
		return new TextureRegion(pBuildableBitmapTextureAtlas, pBitmapTextureAtlasSource.getWidth(), pBitmapTextureAtlasSource.getHeight(), pBitmapTextureAtlasSource);
	}
}
