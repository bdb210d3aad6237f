/*
 * Arranges the main layout's views as fractions of the screen size after a base scaling pass at
 * rate 0.3. Each view's far edge is given as a fraction, and its width or height is that edge
 * minus the start, so each size is cast to int apart from its position. Several views share bands,
 * such as the 0.6 to 0.7 height band used by both panel1 and label6.
 */
package ir.valdero.falhafez.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// This must come before the setters below, since a later setter overrides the scaled value for the
// same view.
LayoutBuilder.scaleAll(views);
// A name missing from views makes get return null and the vw access throw, so each key must match
// a view in the loaded layout.
views.get("label1").vw.setLeft((int)(0.3d * width));
// With width 1000 this gives left 300 and width 700 minus 300, which is 400, so the right edge is
// at 700.
views.get("label1").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("label1").vw.setTop((int)(0.07d * height));
views.get("label1").vw.setHeight((int)((0.17d * height) - (0.07d * height)));
views.get("label3").vw.setLeft((int)(0.03d * width));
views.get("label3").vw.setWidth((int)((0.15d * width) - (0.03d * width)));
views.get("label3").vw.setTop((int)(0d * height));
views.get("label3").vw.setHeight((int)((0.1d * height) - (0d * height)));
views.get("about").vw.setLeft((int)(0.16d * width));
views.get("about").vw.setWidth((int)((0.28d * width) - (0.16d * width)));
views.get("about").vw.setTop((int)(0d * height));
views.get("about").vw.setHeight((int)((0.1d * height) - (0d * height)));
views.get("panel1").vw.setLeft((int)(0.15d * width));
views.get("panel1").vw.setWidth((int)((0.85d * width) - (0.15d * width)));
views.get("panel1").vw.setTop((int)(0.6d * height));
views.get("panel1").vw.setHeight((int)((0.7d * height) - (0.6d * height)));
views.get("label6").vw.setLeft((int)(0.25d * width));
views.get("label6").vw.setWidth((int)((0.75d * width) - (0.25d * width)));
views.get("label6").vw.setTop((int)(0.6d * height));
views.get("label6").vw.setHeight((int)((0.7d * height) - (0.6d * height)));
// The top equals the full height and the panel is full size, so it starts entirely below the
// visible area.
views.get("panelneyat").vw.setTop((int)(1d * height));
views.get("panelneyat").vw.setLeft((int)(0d));
views.get("panelneyat").vw.setWidth((int)(1d * width));
views.get("panelneyat").vw.setHeight((int)(1d * height));
views.get("imageview1").vw.setLeft((int)(0.05d * width));
views.get("imageview1").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
views.get("imageview1").vw.setTop((int)(0.1d * height));
views.get("imageview1").vw.setHeight((int)((0.9d * height) - (0.1d * height)));
views.get("label4").vw.setLeft((int)(0.25d * width));
views.get("label4").vw.setWidth((int)((0.75d * width) - (0.25d * width)));
views.get("label4").vw.setTop((int)(0.32d * height));
views.get("label4").vw.setHeight((int)((0.42d * height) - (0.32d * height)));
views.get("label5").vw.setLeft((int)(0.15d * width));
views.get("label5").vw.setWidth((int)((0.85d * width) - (0.15d * width)));
views.get("label5").vw.setTop((int)(0.35d * height));
views.get("label5").vw.setHeight((int)((0.7d * height) - (0.35d * height)));
views.get("button1").vw.setLeft((int)(0.29d * width));
views.get("button1").vw.setWidth((int)((0.71d * width) - (0.29d * width)));
views.get("button1").vw.setTop((int)(0.63d * height));
views.get("button1").vw.setHeight((int)((0.71d * height) - (0.63d * height)));
views.get("slidemenue").vw.setLeft((int)(0.85d * width));
views.get("slidemenue").vw.setWidth((int)((0.97d * width) - (0.85d * width)));
// Top and height here use a literal 0 rather than 0 times height; both give 0, so the view starts
// at the top edge and is a tenth of the height tall.
views.get("slidemenue").vw.setTop((int)(0d));
views.get("slidemenue").vw.setHeight((int)((0.1d * height) - (0d)));
views.get("ghazal").vw.setLeft((int)(0.72d * width));
views.get("ghazal").vw.setWidth((int)((0.84d * width) - (0.72d * width)));
views.get("ghazal").vw.setTop((int)(0d));
views.get("ghazal").vw.setHeight((int)((0.1d * height) - (0d)));
}
}
