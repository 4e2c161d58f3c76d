package app.graphql;

/**
 * Attribute sets of the custom views, taken from the app's R class.
 */
public final class StyleableIds {
    public static final int[] NearbyPeopleLoadingCircleView = sg.olaa.chat.R.styleable.NearbyPeopleLoadingCircleView;
    public static final int[] RoundCornerLayout = sg.olaa.chat.R.styleable.RoundCornerLayout;
    public static final int[] tabView = sg.olaa.chat.R.styleable.tabView;
}
