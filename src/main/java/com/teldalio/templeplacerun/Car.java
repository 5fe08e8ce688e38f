/*
 * Builds an animated coin sprite from a seven-frame image strip and keeps the most recent sprite
 * so getpowerSprite can return it later.
 */
package com.teldalio.templeplacerun;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Car {

	TiledTextureRegion cointiled;
	AnimatedSprite coinsprite1;
	Engine mEngine;
	Car c;
	public static Texture Texturecoin;
	Context context;
	
	
	public AnimatedSprite getcoin(Run basegameactivity,int x,int y,Engine mengine)

	{
		this.context=basegameactivity;
		this.mEngine=mengine;
		// Each call allocates and loads a fresh 1024x1024 texture and replaces the shared static
		// Texturecoin.
		Texturecoin = new Texture(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One column by seven rows cuts the image into seven tiles, which become the animation
		// frames.
		this.cointiled=TextureRegionFactory.createTiledFromAsset(Texturecoin, basegameactivity, "gfx/coin.png", 0, 0, 1, 7);
		mEngine.getTextureManager().loadTexture(Texturecoin);
		coinsprite1= new AnimatedSprite(x, y, this.cointiled);
		return coinsprite1;
	}


	/**
	 * Returns null until getcoin has run at least once.
	 */
	public AnimatedSprite getpowerSprite()
	{
		return coinsprite1;

	}

}
