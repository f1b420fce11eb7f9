/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
