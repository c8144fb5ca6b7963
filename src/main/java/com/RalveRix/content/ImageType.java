/*
 * Distinguishes the two image variants a bitmap lookup can ask for.
 */
package com.RalveRix.content;

public enum ImageType
{
	Original,
	Thumbnail
}
