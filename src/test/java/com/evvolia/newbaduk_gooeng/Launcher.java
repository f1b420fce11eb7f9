/*
 * Starts the launcher activity under Robolectric and runs the main looper for three seconds so the
 * first scene can appear. It then prints that scene's class and every visible sprite in its entity
 * tree.
 */
package com.evvolia.newbaduk_gooeng;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric, the host, starts the launcher activity; this prints the scene that shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		MobiBadukActivity act = Robolectric.buildActivity(MobiBadukActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Scene: " + act.mCurScene.getClass().getSimpleName());
		print(act.getEngine().getScene(), 0, 0);
	}

	/**
	 * Walks the tree depth first, adding each parent's offset so positions are absolute. A hidden
	 * entity is skipped together with its whole subtree, and tiled sprites also print their tile
	 * index.
	 */
	private static void print(IEntity p_Entity, float p_fX, float p_fY) {
		for(int i = 0; i < p_Entity.getChildCount(); i++) {
			IEntity child = p_Entity.getChild(i);
			if(!child.isVisible())
				continue;
			float x = p_fX + child.getX(), y = p_fY + child.getY();
			if(child instanceof BaseSprite)
				System.out.println("  " + ((BaseSprite)child).getTextureRegion()
						+ (child instanceof TiledSprite ? " tile " + ((TiledSprite)child).getCurrentTileIndex() : "")
						+ " at (" + x + ", " + y + ")");
			print(child, x, y);
		}
	}
}
