/*
 * Serializable image entry with imageId, imagePath, thumbnailPath and an isSelected flag that
 * starts false.
 */
package com.velrarix.model.app;

import com.velrarix.model.AppBean;

public class AppImageItem extends AppBean{

	private static final long serialVersionUID = 1L;
	public String imageId;

	public String imagePath;
	public String thumbnailPath;
	public boolean isSelected = false;
}
