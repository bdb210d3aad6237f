/*
 * Centres two images and a bottom label horizontally on the splash layout, using fractions of the
 * screen size after a base scaling pass.
 */
package ir.valdero.falhafez.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)(0.1d * width));
views.get("imageview1").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
views.get("imageview1").vw.setTop((int)(0.25d * height));
views.get("imageview1").vw.setHeight((int)((0.7d * height) - (0.25d * height)));
// imageview2 lies inside imageview1's rectangle, spanning 0.33 to 0.67 of the width and 0.39 to
// 0.56 of the height.
views.get("imageview2").vw.setLeft((int)(0.33d * width));
views.get("imageview2").vw.setWidth((int)((0.67d * width) - (0.33d * width)));
views.get("imageview2").vw.setTop((int)(0.39d * height));
views.get("imageview2").vw.setHeight((int)((0.56d * height) - (0.39d * height)));
views.get("label1").vw.setLeft((int)(0.2d * width));
views.get("label1").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("label1").vw.setTop((int)(0.75d * height));
// The height is the full height minus the 0.75 top, so the label reaches the bottom edge; height
// 800 gives top 600 and height 200.
views.get("label1").vw.setHeight((int)((1d * height) - (0.75d * height)));
}
}
