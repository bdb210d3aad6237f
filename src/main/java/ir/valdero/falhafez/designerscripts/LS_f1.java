/*
 * Lays out one list view: a base scaling pass first, then a fixed top offset and a height that
 * fills the rest.
 */
package ir.valdero.falhafez.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_f1{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("listview1").vw.setTop((int)(60d * scale));
// Subtracting the offset makes the list reach the bottom edge; scale 2 and height 800 give top 120
// and height 680.
views.get("listview1").vw.setHeight((int)(1d * height - (60d * scale)));
}
}
