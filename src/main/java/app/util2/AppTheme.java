/*
 * Lists the themes a user can pick, each pairing a style id with the label that ThemeManager shows
 * and matches against. ThemeManager copies these constants in declaration order into its list,
 * moving the default style to the front. Only the first FREE_THEME_COUNT positions of that list
 * resolve without premium, so reordering constants changes which themes are free.
 */
package app.util2;

import com.soltavik.calc.casio.v2.R;

public enum AppTheme implements ThemeOption {
	/**
	 * Labels are compared case-insensitively against the saved theme name, so if two labels
	 * differed only in case, the later constant could never be reached by name.
	 */
	ThemeSolidBlack(R.style.ThemeSolidBlack, "Black"),
	ThemeSolidWhite(R.style.ThemeSolidWhite, "White"),
    ThemeShadesOfGrey(R.style.ThemeShadesOfGrey, "Shade of grey"),
    ThemeAmoled(R.style.ThemeAmoled,  "Amoled"),
    ThemeAnalog(R.style.ThemeAnalog, "Analog"),
    ThemeBlackWithBlue(R.style.ThemeBlackWithBlue, "Black Blue"),
    ThemeBlackWithGold(R.style.ThemeBlackWithGold, "Black Gold"),
    ThemeBlackWithGray(R.style.ThemeBlackWithGray, "Black Gray"),
    ThemeBluishBlackWithWhite(R.style.ThemeBluishBlackWithWhite, "Bluish Black White"),
    ThemeBluishGrayWithGreen(R.style.ThemeBluishGrayWithGreen,  "Bluish Black Green"),
    ThemeLightGray(R.style.ThemeLightGray, "Light Gray" ),
    ThemeNeonBlue(R.style.ThemeNeonBlue, "Neon Blue"),
    ThemeNeonGreen(R.style.ThemeNeonGreen,  "Neon Green"),
    ThemeNeonOrange(R.style.ThemeNeonOrange,  "Neon Orange"),
    ThemeOrange(R.style.ThemeOrange,  "Orange"),
    ThemePinkRed(R.style.ThemePinkRed,  "Pink Red"),
    ThemeTronBlue(R.style.ThemeTronBlue,  "Dark"),
    ThemeTurquoiseWithWhite(R.style.ThemeTurquoiseWithWhite,  "Turquoise White"),
    ThemeWhiteWithBlue(R.style.ThemeWhiteWithBlue,  "White Blue"),
    ThemeColorful(R.style.ThemeColorful,  "Colorful"),
    ThemeGradientGreen(R.style.ThemeGradientGreen,  "Gradient Green"),
    ThemeGradientRed(R.style.ThemeGradientRed,  "Gradient Red"),
    ThemeGradientPurple(R.style.ThemeGradientPurple,  "Gradient Purple"),
    ThemeGradientMagenta(R.style.ThemeGradientMagenta, "Gradient Magenta"),
    ThemeGradientBlue(R.style.ThemeGradientBlue, "Gradient Blue"),
    ThemeGradientGreenBlack(R.style.ThemeGradientGreenBlack,  "Gradient GreenBlack"),
    ThemeTavern(R.style.ThemeTavern,  "Tavern"),
    ThemeBusiness(R.style.ThemeBusiness,  "Business"),
    ThemeOffice(R.style.ThemeOffice,  "Office"),
    ThemeRetro(R.style.ThemeRetro,  "Retro"),
    ThemeModern(R.style.ThemeModern,  "Modern"),;

	/**
	 * This style id is what setTheme and ContextThemeWrapper finally receive through ThemeManager.
	 * It is also compared with the default-theme id to decide which entry goes first.
	 */
	private final int styleRes;
	private final String label;

	AppTheme(int styleRes, String label) {
		this.styleRes = styleRes;
		this.label = label;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public int getStyleRes() {
		return styleRes;
	}

}
