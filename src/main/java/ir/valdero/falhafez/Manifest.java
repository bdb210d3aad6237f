package ir.valdero.falhafez;

/**
 * This class stores the values from the AndroidManifest.xml file.
 */
public final class Manifest {
  /**
   * This class stores the values from the <permission> nodes.
   */
  public static final class permission {
    /**
     * Prefixed with the package name so the permission stays app-specific.
     */
    public static final String C2D_MESSAGE = "ir.valdero.falhafez.permission.C2D_MESSAGE";
  }

}
