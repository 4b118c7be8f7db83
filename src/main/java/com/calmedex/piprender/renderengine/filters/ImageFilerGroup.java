/*
 * setSize must follow every addFilter. It gives each filter its size and the group's offscreen
 * manager, and it allocates a kept buffer for each stage that an ExBlendImageFilter refers back
 * to. renderInBuffer then passes the running texture id from stage to stage and hands each blend
 * its kept original. close releases the children and the buffers.
 */
package com.calmedex.piprender.renderengine.filters;

import android.content.Context;

import com.calmedex.piprender.renderengine.OffscreenFBOManager;
import com.calmedex.piprender.renderengine.OffscreenFBOManager.FBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs its filters in the order added, each on the output of the one before; the last draws into
 * the target buffer. The stages in between use buffers of the group's own, so they never touch the
 * target. An ExBlendImageFilter gets as its original the output of the stage its
 * "blendSrcLocation" names.
 */
public class ImageFilerGroup extends BaseImageFilter {
	private List<BaseImageFilter> mFilters = new ArrayList<BaseImageFilter>();
	private OffscreenFBOManager mStageBuffers;
	// outputs of the stages that a blend filter reads, by stage
	private FBO[] mKept;

	@Override
	public void initialize(Context context, HashMap<String, Object> parameters) {
		mContext = context;
		mParameters = parameters;
		// The base initialize is not called; the group only records the context and parameters and
		// empties its list.
		mFilters.clear();
	}

	public void addFilter(BaseImageFilter filter) {
		mFilters.add(filter);
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		releaseBuffers();
		mStageBuffers = new OffscreenFBOManager((int) width, (int) height);
		// There is one slot per stage, and a slot gets a buffer only when a later blend names that
		// stage, so a blend naming itself or a later stage gets none.
		mKept = new FBO[mFilters.size()];
		for (int i = 0; i < mFilters.size(); i++) {
			BaseImageFilter f = mFilters.get(i);
			f.setSize(width, height);
			f.setOffscreenManager(mStageBuffers);
			int location = f instanceof ExBlendImageFilter ? ((ExBlendImageFilter) f).blendSrcLocation : -1;
			// Several blends that name one stage share its buffer.
			if (location >= 0 && location < i && mKept[location] == null) {
				mKept[location] = OffscreenFBOManager.requestTempFBO((int) width, (int) height);
			}
		}
	}

	@Override
	public void renderInBuffer(int frameBufferId, int textureId) {
		int tex = textureId;
		int last = mFilters.size() - 1;
		for (int i = 0; i <= last; i++) {
			BaseImageFilter f = mFilters.get(i);
			if (f instanceof ExBlendImageFilter) {
				int location = ((ExBlendImageFilter) f).blendSrcLocation;
				if (location >= 0 && location < i) {
					((ExBlendImageFilter) f).setOriginalImageTexture(mKept[location].textureId());
				}
			}
			if (i == last) {
				f.renderInBuffer(frameBufferId, tex);
			} else if (mKept[i] != null) {
				f.renderInBuffer(mKept[i].frameId(), tex);
				tex = mKept[i].textureId();
			} else {
				tex = f.renderOffscreen(tex);
			}
		}
	}

	@Override
	public void close() {
		super.close();
		for (BaseImageFilter f : mFilters) {
			f.close();
		}
		releaseBuffers();
	}

	private void releaseBuffers() {
		if (mStageBuffers != null) {
			mStageBuffers.close();
			mStageBuffers = null;
		}
		if (mKept != null) {
			for (FBO fbo : mKept) {
				if (fbo != null) {
					fbo.close();
				}
			}
			mKept = null;
		}
	}
}
