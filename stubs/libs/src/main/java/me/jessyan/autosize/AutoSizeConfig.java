// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which isn't served here.
// It only keeps the configuration the app sets; it does not rescale the display density.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int designWidthInDp;
    private int designHeightInDp;
    private boolean excludeFontScale;
    private int screenWidth;
    private int screenHeight;

    private AutoSizeConfig() {}

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        if (designWidthInDp <= 0) throw new IllegalArgumentException("designWidthInDp must be > 0");
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        if (designHeightInDp <= 0) throw new IllegalArgumentException("designHeightInDp must be > 0");
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    /** Returns void so that Kotlin sees the pair as the property isExcludeFontScale. */
    public void setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        if (screenWidth <= 0) throw new IllegalArgumentException("screenWidth must be > 0");
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        if (screenHeight <= 0) throw new IllegalArgumentException("screenHeight must be > 0");
        this.screenHeight = screenHeight;
        return this;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
