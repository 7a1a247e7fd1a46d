package com.ab.abmaterial;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the page framework's theme: a name and the themes added to it, kept; the stand-in draws none. */
public class ABMTheme {
	String name;
	final List<ABMTheme> themes = new ArrayList<>();

	public void Initialize(String name) {
		this.name = name;
	}

	public void AddABMTheme(ABMTheme theme) {
		themes.add(theme);
	}
}
