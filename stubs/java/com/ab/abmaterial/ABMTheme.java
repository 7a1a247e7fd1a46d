package com.ab.abmaterial;

/** Stand-in for the page framework's theme: the stand-in draws no theme, so it keeps nothing. */
public class ABMTheme {
	public void Initialize(String name) {
	}

	public void AddABMTheme(ABMTheme theme) {
	}
}
