/*
 * Maps each CameraEvent ordinal to a case number from 1 to 9 for use in switch statements; events
 * not listed keep 0.
 */
package org.ixvenex.ui;

public class CameraEventSwitchMap {

  public static final int[] CASE_BY_EVENT = new int[CameraEvent.values().length];

  static {
    // Each assignment has its own try, so a constant missing from CameraEvent at run time leaves
    // only its own slot at 0 and the rest are still filled.
    try {
      CASE_BY_EVENT[CameraEvent.DRAWPHOTE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.ANIMATIONEND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.SHOWEDITFRAGMENT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.TOPSAVE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.TOPBACK.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.BACKTOHOME.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.EDITSAVESTART.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.EDITSAVEFINISH.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_EVENT[CameraEvent.EDITSVAEFINISH.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
  }

}
