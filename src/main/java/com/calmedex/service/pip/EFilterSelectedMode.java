/*
 * Enumerates whether selection targets the foreground, the background, or both.
 */
package com.calmedex.service.pip;

public enum EFilterSelectedMode
{
	FORGROUND,
	BACKGROUND,
	BOTH;
}
