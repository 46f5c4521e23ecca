package oracle.sysman.db.util;

/**
 * Utility class containing static references to image URL's
 * that are not resident in packages.
 *
 * <p>Translates icon names to icon file names and icon file locations.
 */
public interface ImageNames
{
   // --- CIGAR ICON DEFS ---

   // --- BLANK AND BASE CIGAR ICON ---
   public static final String CIGAR_BASE      = "images/bar0.gif";
   /**
    * Each path is relative, so it resolves against the base of the page or context that uses it.
    */
   public static final String CIGAR_OVERLAP   = "images/bar1.gif";
   public static final String CIGAR_VALUE     = "images/bar2.gif";
   public static final String CIGAR_BREAK     = "images/barbrk.gif";
   public static final String CIGAR_MARKER    = "images/marker.gif";
   public static final String CIGAR_BLANK     = "images/blank.gif";

   // Traffic ProgressBar Icon Strings
   public static final String TRAFFIC_GREEN       = "images/trafficGreen.gif";
   public static final String TRAFFIC_YELLOW      = "images/trafficYellow.gif";
   public static final String TRAFFIC_RED         = "images/trafficRed.gif";
   public static final String TRAFFIC_BLACKOUT    = "images/trafficBlack_out.gif";
   public static final String TRAFFIC_UNMONITORED = "images/trafficUnmonitored.gif";

   // Severity code icons
   public static final String SEVERITY_OK           = "images/ok.gif";
   public static final String SEVERITY_WARNING      = "images/warning.gif";
   public static final String SEVERITY_CRITICAL     = "images/critical.gif";
   public static final String SEVERITY_CRITICAL_STATUS     = "images/criticalind_status.gif";

   /**
    * The STATUS_ icons mark a target's availability, while the TRAFFIC_ icons are used on progress
    * bars.
    */
   public static final String STATUS_UP           = "images/up.gif";         // target up
   public static final String STATUS_DOWN         = "images/down.gif";       // target down
   public static final String STATUS_UNKNOWN      = "images/unknown.gif";    // target status in unknown
   public static final String STATUS_UNMONITORED  = "images/unmonitored.gif";// target is Unmonitored
   public static final String STATUS_BLACKOUT     = "images/blackout.gif";   // target is in blackout

   // Confirmation Icon String
   public static final String CONFIRMATION_IMAGE = "images/confirmation.gif";
   /**
    * The warning image uses the same file as the confirmation image.
    */
   public static final String WARNING_IMAGE = "images/confirmation.gif";

   public static final String PROCESSING_IMAGE = "images/tree_process.gif";
   public static final String REFRESH = "images/refresh.gif";
   public static final String EYE_GLASSES = "images/eyeglasses.gif";

   // Status Icon String
   public static final String DETAILS_ICON = "images/smallTextDetails.gif";

   // Error Icon String
   public static final String COLLECTION_ERR_IMAGE = "images/collectionError.gif";
   public static final String INLINE_HELP = "images/infoicon_active.gif";

   // Comparison icons
    public static final String EXISTS_NOT_CLICKABLE = "images/exists_not_clickable.gif";
    /**
     * LHS and RHS name the two sides of a comparison; the NOT_CLICKABLE variants are shown where
     * no drill-down is offered.
     */
    public static final String RHS_ONLY_NOT_CLICKABLE = "images/rhs_only_not_clickable.gif";
    public static final String LHS_ONLY_NOT_CLICKABLE = "images/lhs_only_not_clickable.gif";
    public static final String DIFFERENT_NOT_CLICKABLE =  "images/not_equals_not_clickable.gif";
    public static final String DIFFERENT_CLICKABLE =  "images/not_equals_clickable.gif";
    public static final String SAME_NOT_CLICKABLE = "images/same_not_clickable.gif";
}
