/*
 * Contract for content that exposes an image URL, a title and a subtitle as strings.
 */
package com.tordavio.fantasy.ui.base;

public interface TitledContent {
	String getImageUrl();
	String getTitle();
	String getSubtitle();
}
