package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    /** The drawable for the RecyclerView's fast scroller's vertical thumb. */
    public static final int fastScrollVerticalThumbDrawable = 2130903424;

    /** The drawable for the RecyclerView's fast scroller's horizontal thumb. */
    public static final int fastScrollHorizontalThumbDrawable = 2130903422;

    /** The drawable for the RecyclerView's fast scroller's horizontal track. */
    public static final int fastScrollHorizontalTrackDrawable = 2130903423;

    /** The drawable for the RecyclerView's fast scroller's vertical track. */
    public static final int fastScrollVerticalTrackDrawable = 2130903425;

    /**
     *  Reference to a Style for the RecyclerView See about
     * Theme Attributes.
     */
    public static final int recyclerViewStyle = 2130904217;

    /**
     *  The span count for grid layouts. This value is ignored for other
     * layouts.
     */
    public static final int spanCount = 2130904276;

    /**
     * The fully qualified class name of the LayoutManager to be used with
     * RecyclerView.
     */
    public static final int layoutManager = 2130903550;

    public static final int fastScrollEnabled = 2130903421;

    /**
     * When LayoutManager supports displaying views in reverse order, this attribute controls the
     * behavior.
     */
    public static final int reverseLayout = 2130904222;

    /** When LayoutManager supports stacking from bottom, this attribute controls the behavior. */
    public static final int stackFromEnd = 2130904350;

    private attr() {}
  }

  public static final class dimen {
    /** The thickness (in dp) of the fast scrollbar. */
    public static final int fastscroll_default_thickness = 2131100213;

    /** The margin (in dp) of the fast scrollbar to both the edge of the view and the track. */
    public static final int fastscroll_margin = 2131100214;

    /** The minimum amount of scrollable range after which fast scrolling is enabled. */
    public static final int fastscroll_minimum_range = 2131100215;

    /**
     * Maximum pixels that can be scrolled per frame. This is applied while scrolling RecyclerView
     * via ItemTouchHelper.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100223;

    /**
     * When user drags a view to the edge, ItemTouchHelper accelerates the scroll. This value is the
     * maximum acceleration for this interaction.
     */
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100224;

    /**
     * When user drags a view to the edge, ItemTouchHelper accelerates the scroll. This value is
     * added to the minimum acceleration that triggers a swiped view to escape from the parent.
     */
    public static final int item_touch_helper_swipe_escape_velocity = 2131100225;

    private dimen() {}
  }

  public static final class id {
    /** The previous elevation added by item touch helper for the selected view. */
    public static final int item_touch_helper_previous_elevation = 2131231036;

    private id() {}
  }

  public static final class styleable {
    /** Attributes that can be used with a RecyclerView. */
    public static final int[] RecyclerView = { 16842948, 16842987, 16842993, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903550, 2130904222, 2130904276, 2130904350 };

    /**
     * Based on {@link android.R.attr#clipToPadding}. This is a private symbol.
     */
    public static final int RecyclerView_android_clipToPadding = 1;

    /**
     * Based on {@link android.R.attr#descendantFocusability}. This is a private symbol.
     */
    public static final int RecyclerView_android_descendantFocusability = 2;

    /**
     * Based on {@link android.R.attr#orientation}. This is a private symbol.
     */
    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 3;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static final int RecyclerView_layoutManager = 8;

    public static final int RecyclerView_reverseLayout = 9;

    public static final int RecyclerView_spanCount = 10;

    public static final int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
