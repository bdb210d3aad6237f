/*
 * Places four views of a layout as fractions of its width and height after a base scaling pass.
 * Each view's left and top come from one fraction, and its size is the far-edge fraction minus
 * that start, cast to int on its own.
 */
package ir.valdero.falhafez.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fal{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// This runs before the explicit setters, so the positions below replace whatever scaling gave
// these four views.
LayoutBuilder.scaleAll(views);
views.get("scrollview1").vw.setLeft((int)(0.05d * width));
views.get("scrollview1").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
views.get("scrollview1").vw.setTop((int)(0.22d * height));
views.get("scrollview1").vw.setHeight((int)((0.78d * height) - (0.22d * height)));
views.get("share").vw.setLeft((int)(0.4d * width));
views.get("share").vw.setWidth((int)((0.47d * width) - (0.4d * width)));
views.get("share").vw.setTop((int)(0.01d * height));
views.get("share").vw.setHeight((int)((0.07d * height) - (0.01d * height)));
views.get("label1").vw.setLeft((int)(0.41d * width));
// With width 1000 this gives left 410 and width 180, so the label ends at 590.
views.get("label1").vw.setWidth((int)((0.59d * width) - (0.41d * width)));
views.get("label1").vw.setTop((int)(0.07d * height));
views.get("label1").vw.setHeight((int)((0.14d * height) - (0.07d * height)));
views.get("label2").vw.setLeft((int)(0.53d * width));
views.get("label2").vw.setWidth((int)((0.6d * width) - (0.53d * width)));
views.get("label2").vw.setTop((int)(0.01d * height));
views.get("label2").vw.setHeight((int)((0.07d * height) - (0.01d * height)));
}
}
