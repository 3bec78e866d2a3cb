/*
 * Single-method callback that hands a path string to its implementer.
 */
package com.galritra.ymt.utils.photo;

public interface DeleteLister {
	public void onDelete(String path);
}
