/*
 * Keeps an ordered list of frame-type decorators and serves them by index. Element-type decorators
 * are never stored. getFrameInfos copies each stored decorator's icon and name into a fresh
 * display record, in list order.
 */
package com.calmedex.imagelib.decorator;

import java.util.ArrayList;
import java.util.List;

public class TGifDecoratorManager {
	private List<TGifDecorator> frames = new ArrayList<TGifDecorator>();
	
	public TGifDecoratorManager() {
		addPreInstallDecorators();
	}
	
	/**
	 * Duplicates are not checked, so one decorator can be listed twice.
	 */
	public void addDecorator(TGifDecorator dec) {
		if (dec == null) {
			return;
		}
		if (dec.type == TGifDecorator.Type.DecTypeFrame) {
			frames.add(dec);
		}
	}
	
	public void removeDecorator(TGifDecorator dec) {
		if (dec == null) {
			return;
		}
		if (dec.type == TGifDecorator.Type.DecTypeFrame && frames.contains(dec)) {
			// ArrayList.remove drops only the first matching entry, so a decorator added twice
			// stays listed once.
			frames.remove(dec);
		}
	}
	
	/**
	 * An out-of-range index throws from ArrayList.get.
	 */
	public TGifDecorator getFrameAtIndex(int index) {
		return frames.get(index);
	}
	
	public List<String> getFrameResAtIndex(int index) {
		TGifDecorator dec = frames.get(index);
		// Returns the decorator's own list, so changes by the caller show up in the decorator.
		return dec.frames;
	}
	
	public List<TDecoratorUIInfo> getFrameInfos() {
		List<TDecoratorUIInfo> infos = new ArrayList<TDecoratorUIInfo>();
		for (TGifDecorator dec : frames) {
			TDecoratorUIInfo uiInfo = new TDecoratorUIInfo();
			uiInfo.iconUrl = dec.iconUrl;
			uiInfo.name = dec.name;
			infos.add(uiInfo);
		}
		
		return infos;
	}
	
	public void addPreInstallDecorators() {
		
	}
}
